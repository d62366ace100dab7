/*
 * Backs a list of status posts: it holds StatusListBean.StatusList items in the order they were
 * added and builds one row per item, choosing one of three layouts by how many images the item
 * carries. getItemViewType picks the layout. getView inflates that layout once per recycled view,
 * caches its child views in a holder stored as the view's tag, and then fills in avatar, name,
 * time, source, message, up to three comments and up to three judge counts, plus a "+N" badge for
 * images not shown on multi-image rows. Every tappable part gets a new listener object that is
 * handed this adapter together with the status id, the row position and, for comment rows, the
 * comment id and author name. One CommentDialog is created in the constructor and shared by all
 * rows. The list changes only through addStatuses, removeStatus and clearStatuses, which call
 * notifyDataSetChanged after changing it (addStatuses only when it appended something).
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.StatusListBean;
import com.letv.bbs.bitmap.BitmapHelper;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.utils.DateUtils;
import com.letv.bbs.utils.PreferencesUtil;
import com.letv.bbs.ui.CommentDialog;
import com.letv.bbs.ui.ExpressionPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Status滑动页面Adapter
 */
public class StatusListAdapter extends BaseAdapter {

	private final String tag = "SlidePictureAdapter";

	/**
	 * Used to inflate rows, read string resources and load images; package-private, so other code
	 * in this package can reach it.
	 */
	Context context;

	/**
	 * getItemViewType returns only entries 0, 1 and 2 of this array, whose values equal their
	 * indices, so every type it returns stays below the count of 3 from getViewTypeCount, as
	 * ListView requires.
	 */
	private int[] viewTypes = { 0, 1, 2, 3 };

	/**
	 * Overwritten with DateUtils.nowSecondsString() at the start of every getView call, so it
	 * holds the time of the most recent row bind.
	 */
	private String currentTime;

	/**
	 * Backing list for the adapter; getCount, getItem and every lookup in getView index into it,
	 * and within this class only the add, remove and clear methods below change it.
	 */
	List<StatusListBean.StatusList> statusList = new ArrayList<StatusListBean.StatusList>();

	/**
	 * Obtained once from PreferencesUtil.getInstance in the constructor.
	 */
	PreferencesUtil statusHelper;

	/**
	 * Scratch map reused by every getView call: it is cleared, then filled with one entry per
	 * judge of the row being bound. Because keys are built from icon and name, two judges with the
	 * same icon and name collapse into one entry and the later count wins.
	 */
	private HashMap<String, String> judgeMap = new HashMap<String, String>();
	/**
	 * Single comment dialog for the whole adapter, built in the constructor with submit and
	 * dismiss listeners that are both given this adapter.
	 */
	CommentDialog popupWindow;
	ExpressionPopup loader;

	List<StatusListBean.StatusList.Commentlist> commentList = new ArrayList<StatusListBean.StatusList.Commentlist>();

	/**
	 * Localized R.string.reply text, read once in the constructor and placed between the
	 * commenter's name and the replied-to user's name in comment headers.
	 */
	private String replyText;

	/**
	 * Loaded once in the constructor from R.anim.scale_itemclick.
	 */
	private Animation itemAnimation;

	/**
	 * Appends the statuses after the existing ones without checking for duplicates; a null or
	 * empty argument changes nothing and skips the redraw.
	 */
	public void addStatuses(List<StatusListBean.StatusList> statuses) {
		if (null != statuses && statuses.size() > 0) {
			statusList.addAll(statuses);
			notifyDataSetChanged();
		}
	}


	/**
	 * Removes the status at pos and redraws. pos must lie in 0..getCount()-1, since
	 * ArrayList.remove(int) throws IndexOutOfBoundsException otherwise. Items after pos move down
	 * by one, so their positions, which getItemId also returns as ids, change.
	 */
	public void removeStatus(int pos){
		statusList.remove(pos);
		notifyDataSetChanged();
	}


	/**
	 * This calls notifyDataSetChanged, so the list stops showing the old rows.
	 */
	public void clearStatuses() {
		// With the list empty getCount returns 0, and a later addStatuses starts again from
		// position 0.
		statusList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Loads the reply text and the click animation, fetches the PreferencesUtil instance and
	 * builds the shared CommentDialog. replyText has to be set here because getView reads it for
	 * every comment that replies to another user.
	 */
	public StatusListAdapter(Context context) {
		this.context = context;
		replyText = this.context.getString(R.string.reply);
		itemAnimation = AnimationUtils.loadAnimation(this.context, R.anim.scale_itemclick);
		statusHelper = PreferencesUtil.getInstance(context);
		popupWindow = new CommentDialog(this.context);
		// Both dialog listeners receive this adapter, so the dialog's submit and dismiss callbacks
		// hold a reference to the adapter that owns it.
		popupWindow.setSubmitListener(new ReplySubmitListener(this));
		popupWindow.setOnDismissListener(new ReplyDismissListener(this));
	}

	/**
	 * One row per stored status.
	 */
	@Override
	public int getCount() {
		return statusList.size();
	}

	/**
	 * Three layouts, status_item_a_2, status_item_a_3 and status_item_a_4, for the types 0, 1 and
	 * 2 that getItemViewType returns.
	 */
	@Override
	public int getViewTypeCount() {
		return 3;
	}

	/**
	 * Returns the StatusListBean.StatusList at position; outside 0..getCount()-1 the list throws
	 * IndexOutOfBoundsException.
	 */
	@Override
	public Object getItem(int position) {
		return statusList.get(position);
	}

	/**
	 * Uses the position as the id, so an id follows the slot rather than the status and changes
	 * when earlier items are removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Chooses the layout from the image count. Exactly one image gives type 0, four or more give
	 * type 2, and everything else (no image array, or zero, two or three images) gives type 1; for
	 * example 1 image gives 0, 3 images give 1 and 7 images give 2. The type 2 branch of getView
	 * reads images[0] to images[3] without a length check, which holds only because this method
	 * sends it rows with at least four.
	 */
	@Override
	public int getItemViewType(int position) {
		int type;
		if (statusList.get(position).images != null && statusList.get(position).images.length == 1) {
			type = viewTypes[0];
		} else {
			if (statusList.get(position).images != null && statusList.get(position).images.length >= 4) {
				type = viewTypes[2];
			} else {
				if (statusList.get(position).images != null) {

				}
				type = viewTypes[1];
			}
		}
		return type;
	}

	/**
	 * Binds one row. It first rebuilds this status's judge entries and sorts them, then switches
	 * on the row type. Each case reuses convertView when one is given, and otherwise inflates the
	 * matching layout and caches its children in a holder set as the view's tag. Most fields are
	 * written with an explicit else branch, because a recycled view still shows whatever the
	 * previous status set.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 currentTime = DateUtils.nowSecondsString();
		int type = getItemViewType(position);
		// judgeMap is shared between calls, so it is emptied first; otherwise judges from rows
		// bound earlier would mix into this row's slots.
		judgeMap.clear();
		// A null or empty judgelist leaves the map empty, and the judge branches below then hide
		// all three slots.
		StatusListBean.StatusList.Judgelist[] judges = statusList.get(position).judgelist;
		if (judges != null && judges.length > 0) {
			for (int i = 0; i < judges.length; i++) {
				// key is "icon,name", value is the judge count
				judgeMap.put(judges[i].icon + "," + judges[i].jname, judges[i].num);
			}
		}
		// Copies the map entries into a list so they can be sorted. The cases read this list by
		// index: the highest index fills the first judge slot and list.get(0) fills the last slot
		// in use.
		List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(judgeMap.entrySet());
		// EntryValueComparator is given this adapter and fixes the order of the judge entries;
		// which judge lands in which slot depends entirely on that order.
		Collections.sort(list, new EntryValueComparator(this));
		// The holder cast in each else branch must match the layout inflated for the same type.
		// That holds because ListView only hands back a convertView that was built for the same
		// getItemViewType value.
		switch (type) {
			case 0:
				SlideItemCompactHolder holder0 = null;
				if (convertView == null) {
					// Inflated with a null parent, so the list's layout params are not applied at
					// inflation time.
					convertView = LayoutInflater.from(context).inflate(R.layout.status_item_a_2, null);
					// Holder for the single-image layout; its fields are looked up once here and
					// reused on every later bind of this view.
					holder0 = new SlideItemCompactHolder(this);

					// In this layout item_image_second_a is the avatar, item_image_second_e its
					// frame, item_image_second_b the one content image, item_image_second_c the
					// reply button and item_image_second_d the judge button, as the bindings below
					// show.
					holder0.compactImageSecondaryA = (ImageView) convertView.findViewById(R.id.item_image_second_a);
					holder0.compactImageSecondaryE = (ImageView) convertView.findViewById(R.id.item_image_second_e);
					holder0.compactImageSecondaryB = (ImageView) convertView.findViewById(R.id.item_image_second_b);
					holder0.compactImageSecondaryC = (ImageView) convertView.findViewById(R.id.item_image_second_c);
					holder0.compactImageSecondaryD = (ImageView) convertView.findViewById(R.id.item_image_second_d);
					// Text roles: f is the username, g the relative time, h the source product, i
					// the message, j to l the three comment headers, m to o the three comment
					// bodies, p the comment-count link and q the reply entry.
					holder0.compactTextSecondaryF = (TextView) convertView.findViewById(R.id.item_text_second_f);
					holder0.compactTextSecondaryG = (TextView) convertView.findViewById(R.id.item_text_second_g);
					holder0.compactTextSecondaryH = (TextView) convertView.findViewById(R.id.item_text_second_h);
					holder0.compactTextSecondaryI = (TextView) convertView.findViewById(R.id.item_text_second_i);
					holder0.compactTextSecondaryJ = (TextView) convertView.findViewById(R.id.item_text_second_j);
					holder0.compactTextSecondaryK = (TextView) convertView.findViewById(R.id.item_text_second_k);
					holder0.compactTextSecondaryL = (TextView) convertView.findViewById(R.id.item_text_second_l);
					holder0.compactTextSecondaryM = (TextView) convertView.findViewById(R.id.item_text_second_m);
					holder0.compactTextSecondaryN = (TextView) convertView.findViewById(R.id.item_text_second_n);
					holder0.compactTextSecondaryO = (TextView) convertView.findViewById(R.id.item_text_second_o);
					holder0.compactTextSecondaryP = (TextView) convertView.findViewById(R.id.item_text_second_p);
					holder0.compactTextSecondaryQ = (TextView) convertView.findViewById(R.id.item_text_second_q);
					// r, s and t are the three comment rows and item_linear_unknow_u wraps them;
					// which rows are visible depends on the comment count.
					holder0.compactLinearR = (LinearLayout) convertView.findViewById(R.id.item_linear_second_r);
					holder0.compactLinearS = (LinearLayout) convertView.findViewById(R.id.item_linear_second_s);
					holder0.compactLinearT = (LinearLayout) convertView.findViewById(R.id.item_linear_second_t);
					holder0.compactLinearU = (LinearLayout) convertView.findViewById(R.id.item_linear_unknow_u);
					// v, w and x are the three judge slots, filled with icons y, z, a and texts b,
					// c, d respectively.
					holder0.compactRelativeV = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_v);
					holder0.compactRelativeW = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_w);
					holder0.compactRelativeX = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_x);
					holder0.compactImageY = (ImageView) convertView.findViewById(R.id.item_image_y);
					holder0.compactImageZ = (ImageView) convertView.findViewById(R.id.item_image_z);
					holder0.compactImageA = (ImageView) convertView.findViewById(R.id.item_image_a);
					holder0.compactTextB = (TextView) convertView.findViewById(R.id.item_text_b);
					holder0.compactTextC = (TextView) convertView.findViewById(R.id.item_text_c);
					holder0.compactTextD = (TextView) convertView.findViewById(R.id.item_text_d);
					// item_view_e is hidden when the status has neither a message nor comments.
					holder0.compactViewE = convertView.findViewById(R.id.item_view_e);
					holder0.compactViewF = convertView.findViewById(R.id.item_second_view_f);
					// item_linear_unknow_g gets a ShowAllReplyListener for the status.
					holder0.compactLinearG = (LinearLayout) convertView.findViewById(R.id.item_linear_unknow_g);
					holder0.compactImageH = (ImageView) convertView.findViewById(R.id.item_image_second_a_frame);
					// jj gets the same reply listener as the reply button and jjj the same judge
					// listener as the judge button.
					holder0.compactRelativeJ = (RelativeLayout) convertView.findViewById(R.id.item_relative_second_jj);
					holder0.compactRelativeI = (RelativeLayout) convertView.findViewById(R.id.item_relative_second_jjj);

					// Stores the holder on the view so the else branch can fetch it without
					// repeating the findViewById lookups.
					convertView.setTag(holder0);
				} else {
					holder0 = (SlideItemCompactHolder) convertView.getTag();
				}
				// Type 0 guarantees a non-null images array with exactly one entry, so images[0]
				// exists; an empty URL only skips the load.
				if (statusList.get(position).images != null && !TextUtils.isEmpty(statusList.get(position).images[0])) {
					BitmapHelper.displayWithTagCheck(context, statusList.get(position).images[0], holder0.compactImageSecondaryB);
				}

				// An empty message clears the text and sets the view GONE, so it takes no space
				// instead of leaving a blank line.
				if (!TextUtils.isEmpty(statusList.get(position).message)) {
					holder0.compactTextSecondaryI.setText(statusList.get(position).message);
					holder0.compactTextSecondaryI.setVisibility(View.VISIBLE);
				} else {
					holder0.compactTextSecondaryI.setText("");
					holder0.compactTextSecondaryI.setVisibility(View.GONE);
				}

				// The avatar is loaded only when the status has an avatar URL.
				if (!TextUtils.isEmpty(statusList.get(position).avatar)) {
					BitmapHelper.displayWithTagCheck(context, statusList.get(position).avatar, holder0.compactImageSecondaryA);
				}
				// The frame overlay is shown only when the status has a frame URL and is set GONE
				// otherwise, so a recycled row does not keep another user's frame.
				if (!TextUtils.isEmpty(statusList.get(position).avatar_frame)) {
					holder0.compactImageSecondaryE.setVisibility(View.VISIBLE);

					BitmapHelper.displayWithTagCheck(context, statusList.get(position).avatar_frame, holder0.compactImageSecondaryE);
				} else {
					holder0.compactImageSecondaryE.setVisibility(View.GONE);
				}

				// An empty username blanks the field rather than leaving the previous row's name.
				if (!TextUtils.isEmpty(statusList.get(position).username)) {
					holder0.compactTextSecondaryF.setText(statusList.get(position).username);
				} else {
					holder0.compactTextSecondaryF.setText("");
				}

				// The timestamp is formatted by DateUtils.formatRelativeTime with 1 as its third
				// argument; an empty timestamp blanks the field.
				if (!TextUtils.isEmpty(statusList.get(position).timestamp)) {
					holder0.compactTextSecondaryG.setText(DateUtils.formatRelativeTime(context, statusList.get(position).timestamp, 1));
				} else {
					holder0.compactTextSecondaryG.setText("");
				}

				// The source line is the R.string.from text followed directly by the product name,
				// with no separator added here.
				if (!TextUtils.isEmpty(statusList.get(position).product)) {
					holder0.compactTextSecondaryH.setText(context.getString(R.string.from)
							+ statusList.get(position).product);
				} else {
					holder0.compactTextSecondaryH.setText("");
				}

				// At most three comments are shown. The wrapper u and the reply entry q appear
				// whenever there is at least one comment, the number of comments decides which of
				// rows r, s and t are visible, and the count link p appears only with three or
				// more.
				if (statusList.get(position).commentlist != null && statusList.get(position).commentlist.length > 0) {
					holder0.compactLinearU.setVisibility(View.VISIBLE);
					holder0.compactTextSecondaryQ.setVisibility(View.VISIBLE);
					// One comment: only row r is visible.
					if (statusList.get(position).commentlist.length == 1) {
						holder0.compactTextSecondaryP.setVisibility(View.GONE);
						holder0.compactLinearR.setVisibility(View.VISIBLE);
						holder0.compactLinearS.setVisibility(View.GONE);
						holder0.compactLinearT.setVisibility(View.GONE);
						// Header rule used for every comment row: an empty replieduid, or one
						// equal to "0", shows just the commenter's name; any other value shows the
						// name, replyText and the replied-to name, so username u1 with
						// replieduname u2 gives "u1 " + replyText + " u2".
						if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
								holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username);
							} else {
								holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username
										+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
							}

						} else {
							holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username);
						}
						// buildEmojiText returns null for empty content, and TextView shows a null
						// text as empty.
						holder0.compactTextSecondaryM.setText(buildEmojiText(statusList.get(position).commentlist[0].content));

						// Tapping the row starts a reply to that comment: the listener gets the
						// status id, the comment's cid, the row position and the comment author's
						// name.
						holder0.compactLinearR.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));
					} else {
						// Two comments: rows r and s are visible, with headers j, k and bodies m,
						// n.
						if (statusList.get(position).commentlist.length == 2) {
							holder0.compactTextSecondaryP.setVisibility(View.GONE);
							holder0.compactLinearR.setVisibility(View.VISIBLE);
							holder0.compactLinearS.setVisibility(View.VISIBLE);
							holder0.compactLinearT.setVisibility(View.GONE);
							if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
									holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username);
								} else {
									holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username
											+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
								}

							} else {
								holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username);
							}
							if (!TextUtils.isEmpty(statusList.get(position).commentlist[1].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[1].replieduid, "0")) {
									holder0.compactTextSecondaryK.setText(statusList.get(position).commentlist[1].username);
								} else {
									holder0.compactTextSecondaryK.setText(statusList.get(position).commentlist[1].username
											+ " " + replyText + " " + statusList.get(position).commentlist[1].replieduname);
								}
							} else {
								holder0.compactTextSecondaryK.setText(statusList.get(position).commentlist[1].username);
							}

							holder0.compactTextSecondaryM.setText(buildEmojiText(statusList.get(position).commentlist[0].content));

							holder0.compactTextSecondaryN.setText(buildEmojiText(statusList.get(position).commentlist[1].content));

							holder0.compactLinearR.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));

							holder0.compactLinearS.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[1].cid, position, statusList.get(position).commentlist[1].username));

						} else if (statusList.get(position).commentlist.length >= 3) {
							// Three or more comments: all three rows show comments 0 to 2, and
							// anything beyond the third is reached only through the count link
							// made visible below.
							holder0.compactLinearR.setVisibility(View.VISIBLE);
							holder0.compactLinearS.setVisibility(View.VISIBLE);
							holder0.compactLinearT.setVisibility(View.VISIBLE);

							// The three header blocks each write their own view, so the order in
							// which they run has no effect.
							if (!TextUtils.isEmpty(statusList.get(position).commentlist[1].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[1].replieduid, "0")) {
									holder0.compactTextSecondaryK.setText(statusList.get(position).commentlist[1].username);
								} else {
									holder0.compactTextSecondaryK.setText(statusList.get(position).commentlist[1].username
											+ " " + replyText + " " + statusList.get(position).commentlist[1].replieduname);
								}

							} else {
								holder0.compactTextSecondaryK.setText(statusList.get(position).commentlist[1].username);
							}

							if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
									holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username);
								} else {
									holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username
											+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
								}

							} else {
								holder0.compactTextSecondaryJ.setText(statusList.get(position).commentlist[0].username);
							}

							if (!TextUtils.isEmpty(statusList.get(position).commentlist[2].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[2].replieduid, "0")) {
									holder0.compactTextSecondaryL.setText(statusList.get(position).commentlist[2].username);
								} else {
									holder0.compactTextSecondaryL.setText(statusList.get(position).commentlist[2].username
											+ " " + replyText + " " + statusList.get(position).commentlist[2].replieduname);
								}
							} else {
								holder0.compactTextSecondaryL.setText(statusList.get(position).commentlist[2].username);
							}

							holder0.compactTextSecondaryM.setText(buildEmojiText(statusList.get(position).commentlist[0].content));

							holder0.compactTextSecondaryN.setText(buildEmojiText(statusList.get(position).commentlist[1].content));

							holder0.compactTextSecondaryO.setText(buildEmojiText(statusList.get(position).commentlist[2].content));

							// Only this branch shows the count link; the one- and two-comment
							// branches hide it.
							holder0.compactTextSecondaryP.setVisibility(View.VISIBLE);

							holder0.compactLinearR.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));

							holder0.compactLinearS.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[1].cid, position, statusList.get(position).commentlist[1].username));

							holder0.compactLinearT.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[2].cid, position, statusList.get(position).commentlist[2].username));

						}
					}
				} else {
					// No comments: hiding the wrapper hides rows r, s and t with it, and q is
					// hidden too; the reply button and jj still start a reply to the status.
					holder0.compactLinearU.setVisibility(View.GONE);
					holder0.compactTextSecondaryQ.setVisibility(View.GONE);
				}

				// Each judge slot shows one sorted entry. Keys are split on the comma added when
				// the map was built, urlKey[0] being the icon URL and urlKey[1] the name. The
				// branches index list by judgelist.length, which equals list.size() only when
				// every judge has a distinct icon and name pair.
				if (statusList.get(position).judgelist != null && statusList.get(position).judgelist.length > 0) {

					// One judge: slot v shows it, and w and x are made INVISIBLE, which keeps
					// their space so v stays where it is.
					if (statusList.get(position).judgelist.length == 1) {
						holder0.compactRelativeX.setVisibility(View.INVISIBLE);
						holder0.compactRelativeW.setVisibility(View.INVISIBLE);
						holder0.compactRelativeV.setVisibility(View.VISIBLE);

						String[] urlKey = list.get(0).getKey().split(",");

						BitmapHelper.displayIfNotEmpty(context, urlKey[0], holder0.compactImageY);

						// Slot text is the name, a space and the count, so key "icon.png,Like"
						// with value "5" shows "Like 5".
						holder0.compactTextB.setText(urlKey[1] + " " + list.get(0).getValue());

					} else {
						// Two judges: the second sorted entry fills v and the first fills w, while
						// x stays INVISIBLE.
						if (statusList.get(position).judgelist.length == 2) {
							holder0.compactRelativeX.setVisibility(View.INVISIBLE);
							holder0.compactRelativeV.setVisibility(View.VISIBLE);

							String[] urlKey2 = list.get(1).getKey().split(",");
							BitmapHelper.displayIfNotEmpty(context, urlKey2[0], holder0.compactImageY);
							holder0.compactTextB.setText(urlKey2[1] + " " + list.get(1).getValue());

							holder0.compactRelativeW.setVisibility(View.VISIBLE);
							String[] urlKey3 = list.get(0).getKey().split(",");
							BitmapHelper.displayIfNotEmpty(context, urlKey3[0], holder0.compactImageZ);
							// Here the name and count are joined with two spaces.
							holder0.compactTextC.setText(urlKey3[1] + "  " + list.get(0).getValue());

						} else {
							// Three judges: entries 2, 1 and 0 fill v, w and x. A slot whose count
							// is exactly the string "0" is set GONE instead, so zero-count judges
							// take no space.
							if (statusList.get(position).judgelist.length == 3) {
								if (TextUtils.equals(list.get(2).getValue(), "0")) {
									holder0.compactRelativeV.setVisibility(View.GONE);
								} else {
									holder0.compactRelativeV.setVisibility(View.VISIBLE);

									String[] urlKey1 = list.get(2).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey1[0], holder0.compactImageY);

									holder0.compactTextB.setText(urlKey1[1] + " " + list.get(2).getValue());
								}

								if (TextUtils.equals(list.get(1).getValue(), "0")) {
									holder0.compactRelativeW.setVisibility(View.GONE);
								} else {
									holder0.compactRelativeW.setVisibility(View.VISIBLE);

									String[] urlKey2 = list.get(1).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey2[0], holder0.compactImageZ);

									holder0.compactTextC.setText(urlKey2[1] + " " + list.get(1).getValue());
								}

								if (TextUtils.equals(list.get(0).getValue(), "0")) {
									holder0.compactRelativeX.setVisibility(View.GONE);
								} else {
									holder0.compactRelativeX.setVisibility(View.VISIBLE);
									String[] urlKey3 = list.get(0).getKey().split(",");
									BitmapHelper.displayIfNotEmpty(context, urlKey3[0], holder0.compactImageA);
									holder0.compactTextD.setText(urlKey3[1] + " " + list.get(0).getValue());
								}
							}

						}

					}

				} else {
					// No judges: all three slots are INVISIBLE, keeping their space in the layout.
					holder0.compactRelativeW.setVisibility(View.INVISIBLE);
					holder0.compactRelativeV.setVisibility(View.INVISIBLE);
					holder0.compactRelativeX.setVisibility(View.INVISIBLE);
				}

				// The divider is hidden only when there is neither a message nor a comment to
				// separate.
				if (TextUtils.isEmpty(statusList.get(position).message)
						&& (statusList.get(position).commentlist == null || statusList.get(position).commentlist.length <= 0)) {
					holder0.compactViewE.setVisibility(View.GONE);
				} else {
					holder0.compactViewE.setVisibility(View.VISIBLE);
				}

				// Count link text is R.string.startY, then the comments value, then
				// R.string.comment2; comments "12" gives the startY text, "12" and the comment2
				// text.
				if (!TextUtils.isEmpty(statusList.get(position).comments)) {
					holder0.compactTextSecondaryP.setText(context.getString(R.string.startY)
							+ statusList.get(position).comments + context.getString(R.string.comment2));
				} else {
					holder0.compactTextSecondaryP.setText(context.getString(R.string.startY)
							+ statusList.get(position).comments + context.getString(R.string.comment2));
				}

				// Both the g area and the count link get a ShowAllReplyListener built from the
				// status id and row position.
				holder0.compactLinearG.setOnClickListener(new ShowAllReplyListener(this, statusList.get(position).stid, position));

				holder0.compactTextSecondaryP.setOnClickListener(new ShowAllReplyListener(this, statusList.get(position).stid,
						position));

				// The single image opens the preview at index "0", and the status's images_preview
				// value is handed to the listener as it is.
				holder0.compactImageSecondaryB.setOnClickListener(new PreviewImagesClickListener(this, String.valueOf(0),
						statusList.get(position).images_preview));

				// The judge button and the jjj area both pass the judge button view
				// compactImageSecondaryD to their listener, whichever of the two is tapped.
				holder0.compactImageSecondaryD.setOnClickListener(new JudgeClickListener(this, statusList.get(position).stid,
						position, holder0.compactImageSecondaryD));
				holder0.compactRelativeI.setOnClickListener(new JudgeClickListener(this, statusList.get(position).stid,
								position, holder0.compactImageSecondaryD));
				// The reply button, jj and q reply to the status itself: the comment id is null
				// and the name is the status author's.
				holder0.compactImageSecondaryC.setOnClickListener(new ReplyClickListener(this,
						statusList.get(position).stid, null, position, statusList.get(position).username));
				holder0.compactRelativeJ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid, null, position, statusList.get(position).username));
				holder0.compactTextSecondaryQ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid, null, position, statusList.get(position).username));
				// Avatar and username both get a StatusUserClickListener with the author's uid.
				holder0.compactImageSecondaryA.setOnClickListener(new StatusUserClickListener(this, statusList.get(position).uid));
				holder0.compactTextSecondaryF.setOnClickListener(new StatusUserClickListener(this, statusList.get(position).uid));

				break;
			// Type 1 covers rows with no image array or with zero, two or three images; at most
			// the first two are displayed, and the badge counts the rest.
			case 1:
				SlideItemSimpleHolder holder1 = null;
				if (convertView == null) {
					// Layout status_item_a_3, inflated with a null parent as in type 0.
					convertView = LayoutInflater.from(context).inflate(R.layout.status_item_a_3, null);
					holder1 = new SlideItemSimpleHolder(this);

					holder1.simpleImageSecondaryA = (ImageView) convertView.findViewById(R.id.item_image_second_a);
					holder1.simpleImageSecondaryD = (ImageView) convertView.findViewById(R.id.item_image_second_e);
					// The same ids map to other roles here: item_image_second_c is the reply
					// button (simpleImageSecondaryB) and item_image_second_d the judge button
					// (simpleImageSecondaryC); the two content images are item_image_three and
					// item_image_three_new_d.
					holder1.simpleImageSecondaryB = (ImageView) convertView.findViewById(R.id.item_image_second_c);
					holder1.simpleImageSecondaryC = (ImageView) convertView.findViewById(R.id.item_image_second_d);
					// Text ids keep their type 0 roles under other field letters: f is E
					// (username), g is O (time), h is P (product), i is F (message), j to l are G
					// to I (headers), m to o are J to L (bodies), p is M (count link) and q is N
					// (reply entry).
					holder1.simpleTextSecondaryE = (TextView) convertView.findViewById(R.id.item_text_second_f);
					holder1.simpleTextSecondaryO = (TextView) convertView.findViewById(R.id.item_text_second_g);
					holder1.simpleTextSecondaryP = (TextView) convertView.findViewById(R.id.item_text_second_h);
					holder1.simpleTextSecondaryF = (TextView) convertView.findViewById(R.id.item_text_second_i);
					// Q, R and S are comment rows r, s and t; T is the wrapper u.
					holder1.simpleLinearSecondaryQ = (LinearLayout) convertView.findViewById(R.id.item_linear_second_r);
					holder1.simpleLinearSecondaryR = (LinearLayout) convertView.findViewById(R.id.item_linear_second_s);
					holder1.simpleLinearSecondaryS = (LinearLayout) convertView.findViewById(R.id.item_linear_second_t);
					holder1.simpleLinearSecondaryT = (LinearLayout) convertView.findViewById(R.id.item_linear_unknow_u);
					holder1.simpleTextSecondaryG = (TextView) convertView.findViewById(R.id.item_text_second_j);
					holder1.simpleTextSecondaryH = (TextView) convertView.findViewById(R.id.item_text_second_k);
					holder1.simpleTextSecondaryI = (TextView) convertView.findViewById(R.id.item_text_second_l);
					holder1.simpleTextSecondaryJ = (TextView) convertView.findViewById(R.id.item_text_second_m);
					holder1.simpleTextSecondaryK = (TextView) convertView.findViewById(R.id.item_text_second_n);
					holder1.simpleTextSecondaryL = (TextView) convertView.findViewById(R.id.item_text_second_o);
					holder1.simpleTextSecondaryM = (TextView) convertView.findViewById(R.id.item_text_second_p);
					holder1.simpleTextSecondaryN = (TextView) convertView.findViewById(R.id.item_text_second_q);
					holder1.simpleImageSecondaryU = (ImageView) convertView.findViewById(R.id.item_image_three);
					holder1.simpleImageSecondaryV = (ImageView) convertView.findViewById(R.id.item_image_three_new_d);
					// W, X and Y are judge slots v, w and x, with icons Z, A, B and texts C, D, E
					// respectively.
					holder1.simpleRelativeSecondaryW = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_v);
					holder1.simpleRelativeSecondaryX = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_w);
					holder1.simpleRelativeSecondaryY = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_x);
					holder1.simpleImageSecondaryZ = (ImageView) convertView.findViewById(R.id.item_image_y);
					holder1.simpleImageA = (ImageView) convertView.findViewById(R.id.item_image_z);
					holder1.simpleImageB = (ImageView) convertView.findViewById(R.id.item_image_a);
					holder1.simpleTextC = (TextView) convertView.findViewById(R.id.item_text_b);
					holder1.simpleTextD = (TextView) convertView.findViewById(R.id.item_text_c);
					holder1.simpleTextE = (TextView) convertView.findViewById(R.id.item_text_d);
					holder1.simpleViewF = convertView.findViewById(R.id.item_view_e);
					holder1.simpleViewG = convertView.findViewById(R.id.item_image_view);
					// item_linear_three gets a ShowAllReplyListener, and item_linear_three_three
					// with its text holds the "+N" badge.
					holder1.simpleLinearH = (LinearLayout)convertView.findViewById(R.id.item_linear_three);
					holder1.simpleLinearI = (LinearLayout)convertView.findViewById(R.id.item_linear_three_three);
					holder1.simpleTextJ = (TextView)convertView.findViewById(R.id.item_text_three_three);
					holder1.simpleImageK = (ImageView)convertView.findViewById(R.id.item_image_second_a_frame);
					// M is the jj reply target and L the jjj judge target.
					holder1.simpleRelativeM = (RelativeLayout)convertView.findViewById(R.id.item_relative_second_jj);
					holder1.simpleRelativeL = (RelativeLayout)convertView.findViewById(R.id.item_relative_second_jjj);

					convertView.setTag(holder1);
				} else {
					holder1 = (SlideItemSimpleHolder) convertView.getTag();
				}
				// Images are loaded only when there are at least two, so type 1 rows with no array
				// or no images skip this block; with three images the third is not displayed.
				if (statusList.get(position).images != null && statusList.get(position).images.length >= 2) {

					if (!TextUtils.isEmpty(statusList.get(position).images[0])) {
						BitmapHelper.displayWithTagCheck(context, statusList.get(position).images[0], holder1.simpleImageSecondaryU);
					}
					if (!TextUtils.isEmpty(statusList.get(position).images[1])) {
						BitmapHelper.displayWithTagCheck(context, statusList.get(position).images[1], holder1.simpleImageSecondaryV);

					}
				}

				// Message, avatar, frame, name, time and source follow the same rules as type 0,
				// written to this holder's fields.
				if (!TextUtils.isEmpty(statusList.get(position).message)) {
					holder1.simpleTextSecondaryF.setText(statusList.get(position).message);
					holder1.simpleTextSecondaryF.setVisibility(View.VISIBLE);
				} else {
					holder1.simpleTextSecondaryF.setText("");
					holder1.simpleTextSecondaryF.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(statusList.get(position).avatar)) {
					BitmapHelper.displayWithTagCheck(context, statusList.get(position).avatar, holder1.simpleImageSecondaryA);
				}
				if (!TextUtils.isEmpty(statusList.get(position).avatar_frame)) {
					holder1.simpleImageSecondaryD.setVisibility(View.VISIBLE);
					BitmapHelper.displayWithTagCheck(context, statusList.get(position).avatar_frame, holder1.simpleImageSecondaryD);
				} else {
					holder1.simpleImageSecondaryD.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(statusList.get(position).username)) {
					holder1.simpleTextSecondaryE.setText(statusList.get(position).username);
				} else {
					holder1.simpleTextSecondaryE.setText("");
				}

				if (!TextUtils.isEmpty(statusList.get(position).timestamp)) {
					holder1.simpleTextSecondaryO.setText(DateUtils.formatRelativeTime(context, statusList.get(position).timestamp, 1));
				} else {
					holder1.simpleTextSecondaryO.setText("");
				}

				if (!TextUtils.isEmpty(statusList.get(position).product)) {
					holder1.simpleTextSecondaryP.setText(context.getString(R.string.from)
							+ statusList.get(position).product);
				} else {
					holder1.simpleTextSecondaryP.setText("");
				}

				// Comments follow the type 0 rules: visibility by count, headers built with
				// replyText, bodies passed through buildEmojiText, and each row tap replying to
				// that comment's cid.
				if (statusList.get(position).commentlist != null && statusList.get(position).commentlist.length > 0) {
					holder1.simpleLinearSecondaryT.setVisibility(View.VISIBLE);
					holder1.simpleTextSecondaryN.setVisibility(View.VISIBLE);
					if (statusList.get(position).commentlist.length == 1) {
						holder1.simpleTextSecondaryM.setVisibility(View.GONE);
						holder1.simpleLinearSecondaryQ.setVisibility(View.VISIBLE);
						holder1.simpleLinearSecondaryR.setVisibility(View.GONE);
						holder1.simpleLinearSecondaryS.setVisibility(View.GONE);

						if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
								holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
							} else {
								holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username
										+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
							}

						} else {
							holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
						}
						holder1.simpleTextSecondaryJ.setText(buildEmojiText(statusList.get(position).commentlist[0].content));
						holder1.simpleLinearSecondaryQ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));
					} else {
						if (statusList.get(position).commentlist.length == 2) {
							holder1.simpleTextSecondaryM.setVisibility(View.GONE);
							holder1.simpleLinearSecondaryQ.setVisibility(View.VISIBLE);
							holder1.simpleLinearSecondaryR.setVisibility(View.VISIBLE);
							holder1.simpleLinearSecondaryS.setVisibility(View.GONE);
							if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
									holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
								} else {
									holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username
											+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
								}

							} else {
								holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
							}
							if (!TextUtils.isEmpty(statusList.get(position).commentlist[1].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[1].replieduid, "0")) {
									holder1.simpleTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
								} else {
									holder1.simpleTextSecondaryH.setText(statusList.get(position).commentlist[1].username
											+ " " + replyText + " " + statusList.get(position).commentlist[1].replieduname);
								}
							} else {
								holder1.simpleTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
							}

							holder1.simpleTextSecondaryJ.setText(buildEmojiText(statusList.get(position).commentlist[0].content));

							holder1.simpleTextSecondaryK.setText(buildEmojiText(statusList.get(position).commentlist[1].content));
							holder1.simpleLinearSecondaryQ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));

							holder1.simpleLinearSecondaryR.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[1].cid, position, statusList.get(position).commentlist[1].username));
						} else if (statusList.get(position).commentlist.length >= 3) {
							// The count link M appears only with three or more comments.
							holder1.simpleTextSecondaryM.setVisibility(View.VISIBLE);
							holder1.simpleLinearSecondaryQ.setVisibility(View.VISIBLE);
							holder1.simpleLinearSecondaryR.setVisibility(View.VISIBLE);
							holder1.simpleLinearSecondaryS.setVisibility(View.VISIBLE);

							if (!TextUtils.isEmpty(statusList.get(position).commentlist[1].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[1].replieduid, "0")) {
									holder1.simpleTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
								} else {
									holder1.simpleTextSecondaryH.setText(statusList.get(position).commentlist[1].username
											+ " " + replyText + " " + statusList.get(position).commentlist[1].replieduname);
								}

							} else {
								holder1.simpleTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
							}

							if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
									holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
								} else {
									holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username
											+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
								}

							} else {
								holder1.simpleTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
							}

							if (!TextUtils.isEmpty(statusList.get(position).commentlist[2].replieduid)) {
								if (TextUtils.equals(statusList.get(position).commentlist[2].replieduid, "0")) {
									holder1.simpleTextSecondaryI.setText(statusList.get(position).commentlist[2].username);
								} else {
									holder1.simpleTextSecondaryI.setText(statusList.get(position).commentlist[2].username
											+ " " + replyText + " " + statusList.get(position).commentlist[2].replieduname);
								}
							} else {
								holder1.simpleTextSecondaryI.setText(statusList.get(position).commentlist[2].username);
							}

							holder1.simpleTextSecondaryJ.setText(buildEmojiText(statusList.get(position).commentlist[0].content));

							holder1.simpleTextSecondaryK.setText(buildEmojiText(statusList.get(position).commentlist[1].content));

							holder1.simpleTextSecondaryL.setText(buildEmojiText(statusList.get(position).commentlist[2].content));

							holder1.simpleLinearSecondaryQ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));

							holder1.simpleLinearSecondaryR.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[1].cid, position, statusList.get(position).commentlist[1].username));
							holder1.simpleLinearSecondaryS.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
									statusList.get(position).commentlist[2].cid, position, statusList.get(position).commentlist[2].username));

						}
					}
				} else {
					holder1.simpleLinearSecondaryT.setVisibility(View.GONE);
					holder1.simpleTextSecondaryN.setVisibility(View.GONE);
				}

				// Judge slots W, X and Y use the same sorted order as type 0: one judge in W; two
				// as entries 1 and 0 in W and X; three as entries 2, 1 and 0 in W, X and Y, with a
				// zero count set GONE.
				if (statusList.get(position).judgelist != null && statusList.get(position).judgelist.length > 0) {

					if (statusList.get(position).judgelist.length == 1) {
						holder1.simpleRelativeSecondaryY.setVisibility(View.INVISIBLE);
						holder1.simpleRelativeSecondaryX.setVisibility(View.INVISIBLE);
						holder1.simpleRelativeSecondaryW.setVisibility(View.VISIBLE);

						String[] urlKey = list.get(0).getKey().split(",");

						BitmapHelper.displayIfNotEmpty(context, urlKey[0], holder1.simpleImageSecondaryZ);

						holder1.simpleTextC.setText(urlKey[1] + " " + list.get(0).getValue());

					} else {
						if (statusList.get(position).judgelist.length == 2) {

							holder1.simpleRelativeSecondaryY.setVisibility(View.INVISIBLE);
							holder1.simpleRelativeSecondaryW.setVisibility(View.VISIBLE);

							String[] urlKey2 = list.get(1).getKey().split(",");

							BitmapHelper.displayIfNotEmpty(context, urlKey2[0], holder1.simpleImageSecondaryZ);

							holder1.simpleTextC.setText(urlKey2[1] + " " + list.get(1).getValue());

							holder1.simpleRelativeSecondaryX.setVisibility(View.VISIBLE);
							String[] urlKey3 = list.get(0).getKey().split(",");

							BitmapHelper.displayIfNotEmpty(context, urlKey3[0], holder1.simpleImageA);

							holder1.simpleTextD.setText(urlKey3[1] + "  " + list.get(0).getValue());
						} else {
							if (statusList.get(position).judgelist.length == 3) {
								if (TextUtils.equals(list.get(2).getValue(), "0")) {
									holder1.simpleRelativeSecondaryW.setVisibility(View.GONE);
								} else {
									holder1.simpleRelativeSecondaryW.setVisibility(View.VISIBLE);

									String[] urlKey1 = list.get(2).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey1[0], holder1.simpleImageSecondaryZ);

									holder1.simpleTextC.setText(urlKey1[1] + " " + list.get(2).getValue());
								}

								if (TextUtils.equals(list.get(1).getValue(), "0")) {
									holder1.simpleRelativeSecondaryX.setVisibility(View.GONE);
								} else {
									holder1.simpleRelativeSecondaryX.setVisibility(View.VISIBLE);

									String[] urlKey2 = list.get(1).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey2[0], holder1.simpleImageA);

									holder1.simpleTextD.setText(urlKey2[1] + " " + list.get(1).getValue());
								}

								if (TextUtils.equals(list.get(0).getValue(), "0")) {
									holder1.simpleRelativeSecondaryY.setVisibility(View.GONE);
								} else {
									holder1.simpleRelativeSecondaryY.setVisibility(View.VISIBLE);

									String[] urlKey3 = list.get(0).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey3[0], holder1.simpleImageB);

									holder1.simpleTextE.setText(urlKey3[1] + " " + list.get(0).getValue());
								}
							}
						}

					}

				} else {
					holder1.simpleRelativeSecondaryX.setVisibility(View.INVISIBLE);
					holder1.simpleRelativeSecondaryW.setVisibility(View.INVISIBLE);
					holder1.simpleRelativeSecondaryY.setVisibility(View.INVISIBLE);
				}

				if (TextUtils.isEmpty(statusList.get(position).message)
						&& (statusList.get(position).commentlist == null || statusList.get(position).commentlist.length <= 0)) {
					holder1.simpleViewF.setVisibility(View.GONE);
				} else {
					holder1.simpleViewF.setVisibility(View.VISIBLE);
				}

				if (!TextUtils.isEmpty(statusList.get(position).comments)) {
					holder1.simpleTextSecondaryM.setText(context.getString(R.string.startY)
							+ statusList.get(position).comments + context.getString(R.string.comment2));
				} else {
					holder1.simpleTextSecondaryM.setText(context.getString(R.string.startY)
							+ statusList.get(position).comments + context.getString(R.string.comment2));
				}

				// The badge shows how many images the status has beyond those in the images array:
				// imagenums "5" with 3 images gives "+2". It is INVISIBLE when imagenums is empty
				// or equals the array length as text. Otherwise imagenums must parse as a decimal
				// int, since Integer.valueOf throws NumberFormatException for anything else.
				if (!TextUtils.isEmpty(statusList.get(position).imagenums)) {

					// A null images array counts as 0 here, because type 1 also receives rows
					// without an images array.
					int imageCount = statusList.get(position).images != null ? statusList.get(position).images.length : 0;
					if (!TextUtils.equals(statusList.get(position).imagenums,String.valueOf(imageCount))) {
						holder1.simpleLinearI.setVisibility(View.VISIBLE);
						holder1.simpleTextJ.setText( "+" + (String.valueOf(Integer.valueOf(statusList.get(position).imagenums) - imageCount)));
					} else {
						holder1.simpleLinearI.setVisibility(View.INVISIBLE);
					}
				} else {
					holder1.simpleLinearI.setVisibility(View.INVISIBLE);
				}
				// The count link M and item_linear_three both get a ShowAllReplyListener for the
				// status.
				holder1.simpleTextSecondaryM.setOnClickListener(new ShowAllReplyListener(this, statusList.get(position).stid, position));

				holder1.simpleLinearH.setOnClickListener(new ShowAllReplyListener(this, statusList.get(position).stid, position));

				// Preview indexes "0" and "1" match the image shown in each view.
				holder1.simpleImageSecondaryU.setOnClickListener(new PreviewImagesClickListener(this, String.valueOf(0),
						statusList.get(position).images_preview));
				holder1.simpleImageSecondaryV.setOnClickListener(new PreviewImagesClickListener(this, String.valueOf(1),
						statusList.get(position).images_preview));

				// The judge button and the jjj area share the same listener arguments, both
				// passing simpleImageSecondaryC.
				holder1.simpleImageSecondaryC.setOnClickListener(new JudgeClickListener(this, statusList.get(position).stid,
						position, holder1.simpleImageSecondaryC));
				holder1.simpleRelativeL.setOnClickListener(new JudgeClickListener(this, statusList.get(position).stid,
						position, holder1.simpleImageSecondaryC));
				// The reply button, jj and the N entry reply to the status itself, with a null
				// comment id.
				holder1.simpleImageSecondaryB.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
						null, position, statusList.get(position).username));
				holder1.simpleRelativeM.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid, null, position, statusList.get(position).username));
				holder1.simpleTextSecondaryN.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid, null, position, statusList.get(position).username));
				// Avatar and username get the author's uid.
				holder1.simpleImageSecondaryA.setOnClickListener(new StatusUserClickListener(this, statusList.get(position).uid));
				holder1.simpleTextSecondaryE.setOnClickListener(new StatusUserClickListener(this, statusList.get(position).uid));
				break;
			// Type 2 is for four or more images; the first four are displayed and the badge counts
			// the rest.
			case 2:
				SlideItemHolder holder2 = null;
				if (convertView == null) {
					// Layout status_item_a_4, inflated with a null parent as in the other types.
					convertView = LayoutInflater.from(context).inflate(R.layout.status_item_a_4, null);
					holder2 = new SlideItemHolder(this);

					// Field letters match type 1 for the shared ids: c is the reply button B, d
					// the judge button C, f to q keep type 1's text letters, and r to u are rows
					// Q, R, S and wrapper T.
					holder2.slideImageSecondaryA = (ImageView) convertView.findViewById(R.id.item_image_second_a);
					holder2.slideImageSecondaryD = (ImageView) convertView.findViewById(R.id.item_image_second_e);
					holder2.slideImageSecondaryB = (ImageView) convertView.findViewById(R.id.item_image_second_c);
					holder2.slideImageSecondaryC = (ImageView) convertView.findViewById(R.id.item_image_second_d);
					holder2.slideTextSecondaryE = (TextView) convertView.findViewById(R.id.item_text_second_f);
					holder2.slideTextSecondaryO = (TextView) convertView.findViewById(R.id.item_text_second_g);
					holder2.slideTextSecondaryP = (TextView) convertView.findViewById(R.id.item_text_second_h);
					holder2.slideTextSecondaryF = (TextView) convertView.findViewById(R.id.item_text_second_i);
					holder2.slideLinearSecondaryQ = (LinearLayout) convertView.findViewById(R.id.item_linear_second_r);
					holder2.slideLinearSecondaryR = (LinearLayout) convertView.findViewById(R.id.item_linear_second_s);
					holder2.slideLinearSecondaryS = (LinearLayout) convertView.findViewById(R.id.item_linear_second_t);
					holder2.slideLinearSecondaryT = (LinearLayout) convertView.findViewById(R.id.item_linear_unknow_u);
					holder2.slideTextSecondaryG = (TextView) convertView.findViewById(R.id.item_text_second_j);
					holder2.slideTextSecondaryH = (TextView) convertView.findViewById(R.id.item_text_second_k);
					holder2.slideTextSecondaryI = (TextView) convertView.findViewById(R.id.item_text_second_l);
					holder2.slideTextSecondaryJ = (TextView) convertView.findViewById(R.id.item_text_second_m);
					holder2.slideTextSecondaryK = (TextView) convertView.findViewById(R.id.item_text_second_n);
					holder2.slideTextSecondaryL = (TextView) convertView.findViewById(R.id.item_text_second_o);
					holder2.slideTextSecondaryM = (TextView) convertView.findViewById(R.id.item_text_second_p);
					holder2.slideTextSecondaryN = (TextView) convertView.findViewById(R.id.item_text_second_q);
					// The four content images are item_image_four_one to item_image_four_four,
					// held in U, V, W and X.
					holder2.slideImageSecondaryU = (ImageView) convertView.findViewById(R.id.item_image_four_one);
					holder2.slideImageSecondaryV = (ImageView) convertView.findViewById(R.id.item_image_four_two);
					holder2.slideImageSecondaryW = (ImageView) convertView.findViewById(R.id.item_image_four_three);
					holder2.slideImageSecondaryX = (ImageView) convertView.findViewById(R.id.item_image_four_four);
					// Judge slots: Y is v, Z is w and slideRelativeA is x, with icons B, C, D and
					// texts E, F, G respectively.
					holder2.slideRelativeSecondaryY = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_v);
					holder2.slideRelativeSecondaryZ = (RelativeLayout) convertView
							.findViewById(R.id.item_relative_second_w);
					holder2.slideRelativeA = (RelativeLayout) convertView.findViewById(R.id.item_relative_second_x);
					holder2.slideImageB = (ImageView) convertView.findViewById(R.id.item_image_y);
					holder2.slideImageC = (ImageView) convertView.findViewById(R.id.item_image_z);
					holder2.slideImageD = (ImageView) convertView.findViewById(R.id.item_image_a);
					holder2.slideTextE = (TextView) convertView.findViewById(R.id.item_text_b);
					holder2.slideTextF = (TextView) convertView.findViewById(R.id.item_text_c);
					holder2.slideTextG = (TextView) convertView.findViewById(R.id.item_text_d);
					holder2.slideViewH = convertView.findViewById(R.id.item_view_e);
					holder2.slideViewI = convertView.findViewById(R.id.item_image_four_view);
					// item_linear_four gets a ShowAllReplyListener; K and L are the "+N" badge
					// views, using the same ids as in type 1.
					holder2.slideLinearJ = (LinearLayout)convertView.findViewById(R.id.item_linear_four);
					holder2.slideLinearK = (LinearLayout)convertView.findViewById(R.id.item_linear_three_three);
					holder2.slideTextL = (TextView)convertView.findViewById(R.id.item_text_three_three);
					holder2.slideImageM = (ImageView)convertView.findViewById(R.id.item_image_second_a_frame);
					// O is the jj reply target and N the jjj judge target.
					holder2.slideRelativeO = (RelativeLayout)convertView.findViewById(R.id.item_relative_second_jj);
					holder2.slideRelativeN = (RelativeLayout)convertView.findViewById(R.id.item_relative_second_jjj);

					convertView.setTag(holder2);
				} else {
					holder2 = (SlideItemHolder) convertView.getTag();
				}
				// getItemViewType sends only rows with a non-null array of at least four entries
				// here, so the null check always passes and indexes 0 to 3 are in range.
				if (statusList.get(position).images != null) {
					if (!TextUtils.isEmpty(statusList.get(position).images[0])) {
						BitmapHelper.displayWithTagCheck(context, statusList.get(position).images[0], holder2.slideImageSecondaryU);
					}
					if (!TextUtils.isEmpty(statusList.get(position).images[1])) {
						BitmapHelper.displayWithTagCheck(context, statusList.get(position).images[1], holder2.slideImageSecondaryV);
					}
					if (!TextUtils.isEmpty(statusList.get(position).images[2])) {
						BitmapHelper.displayWithTagCheck(context, statusList.get(position).images[2], holder2.slideImageSecondaryW);

					}

					if (!TextUtils.isEmpty(statusList.get(position).images[3])) {
						BitmapHelper.displayWithTagCheck(context, statusList.get(position).images[3], holder2.slideImageSecondaryX);

					}

				}
				// Message, avatar, frame, name, time and source follow the same rules as in the
				// other two types.
				if (!TextUtils.isEmpty(statusList.get(position).message)) {
					holder2.slideTextSecondaryF.setVisibility(View.VISIBLE);
					holder2.slideTextSecondaryF.setText(statusList.get(position).message);
				} else {
					holder2.slideTextSecondaryF.setVisibility(View.GONE);
					holder2.slideTextSecondaryF.setText("");
				}
				if (!TextUtils.isEmpty(statusList.get(position).avatar)) {
					BitmapHelper.displayWithTagCheck(context, statusList.get(position).avatar, holder2.slideImageSecondaryA);
				}
				if (!TextUtils.isEmpty(statusList.get(position).avatar_frame)) {
					holder2.slideImageSecondaryD.setVisibility(View.VISIBLE);
					BitmapHelper.displayWithTagCheck(context, statusList.get(position).avatar_frame, holder2.slideImageSecondaryD);
				} else {
					holder2.slideImageSecondaryD.setVisibility(View.GONE);
				}

				if (!TextUtils.isEmpty(statusList.get(position).username)) {
					holder2.slideTextSecondaryE.setText(statusList.get(position).username);
				} else {
					holder2.slideTextSecondaryE.setText("");
				}

				if (!TextUtils.isEmpty(statusList.get(position).timestamp)) {
					holder2.slideTextSecondaryO.setText(DateUtils.formatRelativeTime(context, statusList.get(position).timestamp, 1));
				} else {
					holder2.slideTextSecondaryO.setText("");
				}

				if (!TextUtils.isEmpty(statusList.get(position).product)) {
					holder2.slideTextSecondaryP.setText(context.getString(R.string.from)
							+ statusList.get(position).product);
				} else {
					holder2.slideTextSecondaryP.setText("");
				}

				// Comments follow the same visibility, header and reply-listener rules as in types
				// 0 and 1.
				if (statusList.get(position).commentlist != null && statusList.get(position).commentlist.length > 0) {
					holder2.slideLinearSecondaryT.setVisibility(View.VISIBLE);
					holder2.slideTextSecondaryN.setVisibility(View.VISIBLE);
					if (statusList.get(position).commentlist.length == 1) {
						holder2.slideTextSecondaryM.setVisibility(View.GONE);
						holder2.slideLinearSecondaryQ.setVisibility(View.VISIBLE);
						holder2.slideLinearSecondaryR.setVisibility(View.GONE);
						holder2.slideLinearSecondaryS.setVisibility(View.GONE);
						if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
								holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
							} else {
								holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username
										+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
							}

						} else {
							holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
						}
						holder2.slideTextSecondaryJ.setText(buildEmojiText(statusList.get(position).commentlist[0].content));
						holder2.slideLinearSecondaryQ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));
					} else if (statusList.get(position).commentlist.length == 2) {
						holder2.slideTextSecondaryM.setVisibility(View.GONE);
						holder2.slideLinearSecondaryQ.setVisibility(View.VISIBLE);
						holder2.slideLinearSecondaryR.setVisibility(View.VISIBLE);
						holder2.slideLinearSecondaryS.setVisibility(View.GONE);
						if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
								holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
							} else {
								holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username
										+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
							}

						} else {
							holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
						}
						if (!TextUtils.isEmpty(statusList.get(position).commentlist[1].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[1].replieduid, "0")) {
								holder2.slideTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
							} else {
								holder2.slideTextSecondaryH.setText(statusList.get(position).commentlist[1].username
										+ " " + replyText + " " + statusList.get(position).commentlist[1].replieduname);
							}
						} else {
							holder2.slideTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
						}

						holder2.slideTextSecondaryJ.setText(buildEmojiText(statusList.get(position).commentlist[0].content));

						holder2.slideTextSecondaryK.setText(buildEmojiText(statusList.get(position).commentlist[1].content));
						holder2.slideLinearSecondaryQ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));

						holder2.slideLinearSecondaryR.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[1].cid, position, statusList.get(position).commentlist[1].username));
					} else if (statusList.get(position).commentlist.length >= 3) {
						// Three or more comments: all three rows and the count link M are visible.
						holder2.slideTextSecondaryM.setVisibility(View.VISIBLE);
						holder2.slideLinearSecondaryQ.setVisibility(View.VISIBLE);
						holder2.slideLinearSecondaryR.setVisibility(View.VISIBLE);
						holder2.slideLinearSecondaryS.setVisibility(View.VISIBLE);
						if (!TextUtils.isEmpty(statusList.get(position).commentlist[1].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[1].replieduid, "0")) {
								holder2.slideTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
							} else {
								holder2.slideTextSecondaryH.setText(statusList.get(position).commentlist[1].username
										+ " " + replyText + " " + statusList.get(position).commentlist[1].replieduname);
							}

						} else {
							holder2.slideTextSecondaryH.setText(statusList.get(position).commentlist[1].username);
						}
						if (!TextUtils.isEmpty(statusList.get(position).commentlist[0].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[0].replieduid, "0")) {
								holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
							} else {
								holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username
										+ " " + replyText + " " + statusList.get(position).commentlist[0].replieduname);
							}

						} else {
							holder2.slideTextSecondaryG.setText(statusList.get(position).commentlist[0].username);
						}

						if (!TextUtils.isEmpty(statusList.get(position).commentlist[2].replieduid)) {
							if (TextUtils.equals(statusList.get(position).commentlist[2].replieduid, "0")) {
								holder2.slideTextSecondaryI.setText(statusList.get(position).commentlist[2].username);
							} else {
								holder2.slideTextSecondaryI.setText(statusList.get(position).commentlist[2].username
										+ " " + replyText + " " + statusList.get(position).commentlist[2].replieduname);
							}
						} else {
							holder2.slideTextSecondaryI.setText(statusList.get(position).commentlist[2].username);
						}

						holder2.slideTextSecondaryJ.setText(buildEmojiText(statusList.get(position).commentlist[0].content));

						holder2.slideTextSecondaryK.setText(buildEmojiText(statusList.get(position).commentlist[1].content));

						holder2.slideTextSecondaryL.setText(buildEmojiText(statusList.get(position).commentlist[2].content));

						holder2.slideLinearSecondaryQ.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[0].cid, position, statusList.get(position).commentlist[0].username));

						holder2.slideLinearSecondaryR.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[1].cid, position, statusList.get(position).commentlist[1].username));
						holder2.slideLinearSecondaryS.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
								statusList.get(position).commentlist[2].cid, position, statusList.get(position).commentlist[2].username));

					}
				} else {
					holder2.slideLinearSecondaryT.setVisibility(View.GONE);
					holder2.slideTextSecondaryN.setVisibility(View.GONE);
				}

				// Judge slots Y, Z and A take sorted entries in the same order as in the other
				// types.
				if (statusList.get(position).judgelist != null && statusList.get(position).judgelist.length > 0) {

					if (statusList.get(position).judgelist.length == 1) {
						holder2.slideRelativeA.setVisibility(View.INVISIBLE);
						holder2.slideRelativeSecondaryZ.setVisibility(View.INVISIBLE);

						holder2.slideRelativeSecondaryY.setVisibility(View.VISIBLE);

						String[] urlKey = list.get(0).getKey().split(",");

						BitmapHelper.displayIfNotEmpty(context, urlKey[0], holder2.slideImageB);

						holder2.slideTextE.setText(urlKey[1] + " " + list.get(0).getValue());

					} else {
						// Two judges: only slot A is made INVISIBLE, while Y gets entry 1 and Z
						// gets entry 0.
						if (statusList.get(position).judgelist.length == 2) {


							holder2.slideRelativeA.setVisibility(View.INVISIBLE);

							holder2.slideRelativeSecondaryY.setVisibility(View.VISIBLE);
							String[] urlKey2 = list.get(1).getKey().split(",");
							BitmapHelper.displayIfNotEmpty(context, urlKey2[0], holder2.slideImageB);
							holder2.slideTextE.setText(urlKey2[1] + " " + list.get(1).getValue());

							holder2.slideRelativeSecondaryZ.setVisibility(View.VISIBLE);
							String[] urlKey3 = list.get(0).getKey().split(",");
							BitmapHelper.displayIfNotEmpty(context, urlKey3[0], holder2.slideImageC);
							holder2.slideTextF.setText(urlKey3[1] + "  " + list.get(0).getValue());

						} else {
							// Three judges: entries 2, 1 and 0 fill Y, Z and A, and a count of
							// exactly "0" sets that slot GONE.
							if (statusList.get(position).judgelist.length == 3) {


								if (TextUtils.equals(list.get(2).getValue(), "0")) {
									holder2.slideRelativeSecondaryY.setVisibility(View.GONE);
								} else {
									holder2.slideRelativeSecondaryY.setVisibility(View.VISIBLE);

									String[] urlKey1 = list.get(2).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey1[0], holder2.slideImageB);

									holder2.slideTextE.setText(urlKey1[1] + " " + list.get(2).getValue());
								}

								if (TextUtils.equals(list.get(1).getValue(), "0")) {
									holder2.slideRelativeSecondaryZ.setVisibility(View.GONE);
								} else {
									holder2.slideRelativeSecondaryZ.setVisibility(View.VISIBLE);

									String[] urlKey2 = list.get(1).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey2[0], holder2.slideImageC);

									holder2.slideTextF.setText(urlKey2[1] + " " + list.get(1).getValue());
								}

								if (TextUtils.equals(list.get(0).getValue(), "0")) {
									holder2.slideRelativeA.setVisibility(View.GONE);
								} else {
									holder2.slideRelativeA.setVisibility(View.VISIBLE);

									String[] urlKey3 = list.get(0).getKey().split(",");

									BitmapHelper.displayIfNotEmpty(context, urlKey3[0], holder2.slideImageD);

									holder2.slideTextG.setText(urlKey3[1] + " " + list.get(0).getValue());
								}
							}
						}

					}

				} else {
					holder2.slideRelativeSecondaryZ.setVisibility(View.INVISIBLE);
					holder2.slideRelativeSecondaryY.setVisibility(View.INVISIBLE);
					holder2.slideRelativeA.setVisibility(View.INVISIBLE);
				}


				// The divider is hidden only when there is neither a message nor a comment.
				if (TextUtils.isEmpty(statusList.get(position).message)
						&& (statusList.get(position).commentlist == null || statusList.get(position).commentlist.length <= 0)) {
					holder2.slideViewH.setVisibility(View.GONE);
				} else {
					holder2.slideViewH.setVisibility(View.VISIBLE);
				}
				if (!TextUtils.isEmpty(statusList.get(position).comments)) {
					holder2.slideTextSecondaryM.setText(context.getString(R.string.startY)
							+ statusList.get(position).comments + context.getString(R.string.comment2));
				} else {
					holder2.slideTextSecondaryM.setText(context.getString(R.string.startY)
							+ statusList.get(position).comments + context.getString(R.string.comment2));
				}
				// Unlike type 1, images.length is read directly, because rows of this type always
				// have an images array.
				if (!TextUtils.isEmpty(statusList.get(position).imagenums)) {

					if (!TextUtils.equals(statusList.get(position).imagenums,String.valueOf(statusList.get(position).images.length))) {
						holder2.slideLinearK.setVisibility(View.VISIBLE);
						// imagenums "9" with 4 images gives "+5"; imagenums must parse as a
						// decimal int here too.
						holder2.slideTextL.setText( "+" + (String.valueOf(Integer.valueOf(statusList.get(position).imagenums) - statusList.get(position).images.length)));
					} else {
						holder2.slideLinearK.setVisibility(View.INVISIBLE);
					}
				} else {
					holder2.slideLinearK.setVisibility(View.INVISIBLE);
				}
				holder2.slideTextSecondaryM.setOnClickListener(new ShowAllReplyListener(this, statusList.get(position).stid, position));

				holder2.slideLinearJ.setOnClickListener(new ShowAllReplyListener(this, statusList.get(position).stid, position));


				// Preview indexes 0 to 3 match image views U, V, W and X; the order in which the
				// listeners are set has no effect.
				holder2.slideImageSecondaryU.setOnClickListener(new PreviewImagesClickListener(this, String.valueOf(0),
						statusList.get(position).images_preview));
				holder2.slideImageSecondaryV.setOnClickListener(new PreviewImagesClickListener(this, String.valueOf(1),
						statusList.get(position).images_preview));
				holder2.slideImageSecondaryX.setOnClickListener(new PreviewImagesClickListener(this, String.valueOf(3),
						statusList.get(position).images_preview));
				holder2.slideImageSecondaryW.setOnClickListener(new PreviewImagesClickListener(this, String.valueOf(2),
						statusList.get(position).images_preview));

				// The judge button and the jjj area both pass slideImageSecondaryC to their
				// listener.
				holder2.slideImageSecondaryC.setOnClickListener(new JudgeClickListener(this, statusList.get(position).stid,
						position, holder2.slideImageSecondaryC));
				holder2.slideRelativeN.setOnClickListener(new JudgeClickListener(this, statusList.get(position).stid,
						position, holder2.slideImageSecondaryC));
				// The reply button, jj and the N entry reply to the status itself, with a null
				// comment id.
				holder2.slideImageSecondaryB.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid,
						null, position, statusList.get(position).username));
				holder2.slideRelativeO.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid, null, position, statusList.get(position).username));
				holder2.slideTextSecondaryN.setOnClickListener(new ReplyClickListener(this, statusList.get(position).stid, null, position, statusList.get(position).username));

				holder2.slideImageSecondaryA.setOnClickListener(new StatusUserClickListener(this, statusList.get(position).uid));
				holder2.slideTextSecondaryE.setOnClickListener(new StatusUserClickListener(this, statusList.get(position).uid));

				break;
			// getItemViewType returns only 0, 1 or 2, so this branch is not reached; if it were,
			// convertView would be returned unchanged.
			default:
				break;
		}

		// Returns the bound view; for a new row this is the freshly inflated layout carrying its
		// holder tag.
		return convertView;
	}

	// replaces emoji tags such as [a:12] with their icon images
	public  SpannableString buildEmojiText(String text) {
		// Stays null for null or empty text, and callers pass that null straight to setText.
		SpannableString ss = null;
		if (!TextUtils.isEmpty(text)){
			ss = new SpannableString(text);
			// Matches a bracketed tag of one lowercase letter, a colon and zero to nine digits,
			// such as "[a:12]" or "[b:]"; the pattern is compiled again on every call.
			Pattern emoji = Pattern.compile("\\[[a-z]:\\d{0,9}\\]");
			Matcher matcher = emoji.matcher(ss);
			// Each match gets an image span over its own characters without changing the text, so
			// the positions of later matches do not shift.
			while (matcher.find()) {
				// For "ok [a:12]!" the key is "[a:12]", with start 3 and end 9.
				String key = matcher.group();
				int start = matcher.start();
				int end = matcher.end();
				// A new SharedPreManager is created for every match, and getStatusJudgeIcon turns
				// the tag text into the file path that BitmapFactory.decodeFile reads.
				SharedPreManager spm = new SharedPreManager(context);
				spm.getStatusJudgeIcon(key);
				// decodeFile returns null when the file cannot be decoded.
				Bitmap bitmap = BitmapFactory.decodeFile(spm.getStatusJudgeIcon(key));
				BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
				// Every emoji is drawn at 40 by 40 pixels, whatever the size of the decoded
				// bitmap.
				bitmapDrawable.setBounds(0, 0, 40, 40);
				ImageSpan span = new ImageSpan(bitmapDrawable, ImageSpan.ALIGN_BASELINE);
				// ALIGN_BASELINE lines the image up with the text baseline, and
				// SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at
				// either edge.
				ss.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return ss;
	}

}
