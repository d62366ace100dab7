/*
 * Holds an answer whose data is a plain list of search-word strings.
 */
package com.letv.bbs.bean;

import java.util.List;

/**
 * The hot search words.
 */
public class HotWordsBean {

    public String ret;

    public String msg;

    public List<String> data;
}
