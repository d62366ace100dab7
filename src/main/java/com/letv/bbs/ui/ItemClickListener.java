/*
 * Toggles service selection in an EssentialInfoDialog's grid by flipping each entry's isClick
 * flag, keeping the dialog's selectedMap in step and refreshing the adapter. A tap before the
 * services have loaded dereferences the null list.
 */
package com.letv.bbs.ui;

import android.view.View;
import android.widget.AdapterView;

import com.letv.bbs.utils.LemeLog;

public class ItemClickListener implements AdapterView.OnItemClickListener {

	final EssentialInfoDialog owner;

	public ItemClickListener(EssentialInfoDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// Position 0 only selects and never deselects. Entries already selected stay as they are,
		// and position 0 itself is neither marked nor stored.
		if (position == 0) {
			for (int i = 1; i < owner.services.size(); i++) {
				if (!owner.services.get(i).isClick) {
					owner.services.get(i).isClick = true;
					owner.selectedMap
							.put(i, owner.services.get(i).id);
					LemeLog.printD("EssentialInformation", "map:==" + owner.selectedMap
							+ "");
				}
			}
			owner.adapter.notifyDataSetChanged();
		} else {
			// Any other position toggles: a selected entry is unmarked and removed from the map,
			// and an unselected one is marked and its id stored under its position.
			if (owner.services.get(position).isClick) {
				owner.services.get(position).isClick = false;
				owner.selectedMap.remove(position);
				LemeLog.printD("EssentialInformation", "map:remove==" + owner.selectedMap
						+ "");
			} else {
				owner.services.get(position).isClick = true;
				owner.selectedMap.put(position,
						owner.services.get(position).id);
				LemeLog.printD("EssentialInformation", "map:increase==" + owner.selectedMap
						+ "");
			}
			owner.adapter.notifyDataSetChanged();
		}
	}
}
