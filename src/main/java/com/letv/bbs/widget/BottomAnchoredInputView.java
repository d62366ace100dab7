/*
 * Stacks up to two children in a RelativeLayout, the first at the bottom and the second directly
 * above it, and attaches touch and focus listeners to the EditText from the inflated layout. The
 * constructor inflates into this view, so the inflated views also pass through the overridden
 * addView.
 */
package com.letv.bbs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.letv.bbs.R;

public class BottomAnchoredInputView extends BaseRelativeLayout {
  private static final int DEFAULT_ID = 1;
  protected int childId;

  public BottomAnchoredInputView(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    final LayoutInflater layoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    layoutInflater.inflate(R.layout.bottom_anchored_input_layout, this);
    // Must follow the inflate, because the EditText is looked up among the views it added.
    setupEditText();
  }

  private void setupEditText() {
    final EditText editText = (EditText) findViewById(R.id.bottom_anchored_edit_text);

    editText.setOnTouchListener(new EditTextFocusTouchListener(this, editText));
    editText.setOnFocusChangeListener(new EmptyFocusChangeListener(this));
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    final int childCount = getChildCount();
    // With two children already present the add throws, so only the first and second children get
    // anchoring rules.
    if(getChildCount() > 1)
      throw new IllegalStateException("can host only one direct child");

    super.addView(child, index, params);
    if(childCount==0) {
      childId = child.getId();
      // A view without an id reports a negative one; the first child then gets id 1 so the second
      // child's ABOVE rule has a target.
      if(childId<0) {
        child.setId(DEFAULT_ID);
        childId = DEFAULT_ID;
      }
      // Child params must be RelativeLayout.LayoutParams, or this cast throws.
      final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
      layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      child.setLayoutParams(layoutParams);
    } else if(childCount==1) {
      final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
      layoutParams.addRule(RelativeLayout.ABOVE, childId);
      child.setLayoutParams(layoutParams);
    }
  }
}
