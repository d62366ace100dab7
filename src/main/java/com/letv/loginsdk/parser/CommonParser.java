/*
 * Lenient accessors over org.json objects and arrays that the parsers inherit. Each getter uses
 * the opt form, so a missing key or index yields a default instead of throwing: 0, false, null, or
 * "" for strings. The data argument itself must not be null, because every method calls into it
 * directly.
 */
package com.letv.loginsdk.parser;

import com.letv.loginsdk.utils.BaseTypeUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonParser {

	protected boolean isNull(JSONArray data) {
		// An empty array counts as null.
		return data == null || data.length() == 0;
	}

	protected boolean isNull(JSONObject data) {
		// The JSON null sentinel also counts as null.
		return data == null || JSONObject.NULL.equals(data);
	}

	public boolean has(JSONObject data, String key) {
		return data.has(key);
	}

	protected int getInt(JSONObject data, String key) {
		return data.optInt(key);
	}

	protected int getInt(JSONArray data, int index) {
		return data.optInt(index);
	}

	protected long getLong(JSONObject data, String key) {
		return data.optLong(key);
	}

	protected long getLong(JSONArray data, int index) {
		return data.optLong(index);
	}

	protected boolean getBoolean(JSONObject data, String key) {
		return data.optBoolean(key);
	}

	protected boolean getBoolean(JSONArray data, int index) {
		return data.optBoolean(index);
	}

	protected float getFloat(JSONObject data, String key) {
		// Converts through the value's string form, using BaseTypeUtils.stof.
		return BaseTypeUtils.stof(getString(data, key));
	}

	protected float getFloat(JSONArray data, int index) {
		return BaseTypeUtils.stof(getString(data, index));
	}

	protected String getString(JSONObject data, String key) {
		// A missing key gives an empty string rather than null.
		return data.optString(key, "");
	}

	protected String getString(JSONArray data, int index) {
		return data.optString(index, "");
	}

	/**
	 * May return null, unlike the scalar getters, so callers must check the result before use.
	 */
	protected JSONArray getJSONArray(JSONObject data, String key) {
		return data.optJSONArray(key);
	}

	protected JSONArray getJSONArray(JSONArray data, int index) {
		return data.optJSONArray(index);
	}

	/**
	 * May return null when the key is missing or not an object.
	 */
	protected JSONObject getJSONObject(JSONObject data, String key) {
		return data.optJSONObject(key);
	}

	protected JSONObject getJSONObject(JSONArray data, int index) {
		return data.optJSONObject(index);
	}

}
