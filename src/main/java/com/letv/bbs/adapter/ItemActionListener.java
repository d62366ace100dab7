/*
 * Declares one callback that receives an item's data string and two action strings.
 */
package com.letv.bbs.adapter;

public interface ItemActionListener {

    public void onAction(String itemData, String action, String clickAction);

}
