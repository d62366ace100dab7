/*
 * Receives the outcome of a check as a single string.
 */
package anetwork.channel;

public interface ResultCallback {
    void onResult(String result);
}
