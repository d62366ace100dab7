/*
 * Opens a joined group, or the full group list, when a cell of GroupFragment's joined grid is
 * tapped.
 */
package com.letv.bbs.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.activity.AllGroupActivity;
import com.letv.bbs.activity.GroupBarDetailActivity;

/**
 * The adapter's last position is treated as a trailing "all groups" cell, which opens the full
 * group list instead of a detail screen.
 */
public class JoinedGroupItemClickListener implements AdapterView.OnItemClickListener {

    final GroupFragment fragment;

    protected JoinedGroupItemClickListener(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Taps before the first joined-groups reply, or after a reply with a null list, do
        // nothing.
        if (fragment.joinedGroups != null) {
            // Positions map straight onto joinedGroups because the grid has no header. With an
            // adapter count of 4, position 3 opens AllGroupActivity, and positions 0 to 2 open the
            // detail screen for the joinedGroups entry at that index, passing its name and id.
            if (position == fragment.joinedAdapter.getCount() - 1) {
                Intent intent = new Intent(fragment.context, AllGroupActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.context.startActivity(intent);
            } else {
                Intent intent = new Intent(fragment.context, GroupBarDetailActivity.class);
                intent.putExtra("name", fragment.joinedGroups.get(position).getFname());
                intent.putExtra("id", fragment.joinedGroups.get(position).getFid());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.context.startActivity(intent);
            }
        }

    }
}
