/*
 * Fills a ListView with one row per forum category, each showing the category name and up to six
 * forum buttons laid out in two radio groups. getCount, getItem, getItemId and getView all read
 * caidList, which starts as the list given to the constructor and, after the first addData, is the
 * adapter's own list that grows with each later call. Tapping a row's header opens
 * GroupSecondActivity with the category's name and id. Tapping a forum button opens GroupDetails
 * with the name and id of the forum at that button's fixed index in the category's sub-list. Five
 * of the six buttons also write that forum id into the arguments of one shared NewestFragment.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupDetails;
import com.letv.bbs.activity.GroupSecondActivity;
import com.letv.bbs.bean.CateListBean;
import com.letv.bbs.fragment.NewestFragment;
import com.letv.bbs.utils.DataReportUtil;

import java.util.ArrayList;
import java.util.List;

public class MyListViewAdapter extends BaseAdapter {
    private Context mcontext = null;
    /**
     * The categories currently shown. Every click listener reads this field again when it runs, so
     * it sees the list as it is at click time.
     */
    private List<CateListBean.CateList> caidList = null;
    /**
     * Created once in the constructor and shared by all rows. Each forum click that finds its
     * forum replaces the arguments with a bundle holding that forum's id, so the most recent such
     * click decides what the arguments hold.
     */
    private Fragment fragment;

    /**
     * Owned by the adapter. It becomes caidList on the first non-null addData call and only grows
     * after that.
     */
    private List<CateListBean.CateList> list = new ArrayList<CateListBean.CateList>();


    public MyListViewAdapter(Context context,List<CateListBean.CateList> cateListList){
        this.mcontext = context;
        // The list is kept by reference, so getCount and every click read the caller's list as it
        // is at that moment, until addData replaces it with a copy.
        this.caidList = cateListList;
        this.fragment = new NewestFragment();

    }

    /**
     * Only non-null input is appended; data goes into list, filled first with the current
     * categories, which then becomes caidList, what getCount and getView read.
     */
    public void addData(List<CateListBean.CateList> data){
        if(data!=null){
            // The identity check makes the copy happen once. The first call copies the caller's
            // categories into list. Later calls find that caidList already is list and only
            // append. Example: a constructor list of 3 followed by addData of 2 gives 5 rows, and
            // a second addData of 2 gives 7, while the caller's list stays at 3.
            if(caidList!=list){
                list.clear();
                if(caidList!=null){
                    list.addAll(caidList);
                }
                caidList=list;
            }
            list.addAll(data);
            // Makes the ListView ask for getCount again and rebind its visible rows from the
            // enlarged list.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        int count = 0;
        // A null list counts as zero rows, so the adapter can be built with null and filled later
        // through addData.
        if(caidList!=null)
            count = caidList.size();
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The position must be below getCount, since List.get throws IndexOutOfBoundsException for
        // an index outside the list.
        return caidList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is catid parsed as a decimal int, so "12" gives 12. A catid that is null or
        // not a plain integer makes parseInt throw NumberFormatException.
        return Integer.parseInt(caidList.get(position).catid);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Child views are inflated and looked up only when the ListView passes no recycled row.
        // Otherwise the holder cached in the row's tag is reused, and its title is cleared before
        // the code below sets it again.
        if (convertView == null) {
            LayoutInflater mInflater = LayoutInflater.from(mcontext);
            convertView = mInflater.inflate(R.layout.first_qunzu_item, null);
            holder = new ViewHolder();
            holder.tv_second_group = (TextView) convertView.findViewById(R.id.tv_second_group);
            holder.linear_first_qunzu = (LinearLayout) convertView.findViewById(R.id.linear_first_qunzu);
            holder.tv_firstqunliao_title = (TextView) convertView.findViewById(R.id.tv_firstqunliao_title);
            holder.rb_les = (RadioButton) convertView.findViewById(R.id.rb_les);
            holder.rb_pro = (RadioButton) convertView.findViewById(R.id.rb_pro);
            holder.rb_Max = (RadioButton) convertView.findViewById(R.id.rb_Max);
            holder.rb_EUI = (RadioButton) convertView.findViewById(R.id.rb_EUI);
            holder.rb_paishe = (RadioButton) convertView.findViewById(R.id.rb_paishe);
            holder.rb_world = (RadioButton) convertView.findViewById(R.id.rb_world);
            holder.rg_firstGroup = (RadioGroup) convertView.findViewById(R.id.rg_first);
            holder.rg_secondGroup = (RadioGroup) convertView.findViewById(R.id.rg_second);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.tv_firstqunliao_title.setText(null);
        }


        holder.rb_les.setTag(position);
        // Each bind replaces every listener with one that captures this call's position. Because
        // caidList is looked up at click time, a list that changes between binding and clicking is
        // read at the same index in its new state.
        holder.rb_les.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mcontext, GroupDetails.class);
            // The size check guards index 0. With an empty forum list, GroupDetails is still
            // started, but without name or id extras, and the fragment arguments stay as they
            // were.
            if (caidList.get(position).list.size() > 0) {
                intent.putExtra("name", caidList.get(position).list.get(0).fname);
                intent.putExtra("id", caidList.get(position).list.get(0).fid);
                Bundle bundle = new Bundle();
                bundle.putString("id", caidList.get(position).list.get(0).fid);
                fragment.setArguments(bundle);
            }
            mcontext.startActivity(intent);
        }
        } );
        holder.rb_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, GroupDetails.class);
                if(caidList.get(position).list.size() > 1) {
                    intent.putExtra("name", caidList.get(position).list.get(1).fname);
                    intent.putExtra("id", caidList.get(position).list.get(1).fid);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", caidList.get(position).list.get(1).fid);
                    fragment.setArguments(bundle);
                }
                mcontext.startActivity(intent);
            }
        });

        // A header tap first reports the category event, then passes catname under the key "fname"
        // and catid under "id". The key names differ from those the forum buttons use.
        holder.linear_first_qunzu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataReportUtil.uploadGroupCategory();
                Intent intent = new Intent(mcontext, GroupSecondActivity.class);
                intent.putExtra("fname",caidList.get(position).catname);
                intent.putExtra("id",caidList.get(position).catid);
                mcontext.startActivity(intent);
            }
        });

        // Max is bound to index 2, the third forum, and is guarded by a size above 2.
        holder.rb_Max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext,GroupDetails.class);
                if(caidList.get(position).list.size() > 2) {
                    intent.putExtra("name", caidList.get(position).list.get(2).fname);
                    intent.putExtra("id", caidList.get(position).list.get(2).fid);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", caidList.get(position).list.get(2).fid);
                    fragment.setArguments(bundle);
                }
                mcontext.startActivity(intent);
            }
        });
        // paishe is bound to index 4. It sets only the intent extras and leaves the shared
        // fragment's arguments as they were.
        holder.rb_paishe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext,GroupDetails.class);
                if(caidList.get(position).list.size() > 4) {
                    intent.putExtra("name", caidList.get(position).list.get(4).fname);
                    intent.putExtra("id", caidList.get(position).list.get(4).fid);
                }
                mcontext.startActivity(intent);
            }
        });
        // EUI is bound to index 3, so it sits on the second group with paishe and world, as the
        // population code below shows.
        holder.rb_EUI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext,GroupDetails.class);
                if(caidList.get(position).list.size() > 3) {
                    intent.putExtra("name", caidList.get(position).list.get(3).fname);
                    intent.putExtra("id", caidList.get(position).list.get(3).fid);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", caidList.get(position).list.get(3).fid);
                    fragment.setArguments(bundle);
                }
                mcontext.startActivity(intent);
            }
        });
        // world is bound to index 5, the sixth forum, and is guarded by a size above 5.
        holder.rb_world.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext,GroupDetails.class);
                if(caidList.get(position).list.size() > 5) {
                    intent.putExtra("name", caidList.get(position).list.get(5).fname);
                    intent.putExtra("id", caidList.get(position).list.get(5).fid);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", caidList.get(position).list.get(5).fid);
                    fragment.setArguments(bundle);
                }
                mcontext.startActivity(intent);
            }
        });
        // A null forum list hides both groups. For a non-null list, the branch further down sets
        // the first group visible again, which a recycled row that was hidden needs.
        if(caidList.get(position).list == null) {
            holder.rg_firstGroup.setVisibility(View.GONE);
            holder.rg_secondGroup.setVisibility(View.GONE);
        }

        // A category without a name shows the fallback title "Letv" rather than keeping the text
        // cleared on recycling.
        if (caidList.get(position).catname != null)
            holder.tv_firstqunliao_title.setText(caidList.get(position).catname);
        else
            holder.tv_firstqunliao_title.setText("Letv");

        if (caidList.get(position).list != null) {
            // Every button starts blank and disabled, and the second group hidden, so nothing from
            // a recycled row remains; the checks below fill in the forums that exist.
            holder.rg_firstGroup.setVisibility(View.VISIBLE);
            holder.rg_secondGroup.setVisibility(View.GONE);
            for (RadioButton rb : new RadioButton[]{holder.rb_les, holder.rb_pro, holder.rb_Max,
                    holder.rb_EUI, holder.rb_paishe, holder.rb_world}) {
                rb.setText("");
                rb.setEnabled(false);
            }
            // The size checks add up in order. Example: with 3 forums, les, pro and Max get names
            // and are enabled, and EUI, paishe and world keep the blank, disabled state set above.
            if (caidList.get(position).list.size() > 0) {
                holder.rb_les.setText(caidList.get(position).list.get(0).fname);
                holder.rb_les.setEnabled(true);
            }

            if (caidList.get(position).list.size() > 1) {
                holder.rb_pro.setText(caidList.get(position).list.get(1).fname);
                holder.rb_pro.setEnabled(true);
            }
            if (caidList.get(position).list.size() > 2) {
                holder.rb_Max.setText(caidList.get(position).list.get(2).fname);
                holder.rb_Max.setEnabled(true);
            }
            // From four forums up, the fourth is on the second group's first button, so the
            // second group shows; the fifth button stays blanked and disabled unless a fifth
            // forum exists. With 4 forums world is disabled too; with 6 every button is enabled.
            if (caidList.get(position).list.size() > 3) {
                holder.rb_EUI.setText(caidList.get(position).list.get(3).fname);
                holder.rb_EUI.setEnabled(true);
                holder.rb_paishe.setText("");
                holder.rb_paishe.setEnabled(false);
                /***
                 * 第四个版块在第二组中，第二组显示
                 */
                holder.rg_secondGroup.setVisibility(View.VISIBLE);

            }
            // Re-enabling paishe here undoes what the size-above-3 branch just did.
            if (caidList.get(position).list.size() > 4) {
                holder.rg_secondGroup.setVisibility(View.VISIBLE);
                holder.rb_paishe.setEnabled(true);
                holder.rb_paishe.setText(caidList.get(position).list.get(4).fname);
                holder.rb_world.setText("");
                holder.rb_world.setEnabled(false);
            }
            if (caidList.get(position).list.size() > 5) {
                holder.rb_world.setEnabled(true);
                holder.rb_world.setText(caidList.get(position).list.get(5).fname);
            }
        }else {
            holder.rb_les.setText("");
            holder.rb_pro.setText("");
            holder.rb_Max.setText("");
            holder.rb_EUI.setText("");
            holder.rb_paishe.setText("");
            holder.rb_world.setText("");
        }


        return convertView;
    }
    /**
     * Holds one row's child views, found once at inflation and stored as the row's tag, so
     * recycled rows skip findViewById.
     */
    class ViewHolder {
        RadioButton rb_les;
        RadioButton rb_pro;
        RadioButton rb_Max;
        RadioButton rb_EUI;
        RadioButton rb_paishe;
        RadioButton rb_world;
        RadioGroup rg_firstGroup;
        RadioGroup rg_secondGroup;
        List<RadioButton> radioButtons;
        LinearLayout linear_first_qunzu;
        TextView tv_firstqunliao_title;
        TextView  tv_second_group;

    }


}
