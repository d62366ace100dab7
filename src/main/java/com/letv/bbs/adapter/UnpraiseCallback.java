/*
 * Receives the reply to an unpraise request from PraiseClickListener. Both handlers are empty, so
 * the lowered count and the cleared selection set before sending stay as they are.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

   class UnpraiseCallback extends RequestCallBackAdapter<CommonPraiseUnpraiseBean> {
    final PraiseClickListener adapter;

    UnpraiseCallback(PraiseClickListener praiseClickListener){
        this.adapter=praiseClickListener;
      }

      @Override
      public void onSuccess(CommonPraiseUnpraiseBean bean) {


      }

      @Override
      public void onFailure(HttpException error, String msg) {


      }
    };
