/*
 * Contract for a sectioned list adapter: rows that share a header id form one section, and
 * findPositionForLetter lets a letter index jump to that section's first row.
 */
package com.letv.bbs.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * A list sectioned by index letter: the header of a row's section, the section's id, and the
 * position of the first row under a letter.
 */
public interface LetterSelectListener {
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);

    int findPositionForLetter(String letter);
}
