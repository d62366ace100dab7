/*
 * Groups the view references of one simple status row together with the StatusListAdapter that
 * owns it. The class has no logic: the constructor sets only host. Every view field stays null
 * until code outside assigns it.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SlideItemSimpleHolder {
    /**
     * The fields are package-private, so other classes in this package can assign and read them
     * directly.
     */
    final StatusListAdapter host;
        ImageView simpleImageA;
        ImageView simpleImageB;
        TextView simpleTextC;
        TextView simpleTextD;
        TextView simpleTextE;
        View simpleViewF;
        View simpleViewG;
        LinearLayout simpleLinearH;
        LinearLayout simpleLinearI;
        TextView simpleTextJ;
        ImageView simpleImageK;
        RelativeLayout simpleRelativeL;
        RelativeLayout simpleRelativeM;

        /**
         * A second group of views, declared apart from the first and again made of images, texts
         * and layouts.
         */
        ImageView simpleImageSecondaryA;
        ImageView simpleImageSecondaryB;
        ImageView simpleImageSecondaryC;
        ImageView simpleImageSecondaryD;
        TextView simpleTextSecondaryE;
        TextView simpleTextSecondaryF;
        TextView simpleTextSecondaryG;
        TextView simpleTextSecondaryH;
        TextView simpleTextSecondaryI;
        TextView simpleTextSecondaryJ;
        TextView simpleTextSecondaryK;
        TextView simpleTextSecondaryL;
        TextView simpleTextSecondaryM;
        TextView simpleTextSecondaryN;
        TextView simpleTextSecondaryO;
        TextView simpleTextSecondaryP;
        LinearLayout simpleLinearSecondaryQ;
        LinearLayout simpleLinearSecondaryR;
        LinearLayout simpleLinearSecondaryS;
        LinearLayout simpleLinearSecondaryT;
        ImageView simpleImageSecondaryU;
        ImageView simpleImageSecondaryV;

        RelativeLayout simpleRelativeSecondaryW;
        RelativeLayout simpleRelativeSecondaryX;
        RelativeLayout simpleRelativeSecondaryY;
        ImageView simpleImageSecondaryZ;


        /**
         * Only host is assigned here; each view field keeps its default null until set from
         * outside.
         */
        SlideItemSimpleHolder(StatusListAdapter host) {
            this.host = host;
        }
    }
