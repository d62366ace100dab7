/*
 * Keeps the reply as text in isReport, so callers compare strings rather than test a boolean.
 */
package com.ixdeto.sdk.ui.bean;

/**
 * The answer to a report or order: "ok" when done.
 */
public class ReportInfo {

    private String isReport;

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }
}
