/*
 * Toggles a comment's praise when its praise button is tapped. A logged-out user is sent to the
 * login screen instead. For a logged-in user, the comment's count and selected state change at
 * once. A praise or unpraise request then goes out for the cid, handled by PraiseCallback or
 * UnpraiseCallback. The position and the row holder are the ones captured when the row was bound.
 */
package com.letv.bbs.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.bbs.account.AccountHelper;
import com.letv.bbs.activity.LoginActivity;
import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.download.HttpRequestFactory;
import com.letv.bbs.report.ReportDispatcher;

public class PraiseClickListener implements View.OnClickListener {

    final StatusCommentsAdapter adapter;
    private String                       cid;
    private int                          position;
    private CommentViewHolder              holder;
    public PraiseClickListener(StatusCommentsAdapter adapter,String cid,int position,CommentViewHolder holder){
      this.adapter=adapter;
      this.cid=cid;
      this.position=position;
      this.holder=holder;
    }

    @Override
    public void onClick(View v) {
         // This ReportDispatcher call runs on every click, whether or not the user is logged in.
         ReportDispatcher.getInstance(adapter.context).markCancel(); 
        if (!AccountHelper.getInstance(adapter.context).isLoggedIn()) {
           Intent  intent = new Intent();
          intent.setClass(adapter.context, LoginActivity.class);
          intent.putExtra("isshowback", true);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          adapter.context.startActivity(intent);
        } else {
          if (!adapter.comments.get(position).praised) {
            // praises is a decimal string, so it is parsed, changed and stored back as a string:
            // "5" becomes "6". A non-numeric value makes parseInt throw.
            adapter.comments.get(position).praises = ""+ ((Integer.parseInt(adapter.comments.get(position).praises)) + 1);
            holder.praiseCountView.setText(adapter.comments.get(position).praises);
            holder.praiseButton.setSelected(true);
            // The praised flag is flipped in the model too, so getView shows the same state when
            // the row is rebound.
            adapter.comments.get(position).praised = true;
            HttpRequestFactory.praiseStatusComment(adapter.context,adapter.networkRequester.request(CommonPraiseUnpraiseBean.class, new PraiseCallback(this)),cid);
          } else {

            adapter.comments.get(position).praises = ""
                                       + ((Integer.parseInt(adapter.comments.get(position).praises)) - 1);
            holder.praiseCountView.setText(adapter.comments.get(position).praises);
            holder.praiseButton.setSelected(false);
            adapter.comments.get(position).praised = false;
            HttpRequestFactory.unpraiseStatusComment(adapter.context,adapter.networkRequester.request(CommonPraiseUnpraiseBean.class,new UnpraiseCallback(this)),cid);
          }
        }
      }
}
