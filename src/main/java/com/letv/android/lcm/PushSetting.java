/*
 * Declares a callback for push-time setting replies and a setter for the push time window, taking
 * start and end hours and minutes.
 */
package com.letv.android.lcm;

import android.os.Bundle;

/**
 * 推送消息的设置接口
 */
interface PushSetting {
    void onSetTimeReceive(Bundle bundle, int result);

    /**
     * 设置推送时间
     * 
     * @param startHour
     *            起始时间(时)
     * @param startMinute
     *            起始时间(分)
     * @param endHour
     *            结束时间(时)
     * @param endMinute
     *            结束时间(分)
     */
    void setTimePush(int startHour, int startMinute, int endHour, int endMinute);

}
