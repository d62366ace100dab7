// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), obfuscated name: view holder that caches the
// views of its row.
package com.chad.library.a.a;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class l extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();

    public l(View itemView) {
        super(itemView);
    }

    /** Returns the row's view with the given id. */
    @SuppressWarnings("unchecked")
    public <V extends View> V d(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /** Sets the text of the row's TextView with the given id. */
    public l a(int viewId, CharSequence text) {
        TextView view = d(viewId);
        view.setText(text);
        return this;
    }
}
