package com.letv.bbs.bean;

import java.util.List;

/**
 * Response wrapper carrying a list of favourites, plus ret and msg.
 */
public class UserFavoritesBean {
    public String ret;
    public String msg;
    public List<UserFavoritesBean$UserFavorites> data;
}
