/*
 * Abstract, empty base that binds VolleyCache to LetvBaseBean types and leaves every cache method
 * to subclasses.
 */
package com.letv.loginsdk.network.volley.toolbox;

import com.letv.loginsdk.bean.LetvBaseBean;
import com.letv.loginsdk.network.volley.listener.VolleyCache;

public abstract class VolleyDbCache<T extends LetvBaseBean> implements VolleyCache<T> {

}
