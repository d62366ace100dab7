/*
 * SQL fragments for building column lists; types and constraints start with a space, so "_id" +
 * INTEGER gives "_id INTEGER".
 */
package com.letv.bbs.db;

public class SqlSyntax {
    static final String COMMA = ",";
    static final String PRIMARY_KEY = " PRIMARY KEY";
    static final String AUTOINCREMENT = " AUTOINCREMENT";
    static final String INTEGER = " INTEGER";
    static final String TEXT = " TEXT";
    static final String BLOB = " BLOB";

}
