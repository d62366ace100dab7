/*
 * Pairs a Gson target type with a step that is applied to the value after parsing.
 */
package com.letv.bbs.utils;

import java.lang.reflect.Type;

/**
 * Tells JsonUtils which type to read a response as, and finishes the parsed value.
 */
public interface JsonParser<T> {

    Type getType();

    T parse(T data);
}
