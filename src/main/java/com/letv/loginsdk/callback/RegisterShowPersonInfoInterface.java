/*
 * One-method callback, showPersonInfo, taking a single boolean named isRegister.
 */
package com.letv.loginsdk.callback;

public interface RegisterShowPersonInfoInterface {
    void showPersonInfo(boolean isRegister);
}
