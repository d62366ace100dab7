package com.letv.bbs.utils;

import java.lang.reflect.Type;

/**
 * Supplies the target Type before Gson runs and may replace the parsed object afterwards.
 */
public interface JsonParsingInterceptor<T> {
	/**
	 * There is opportunity to do some initiation operation before parsing json data.
	 * @return
	 */
	Type beforeParsing();
	
	/**
	 * There is opportunity to do some operation after parsing json data.
	 * @param data
	 * @return
	 */
	T afterParsing(T data);
}
