/*
 * JsonParser for PostReply: getType builds a new PostReplyTypeToken to get the Gson type, and
 * parse returns the reply unchanged.
 */
package com.letv.bbs.manager;

import com.letv.bbs.bean.PostReply;
import com.letv.bbs.utils.JsonParser;

import java.lang.reflect.Type;

class PostReplyParser implements JsonParser<PostReply> {
	final SmallStringManager manager;

	PostReplyParser(SmallStringManager manager) {
		this.manager = manager;
	}

	@Override
	public Type getType() {
		return new PostReplyTypeToken(this).getType();
	}

	@Override
	public PostReply parse(PostReply postReply) {
		return postReply;
	}
}
