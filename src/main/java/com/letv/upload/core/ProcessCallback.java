/*
 * Callback receiving one string; Upload only stores and returns it.
 */
package com.letv.upload.core;

public interface ProcessCallback {
    void onGetNewProcess(String str);
}
