/*
 * Adapts a list of cities for a sectioned list. Each row shows a city name, and rows are grouped
 * under headers keyed by the upper-cased first letter of the city's pinyin. findPositionForLetter
 * lets a letter index jump to the first city with that letter. getHeaderHeight reports the
 * measured header height for callers that position views by it.
 */
package com.letv.bbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.bbs.R;
import com.letv.bbs.bean.CityListBean;
import com.letv.bbs.manager.SharedPreManager;
import com.letv.bbs.utils.GeoUtil;
import com.letv.bbs.widget.LetterSelectListener;

import java.util.List;

public class CityListAdapter extends BaseListAdapter<CityListBean.CityList> implements LetterSelectListener {
  int                          headerHeight = 0;
  SharedPreManager             cacheHelper;

  public CityListAdapter(Context context, List<CityListBean.CityList> cityList) {
    super(context, cityList);
    this.cacheHelper = new SharedPreManager(context.getApplicationContext());
  }

  /**
   * Returns the index of the first city whose initial matches, or -1 when none does or the list is
   * empty. Example: pinyin "beijing" gives 'b' (98) minus 32, which is 'B', so
   * findPositionForLetter("B") stops at that city.
   */
  public int findPositionForLetter(String string) {
    int position = -1;
    for (int i = 0; i < getCount(); i++) {
      // upper-case initial of the lower-case pinyin
      String headChar = "" + (char) (list.get(i).pinyin.charAt(0) -32);
      if (string.equals(headChar)) {
        position = i;
        break;
      }
    }
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    RegionViewHolder avh;
    if (convertView == null) {
      avh = new RegionViewHolder(this);
      convertView = inflater.inflate(R.layout.list_item_region, null);
      avh.nameView = (TextView) convertView.findViewById(R.id.region);
      convertView.setTag(avh);
    } else {
      avh = (RegionViewHolder) convertView.getTag();
    }

    CityListBean.CityList city = getItem(position);
    avh.nameView.setText(GeoUtil.removeCitySuffix(city.fname));

    return convertView;
  }

  @Override
  public View getHeaderView(int position, View convertView, ViewGroup parent) {
    ItemTextHolder holder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(this.context).inflate(R.layout.list_item_region_section, null);
      holder = createHeaderHolder(convertView);
      convertView.setTag(holder);
    } else {
      holder = (ItemTextHolder) convertView.getTag();
    }
    CityListBean.CityList cityList = this.getItem(position);
    char letter=(char) (list.get(position).pinyin.charAt(0)-32);
    String pinyin = "" + letter;
    holder.textView.setText(pinyin);

    // getHeight is zero until the view is laid out, so the height is taken from the first header
    // that reports a non-zero value and is kept after that.
    if (headerHeight == 0) {
      headerHeight = convertView.getHeight();
    }
    return convertView;
  }

  private ItemTextHolder createHeaderHolder(View convertView) {
    ItemTextHolder holder;
    holder = new ItemTextHolder(this);
    holder.textView = (TextView) convertView.findViewById(R.id.section_title);
    return holder;
  }

  @Override
  public long getHeaderId(int position) {
    CityListBean.CityList cityList = this.getItem(position);
    // The id is the initial's character code, so all cities with the same initial share one
    // header; for "beijing" the id is 66.
    return (long) (char) (cityList.pinyin.charAt(0)-32);
  }

  public int getHeaderHeight() {
    return headerHeight;
  }
}
