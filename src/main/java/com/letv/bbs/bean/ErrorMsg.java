/*
 * Holds one error record as String fields plus a String array of HTTP headers. Values are stored
 * as given, so the code, the time and the headers are all text in whatever form the caller chose.
 * Fields left unset stay null.
 */
package com.letv.bbs.bean;

/**
 * One stored error: what the app reported, the request that failed and when; kept as JSON in the error table and uploaded in batches.
 */
public class ErrorMsg {

    private String report;

    private String report_msg;

    private String api_url;

    /**
     * The HTTP status is a String, so a caller that compares it to a number has to parse it first,
     * for example "404".
     */
    private String api_http_code;

    /**
     * The array is shared by reference: setApi_http_header keeps the caller's array, and
     * getApi_http_header hands out that same array.
     */
    private String[] api_http_header;

    private String access;

    /**
     * No format is imposed; the datetime string is stored exactly as set.
     */
    private String datetime;

    private String error_log;

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getReport_msg() {
        return report_msg;
    }

    public void setReport_msg(String report_msg) {
        this.report_msg = report_msg;
    }

    public String getApi_url() {
        return api_url;
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public String getApi_http_code() {
        return api_http_code;
    }

    public void setApi_http_code(String api_http_code) {
        this.api_http_code = api_http_code;
    }

    public String[] getApi_http_header() {
        return api_http_header;
    }

    public void setApi_http_header(String[] api_http_header) {
        this.api_http_header = api_http_header;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getError_log() {
        return error_log;
    }

    public void setError_log(String error_log) {
        this.error_log = error_log;
    }
}
