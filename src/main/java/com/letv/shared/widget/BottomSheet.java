package com.letv.shared.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.letv.shared.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomSheet extends Dialog {

    /**
     * Shared by every instance and overwritten by each init, so dp() always uses the density of
     * the most recently built sheet.
     */
    private static float density;
    /**
     * default content type
     */
    public static final int TYPE_DEFAULT = 0;
    /**
     * list with a title
     */
    public static final int TYPE_LIST_TITLE = 1;
    /**
     * dialog with check box
     */
    public static final int TYPE_CHECKBOX = 2;
    /**
     * grid style
     */
    public static final int TYPE_GRID = 3;
    /**
     * list style
     */
    public static final int TYPE_LIST = 4;
    /**
     * a child mode of type default, with increased buttons
     */
    public static final int TYPE_THREE_BUTTON = 5;
    /**
     * a child mode of type default, with a progress bar
     */
    public static final int TYPE_PROGRESS = 6;
    /**
     * sets the theme to DARK
     */
    public static final int THEME_DARK = 7;
    /**
     * A custom layout
     */
    public static final int TYPE_CUSTOM = 8;
    /**
     * plain list without a title row
     */
    public static final int ITEM_PLAIN = 0;
    /**
     * list with a title row
     */
    public static final int ITEM_WITH_ARROW = 1;
    public static final float STAGGER_DELAY = 0.05f;
    private static final String TAG = "LeBottomSheet";
    public static int COLOR_DEFAULT_BLUE = 0xff3386fc;
    public static int COLOR_DEFAULT_RED = 0xffeb3e2e;
    public static int COLOR_TITLE_DEFAULT = Color.BLACK;
    public static int COLOR_UNABLE = 0x4a000000;
    LeCheckBox checkBox;
    SheetCallback itemCallback;
    private String[] buttonTexts;
    private int[] buttonColors;
    Map<Integer, Integer> colorMap;
    int theme;
    private LinearLayout customLayout;
    private GridView gridView;
    private View.OnLayoutChangeListener layoutChangeListener;
    private int contentType;
    private int itemCount;
    private boolean[] checkedStates;
    private LinearLayout checkContainer;
    private TextView tailText;
    private ImageView tailArrow;
    private TextView contentText;
    Context context;
    SheetListAdapter itemAdapter;
    private List<Map<String, Object>> listData;
    // per-item state of the top slide list
    List<Integer> checkedPositions;
    private boolean showExtraDivider;
    private ImageView gap1;
    private ImageView gap2;
    private ImageView gap3;
    private ImageView divider;
    private ImageView gapDiy;
    private ImageView customViewDivider;
    private ArrayList<Button> buttons;
    private ProgressBar progressBar;
    ArrayList<Integer> selectedItems;
    ArrayList<Integer> pendingItems;
    private Button confirmButton;
    private Button cancelButton;
    private TextView titleText;
    private TextView contentTextView;
    View rootView;
    ViewGroup container;
    private LayoutInflater inflater;
    ListView listView;
    private ImageView icon;
    boolean autoDismiss = true;
    private boolean layoutListenerEnabled = true;
    float spacingMultiplier = 5.5f;
    int tailTextColor = Color.WHITE;
    int titleColor = COLOR_DEFAULT_BLUE;
    private boolean titleCentered = false;
    boolean scrollable = false;
    boolean hasHeader = false;
    private boolean linkMovement = false;
    int selectedIndex = -1;
    private int scrollThreshold = 6;
    int checkedPosition = -1;
    boolean itemDismiss = true;
    boolean itemCheckable = true;
    private boolean hasCustomView = false;
    private View customView = null;
    boolean touchOutsideCancel = true;
    boolean closeOnItemClick = true;
    int rangeStart = -1;
    int rangeMiddle = -1;
    int rangeEnd = -1;
    int navigationIndex = -1;
    private BottomSheet self;

    /**
     * Instantiates a new LeBottomSheet object.
     *
     * @param context the context
     */
    public BottomSheet(Context context) {
        super(context, R.style.leLicenceDialogTheme);
        // self must be set before init, which reads the window through it to set the gravity.
        self = this;
        init(context, false);
    }

    /**
     * Instantiates a new bottom sheet with the given theme; the top theme places
     * the sheet at the top of the window.
     *
     * @param context    the context
     * @param themeResId the theme
     */
    public BottomSheet(Context context, int themeResId) {
        super(context, themeResId);
        // Only this exact style turns on header mode. Other styles fall through to bottom
        // placement.
        if (themeResId == R.style.leBottomSheetThemeTop) {
            hasHeader = true;
        }
        self = this;
        init(context, hasHeader);
    }

    /***
     * used to set the theme of the dialog, only THEME_DARK is accepted
     * **/
    public void setTheme(int theme) {
        // Any value other than THEME_DARK is ignored, and nothing here resets theme. Once dark, a
        // sheet stays dark.
        if (theme == THEME_DARK) {
            this.theme = theme;
        }
    }

    /**
     * Each view is null-checked because every layout fills only some of these fields. Views left
     * from an earlier layout may also still be set.
     */
    private void applyDarkTheme() {
        if (rootView != null)
            rootView.setBackgroundColor(0xe5141414);

        if (listView != null)
            listView.setDivider(new ColorDrawable(0xccffffff));

        // Only buttons whose text is still opaque black are turned white, so colors callers set on
        // purpose survive the theme switch.
        if (cancelButton != null && cancelButton.getCurrentTextColor() == 0xff000000)
            cancelButton.setTextColor(0xffffffff);
        if (confirmButton != null && confirmButton.getCurrentTextColor() == 0xff000000)
            confirmButton.setTextColor(0xffffffff);

        if (titleText != null)
            titleText.setTextColor(0xffffffff);

        if (gap2 != null)
            gap2.setBackgroundColor(0x1effffff);

        if (gap1 != null)
            gap1.setBackgroundColor(0x1effffff);

        if (divider != null)
            divider.setBackgroundColor(0x1effffff);
        if (gapDiy != null)
            gapDiy.setBackgroundColor(0x1effffff);

        if (contentTextView != null)
            contentTextView.setTextColor(0xffffffff);

        if (checkBox != null)
            checkBox.setTextColor(0xffffffff);

        if (cancelButton != null)
            cancelButton.setBackgroundResource(R.drawable.le_bottomsheet_listbtn_selector_black);
        if (confirmButton != null)
            confirmButton.setBackgroundResource(R.drawable.le_bottomsheet_listbtn_selector_black);
        if (buttons != null) {
            for (Button button : buttons) {
                if (button != null) button.setBackgroundResource(R.drawable.le_bottomsheet_listbtn_selector_black);
            }
        }
        if (gap3 != null)
            gap3.setBackgroundColor(0x1effffff);
    }

    /**
     * Same walk as the dark theme, with different alpha values for gaps, dividers and text.
     */
    private void applyLightTheme() {
        if (rootView != null)
            rootView.setBackgroundColor(0xff333333);

        if (listView != null)
            listView.setDivider(new ColorDrawable(0x33ffffff));

        if (cancelButton != null && cancelButton.getCurrentTextColor() == 0xff000000)
            cancelButton.setTextColor(0xffffffff);
        if (confirmButton != null && confirmButton.getCurrentTextColor() == 0xff000000)
            confirmButton.setTextColor(0xffffffff);

        if (titleText != null)
            titleText.setTextColor(0xffffffff);

        if (gap2 != null)
            gap2.setBackgroundColor(0x33ffffff);

        if (gap1 != null)
            gap1.setBackgroundColor(0x33ffffff);

        if (divider != null)
            divider.setBackgroundColor(0x33ffffff);
        if (gapDiy != null)
            gapDiy.setBackgroundColor(0x33ffffff);

        if (contentTextView != null)
            contentTextView.setTextColor(0x66ffffff);

        if (checkBox != null)
            checkBox.setTextColor(0xccffffff);

        if (cancelButton != null)
            cancelButton.setBackgroundResource(R.drawable.le_bottomsheet_listbtn_selector_black);
        if (confirmButton != null)
            confirmButton.setBackgroundResource(R.drawable.le_bottomsheet_listbtn_selector_black);
        if (buttons != null) {
            for (Button button : buttons) {
                if (button != null) button.setBackgroundResource(R.drawable.le_bottomsheet_listbtn_selector_black);
            }
        }
        if (gap3 != null)
            gap3.setBackgroundColor(0x33ffffff);
    }

    /**
     * Gets the icon.
     *
     * @return the icon
     */
    public ImageView getIcon() {
        return icon;
    }

    /**
     * Sets the checkable.
     *
     * @param flag the new checkable
     */
    public void setCheckable(boolean flag) {
        // Turns on or off, together, automatic dismissal and the check state of items.
        autoDismiss = flag;
        itemCheckable = flag;
    }

    /**
     * Sets the layout listener enabled.
     *
     * @param flag the new layout listener enabled
     */
    public void setLayoutListenerEnabled(boolean flag) {
        layoutListenerEnabled = flag;
    }

    /**
     * Set tailTextColor
     *
     * @param color
     */
    public void setTailTextColor(int color) {
        tailTextColor = color;
    }

    /**
     * Set titleColor
     *
     * @param color
     */
    public void setTitleColor(int color) {
        titleColor = color;
    }

    /**
     * Get titleColor
     *
     * @return color
     */
    public int getTitleColor() {
        return this.titleColor;
    }

    /**
     * Sets the title centered.
     *
     * @param flag the new title centered
     */
    public void setTitleCentered(boolean flag) {
        this.titleCentered = flag;
        // Gravity is applied at once only when the message is visible now. Otherwise the flag is
        // just stored.
        if (flag && self != null && contentTextView != null
                && contentTextView.getVisibility() == View.VISIBLE) {
            contentTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
    }

    /**
     * Gets the checkbox.
     *
     * @return the checkbox
     */
    public CheckBox getCheckBox() {
        return checkBox;
    }

    /**
     * Grab the inflated diy layout
     *
     * @return
     */
    public LinearLayout getCustomLayout() {
        return customLayout;
    }

    /**
     * Gets the grid view.
     *
     * @return the grid view
     */
    public GridView getGridView() {
        return gridView;
    }

    /**
     * Returns this dialog.
     *
     * @return
     */
    public Dialog getDialog() {
        return self;
    }

    /**
     * Indicates that bottom sheet has movement method
     *
     * @return
     */
    public boolean isLinkMovement() {
        return linkMovement;
    }

    /**
     * Sets the link movement.
     *
     * @param linkMovement the new link movement
     */
    public void setLinkMovement(boolean linkMovement) {
        this.linkMovement = linkMovement;
    }

    /**
     * Gets the tail arrow.
     *
     * @return the tail arrow
     */
    public ImageView getTailArrow() {
        return tailArrow;
    }

    /**
     * Gets the tail text.
     *
     * @return the tail text
     */
    public TextView getTailText() {
        return tailText;
    }

    /**
     * Gets the content view.
     *
     * @return the content view
     */
    public TextView getContentView() {
        return contentText;
    }

    /**
     * Gets the selected index.
     *
     * @return the selected index
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Sets the selected index.
     *
     * @param selectedIndex the new selected index
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Gets the list view.
     *
     * @return the list view
     */
    public ListView getListView() {
        return listView;
    }

    /**
     * Gets the confirm button.
     *
     * @return the confirm button
     */
    public Button getConfirmButton() {
        return confirmButton;
    }

    /**
     * Gets the cancel button.
     *
     * @return the cancel button
     */
    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Gets the title view.
     *
     * @return the title view
     */
    public TextView getTitleView() {
        return titleText;
    }

    /**
     * Gets the message view.
     *
     * @return the message view
     */
    public TextView getMessageView() {
        return contentTextView;
    }

    /**
     * Grab the inflated layout
     *
     * @return inflated layout view
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * Converts a dp measure to actual pixel
     *
     * @param dp
     * @return
     */
    private static int dp(float dp) {
        // Rounds to the nearest pixel. At density 2.75, dp(14) is 38.5 + 0.5 = 39 px, and dp(40)
        // is 110 px.
        return (int) (density * dp + 0.5f);
    }

    /**
     * Instantiates a new bottom sheet.
     *
     * @param context   the context
     * @param makeTappa unused
     */
    public BottomSheet(Context context, boolean makeTappa) {
        this(context);
    }

    /**
     * Instantiates a new bottom sheet2.
     *
     * @param context   the context
     * @param makeTappa unused
     * @param primary   selects the leLicenceDialogThemeIn theme
     */
    public BottomSheet(Context context, boolean makeTappa, boolean primary) {
        // primary picks the theme variant; makeTappa is ignored by both overloads.
        this(context, primary == true ? R.style.leLicenceDialogThemeIn : R.style.leLicenceDialogTheme);
    }

    /**
     * Gets the scroll thershold.
     *
     * @return the scroll thershold
     */
    public int getScrollThreshold() {
        return scrollThreshold;
    }

    /**
     * Sets the scroll thershold.
     *
     * @param thershold the new scroll thershold
     */
    public void setScrollThreshold(int thershold) {
        this.scrollThreshold = thershold;
    }

    /**
     * Sets the checked position.
     *
     * @param position the new checked position
     */
    public void setCheckedPosition(int position) {
        // When auto-dismiss is off, each position is kept once in pendingItems; repeated calls do
        // not duplicate it. The adapter refreshes only while the sheet is showing.
        checkedPosition = position;
        if (!autoDismiss) {
            if (pendingItems == null) {
                pendingItems = new ArrayList<Integer>();
            }
            if (!pendingItems.contains(position)) pendingItems.add(position);
        }
        if (self != null && self.isShowing() && itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Gets a checked position.
     *
     * @return the checked position
     */
    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Sets the checkbox dialog.
     *
     * @param listener       the confirm listener
     * @param cancerListener the cancel listener
     * @param chkListener    the chk listener
     * @param buttonTexts    the button texts
     * @param tailArrow      the icon drawable, hidden when null
     * @param tailText       the text
     * @param tailTextColor  the confirm button text color
     */
    public void setCheckboxFooter(View.OnClickListener listener,
                                  View.OnClickListener cancerListener,
                                  CompoundButton.OnCheckedChangeListener chkListener,
                                  String[] buttonTexts, Drawable tailArrow, CharSequence tailText,
                                  int tailTextColor) {
        // Clearing first keeps exactly one inflated layout in the container. attachContent adds
        // the new root below.
        container.removeAllViews();
        inflateLayout(R.layout.le_bottomsheet_btn_checkbox);
        confirmButton = (Button) rootView
                .findViewById(R.id.le_bottomsheet_btn_confirm_5);
        cancelButton = (Button) rootView
                .findViewById(R.id.le_bottomsheet_btn_cancel_5);
        contentTextView = (TextView) rootView
                .findViewById(R.id.le_bottomsheet_switchbutton_text);
        gap1 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_btn_checkbox_gap1);
        gap2 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_btn_checkbox_gap2);
        contentTextView.setText(tailText);
        if (linkMovement) contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        icon = (ImageView) rootView.findViewById(R.id.le_bottomsheet_switchbutton_icon);
        // A null drawable hides the icon instead of leaving an empty image slot.
        if (tailArrow == null) icon.setVisibility(View.GONE);
        else icon.setImageDrawable(tailArrow);
        contentTextView.setGravity(Gravity.CENTER);

        checkBox = (LeCheckBox) rootView
                .findViewById(R.id.le_bottomsheet_switchbutton_checkbox);
        checkBox.setOnCheckedChangeListener(chkListener);
        checkContainer = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_btn_chk_ctn);
        checkContainer.setOnClickListener(new ToggleClickListener(this));
        if (listener != null) confirmButton.setOnClickListener(listener);
        if (cancerListener != null) cancelButton.setOnClickListener(cancerListener);

        // buttonTexts needs at least two entries: [0] is the confirm text, [1] the cancel text.
        confirmButton.setText(buttonTexts[0]);
        confirmButton.setTextColor(tailTextColor);
        cancelButton.setText(buttonTexts[1]);

        // The theme is applied after every view is looked up, because applyDarkTheme only touches
        // fields that are already non-null.
        if (theme == THEME_DARK) {
            applyDarkTheme();
        }
        attachContent();
    }

    /**
     * Sets the checkbox dialog with the default blue confirm color.
     *
     * @param confirm           the confirm listener
     * @param cancel            the cancel listener
     * @param textChangeListner the checked change listener
     * @param buttonTexts       the button texts
     * @param checkTailText     the icon drawable
     * @param tailTextColor     the text
     */
    public void setCheckboxFooter(View.OnClickListener confirm,
                                  View.OnClickListener cancel,
                                  CompoundButton.OnCheckedChangeListener textChangeListner,
                                  String[] buttonTexts, Drawable checkTailText, CharSequence tailTextColor) {
        // Delegates with the default blue as the confirm text color.
        setCheckboxFooter(confirm, cancel, textChangeListner, buttonTexts, checkTailText,
                tailTextColor,
                COLOR_DEFAULT_BLUE);
    }

    /**
     * Setup with checkbox footer
     *
     * @param listener       the confirm listener
     * @param cancerListener the cancel listener
     * @param chkListener    the chk listener
     * @param buttonTexts    the button texts
     * @param tailArrow      the icon resource
     * @param tailText       the text
     */
    public void setCheckboxFooterIcon(View.OnClickListener listener,
                                      View.OnClickListener cancerListener,
                                      CompoundButton.OnCheckedChangeListener chkListener,
                                      String[] buttonTexts, int tailArrow, CharSequence tailText) {
        container.removeAllViews();
        inflateLayout(R.layout.le_bottomsheet_btn_checkbox);
        confirmButton = (Button) rootView
                .findViewById(R.id.le_bottomsheet_btn_confirm_5);
        cancelButton = (Button) rootView
                .findViewById(R.id.le_bottomsheet_btn_cancel_5);
        contentTextView = (TextView) rootView
                .findViewById(R.id.le_bottomsheet_switchbutton_text);
        contentTextView.setText(tailText);
        if (linkMovement) contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        icon = (ImageView) rootView.findViewById(R.id.le_bottomsheet_switchbutton_icon);
        icon.setImageResource(tailArrow);
        // Unlike the drawable variant, this one always shows the icon and marks confirm as
        // selected. It does not apply the dark theme.
        confirmButton.setSelected(true);
        checkBox = (LeCheckBox) rootView
                .findViewById(R.id.le_bottomsheet_switchbutton_checkbox);
        checkBox.setOnCheckedChangeListener(chkListener);
        checkContainer = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_btn_chk_ctn);
        checkContainer.setOnClickListener(new RowToggleClickListener(this));
        if (listener != null) confirmButton.setOnClickListener(listener);
        if (cancerListener != null) cancelButton.setOnClickListener(cancerListener);
        // buttonTexts needs at least two entries.
        confirmButton.setText(buttonTexts[0]);
        cancelButton.setText(buttonTexts[1]);
        attachContent();
    }

    /**
     * Gets the list data.
     *
     * @return the list data
     */
    public List<Map<String, Object>> getListData() {
        return listData;
    }

    /**
     * Sets the list data.
     *
     * @param listData the new list data
     */
    public void setListData(List<Map<String, Object>> listData) {
        this.listData = listData;
    }

    /**
     * This sets up a grid to the sheetDialog, current supports images and text
     * only ,layout_res is le_bottomsheet_grid_view.xml pregrid_item_view_layout
     * is le_bottomsheet_grid_item, images_with_texts is for the flag and text
     * content, cancelClickListener is btn_cancel_4, chkChangeListener is leCheckbox
     * id is le_bottomsheet_grid_checkbox
     *
     * @param context             the context
     * @param items               the items
     * @param dataKeys            the keys
     * @param itemsClickListener  the itemsClickListener
     * @param cancelClickListener the cancelClickListener
     * @param chkChangeListener   the chkChangeListener
     * @param checked             hides the checkbox when true
     */
    public void setGridItems(Context context,
                             List<Map<String, Object>> items, String[] dataKeys,
                             AdapterView.OnItemClickListener itemsClickListener,
                             View.OnClickListener cancelClickListener,
                             CompoundButton.OnCheckedChangeListener chkChangeListener, boolean checked) {
        this.listData = items;
        // listData must not be null; its size picks the columns, height and adapter below.
        itemCount = listData.size();
        container.removeAllViews();
        inflateLayout(R.layout.le_bottomsheet_grid_view);
        cancelButton = (Button) rootView
                .findViewById(R.id.le_bottomsheet_btn_cancel_4);
        gridView = (GridView) rootView.findViewById(R.id.le_bottomsheet_gridview);
        titleText = (TextView) rootView.findViewById(R.id.le_bottomsheet_gridview_title);
        checkBox = (LeCheckBox) rootView.findViewById(R.id.le_bottomsheet_grid_checkbox);
        cancelButton.setSelected(true);

        // With three or more items the grid uses three columns. With fewer, the column count comes
        // from the layout.
        if (itemCount >= 3) {
            gridView.setNumColumns(3);
        }
        // Up to six items, the grid has nothing to scroll, so the overscroll glow is turned off.
        if (itemCount <= 6) {
            gridView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // Four to six items get 174 dp (348 px at density 2); more than six get 240 dp. With three
        // or fewer, the height from the layout is kept.
        if (itemCount > 3 && itemCount <= 6) {
            params.height = dp(124 + 50f);
        } else if (itemCount > 6) {
            params.height = dp(190 + 50f);
        }
        gridView.setLayoutParams(params);
        // Up to nine items use the custom grid adapter. Larger sets use a SimpleAdapter with an
        // image binder and a staggered slide-in animation, each cell starting 0.05 of the
        // animation later.
        if (itemCount <= 9) {
            BottomSheetGridAdapter adapter = new BottomSheetGridAdapter(
                    context, listData, dataKeys);
            gridView.setAdapter(adapter);
        } else {
            SimpleAdapter simpleAdapter = new SimpleAdapter(context,
                    listData, R.layout.le_bottomsheet_grid_item,
                    dataKeys, new int[]{R.id.le_bottomsheet_gridview_img,
                    R.id.le_bottomsheet_gridview_text});
            gridView.setAdapter(simpleAdapter);
            ImageViewBinder binder = new ImageViewBinder(this);
            simpleAdapter.setViewBinder(binder);
            Animation animation = AnimationUtils.loadAnimation(context,
                    R.anim.le_licence_slide_bottom_in);
            LayoutAnimationController controller = new LayoutAnimationController(
                    animation);
            controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
            controller.setDelay(STAGGER_DELAY);
            gridView.setLayoutAnimation(controller);
        }
        /***
         *setup fadingEdge
         */
        gridView.setVerticalFadingEdgeEnabled(true);
        // A 40 dp fade at the top and bottom hints that the grid scrolls.
        gridView.setFadingEdgeLength(dp(40));
        if (itemsClickListener != null) {
            gridView.setOnItemClickListener(itemsClickListener);
        }
        if (cancelClickListener != null) {
            cancelButton.setOnClickListener(cancelClickListener);
        }
        // Despite its name, true hides the check box.
        if (checked) {
            checkBox.setVisibility(View.GONE);
        }
        // The check row is made clickable only when a change listener is given. The row then
        // toggles the box.
        if (chkChangeListener != null) {
            checkBox.setOnCheckedChangeListener(chkChangeListener);
            checkContainer = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_grid_chk_ctn);
            checkContainer.setOnClickListener(new ItemToggleClickListener(this));
        }
        if (theme == THEME_DARK) {
            applyDarkTheme();
        }
        attachContent();
    }

    public void setGridItems(Context context,
                             List<Map<String, Object>> items, String[] dataKeys,
                             AdapterView.OnItemClickListener itemclicklistener,
                             View.OnClickListener cancelListener,
                             CompoundButton.OnCheckedChangeListener chkListener) {

        // Delegates with the check box visible.
        setGridItems(context, items, dataKeys, itemclicklistener,
                cancelListener, chkListener, false);
    }

    /**
     * set list layout to bottom sheet, using the titled list layout when a
     * detail text is given
     *
     * @param context
     * @param items
     * @param dataKeys
     * @param itemClickListener
     * @param logo
     * @param detail
     * @param cancelText
     * @param showCheckBox
     * @param listener
     */
    public void setListItemsWithTitle(Context context,
                                      List<Map<String, Object>> items, String[] dataKeys,
                                      AdapterView.OnItemClickListener itemClickListener, boolean logo, CharSequence
                                              detail,
                                      String cancelText, boolean showCheckBox, View.OnClickListener listener) {
        // An empty detail picks the plain list layout. Any text picks the titled layout and
        // becomes the title below.
        if (TextUtils.isEmpty(detail)) {
            setListItems(context, items, dataKeys, itemClickListener, logo, BottomSheet.ITEM_PLAIN, showCheckBox,
                    false, listener);
        } else {
            setListItems(context, items, dataKeys, itemClickListener, logo, BottomSheet.ITEM_WITH_ARROW,
                    showCheckBox, false,
                    listener);
        }
        if (!TextUtils.isEmpty(detail)) {
            titleText.setText(detail);
            if (linkMovement) titleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // An empty cancelText keeps the default text from the layout.
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }
    }

    /**
     * set list layout to bottom sheet, inflating
     * le_bottomsheet_listview_topslide
     *
     * @param context
     * @param listDatas
     * @param dataKeys
     * @param actionTitles
     * @param cancelText
     * @param listener
     * @param clickListener
     * @param itemClickListener
     * @param titleBgColor
     * @param leBtnTextColor
     * @param leTitleTextColor
     */
    public void setTopSlideList(Context context,
                                List<Map<String, Object>> listDatas, String[] dataKeys,
                                String[] actionTitles, String cancelText,
                                View.OnClickListener listener, View.OnClickListener clickListener,
                                AdapterView.OnItemClickListener itemClickListener, int titleBgColor,
                                int leBtnTextColor,
                                int leTitleTextColor) {

        // setup title
        itemCount = listDatas.size();
        // This list uses a fixed limit of six (six or more items scroll) instead of
        // scrollThreshold.
        if (itemCount >= 6) {
            scrollable = true;
        } else {
            scrollable = false;
        }
        // Per-row state is tracked only when more than one key is given. Every row starts at 0 and
        // the list is rebuilt to the new size.
        if (dataKeys.length > 1) {
            if (checkedPositions != null)
                checkedPositions.clear();
            else
                checkedPositions = new ArrayList<>();
            for (int i = 0; i < listDatas.size(); i++) {
                checkedPositions.add(0);
            }
        }
        // Like the other setters, this one clears the container before attaching, so only the
        // new root stays in it.
        container.removeAllViews();
        inflateLayout(R.layout.le_bottomsheet_listview_topslide);
        titleText = (TextView) rootView
                .findViewById(R.id.le_bottomsheet_list_title);
        listView = (ListView) rootView
                .findViewById(R.id.le_bottomsheet_list_1);
        cancelButton = (Button) rootView.findViewById(R.id.le_bottomsheet_listview_title_btn);// 取消
        tailText = (TextView) rootView.findViewById(R.id.le_bottomsheet_list_title_tail);
        gap1 = (ImageView) rootView
                .findViewById(R.id.le_bottomsheet_listview_title_gap);
        ((LinearLayout) titleText.getParent())
                .setBackgroundColor(titleBgColor);
        tailText.setClickable(true);
        if (clickListener != null) tailText.setOnClickListener(clickListener);
        // The cancel button is shown only when it has both text and a listener. Otherwise 14 dp of
        // bottom padding is added where it was.
        if (TextUtils.isEmpty(cancelText) || listener == null) {
            cancelButton.setVisibility(View.GONE);
            ((LinearLayout) gap1.getParent()).setPadding(0, 0, 0, dp(14));
        } else {
            cancelButton.setText(cancelText);
            cancelButton.setTextColor(leBtnTextColor);
            if (listener != null) cancelButton.setOnClickListener(listener);
        }
        // One title fills only the left title; two also fill the tail text. Other lengths leave
        // both as laid out.
        if (actionTitles != null) {
            if (actionTitles.length == 1) {
                titleText.setText(actionTitles[0]);
                titleText.setTextColor(leTitleTextColor);
            } else if (actionTitles.length == 2) {
                titleText.setText(actionTitles[0]);
                titleText.setTextColor(leTitleTextColor);
                tailText.setText(actionTitles[1]);
                tailText.setTextColor(leTitleTextColor);
            }
        }
        if (!scrollable) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        itemAdapter = new SheetListAdapter(this, context, listDatas,
                dataKeys, titleBgColor);
        listView.setAdapter(itemAdapter);
        if (itemClickListener != null) {
            listView.setOnItemClickListener(new SelectionItemClickListener(this,
                    dataKeys, itemClickListener));
        }
        // Registers a listener that adjusts the list height after layout;
        // setLayoutListenerEnabled(false) skips it for this list only.
        if (layoutListenerEnabled) {
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ScrollHeightLayoutListener(this));
        }
        attachContent();
    }

    /**
     * Sets whether items dismiss the sheet and are checkable.
     *
     * @param autoDismiss the new value
     */
    public void setAutoDismiss(boolean autoDismiss) {
        // Despite the parameter name, this sets itemDismiss and itemCheckable, not autoDismiss.
        this.itemDismiss = autoDismiss;
        itemCheckable = autoDismiss;
    }

    /**
     * Sets the show extra divider.
     *
     * @param shown the new show extra divider
     */
    public void setShowExtraDivider(boolean shown) {
        this.showExtraDivider = shown;
    }

    /**
     * Sets the list items.
     *
     * @param context           the context
     * @param items             the items
     * @param dataKeys          the keys
     * @param itemClickListener the item click listener
     * @param logo              the logo
     * @param detail            ITEM_PLAIN or ITEM_WITH_ARROW
     * @param showCheckBox      the show check box
     * @param isSimple          the is simple
     * @param listener          the cancel button listener, hides the button when null
     */
    public void setListItems(Context context,
                             List<Map<String, Object>> items, String[] dataKeys,
                             AdapterView.OnItemClickListener itemClickListener, boolean logo, int detail,
                             boolean showCheckBox, boolean isSimple, View.OnClickListener listener) {
        this.listData = items;
        itemCount = this.listData.size();
        // A fresh all-false array sized to the new data, so state from an earlier list never
        // carries over.
        checkedStates = new boolean[itemCount];
        for (int i = 0; i < itemCount; i++) {
            checkedStates[i] = false;
        }
        // detail is stored as contentType. Only ITEM_WITH_ARROW picks the titled layout; every
        // other value uses the plain one.
        contentType = detail;
        container.removeAllViews();
        switch (detail) {
            case ITEM_WITH_ARROW:
                inflateLayout(R.layout.le_bottomsheet_listview_title);
                gap1 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_listview_title_gap);
                gap2 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_listview_title_gap1);
                divider = (ImageView) rootView.findViewById(R.id.le_bottomsheet_title_divideline);
                gapDiy = (ImageView) rootView.findViewById(R.id.le_bottomsheet_default_gaplinediy2);
                customLayout = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_default_layout_diy);
                cancelButton = (Button) rootView.findViewById(R.id.le_bottomsheet_listview_title_btn);
                confirmButton = (Button) rootView.findViewById(R.id.le_bottomsheet_listview_title_btn_2);
                titleText = (TextView) rootView.findViewById(R.id.le_bottomsheet_list_title);
                listView = (ListView) rootView.findViewById(R.id.le_bottomsheet_list_1);
                tailText = (TextView) rootView.findViewById(R.id.le_bottomsheet_list_title_tail);
                tailArrow = (ImageView) rootView.findViewById(R.id.le_bottomsheet_list_title_tail_arrow);
                // Lists longer than scrollThreshold (default 6, so seven or more items) are marked
                // scrollable. Shorter ones lose the overscroll glow.
                if (this.listData.size() > scrollThreshold) {
                    scrollable = true;
                } else {
                    listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                }
                // The titled layout hides its tail text and arrow by default; callers can show
                // them through the getters.
                tailText.setVisibility(View.GONE);
                tailArrow.setVisibility(View.GONE);
                break;
            default:
                inflateLayout(R.layout.le_bottomsheet_listview);
                gap1 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_listview_gap);
                gap2 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_listview_gap1);
                divider = (ImageView) rootView.findViewById(R.id.le_bottomsheet_divideline);
                gapDiy = (ImageView) rootView.findViewById(R.id.le_bottomsheet_default_gaplinediy2);
                // customViewDivider is looked up with the same id as divider, so both fields refer to one
                // view.
                customViewDivider = (ImageView) rootView.findViewById(R.id.le_bottomsheet_divideline);
                customLayout = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_default_layout_diy);
                cancelButton = (Button) rootView.findViewById(R.id.le_bottomsheet_listview_btn);
                confirmButton = (Button) rootView.findViewById(R.id.le_bottomsheet_listview_title_btn_2);
                listView = (ListView) rootView.findViewById(R.id.le_bottomsheet_list_0);
                if (this.listData.size() > scrollThreshold) {
                    scrollable = true;
                    break;
                }
                listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                break;
        }
        // gap2 is hidden in the layouts and shown only on request, or in callback mode below.
        if (showExtraDivider) {
            gap2.setVisibility(View.VISIBLE);
        }
        // Confirm is hidden for plain lists. setupCallbackButtons shows it again in callback mode.
        confirmButton.setVisibility(View.GONE);
        itemAdapter = new SheetListAdapter(this, context, this.listData, dataKeys, logo, showCheckBox);
        listView.setAdapter(itemAdapter);
        if (itemClickListener != null) {
            listView.setOnItemClickListener(new SelectItemClickListener(this, itemClickListener));
        }
        // Without a cancel listener, the cancel button and its gap are both hidden.
        if (listener != null) {
            cancelButton.setOnClickListener(listener);
            cancelButton.setSelected(true);
        } else {
            gap1.setVisibility(View.GONE);
            cancelButton.setVisibility(View.GONE);
        }
        if (theme == THEME_DARK) {
            applyDarkTheme();
        }
        listView.setDividerHeight(1);
        // Callback mode runs after the normal setup and replaces any item click listener set
        // above.
        if (itemCallback != null) {
            gap1.setVisibility(View.VISIBLE);
            gap2.setVisibility(View.VISIBLE);
            setupCallbackButtons();
            listView.setOnItemClickListener(new MultiSelectItemClickListener(this));
        }
        listView.setVerticalFadingEdgeEnabled(true);
        // A 14 dp fade shows that the list scrolls.
        listView.setFadingEdgeLength(dp(14));
        // This registers a new layout listener on every call, in addition to the one attachContent
        // adds.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ListHeightLayoutListener(this));
        // A view set by setHeaderView is inserted only here, in the list layouts, together with
        // its gaps. It is first detached from any earlier layout, since a view can have just one
        // parent.
        if (hasCustomView) {
            gapDiy.setVisibility(View.VISIBLE);
            if (customViewDivider != null) customViewDivider.setVisibility(View.VISIBLE);
            customLayout.setVisibility(View.VISIBLE);
            if (customView.getParent() != null) ((ViewGroup) customView.getParent()).removeView(customView);
            customLayout.addView(customView);
        }
        attachContent();
    }

    /**
     * Shows both buttons for the callback list, using the given texts and
     * colors or the default texts.
     */
    private void setupCallbackButtons() {
        confirmButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setSelected(true);
        // Colors and texts are applied only when their arrays hold exactly two entries, in
        // [cancel, confirm] order. Otherwise the layout colors and the string resources are used.
        if (buttonColors != null && buttonColors.length == 2) {
            cancelButton.setTextColor(buttonColors[0]);
            confirmButton.setTextColor(buttonColors[1]);
        }
        if (buttonTexts != null && buttonTexts.length == 2) {
            cancelButton.setText(buttonTexts[0]);
            confirmButton.setText(buttonTexts[1]);
        } else {
            cancelButton.setText(R.string.le_force_close);
            confirmButton.setText(R.string.cancel_btn_v2);
        }
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Allows list items to persist their check box before stopping action,
     * reporting to the given callback
     *
     * @param context      the context
     * @param items        the items
     * @param dataKeys     the keys
     * @param logo         the logo
     * @param detail       the detail
     * @param showCheckBox the show check box
     * @param isSimple
     * @param callback     the callback
     * @param buttonText   the buttonText
     * @param buttonColor  the buttonColor
     */
    public void setListWithCallback(Context context,
                                    List<Map<String, Object>> items, String[] dataKeys,
                                    boolean logo, int detail, boolean showCheckBox,
                                    boolean isSimple, SheetCallback callback, String[] buttonText,
                                    int[] buttonColor) {
        // Callback mode keeps the sheet open and turns off per-item checking, so choices collect
        // in pendingItems until a button reports them.
        this.autoDismiss = false;
        this.itemCheckable = false;
        if (pendingItems == null) {
            pendingItems = new ArrayList<Integer>();
        }
        this.itemCallback = callback;
        this.buttonTexts = buttonText;
        this.buttonColors = buttonColor;
        // The click listener is null because callback mode installs its own item listener.
        setListItems(context, items, dataKeys, null, logo, detail,
                showCheckBox, isSimple);
    }

    /**
     * Sets the list items.
     *
     * @param context           the context
     * @param items             the items
     * @param dataKeys          the keys
     * @param itemClickListener the item click listener
     * @param logo              the logo
     * @param detail            the detail
     * @param showCheckBox      the show check box
     * @param isSimple
     */
    public void setListItems(Context context,
                             List<Map<String, Object>> items, String[] dataKeys,
                             AdapterView.OnItemClickListener itemClickListener, boolean logo, int detail,
                             boolean showCheckBox, boolean isSimple) {
        setListItems(context, items, dataKeys, itemClickListener, logo, detail,
                showCheckBox, isSimple, null);
    }

    /**
     * Sets the list items.
     *
     * @param context           the context
     * @param items             the items
     * @param dataKeys          the keys
     * @param itemClickListener the itemClickListener
     * @param logo              the logo
     * @param detail            the detail
     * @param showCheckBox      the show check box
     */
    @Deprecated
    public void setListItems(Context context,
                             List<Map<String, Object>> items, String[] dataKeys,
                             AdapterView.OnItemClickListener itemClickListener, boolean logo, int detail,
                             boolean showCheckBox) {
        setListItems(context, items, dataKeys, itemClickListener, logo, detail,
                showCheckBox, false);
    }

    /**
     * Sets the list items.
     *
     * @param context           the context
     * @param items             the items
     * @param dataKeys          the keys
     * @param itemClickListener the itemClickListener
     * @param logo              the logo
     * @param detail            the detail
     */
    @Deprecated
    public void setListItems(Context context,
                             List<Map<String, Object>> items, String[] dataKeys,
                             AdapterView.OnItemClickListener itemClickListener, boolean logo, int detail) {
        setListItems(context, items, dataKeys, itemClickListener, logo, detail,
                false);
    }

    /**
     * Sets the buttons content
     *
     * @param buttonType   one of the designated button type to be fitted to dialog
     * @param confirmClick click listener of the confirm button
     * @param cancelClick  click listener of the cancel button
     * @param btnTexts     a string array with a position 1 and 2 length, 1 position
     *                     contains at least the text of the confirm button
     */
    @Deprecated
    public void setButtons(int buttonType, View.OnClickListener confirmClick,
                           View.OnClickListener cancelClick, String[] btnTexts) {
        setButtons(buttonType, confirmClick, cancelClick, btnTexts, false);
    }

    /**
     * Sets the buttons content
     *
     * @param buttonType     one of the designated button type to be fitted to dialog
     * @param confirmClick   click listener of the confirm button
     * @param cancelClick    click listener of the cancel button
     * @param btnTexts       a string array with a position 1 and 2 length, 1 position
     *                       contains at least the text of the confirm button
     * @param showExtraLayer unused
     */
    @Deprecated
    public void setButtons(int buttonType, View.OnClickListener confirmClick,
                           View.OnClickListener cancelClick, String[] btnTexts, boolean showExtraLayer) {
        if (buttonType == TYPE_LIST) {
            // TYPE_LIST shows fixed title and message text, a red confirm and the extra layer.
            // Every other type gets a bare two-button sheet. TYPE_THREE_BUTTON is passed either
            // way, so it never takes the progress path.
            setDefaultContent(TYPE_THREE_BUTTON, confirmClick, cancelClick, null, btnTexts,
                    "LeBottomSheet", "LeBottomSheet", null, COLOR_DEFAULT_RED, true);
        } else {
            setDefaultContent(TYPE_THREE_BUTTON, confirmClick, cancelClick, null, btnTexts,
                    null, null, null);
        }
    }

    /**
     * Allows buttons with 3 slots, listeners should follow top, down, cancel
     * order.
     *
     * @param actionListeners the buttons callback
     * @param diyTexts        the diy texts
     * @param diyColors       the diy textcolore
     * @param diyTitle        the diy title
     * @param diyMessage      the diy message
     */
    public void setThreeButtons(ArrayList<View.OnClickListener> actionListeners,
                                ArrayList<String> diyTexts, ArrayList<Integer> diyColors,
                                CharSequence diyTitle,
                                CharSequence diyMessage) {
        // Text, color and listener lists must each have at least diyTexts.size() entries. There
        // are three button slots, with cancel last.
        inflateThreeButtonLayout();
        if (TextUtils.isEmpty(diyTitle)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setText(diyTitle);
            if (linkMovement) titleText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        if (TextUtils.isEmpty(diyMessage)) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setText(diyMessage);
            if (linkMovement) contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The gap is hidden only when both are null. Empty strings hide the text views but keep
        // the gap.
        if (diyTitle == null && diyMessage == null) gap1.setVisibility(View.GONE);
        // Buttons are read from index 0, so they are always the first three added to the list.
        for (int i = 0; i < diyTexts.size(); i++) {
            Button btn = buttons.get(i);
            btn.setText(diyTexts.get(i));
            btn.setTextColor(diyColors.get(i));
            btn.setOnClickListener(actionListeners.get(i));
        }
        if (theme == THEME_DARK) {
            applyDarkTheme();
        }
        attachContent();
    }

    /**
     * Sets any content delivered by this method, buttons will be presented in a
     * row below the other elements.
     *
     * @param contentType     one of the designated button type to be fitted to dialog
     * @param confirmListener click listener of the confirm button
     * @param cancelListener  click listener of the cancel button
     * @param checkedListener checkedListener the checked listener
     * @param buttonArrays    texts of <a,b>buttons
     * @param labelLa         label from textView1
     * @param labelLb         label from textView2
     * @param checkeboxLabel  label of the checkbox
     */
    public void setDefaultContent(int contentType,
                                  View.OnClickListener confirmListener, View.OnClickListener cancelListener,
                                  CompoundButton.OnCheckedChangeListener checkedListener, String[] buttonArrays,
                                  CharSequence labelLa, CharSequence labelLb, String checkeboxLabel) {
        // Delegates with a red confirm and the extra layer hidden.
        setDefaultContent(contentType, confirmListener, cancelListener, checkedListener, buttonArrays,
                labelLa, labelLb, checkeboxLabel, COLOR_DEFAULT_RED, false);
    }

    /**
     * Sets any content delivered by this method, buttons will be presented in a
     * row below the other elements.
     *
     * @param contentType       one of the designated button type to be fitted to dialog
     * @param confirmListener   click listener of the confirm button
     * @param cancelListener    click listener of the cancel button
     * @param checkedListener   checkedListener the checked listener
     * @param buttonArrays      texts of <a,b>buttons
     * @param labelLa           label from textView1
     * @param labelLb           label from textView2
     * @param checkeboxLabel    label of the checkbox
     * @param buttonColorArrays colors of <a,b> buttons, should always pass two
     *                          param
     * @param showExtraLayer    the show extra layer
     */
    public void setDefaultContent(int contentType,
                                  View.OnClickListener confirmListener, View.OnClickListener cancelListener,
                                  CompoundButton.OnCheckedChangeListener checkedListener, String[] buttonArrays,
                                  CharSequence labelLa, CharSequence labelLb, String checkeboxLabel,
                                  int[] buttonColorArrays, boolean showExtraLayer) {
        this.contentType = contentType;
        // Progress mode requires buttonColorArrays to be non-null and at least one long, because
        // [0] is read without a check.
        if (this.contentType == TYPE_PROGRESS) {
            setProgressMode(labelLa, buttonArrays, buttonColorArrays[0], confirmListener);
            if (theme == THEME_DARK) {
                applyDarkTheme();
            }
        } else {
            inflateDefaultLayout();
            // The first gap is dropped when there is nothing above the buttons: no usable check
            // box, no labels, no extra layer.
            if ((checkedListener == null || checkeboxLabel == null) && labelLa == null
                    && labelLb == null && showExtraLayer == false) {
                gap1.setVisibility(View.GONE);
            }
            if (labelLa == null && labelLb == null && showExtraLayer) {
                divider.setVisibility(View.GONE);
            }
            // Without the extra layer, the custom area and its two separators are hidden.
            if (showExtraLayer == false) {
                customLayout.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
                gapDiy.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(labelLa)) {
                titleText.setVisibility(View.GONE);
            } else {
                titleText.setText(labelLa);
                if (linkMovement) titleText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (TextUtils.isEmpty(labelLb)) {
                contentTextView.setVisibility(View.GONE);
            } else {
                contentTextView.setText(labelLb);
                if (linkMovement) contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // The check box shows only with both a listener and a non-empty label. Tapping its row
            // toggles it.
            if (checkedListener == null || checkeboxLabel == null
                    || checkeboxLabel.isEmpty()) {
                checkBox.setVisibility(View.GONE);
                checkContainer.setVisibility(View.GONE);
                if (showExtraLayer) {
                    gap1.setVisibility(View.GONE);
                }
            } else {
                checkBox.setText(checkeboxLabel);
                if (checkedListener != null) {
                    checkBox.setOnCheckedChangeListener(checkedListener);
                }
                checkContainer.setOnClickListener(new CheckboxToggleListener(this));
            }
            if (confirmListener != null) {
                confirmButton.setOnClickListener(confirmListener);
            }
            if (cancelListener != null) {
                cancelButton.setOnClickListener(cancelListener);
            }
            // buttonColorArrays must be non-null here. Text and color are applied only when both
            // arrays reach the needed length.
            if (buttonArrays != null && buttonArrays.length >= 1
                    && buttonColorArrays.length >= 1) {
                confirmButton.setText(buttonArrays[0]);
                confirmButton.setTextColor(buttonColorArrays[0]);
            }
            // A single text hides the cancel button and the gap before it.
            if (buttonArrays != null && buttonArrays.length == 1) {// No secondary default button
                cancelButton.setVisibility(View.GONE);
                gap2.setVisibility(View.GONE);
            } else if (buttonArrays != null && buttonArrays.length == 2
                    && buttonColorArrays.length == 2) {
                cancelButton.setText(buttonArrays[1]);
                cancelButton.setTextColor(buttonColorArrays[1]);
            }
            if (theme == THEME_DARK) {
                applyDarkTheme();
            }
            attachContent();
        }
    }

    /**
     * Sets any content delivered by this method, buttons will be presented in a
     * row below the other elements.
     *
     * @param contentType     one of the designated button type to be fitted to dialog
     * @param confirmListener click listener of the confirm button
     * @param cancelListener  click listener of the cancel button
     * @param checkedListener checkedListener the checked listener
     * @param buttonArrays    texts of <a,b>buttons
     * @param labelLa         label from textView1
     * @param labelLb         label from textView2
     * @param checkeboxLabel  label of the checkbox
     * @param buttonColor     the confirm button color
     * @param showExtraLayer  the show extra layer
     */
    public void setDefaultContent(int contentType,
                                  View.OnClickListener confirmListener, View.OnClickListener cancelListener,
                                  CompoundButton.OnCheckedChangeListener checkedListener, String[] buttonArrays,
                                  CharSequence labelLa, CharSequence labelLb, String checkeboxLabel,
                                  int buttonColor, boolean showExtraLayer) {
        setDefaultContent(contentType, confirmListener, cancelListener,
                checkedListener, buttonArrays, labelLa, labelLb, checkeboxLabel,
                new int[]{buttonColor, COLOR_TITLE_DEFAULT}, showExtraLayer);
    }

    /**
     * Inflates the default layout into the container.
     */
    private void inflateDefaultLayout() {
        container.removeAllViews();
        inflateLayout(R.layout.le_bottomsheet_btn_default);
        titleText = (TextView) rootView
                .findViewById(R.id.le_bottomsheet_default_title);
        contentTextView = (TextView) rootView
                .findViewById(R.id.le_bottomsheet_default_content);
        // getContentView and getMessageView return the same view after this layout.
        contentText = contentTextView;
        checkBox = (LeCheckBox) rootView
                .findViewById(R.id.le_bottomsheet_default_checkbox);
        checkContainer = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_default_chk_ctn);
        gap1 = (ImageView) rootView
                .findViewById(R.id.le_bottomsheet_default_gapline1);
        gap2 = (ImageView) rootView
                .findViewById(R.id.le_bottomsheet_default_gapline2);
        confirmButton = (Button) rootView
                .findViewById(R.id.le_bottomsheet_default_confirm);
        cancelButton = (Button) rootView
                .findViewById(R.id.le_bottomsheet_default_cancel);
        customLayout = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_default_layout_diy);
        divider = (ImageView) rootView.findViewById(R.id.le_bottomsheet_default_gaplinediy1);
        gapDiy = (ImageView) rootView.findViewById(R.id.le_bottomsheet_default_gaplinediy2);
        // The message scrolls by default. When linkMovement is set, callers replace this with link
        // movement, which also scrolls.
        contentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Inflates three-button Layout, note that cancel button should be the third
     * one.
     */
    private void inflateThreeButtonLayout() {
        container.removeAllViews();
        inflateLayout(R.layout.le_bottomsheet_btn_three);
        titleText = (TextView) rootView.findViewById(R.id.le_bottomsheet_default_title);
        contentTextView = (TextView) rootView.findViewById(R.id.le_bottomsheet_default_content);
        gap1 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_default_gapline1);
        gap2 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_default_gapline2);
        gap3 = (ImageView) rootView.findViewById(R.id.le_bottomsheet_default_gapline3);
        // The list is created once and cleared on every inflate before the three new buttons are
        // appended.
        if (buttons == null) buttons = new ArrayList<Button>();
        buttons.clear();
        buttons.add((Button) rootView.findViewById(R.id.le_bottomsheet_btn_1));
        buttons.add((Button) rootView.findViewById(R.id.le_bottomsheet_btn_2));
        buttons.add((Button) rootView.findViewById(R.id.le_bottomsheet_btn_3));
    }

    /**
     * Sets the progress mode.
     *
     * @param title    The title for progress mode
     * @param texts    The text arrays for buttons.
     * @param color    The color for buttons.
     * @param listener the listener
     */
    private void setProgressMode(CharSequence title, String[] texts,
                                 int color, View.OnClickListener listener) {
        inflateDefaultLayout();
        if (!TextUtils.isEmpty(title)) titleText.setText(title);
        contentTextView.setVisibility(View.GONE);
        checkBox.setVisibility(View.GONE);
        checkContainer.setVisibility(View.GONE);
        gapDiy.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        gap2.setVisibility(View.GONE);
        // With texts, only texts[0] is used. Without texts, confirm stays INVISIBLE, keeping its
        // height, and the gap above it is removed.
        if (texts != null) {
            confirmButton.setText(texts[0]);
            confirmButton.setTextColor(color);
        } else {// default, progress
            confirmButton.setVisibility(View.INVISIBLE);
            gap1.setVisibility(View.GONE);
        }
        if (listener != null) {
            confirmButton.setOnClickListener(listener);
        }
        // The progress bar sits in the custom area with 16 dp side padding and 18 dp top padding.
        customLayout.setPadding(dp(16), dp(18), dp(16), 0);
        // One progress bar is inflated per instance and reused by later progress calls, so
        // getProgressBar keeps returning the same view.
        if (progressBar == null) {
            progressBar = (ProgressBar) LayoutInflater.from(context)
                    .inflate(R.layout.le_bottomsheet_progress, null);
            Drawable progressDrawable = context.getResources().getDrawable(
                    R.drawable.le_bottomesheet_progressbar);
            progressBar.setProgressDrawable(progressDrawable);
            progressBar.setVisibility(View.VISIBLE);
        }
        if (progressBar.getParent() != null) ((ViewGroup) progressBar.getParent()).removeView(progressBar);
        customLayout.addView(progressBar);
        attachContent();
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Sets the custom layout
     *
     * @param layout a layout resource to be inflated as the rootView
     */
    public void setLayoutResource(int layout) {
        // The custom root is attached with no view lookups, so getters keep returning views from
        // any earlier layout.
        container.removeAllViews();
        inflateLayout(layout);
        attachContent();
    }

    /**
     * Switches this dialog to full mode, placing the given view into a blank
     * layout.
     */
    public void setCustomView(View v) {
        // The blank layout replaces all content; the given view becomes the only child of its host
        // area.
        container.removeAllViews();
        inflateLayout(R.layout.le_bottomsheet_blank);
        customLayout = (LinearLayout) rootView.findViewById(R.id.le_bottomsheet_layout_blank);
        customLayout.addView(v);
        attachContent();
    }

    /**
     * Set header view
     *
     * @param headView
     */
    public void setHeaderView(View headView) {
        // Only stored here. setListItems inserts it the next time a list is built.
        hasCustomView = true;
        customView = headView;
    }

    /**
     * Adds the given view to the blank diy layout, which is reserved in each
     * sheet.
     *
     * @param v
     */
    public void addCustomView(View v) {
        // Does nothing until a layout with a custom area has been inflated.
        if (customLayout != null) customLayout.addView(v);
    }

    /**
     * dismissSheet.
     */
    public void dismissSheet() {
        // Calls Dialog.dismiss directly, skipping any logic this class would add to dismiss.
        super.dismiss();
    }

    /**
     * Updates the min width of Dialog according to the screen metrics
     */
    private void updateMinWidth() {
        if (self != null) {
            Window dWindow = self.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager mWindowManager = dWindow.getWindowManager();
            mWindowManager.getDefaultDisplay().getMetrics(metrics);
            // The shorter screen side gives the same minimum width in portrait and in landscape,
            // e.g. 1080 for a 1080x1920 screen.
            if (container != null) container.setMinimumWidth(Math.min(metrics.widthPixels, metrics.heightPixels));
        }
    }

    /***
     * Overrides show() and updates the min width of dialog
     */
    @Override
    public void show() {
        // The width is recomputed before each show, so a rotation between shows is picked up.
        updateMinWidth();
        super.show();
    }

    /**
     * Shows the sheet.
     */
    public void showSheet() {
        show();
    }

    /**
     * Shows the sheet; the name the permission and prompt sheets' callers use.
     */
    public void showDialog() {
        showSheet();
    }

    /**
     * Attach the inflated content
     */
    private void attachContent() {
        // Each call adds a new max-height layout listener. Listeners from earlier calls stay
        // registered on the container's tree observer.
        container.addView(rootView);
        // The same container is set again as content on every layout change.
        if (self != null) self.setContentView(container);
        container.getViewTreeObserver().addOnGlobalLayoutListener(
                new MaxHeightLayoutListener(this));
    }

    /**
     * Inits the bottom sheet, If flag param as true, the layout is set to TOP
     *
     * @param context the context
     * @param flag    the flag
     */
    private void init(Context context, boolean flag) {
        this.context = context;
        float scale = context.getResources().getDisplayMetrics().density;
        density = scale;
        // regulate the position
        if (flag) {// true for top , false default to bottom
            // The top theme pins the window to the top edge. Every other theme pins it to the
            // bottom.
            self.getWindow().setGravity(Gravity.TOP);
        } else {
            self.getWindow().setGravity(Gravity.BOTTOM);
        }
        Window dWindow = self.getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager mWindowManager = dWindow.getWindowManager();
        mWindowManager.getDefaultDisplay().getMetrics(metrics);
        // The inflater and the container are created once per instance. Later layouts are swapped
        // inside this same container.
        if (inflater == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }
        if (container == null) {
            container = (ViewGroup) inflater.inflate(R.layout.le_bottomsheet,
                    null);

            // In landscape the container is at least as wide as the screen height. In portrait no
            // minimum is set here; show() sets one later.
            if (metrics.widthPixels > metrics.heightPixels) {
                container.setMinimumWidth(metrics.heightPixels);
            }
        }
        // colors
        COLOR_DEFAULT_BLUE = context.getResources().getColor(
                R.color.le_color_default_blue);
        COLOR_DEFAULT_RED = context.getResources().getColor(
                R.color.le_bottomsheet_default_red_color);
        COLOR_TITLE_DEFAULT = context.getResources().getColor(
                R.color.le_bottomsheet_title_default_color);
        // titleColor starts from the resource blue; a setTitleColor call made before construction
        // finishes has no effect.
        titleColor = COLOR_DEFAULT_BLUE;
        tailTextColor = context.getResources().getColor(
                R.color.le_bottomsheet_gridview_tail_txt_color);
        COLOR_UNABLE = context.getResources().getColor(R.color.le_bottomsheet_list_txt_unable_color);
    }

    /**
     * Inflate layout.
     *
     * @param resId the res id
     */
    private void inflateLayout(int resId) {
        rootView = inflater.inflate(resId, null);
    }

    public void setTouchOutsideCancel(boolean touchOutsideCancel) {
        this.touchOutsideCancel = touchOutsideCancel;
    }

    public boolean isTouchOutsideCancel() {
        return touchOutsideCancel;
    }

    /**
     * Sets the selected items.
     *
     * @param selectedItems the new selected items
     */
    public void setSelectedItems(ArrayList<Integer> selectedItems) {
        this.selectedItems = selectedItems;
        // Without showing, the new list is just stored and the adapter picks it up the next time
        // it binds rows.
        if (self != null && self.isShowing() && itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the close on touch outside.
     *
     * @param canceledOnTouchOutside the new close on touch outside
     */
    public void setCloseOnTouchOutside(boolean canceledOnTouchOutside) {
        Window mWindow = self.getWindow();
        try {
            // Writes the window's private close-on-touch-outside fields by reflection. The second
            // field marks the value as set explicitly. If either field is missing, the exception
            // is printed and the earlier values stay, at least in part.
            Field field = Window.class.getDeclaredField("mCloseOnTouchOutside");
            field.setAccessible(true);
            field.set(mWindow, canceledOnTouchOutside);
            Field setField = Window.class.getDeclaredField("mSetCloseOnTouchOutside");
            setField.setAccessible(true);
            setField.set(mWindow, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<Map<String, Object>> getListAdapterData() {
        // Returns the adapter's own list only while the list view has an adapter attached.
        return listView.getAdapter() != null ? itemAdapter.items : null;
    }

    public void setCloseOnItemClick(boolean closeOnItemClick) {
        this.closeOnItemClick = closeOnItemClick;
    }

    public void setColorMapping(int itemIndex, int color) {
        if (colorMap == null) {
            colorMap = new HashMap<>();
        }
        // Mapping any item color turns off item checking for the whole sheet. Later calls
        // overwrite the color of the same index.
        itemCheckable = false;
        colorMap.put(itemIndex, color);
    }

    public void setRangeValues(int start, int middle, int end) {
        this.rangeStart = start;
        this.rangeMiddle = middle;
        this.rangeEnd = end;
    }

    /**
     * Sets the navigation index.
     *
     * @param navigationIndex
     */
    public void setNavigationIndex(int navigationIndex) {
        this.navigationIndex = navigationIndex;
    }

    /**
     * Update item text at specific index, where original data also will be
     * changed to the new string.
     *
     * @param index
     * @param newText to be changed
     */
    public void updateItemText(int index, String newText) {
        // A null text or an index outside the adapter's items does nothing.
        if (null == newText || index < 0 || index >= itemAdapter.items.size()) {
            return;
        }
        String oldText = (String) itemAdapter.items.get(index).get(
                itemAdapter.keys[itemAdapter.showLogo ? 1 : 0]);
        int offset = 0;
        // When logos are shown, the text sits under keys[1] instead of keys[0]. For example, keys
        // {"img","txt"} with a logo write to "txt".
        if (itemAdapter.showLogo) offset++;
        if (!newText.equals(oldText))
            itemAdapter.items.get(index).put(itemAdapter.keys[offset], newText);
        // Only a row that is on screen is touched directly. Its child index is relative to the
        // first visible position, e.g. index 7 with first visible 5 is child 2.
        if (this.listView.getFirstVisiblePosition() <= index
                && index <= this.listView.getLastVisiblePosition()) {
            View contentView = this.listView.getChildAt(index
                    - this.listView.getFirstVisiblePosition());
            if (null != contentView) {
                TextView itemView = (TextView) contentView
                        .findViewById(R.id.le_bottomsheet_text);
                itemView.setText(oldText);
            }
        }
        if (self != null && self.isShowing() && itemAdapter != null) {
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the spacing multiplier.
     *
     * @param spacingMultiplier the new spacing multiplier
     */
    public void setSpacingMultiplier(float spacingMultiplier) {
        this.spacingMultiplier = spacingMultiplier;
    }
}
