/*
 * Orders map entries by their string values, casting the raw Object arguments to Map.Entry<String,
 * String>.
 */
package com.letv.bbs.adapter;

import java.util.Comparator;
import java.util.Map;

class EntryValueComparator implements Comparator<Object> {
    final StatusListAdapter host;

    EntryValueComparator(StatusListAdapter host) {
        this.host = host;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int compare(Object o1, Object o2) {
        return compareEntries((Map.Entry<String, String>) o1, (Map.Entry<String, String>) o2);
    }

    public int compareEntries(Map.Entry<String, String> e1, Map.Entry<String, String> e2) {
        // The comparison is lexicographic, so "10" sorts before "9".
        return e1.getValue().toString().compareTo(e2.getValue());
    }
}
