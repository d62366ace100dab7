/*
 * Looks up every view of a shop row once when the holder is created, so FindLepaRecycleAdapter can
 * fill them on each bind without searching the layout again.
 */
package com.letv.bbs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.widget.FlowLayout;
import com.letv.bbs.widget.RoundedImageView;

/**
 * Fields are public and set only in the constructor; an id missing from the layout leaves its
 * field null.
 */
public class LeparViewHolder extends RecyclerView.ViewHolder {
	public RoundedImageView avatar ;
	public  TextView name ;
	public  TextView distance ;

	public  TextView saleTime ;
	public  ProgressBar scoreBar ;
	public  FlowLayout tagLayout ;
	public LinearLayout stickLayout ;

	public TextView intro ;
	public View stickContainer ;
	public LeparViewHolder(View itemView) {
		super(itemView);
		avatar = (RoundedImageView) itemView.findViewById(R.id.lepar_shop_avatar);
		name = (TextView) itemView.findViewById(R.id.lepar_shop_name);
		distance = (TextView) itemView.findViewById(R.id.lepar_shop_distance);
 
		saleTime = (TextView) itemView.findViewById(R.id.lepar_shop_saletime);
		scoreBar = (ProgressBar) itemView.findViewById(R.id.search_rating);
		tagLayout = (FlowLayout) itemView.findViewById(R.id.lepar_shop_tags);
		stickLayout = (LinearLayout) itemView.findViewById(R.id.lepar_shop_sticks);
		// Kept as a plain View because only its visibility is changed, hiding or showing the
		// pinned-thread section.
		stickContainer = itemView.findViewById(R.id.sticks_container);
		intro = (TextView) itemView.findViewById(R.id.lepar_shop_intro);
	}
}
