/*
 * Click on the suggestion row: with showFlag 1 it hands the adapter's keyword to itemListener with
 * index -1, and otherwise it calls actionListener.requestStoragePermission.
 */
package com.letv.bbs.activity;

import android.view.View;

class SearchSuggestionClickListener implements View.OnClickListener {
    final SearchSuggestionAdapter adapter;

    SearchSuggestionClickListener(SearchSuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.showFlag == 1) {
            this.adapter.itemListener.onResult(this.adapter.keyword, -1);
        } else {
            this.adapter.actionListener.requestStoragePermission();
        }

    }
}
