/*
 * Turns a JSON string into a FunctionalAreas object through JsonUtil.parse, using an interceptor
 * that supplies the target type and returns the parsed result unchanged. Any exception during
 * parsing is logged and gives null.
 */
package com.letv.bbs.utils;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.FunctionalAreas;

import java.lang.reflect.Type;

public class WebJSONToJavaObj {

	private static final String TAG = "WebJSONToJavaObj";
	
	private static JsonParsingInterceptor<FunctionalAreas> getJsonParsingInterceptor() {
		return new JsonParsingInterceptor<FunctionalAreas>() {
			@Override
			public Type beforeParsing() {
				// The anonymous TypeToken subclass captures FunctionalAreas as the parse target
				// type.
				return new TypeToken<FunctionalAreas>() {
				}.getType();
			}

			@Override
			public FunctionalAreas afterParsing(FunctionalAreas t) {
				return t;
			}
		};
	}
	
	public static FunctionalAreas transformJSONToFunctional(String initData) {
		FunctionalAreas mFunctionals = null;
		try {
			mFunctionals = JsonUtil.parse(initData,
					getJsonParsingInterceptor());
		} catch (Exception e) {
			LemeLog.printE(TAG, "transformJSONToFunctional", e);
		}
		return mFunctionals;
	}
}
