/*
 * Groups the view references of one status row together with the StatusListAdapter that owns it.
 * The class has no logic: the constructor sets only host. Every view field stays null until code
 * outside assigns it.
 */
package com.letv.bbs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SlideItemHolder {
    /**
     * The fields are package-private, so other classes in this package can assign and read them
     * directly.
     */
    final StatusListAdapter host;
    RelativeLayout slideRelativeA;
    ImageView slideImageB;
    ImageView slideImageC;
    ImageView slideImageD;
    TextView slideTextE;
    TextView slideTextF;
    TextView slideTextG;
    View slideViewH;
    View slideViewI;
    LinearLayout slideLinearJ;
    LinearLayout slideLinearK;
    TextView slideTextL;
    ImageView slideImageM;
    RelativeLayout slideRelativeN;
    RelativeLayout slideRelativeO;

    /**
     * A second group of views, declared apart from the first and again made of images, texts and
     * layouts.
     */
    ImageView slideImageSecondaryA;
    ImageView slideImageSecondaryB;
    ImageView slideImageSecondaryC;
    ImageView slideImageSecondaryD;
    TextView slideTextSecondaryE;
    TextView slideTextSecondaryF;
    TextView slideTextSecondaryG;
    TextView slideTextSecondaryH;
    TextView slideTextSecondaryI;
    TextView slideTextSecondaryJ;
    TextView slideTextSecondaryK;
    TextView slideTextSecondaryL;
    TextView slideTextSecondaryM;
    TextView slideTextSecondaryN;
    TextView slideTextSecondaryO;
    TextView slideTextSecondaryP;
    LinearLayout slideLinearSecondaryQ;
    LinearLayout slideLinearSecondaryR;
    LinearLayout slideLinearSecondaryS;
    LinearLayout slideLinearSecondaryT;
    ImageView slideImageSecondaryU;
    ImageView slideImageSecondaryV;
    ImageView slideImageSecondaryW;
    ImageView slideImageSecondaryX;
    RelativeLayout slideRelativeSecondaryY;
    RelativeLayout slideRelativeSecondaryZ;

    /**
     * Only host is assigned here; each view field keeps its default null until set from outside.
     */
    SlideItemHolder(StatusListAdapter host) {
        this.host = host;
    }
}
