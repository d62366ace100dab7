// Stand-in for xUtils 2: the headers, query-string and body parameters (strings, files or a whole entity) of one request.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RequestParams {

    private final String charset;
    private List<NameValuePair> headers;
    private List<NameValuePair> queryStringParams;
    private List<NameValuePair> bodyParams;
    private LinkedHashMap<String, File> fileParams;
    private HttpEntity bodyEntity;
    private String contentType;

    public RequestParams() {
        this("UTF-8");
    }

    public RequestParams(String charset) {
        this.charset = charset == null ? "UTF-8" : charset;
    }

    public String getCharset() {
        return charset;
    }

    public void addHeader(String name, String value) {
        if (headers == null) headers = new ArrayList<NameValuePair>();
        headers.add(new BasicNameValuePair(name, value));
    }

    public List<NameValuePair> getHeaders() {
        return headers;
    }

    public void addQueryStringParameter(String name, String value) {
        if (queryStringParams == null) queryStringParams = new ArrayList<NameValuePair>();
        queryStringParams.add(new BasicNameValuePair(name, value));
    }

    public List<NameValuePair> getQueryStringParams() {
        return queryStringParams;
    }

    public void addBodyParameter(String name, String value) {
        if (bodyParams == null) bodyParams = new ArrayList<NameValuePair>();
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(List<NameValuePair> params) {
        if (bodyParams == null) bodyParams = new ArrayList<NameValuePair>();
        if (params != null) bodyParams.addAll(params);
    }

    public void addBodyParameter(String name, File file) {
        if (fileParams == null) fileParams = new LinkedHashMap<String, File>();
        fileParams.put(name, file);
    }

    public List<NameValuePair> getBodyParams() {
        return bodyParams;
    }

    public LinkedHashMap<String, File> getFileParams() {
        return fileParams;
    }

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
