/*
 * Groups the view references of one compact status row together with the StatusListAdapter that
 * owns it. The class has no logic: the constructor sets only host. Every view field stays null
 * until code outside assigns it.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SlideItemCompactHolder {
        /**
         * The fields are package-private, so other classes in this package can assign and read
         * them directly.
         */
        final StatusListAdapter host;
        ImageView compactImageA;
        TextView compactTextB;
        TextView compactTextC;
        TextView compactTextD;
        View compactViewE;
        View compactViewF;
        LinearLayout compactLinearG;
        ImageView compactImageH;
        RelativeLayout compactRelativeI;
        RelativeLayout compactRelativeJ;

        /**
         * A second group of views, declared apart from the first and again made of images, texts
         * and layouts.
         */
        ImageView compactImageSecondaryA;
        ImageView compactImageSecondaryB;
        ImageView compactImageSecondaryC;
        ImageView compactImageSecondaryD;
        ImageView compactImageSecondaryE;
        TextView compactTextSecondaryF;
        TextView compactTextSecondaryG;
        TextView compactTextSecondaryH;
        TextView compactTextSecondaryI;
        TextView compactTextSecondaryJ;
        TextView compactTextSecondaryK;
        TextView compactTextSecondaryL;
        TextView compactTextSecondaryM;
        TextView compactTextSecondaryN;
        TextView compactTextSecondaryO;
        TextView compactTextSecondaryP;
        TextView compactTextSecondaryQ;
        LinearLayout compactLinearR;
        LinearLayout compactLinearS;
        LinearLayout compactLinearT;
        LinearLayout compactLinearU;
        RelativeLayout compactRelativeV;
        RelativeLayout compactRelativeW;
        RelativeLayout compactRelativeX;
        ImageView compactImageY;
        ImageView compactImageZ;

        /**
         * Only host is assigned here; each view field keeps its default null until set from
         * outside.
         */
        SlideItemCompactHolder(StatusListAdapter host) {
            this.host = host;
        }
    }
