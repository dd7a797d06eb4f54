package com.pellatec.smallcredit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * An adapter which needs to implement this interface must return a correct
 * header id for each position in the underlying data structor.
 */
public interface StickyListHeadersAdapter extends ListAdapter {

    /**
     * Returns the header view that should be used for a grouping which
     * corrisponds to a section of the list and whos {@link #getHeaderId(int)}
     * is <code>headerId</code>.
     * 
     * @param position
     *            int the position of a header view to display within the list.
     * @param convertView
     *            View the header view to reuse.
     * @param parent
     *            ViewGroup the header views parent.
     * @return View the view that represents the header.
     */
    public View getHeaderView(int position, View convertView, ViewGroup parent);

    /**
     * Returns an id that represents the header for the item group these
     * positions belong to.
     * 
     * @param position
     *            int the position to get the header id for.
     * @return long a unique long that represents the header of each group in
     *         the list.
     */
    public long getHeaderId(int position);
}
