/*
 * Chooses the endpoint that UploadHandler calls; only THREAD returns an aid rather than a picid.
 */
package com.letv.bbs.manager;

/**
 * 上传模式
 */
public enum UploadMode {
    THREAD,
    STATUES,
    TOPIC,
    LEPAR_EVALUATE,
    SENTENCE;
}
