/*
 * Delivers one fixed string to a ResultCallback on a new thread once started.
 */
package anetwork.channel;

final class ResultNotifier extends Thread {

    final ResultCallback callback;
    final String value;

    ResultNotifier(ResultCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onResult(value);
    }
}
