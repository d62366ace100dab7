/*
 * Assembles a dialog entirely in code through a Builder. Chained setters collect the values, and
 * create builds a fresh CustomDialog: a white, padded vertical column of header, body and button
 * bar, 300 dp wide. Listeners are stored as plain Objects and dispatched by type at click time, so
 * either DialogInterface or View listeners can be given. create also records the built buttons and
 * the content container on the Builder; setButtonsBg and setContentViewGone act on those, so they
 * affect only the most recently created dialog.
 */
package com.ixdeto.sdk.ui.window;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The live UI's dialog: a title, a content (text or view) and up to three buttons (left, middle,
 * right), with an optional close button.
 */
public class CustomDialog extends Dialog {

    /**
     * A plain dialog; all its content comes from Builder.create.
     */
    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private CharSequence content;
        /**
         * These defaults give black 16 sp regular text when the one-argument setContent is used.
         */
        private int contentColor = Color.BLACK;
        private float contentSize = 16f;
        private boolean contentBold;
        /**
         * When set, this view is used in create instead of the text content.
         */
        private View contentView;
        /**
         * 0 means no image.
         */
        private int imageResId;
        private boolean canceledOnTouchOutside = true;
        private boolean showCancelButton;
        /**
         * Either a DialogInterface.OnClickListener or a View.OnClickListener, depending on which
         * overload set it; null means the close mark only dismisses.
         */
        private Object cancelListener;
        /**
         * Null text means that button is not created.
         */
        private String leftText, middleText, rightText;
        /**
         * Each is a DialogInterface listener, a View listener or null, and its type decides how
         * the click is dispatched.
         */
        private Object leftListener, middleListener, rightListener;
        /**
         * Filled by create with the buttons of the last dialog built; null for a button without
         * text, or before create.
         */
        private Button leftButton, middleButton, rightButton;
        /**
         * The body of the last dialog built, used by setContentViewGone.
         */
        private View contentContainer;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            // Keeps any colour, size and bold settings made earlier.
            this.content = content;
            return this;
        }

        public Builder setContent(String content, int color, float size, boolean bold) {
            this.content = content;
            this.contentColor = color;
            this.contentSize = size;
            this.contentBold = bold;
            return this;
        }

        public Builder setContent(View view) {
            this.contentView = view;
            return this;
        }

        public Builder setImage(int resId, DialogInterface.OnClickListener listener) {
            // Only the resource id is stored; create shows the image above the content.
            this.imageResId = resId;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelButton(boolean show, DialogInterface.OnClickListener listener) {
            this.showCancelButton = show;
            this.cancelListener = listener;
            return this;
        }

        public Builder setCancelButton(boolean show, View.OnClickListener listener) {
            this.showCancelButton = show;
            this.cancelListener = listener;
            return this;
        }

        public Builder setLeftButton(String text, DialogInterface.OnClickListener listener) {
            leftText = text;
            leftListener = listener;
            return this;
        }

        public Builder setLeftButton(String text, View.OnClickListener listener) {
            leftText = text;
            leftListener = listener;
            return this;
        }

        public Builder setMiddleButton(String text, DialogInterface.OnClickListener listener) {
            middleText = text;
            middleListener = listener;
            return this;
        }

        public Builder setRightButton(String text, DialogInterface.OnClickListener listener) {
            rightText = text;
            rightListener = listener;
            return this;
        }

        public Builder setRightButton(String text, View.OnClickListener listener) {
            rightText = text;
            rightListener = listener;
            return this;
        }

        /** Marks the pressed button: "left", "middle" or "right". */
        public void setButtonsBg(String which) {
            setButtonsBg(which, true);
        }

        public void setButtonsBg(String which, boolean pressed) {
            // Any other string, or a button that was not created, selects nothing.
            Button button = "left".equals(which) ? leftButton : "right".equals(which) ? rightButton
                    : "middle".equals(which) ? middleButton : null;
            if (button != null) {
                // Only the selected state changes; how that looks depends on the button's
                // background.
                button.setSelected(pressed);
            }
        }

        /** Hides the content of the last dialog created, leaving title and buttons. */
        public void setContentViewGone() {
            if (contentContainer != null) {
                contentContainer.setVisibility(View.GONE);
            }
        }

        private int dp(float value) {
            // Converts dp to pixels with the screen density and truncates, so 16 dp at density 2.0
            // gives 32 px.
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    context.getResources().getDisplayMetrics());
        }

        private Button addButton(final CustomDialog dialog, LinearLayout bar, String text, final Object listener,
                                 final int which) {
            // Buttons without text are left out entirely.
            if (text == null) {
                return null;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A DialogInterface listener gets the dialog and the button constant, and a
                    // View listener gets the button. Neither path dismisses the dialog, so the
                    // listener must do that; with no listener the click just dismisses.
                    if (listener instanceof DialogInterface.OnClickListener) {
                        ((DialogInterface.OnClickListener) listener).onClick(dialog, which);
                    } else if (listener instanceof View.OnClickListener) {
                        ((View.OnClickListener) listener).onClick(v);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            // Zero width with weight 1 splits the bar equally among the buttons that exist, so two
            // buttons take half each.
            bar.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return button;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Must come before setContentView, because window features can only be requested
            // before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            root.setPadding(dp(16), dp(12), dp(16), dp(12));

            FrameLayout header = new FrameLayout(context);
            // A null or empty title leaves the header with no title text; the header is still
            // added.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextColor(Color.BLACK);
                titleView.setTextSize(18);
                titleView.setGravity(Gravity.CENTER);
                header.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            if (showCancelButton) {
                TextView close = new TextView(context);
                // The close mark sits at the top end corner, over the title.
                close.setText("×");
                close.setTextColor(Color.DKGRAY);
                close.setTextSize(20);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel listener runs first, and the dialog is then dismissed in
                        // every case, unlike with the bar buttons.
                        if (cancelListener instanceof DialogInterface.OnClickListener) {
                            ((DialogInterface.OnClickListener) cancelListener).onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        } else if (cancelListener instanceof View.OnClickListener) {
                            ((View.OnClickListener) cancelListener).onClick(v);
                        }
                        dialog.dismiss();
                    }
                });
                header.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
            }
            root.addView(header);

            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setGravity(Gravity.CENTER_HORIZONTAL);
            if (imageResId != 0) {
                ImageView image = new ImageView(context);
                image.setImageResource(imageResId);
                body.addView(image);
            }
            if (contentView != null) {
                // A supplied view that is already attached elsewhere is detached first, because a
                // view can have only one parent; this lets the same view be used across create
                // calls.
                if (contentView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) contentView.getParent()).removeView(contentView);
                }
                body.addView(contentView);
            } else if (content != null) {
                TextView contentText = new TextView(context);
                contentText.setText(content);
                contentText.setTextColor(contentColor);
                contentText.setTextSize(contentSize);
                contentText.getPaint().setFakeBoldText(contentBold);
                contentText.setGravity(Gravity.CENTER);
                contentText.setPadding(0, dp(12), 0, dp(12));
                body.addView(contentText);
            }
            root.addView(body);
            // Overwritten on every create, so setContentViewGone hides only the latest dialog's
            // body.
            contentContainer = body;

            LinearLayout bar = new LinearLayout(context);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            // The fixed order left, middle, right maps to the negative, neutral and positive
            // button constants.
            leftButton = addButton(dialog, bar, leftText, leftListener, DialogInterface.BUTTON_NEGATIVE);
            middleButton = addButton(dialog, bar, middleText, middleListener, DialogInterface.BUTTON_NEUTRAL);
            rightButton = addButton(dialog, bar, rightText, rightListener, DialogInterface.BUTTON_POSITIVE);
            root.addView(bar);

            // 300 dp wide, with the height set by the content.
            dialog.setContentView(root, new ViewGroup.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            return dialog;
        }
    }
}
