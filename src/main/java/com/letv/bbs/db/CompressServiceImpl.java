/*
 * Binder-side implementation that stores the caller's listener and path on the service and hands
 * each compress request to its pool; setting the listener also starts compressing the bind-time
 * file at position 0 when compression was enabled.
 */
package com.letv.bbs.db;

import java.io.File;

class CompressServiceImpl extends CompressServiceStub {

    final CompressService service;

    CompressServiceImpl(CompressService service) {
        this.service=service;
    }

    @Override
    public void compressFile(String path,int position) {
        service.currentFile = new File(path);
        service.submitCompress(service.currentFile,position);
    }

    @Override
    public void setListener(ServiceCallBack listener) {
        service.listener = listener;
        if (service.compressEnabled) {
            service.submitCompress(service.currentFile,0);
        }
    }
}
