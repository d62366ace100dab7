/*
 * Gson TypeToken carrying the PostReply type; it keeps its parser only as a field.
 */
package com.letv.bbs.manager;

import com.google.gson.reflect.TypeToken;
import com.letv.bbs.bean.PostReply;

class PostReplyTypeToken extends TypeToken<PostReply> {
	final PostReplyParser parser;

	PostReplyTypeToken(PostReplyParser parser) {
		this.parser = parser;
	}
}
