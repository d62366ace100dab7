/*
 * Shows a list of shops in a RecyclerView, with each row built from a LeparList bean.
 * onBindViewHolder fills a LeparViewHolder with the name, avatar, score, distance from the
 * location saved in shared preferences, service tags, sale time and pinned thread titles. It then
 * attaches a LeparShopClickListener that opens the shop. Rows are added with addItems and dropped
 * with clear, and each call redraws the whole list.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.LeparListBean;
import com.letv.bbs.bean.LeparListBean.LeparList;
import com.letv.bbs.bitmap.ImageLoader;
import com.letv.bbs.utils.DensityUtils;
import com.letv.bbs.utils.GeoUtil;
import com.letv.bbs.widget.FlowLayoutParams;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FindLepaRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private final String tag = "FindLepaRecycleAdapter";
	private List<LeparListBean.LeparList> items ;
	Context context ;
	/**
	 * Read on every bind for the saved city latitude and longitude.
	 */
	com.letv.bbs.manager.SharedPreManager settings;
	public FindLepaRecycleAdapter(Context cxt){
		context = cxt;
		items = new ArrayList<LeparList>();
		settings = new com.letv.bbs.manager.SharedPreManager(context);
	}
	/**
	 * Appends to the current rows rather than replacing them, then redraws the whole list.
	 */
	public void addItems(List<LeparList> items){
		this.items.addAll(items);
		this.notifyDataSetChanged();
	}
	public void clear(){
		// The view is notified so it stops showing the old rows.
		this.items.clear();
		this.notifyDataSetChanged();
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(context).inflate(R.layout.search_lepar_shop_item, null);
		return new LeparViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		LeparListBean.LeparList shop = items.get(pos);
		LeparViewHolder pHolder = (LeparViewHolder)holder;
		pHolder.name.setText(shop.name);
		ImageLoader.loadImage(context, shop.avatar, pHolder.avatar);
		pHolder.scoreBar.setProgress(shop.score);
		// Distance is shown only when both the saved location and the shop's coordinates are
		// non-empty; otherwise the text is cleared so a recycled row shows no stale value. Each
		// string is parsed with Double.valueOf, which throws on non-numeric text.
		String latitude = settings.getString("city_loc_lat" ,null);
		String longitude= settings.getString("city_loc_lng" ,null);
		if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(shop.lat) && !TextUtils.isEmpty(shop.lng)){
			double distance = GeoUtil.getDistance(Double.valueOf(latitude), Double.valueOf(longitude),
					Double.valueOf(shop.lat), Double.valueOf(shop.lng));
			String str = "";
			// Under a kilometre the metres are truncated, so 850.7 becomes 850m; exactly 1000
			// falls to the other branch and shows 1.0km.
			if(distance<1000){
				str = (int)distance+"m";
			}else{
				//5884-->5.9km
				DecimalFormat decimalFormat=new DecimalFormat("0.0");
				str = decimalFormat.format(distance/1000)+"km";
			}
			pHolder.distance.setText(str);
		}else{
			pHolder.distance.setText("");
		}

		// Rows are recycled, so the old tag views are removed before this shop's are added;
		// without this, tags from earlier shops would pile up.
		pHolder.tagLayout.removeAllViews();
		if(shop.service != null ){
			// One layout params object is shared by every tag view, and each is given the same top
			// and right margins.
			FlowLayoutParams llp = new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			for(int i = 0; i < shop.service.size();i++){
				TextView tv = new TextView(context);
				tv.setText(shop.service.get(i));
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.common_text_size_14));
				tv.setTextColor(context.getResources().getColor(R.color.common_textcolor2_ff333333));
				tv.setBackgroundResource(R.drawable.lepar_flow_round_bg);
				tv.setPadding(DensityUtils.dip2px(context, 8), DensityUtils.dip2px(context, 2), DensityUtils.dip2px(context, 8), DensityUtils.dip2px(context, 2));
				llp.setMargins(0, DensityUtils.dip2px(context, 7), DensityUtils.dip2px(context, 10), 0);
				pHolder.tagLayout.addView(tv,llp);
			}
			// With tags below the intro no bottom padding is needed; with no service list, the
			// intro keeps a 10dp bottom gap.
			pHolder.intro.setPadding(0, 0, 0, 0);
		}else{
			pHolder.intro.setPadding(0, 0, 0, DensityUtils.dip2px(context, 10));
		}
		pHolder.saleTime.setText(shop.saletime);

		// Cleared for the same recycling reason; the whole container is hidden when the shop has
		// no pinned threads.
		pHolder.stickLayout.removeAllViews();
		if(shop.stickthreads != null && shop.stickthreads.size() >0){
			for(int i = 0 ; i < shop.stickthreads.size();i++){
				TextView tv = new TextView(context);
				tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.common_text_size_12));
				tv.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.drawable.lepar_shop_sticks_round_bg_img),null, null, null);
				tv.setCompoundDrawablePadding(DensityUtils.dip2px(context, 6));
				tv.setText(shop.stickthreads.get(i).subject);
				tv.setTextColor(context.getResources().getColor(R.color.common_textcolor2_ff333333));
				tv.setPadding(0, DensityUtils.dip2px(context, 3), 0, 0);
				tv.setSingleLine(true);
				tv.setEllipsize(TextUtils.TruncateAt.END);
				pHolder.stickLayout.addView(tv);
			}
			pHolder.stickContainer.setVisibility(View.VISIBLE);
		}else{
			pHolder.stickContainer.setVisibility(View.GONE);
		}
		// A new listener is built on each bind so the click opens the shop currently shown in this
		// row.
		holder.itemView.setOnClickListener(new LeparShopClickListener(this, shop));

	}
	@Override
	public int getItemCount() {
		return items.size();
	}

}
