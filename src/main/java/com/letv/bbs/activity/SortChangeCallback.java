/*
 * Applies a sort choice to the list FindLePaActivity shows, then reports the chosen position.
 */
package com.letv.bbs.activity;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.OnSortSelectListener;

class SortChangeCallback implements OnSortSelectListener {

    final FindLePaActivity activity;

    SortChangeCallback(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, long id) {
        activity.sortIndex = position;
        // With no filter selected, filteredList is reset to every entry; with filters, the current
        // filtered entries are re-sorted.
        if (activity.selectedFilters == null || activity.selectedFilters.size() <= 0) {
            activity.filteredList.clear();
            activity.filteredList.addAll(activity.lepaList);
        }
        if (position == 0) {
            activity.sortByDistance(activity.filteredList);
        } else if (position == 1) {
            activity.sortByTime(activity.filteredList);
        }

        // The position is reported as a string, for example "1" for time order.
        ReportDispatcher.getInstance(activity.appContext).setFormat(position+"");

        activity.refreshList();
        activity.handler.sendEmptyMessage(102);
    }
}
