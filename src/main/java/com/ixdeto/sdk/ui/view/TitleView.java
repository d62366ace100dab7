/*
 * Title bar built from the title_view layout, with left and right buttons, a centered title and a
 * left text. Clicks on either button go through onClick to the single TitleButtonClickListener, if
 * one is set. The icon and text setters look up their child view on each call, make it visible and
 * update it, and do nothing when the id is absent from the layout. A color argument of 0 leaves
 * the current text color unchanged.
 */
package com.ixdeto.sdk.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdeto.sdk.ui.core.R;

public class TitleView extends LinearLayout implements View.OnClickListener {
	private TitleButtonClickListener mListener;
	public TitleView(Context context) {
		this(context, null);
	}

	/**
	 * Both button clicks are bound once here; attachClick skips buttons that are missing from the
	 * layout.
	 */
	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.title_view, this);
		attachClick(R.id.title_left_btn);
		attachClick(R.id.title_right_btn);
		setFocusable(true);
		setClickable(true);
	}

	@Override
	public void onClick(View v) {
		// Ids other than the two buttons are ignored, and clicks that arrive before a listener is
		// set do nothing.
		final int id = v.getId();
		if (id == R.id.title_left_btn) {
			if(mListener!=null)
			mListener.onLeftButtonClick(v);
		} else if (id == R.id.title_right_btn) {
			if(mListener!=null)
			mListener.onRightButtonClick(v);
		}

	}

	/**
	 * 设置标题左边按钮的显示
	 * 
	 * @param drawable
	 */
	public void setLeftIcon(Drawable drawable) {
		// The button is forced visible, so setting an icon also reveals a hidden button; the image
		// goes to its title_left_img child.
		View btn = findViewById(R.id.title_left_btn);
		if (btn == null) {
			return;
		}
		if (btn.getVisibility() != View.VISIBLE) {
			btn.setVisibility(View.VISIBLE);
		}
		ImageView img = (ImageView) btn.findViewById(R.id.title_left_img);
		if (img != null) {
			img.setImageDrawable(drawable);
		}
	}

	/**
	 * 设置标题左边按钮的显示图片
	 * 
	 * @param resId
	 */
	public void setLeftIcon(int resId) {
		Resources resources = getContext().getResources();
		// Resolves the resource through the context's Resources and reuses the Drawable overload.
		Drawable drawable = resources.getDrawable(resId);
		setLeftIcon(drawable);
	}

	/**
	 * 设置标题右边按钮的显示
	 * 
	 * @param drawable
	 */
	public void setRightIcon(Drawable drawable) {
		// Works like the left version, using the right button and its title_right_img child.
		View btn = findViewById(R.id.title_right_btn);
		if (btn == null) {
			return;
		}
		if (btn.getVisibility() != View.VISIBLE) {
			btn.setVisibility(View.VISIBLE);
		}
		ImageView img = (ImageView) btn.findViewById(R.id.title_right_img);
		if (img != null) {
			img.setImageDrawable(drawable);
		}
	}

	/**
	 * 设置标题右边按钮的显示图片
	 * 
	 * @param resId
	 */
	public void setRightIcon(int resId) {
		Resources resources = getContext().getResources();
		Drawable drawable = resources.getDrawable(resId);
		setRightIcon(drawable);
	}

	/**
	 * 设置标题
	 * 
	 * @param text
	 */
	public void setTitle(CharSequence text) {
		// Color 0 means the current text color is kept.
		setTitle(text, 0);
	}

	/**
	 * 设置标题颜色
	 * 
	 * @param text
	 */
	public void setTitle(CharSequence text, int color) {
		TextView txt = (TextView) findViewById(R.id.title_txt);
		if (txt != null) {
			txt.setVisibility(View.VISIBLE);
			txt.setText(text);
			// Because 0 marks no change, a color whose int value is 0 cannot be applied through
			// this method.
			if (color != 0) {
				txt.setTextColor(color);
			}
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param resId
	 */
	public void setTitle(int resId) {
		setTitle(resId, 0);
	}

	/**
	 * 设置titie的text颜色
	 */
	public void setTitle(int resId, int color) {
		TextView txt = (TextView) findViewById(R.id.title_txt);
		if (txt != null) {
			txt.setVisibility(View.VISIBLE);
			txt.setText(resId);
			if (color != 0) {
				txt.setTextColor(color);
			}
		}
	}

	/**
	 * 设置titie左侧的颜色颜色
	 */
	public void setsetTitleLeftColor(int color) {
		// Only recolors the left text; unlike setTitleLeft, it does not make the view visible.
		TextView txt = (TextView) findViewById(R.id.title_left_txt);
		if (txt != null) {
			txt.setTextColor(color);
		}
	}

	/**
	 * 设置标题左侧文本
	 * 
	 * @param text
	 */
	public void setTitleLeft(CharSequence text) {
		setTitleLeft(text, 0);
	}

	/**
	 * 设置标题左侧文本
	 * 
	 * @param text
	 */
	public void setTitleLeft(CharSequence text, int color) {
		TextView txt = (TextView) findViewById(R.id.title_left_txt);
		if (txt != null) {
			txt.setVisibility(View.VISIBLE);
			txt.setText(text);
			if (color != 0) {
				txt.setTextColor(color);
			}
		}
	}

	/**
	 * 设置标题左侧文本
	 * 
	 * @param resId
	 */
	public void setTitleLeft(int resId) {
		setTitleLeft(resId, 0);
	}

	/**
	 * 设置标题左侧文本 设置标题左侧文本颜色
	 */
	public void setTitleLeft(int resId, int color) {
		TextView txt = (TextView) findViewById(R.id.title_left_txt);
		if (txt != null) {
			txt.setVisibility(View.VISIBLE);
			txt.setText(resId);
			if (color != 0) {
				txt.setTextColor(color);
			}
		}
	}

	/**
	 * Replaces any earlier listener; passing null stops click dispatch.
	 */
	public void setTitleButtonClickListener(TitleButtonClickListener listener) {
		mListener=listener;
	}

	private void attachClick(int id) {
		View btn = findViewById(id);
		if (btn != null) {
			btn.setOnClickListener(this);
		}
	}

	public interface TitleButtonClickListener {
		void onLeftButtonClick(View v);
		void onRightButtonClick(View v);
	}
}
