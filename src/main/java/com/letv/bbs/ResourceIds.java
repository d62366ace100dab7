/*
 * Exposes an instance of each generated R inner class as a static field. Code can then reach
 * resource ids through ResourceIds.id, ResourceIds.string and the others, as the adapters and
 * callbacks here do.
 */
package com.letv.bbs;

public class ResourceIds {

    public static final R.anim anim = new R.anim();

    public static final R.array array = new R.array();

    public static final R.attr attr = new R.attr();

    public static final R.color color = new R.color();

    public static final R.dimen dimen = new R.dimen();

    public static final R.drawable drawable = new R.drawable();

    public static final R.id id = new R.id();

    public static final R.layout layout = new R.layout();

    public static final R.string string = new R.string();

    public static final R.style style = new R.style();

    public static final R.styleable styleable = new R.styleable();
}
