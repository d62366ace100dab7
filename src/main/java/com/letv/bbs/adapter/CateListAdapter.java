/*
 * Lists forum categories: each row shows a category name and up to six sub-forum entries as radio
 * buttons, in two rows of three. getView binds a row and tags every button, and the header, with
 * the row position. The adapter is itself the click listener, so onClick reads that tag back to
 * find the category and open the matching screen. appendCates grows the list in place and
 * refreshes the view.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.activity.GroupBarDetailActivity;
import com.letv.bbs.activity.GroupSecondActivity;
import com.letv.bbs.bean.CateListBean.CateList;

import java.util.ArrayList;
import java.util.List;

public class CateListAdapter extends BaseAdapter implements OnClickListener{
    private Context context = null;
    /**
     * Either the list passed to the constructor, used as given, or cateItems once appendCates has
     * run with a non-null argument.
     */
    private List<CateList> cateList = null;
    /**
     * Filled by appendCates with the current categories plus the appended ones; it then becomes
     * cateList, which getCount, getItem and getView read.
     */
    private List<CateList> cateItems=new ArrayList<CateList>();

    public CateListAdapter(Context context, List<CateList> cateList) {
        this.context = context;
        this.cateList = cateList;
    }

    public void appendCates(List<CateList> cates) {
        // A null argument changes nothing and triggers no refresh.
        if (cates != null) {
            // True only on the first non-null append. The initial list is copied into cateItems,
            // so the caller's list is never added to; after that, cateList is cateItems and this
            // block is skipped. Example: built with 3 categories, appending 2 gives 5 rows, and
            // appending 1 more gives 6 with no copy.
            if (cateList != cateItems) {
                cateItems.clear();
                if (cateList != null) {
                    cateItems.addAll(cateList);
                }
                cateList = cateItems;
            }
            cateItems.addAll(cates);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // A null initial list yields zero rows until something is appended.
        return cateList != null ? cateList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return cateList.get(position);
    }

    @Override
    public long getItemId(int arg0) {
        // Uses the category id as the row id; Integer.parseInt throws NumberFormatException when
        // catid is null or not a decimal integer.
        int cid = Integer.parseInt(cateList.get(arg0).catid);
        return cid;
    }

    @Override
    public View getView(int position, View v, ViewGroup arg2) {
        CateListViewHolder holder;
        // A recycled row already carries its holder as the tag, so views are looked up only for a
        // freshly inflated row.
        if(v==null){
            LayoutInflater inflater= LayoutInflater.from(context);
            v=inflater.inflate(R.layout.item_group_bar_header, null);
            holder=new CateListViewHolder(this);
            holder.titleView=(TextView)v.findViewById(R.id.my_group_title);
            holder.headerLayout=(LinearLayout)v.findViewById(R.id.group_header_view);
            holder.catName=(TextView)v.findViewById(R.id.list_header_title);
            holder.firstButton=(RadioButton)v.findViewById(R.id.box_one_one);
            holder.secondButton=(RadioButton)v.findViewById(R.id.box_one_two);
            holder.thirdButton=(RadioButton)v.findViewById(R.id.box_one_tree);
            holder.fourthButton=(RadioButton)v.findViewById(R.id.box_two_one);
            holder.fifthButton=(RadioButton)v.findViewById(R.id.box_two_two);
            holder.sixthButton=(RadioButton)v.findViewById(R.id.box_two_tree);
            holder.firstRow=(RadioGroup)v.findViewById(R.id.list_header_one_radio);
            holder.secondRow=(RadioGroup)v.findViewById(R.id.list_header_two_radio);
            v.setTag(holder);
        }else {
            holder=(CateListViewHolder)v.getTag();
            // Clears the old name, so a category whose catname is null does not show the previous
            // row's name.
            holder.catName.setText(null);
        }
        // Position tags are rewritten on every bind because a recycled row may now show another
        // category; onClick parses them back.
        holder.firstButton.setTag(position);
        holder.secondButton.setTag(position);
        holder.thirdButton.setTag(position);
        holder.fourthButton.setTag(position);
        holder.fifthButton.setTag(position);
        holder.sixthButton.setTag(position);
        holder.headerLayout.setTag(position);

        // All six buttons and the header share this adapter as listener, and onClick tells them
        // apart by view id.
        holder.firstButton.setOnClickListener(this);
        holder.secondButton.setOnClickListener(this);
        holder.thirdButton.setOnClickListener(this);
        holder.fourthButton.setOnClickListener(this);
        holder.fifthButton.setOnClickListener(this);
        holder.sixthButton.setOnClickListener(this);
        holder.headerLayout.setOnClickListener(this);

        if(cateList.get(position).catname != null){
            holder.catName.setText(cateList.get(position).catname);
        }
        // Rows with no entries, or a null entry list, hide both button rows.
        if (cateList.get(position).list!=null&&cateList.get(position).list.size()>0) {
            holder.firstRow.setVisibility(View.VISIBLE);
            //赋值取控件
            if (cateList.get(position).list.size()>0) {
                holder.firstButton.setText(cateList.get(position).list.get(0).fname);
                // With one to three entries, the second row is hidden and the unused first-row
                // buttons are blanked, because a recycled row may still hold an earlier category's
                // texts. For two entries, the first check sets button one, then the second sets
                // button two and clears button three.
                if (cateList.get(position).list.size()==1){
                    holder.secondRow.setVisibility(View.GONE);
                    holder.secondButton.setText("");
                    holder.thirdButton.setText("");
                }
            }
            if (cateList.get(position).list.size()>1) {
                holder.secondButton.setText(cateList.get(position).list.get(1).fname);
                if (cateList.get(position).list.size()==2){
                    holder.secondRow.setVisibility(View.GONE);
                    holder.thirdButton.setText("");
                }
            }
            if (cateList.get(position).list.size()>2) {
                holder.thirdButton.setText(cateList.get(position).list.get(2).fname);
                if (cateList.get(position).list.size()==3){
                    holder.secondRow.setVisibility(View.GONE);
                }
            }
            if (cateList.get(position).list.size()>3) {
                holder.fourthButton.setText(cateList.get(position).list.get(3).fname);
                // With exactly four entries, the second row shows only the fourth; the fifth
                // button is blanked and disabled so it cannot be clicked.
                if(cateList.get(position).list.size()==4){
                    holder.secondRow.setVisibility(View.VISIBLE);
                    holder.fifthButton.setText("");
                    holder.fifthButton.setEnabled(false);
                    holder.sixthButton.setText("");
                }
            }
            // Five or more entries re-enable the fifth button in case this recycled row had it
            // disabled; the sixth is blanked and disabled until the next check finds a sixth
            // entry.
            if(cateList.get(position).list.size()>4){
                holder.secondRow.setVisibility(View.VISIBLE);
                holder.fifthButton.setEnabled(true);
                holder.fifthButton.setText(cateList.get(position).list.get(4).fname);
                holder.sixthButton.setText("");
                holder.sixthButton.setEnabled(false);
            }
            // Entries after the sixth are not shown.
            if(cateList.get(position).list.size()>5){
                holder.sixthButton.setEnabled(true);
                holder.sixthButton.setText(cateList.get(position).list.get(5).fname);
            }
        }else{
            holder.firstRow.setVisibility(View.GONE);
            holder.secondRow.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        int v_id=v.getId();
        // The tag is the row position set in getView.
        int currentPos=Integer.parseInt(v.getTag().toString());
        Intent titldeIntent = new Intent(context, GroupBarDetailActivity.class);
        // Lets startActivity run even when context is not an Activity.
        titldeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each button maps to one entry index, 0 to 2 in the first row and 3 to 5 in the second,
        // and the size check ignores clicks on a button with no entry behind it. The header branch
        // opens the category itself instead.
        if (v_id==R.id.box_one_one){
            if (cateList.get(currentPos).list.size()>0) {
                titldeIntent.putExtra("name", cateList.get(currentPos).list.get(0).fname);
                titldeIntent.putExtra("id", cateList.get(currentPos).list.get(0).fid);
                context.startActivity(titldeIntent);
            }
        }else if(v_id==R.id.box_one_two){
            if (cateList.get(currentPos).list.size()>1) {
                titldeIntent.putExtra("name", cateList.get(currentPos).list.get(1).fname);
                titldeIntent.putExtra("id", cateList.get(currentPos).list.get(1).fid);
                context.startActivity(titldeIntent);
            }
        }else if(v_id==R.id.box_one_tree){
            if (cateList.get(currentPos).list.size()>2) {
                titldeIntent.putExtra("name", cateList.get(currentPos).list.get(2).fname);
                titldeIntent.putExtra("id", cateList.get(currentPos).list.get(2).fid);
                context.startActivity(titldeIntent);
            }
        }else if(v_id==R.id.box_two_two){
            if (cateList.get(currentPos).list.size()>4) {
                titldeIntent.putExtra("name", cateList.get(currentPos).list.get(4).fname);
                titldeIntent.putExtra("id", cateList.get(currentPos).list.get(4).fid);
                context.startActivity(titldeIntent);
            }
        }else if(v_id==R.id.box_two_one){
            if (cateList.get(currentPos).list.size()>3) {
                titldeIntent.putExtra("name", cateList.get(currentPos).list.get(3).fname);
                titldeIntent.putExtra("id", cateList.get(currentPos).list.get(3).fid);
                context.startActivity(titldeIntent);
            }
        }else if(v_id==R.id.box_two_tree){
            if (cateList.get(currentPos).list.size()>5) {
                titldeIntent.putExtra("name", cateList.get(currentPos).list.get(5).fname);
                titldeIntent.putExtra("id", cateList.get(currentPos).list.get(5).fid);
                context.startActivity(titldeIntent);
            }
        }else if(v_id==R.id.group_header_view){
            Intent intent = new Intent(context, GroupSecondActivity.class);
            // The category screen gets the name under "fname", while the entry screen above gets
            // it under "name".
            intent.putExtra("fname", cateList.get(currentPos).catname);
            intent.putExtra("id",cateList.get(currentPos).catid);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
