/*
 * Applies the choices from a filter confirm dialog to FindLePaActivity. The list to show becomes
 * the filtered result, or every entry when nothing is chosen. It is then sorted by the current
 * sort choice and displayed through handler message 102.
 */
package com.letv.bbs.activity;

import java.util.ArrayList;

import com.letv.bbs.report.ReportDispatcher;
import com.letv.bbs.ui.OnFilterConfirmListener;

class FilterSelectCallback implements OnFilterConfirmListener {
    final FindLePaActivity activity;

    FilterSelectCallback(FindLePaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(ArrayList<String> result) {
        if (result != null && result.size() > 0) {
            activity.applyFilter(result);
        } else {
            activity.filteredList.clear();
            activity.filteredList.addAll(activity.lepaList);
        }
        // Only sortIndex 0 (distance) and 1 (time) sort; any other value keeps filteredList in its
        // current order.
        if (activity.sortIndex == 0) {
            activity.sortByDistance(activity.filteredList);
        } else if (activity.sortIndex == 1) {
            activity.sortByTime(activity.filteredList);
        }

        // result.toString() is called only when result is non-null.
        if (result != null) {
            ReportDispatcher.getInstance(activity.appContext).setEncoding(result.toString());
        }

        activity.refreshList();
        activity.handler.sendEmptyMessage(102);
    }
}
