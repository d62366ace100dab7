package com.letv.loginsdk.datepicker.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * 
     * @return the count of wheel items
     */
    public int getItemsCount();

    /**
     * Get a View that displays the data at the specified position in the data
     * set. You can either create a View manually or inflate it from an XML
     * layout file. When the View is inflated, the parent View (GridView,
     * ListView...) will apply layout parameters defined in the layout file. You
     * can also specify the parent View and whether the inflated hierarchy should
     * be attached to the parent View. If so, the returned View is the parent,
     * otherwise it is the root View of the inflated XML file.
     * 
     * @param index
     *            The item index which View to retrieve
     * @param cachedView
     *            The old View to reuse, if possible. Note: You should check
     *            that this View is non-null and of an appropriate type before
     *            using. If it is not possible to convert this View to display
     *            the correct data, this method can create a new View. It will
     *            be recycled), or the ViewGroup that will host the newly
     *            created View. If the View is added, the method should return
     *            convertView
     */
    public View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * Get a View that displays an empty wheel view item placed above the first
     * or below the last visible wheel item
     * 
     * @param cachedView
     *            the old view to reuse if possible
     * @param parent
     *            the parent that this view will eventually be attached to
     * @return the wheel empty item view or null
     */
    public View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * Register an observer that is called when changes happen to the data used
     * by this adapter.
     * 
     * @param observer
     *            the object that gets notified when the data set changes.
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregister an observer that has previously been registered with this
     * adapter via {@link #registerDataSetObserver}.
     * 
     * @param observer
     *            the object to unregister.
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
