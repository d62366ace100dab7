/*
 * Receives the reply to a praise request sent by PraiseClickListener. Both handlers have empty
 * bodies, so the count and selection set before sending are left as they are.
 */
package com.letv.bbs.adapter;

import com.letv.bbs.bean.CommonPraiseUnpraiseBean;
import com.letv.bbs.net.RequestCallBackAdapter;
import com.lidroid.xutils.exception.HttpException;

     class PraiseCallback extends RequestCallBackAdapter<CommonPraiseUnpraiseBean> {
    final PraiseClickListener adapter;

    PraiseCallback(PraiseClickListener praiseClickListener){
        this.adapter=praiseClickListener;
      }

      @Override
      public void onSuccess(CommonPraiseUnpraiseBean bean) {



      }

      @Override
      public void onFailure(HttpException error, String msg) {


      }
    };
