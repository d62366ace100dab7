/*
 * Temporarily forces the screen to full brightness and later puts the previous setting back, by
 * writing the system settings for brightness mode and level. applyMaxBrightness stores the current
 * mode and level in two fields before switching to manual mode at 255, and restoreBrightness
 * writes those fields back, so the calls must come in that order. Write errors are caught and
 * printed rather than thrown.
 */
package com.fendetia.facesdk.common;

import android.content.Context;
import android.provider.Settings;

/**
 * 屏幕亮度管理类，使用步骤：
 *
 * 1）applyMaxBrightness
 * 2）恢复屏幕亮度时，需要调用restoreBrightness()
 */

public class ScreenBrightnessController {
    private Context context;

    /**
     * Both fields stay 0 until applyMaxBrightness runs, so restoring earlier writes manual mode
     * and level 0.
     */
    private int savedBrightnessMode;
    private int savedBrightness;

    public ScreenBrightnessController(Context context) {
        this.context = context;
    }

    /**
     * Set the Brightness Mode
     *
     * @param sysBrightnessMode : SCREEN_BRIGHTNESS_MODE_MANUAL = 0; 手动模式(default)
     *                          SCREEN_BRIGHTNESS_MODE_AUTOMATIC = 1; 自动模式
     */

    private void setBrightnessMode(int sysBrightnessMode) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, sysBrightnessMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set system brightness, 0~255
     *
     * @param sysBrightness :  0～255
     */
    private void setBrightness(int sysBrightness) {
        try {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, sysBrightness);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Brightness Mode and remember it
     *
     * @return 0 MANUAL MODE (also on errors), 1 AUTOMATIC MODE
     */
    private int getBrightnessMode() {
        int mode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;

        try {
            mode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
        }

        savedBrightnessMode = mode;
        return mode;
    }

    /**
     * Get system brightness and remember it
     *
     * @return brightness value, 0~255 (255 on errors)
     */

    private int getBrightness() {
        // If the level can't be read, 255 is remembered, so a later restore leaves the screen at
        // full brightness.
        int val = 255;

        try {
            val = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }

        savedBrightness = val;
        return val;
    }

    public void applyMaxBrightness() {
        // The reads must come before the writes. A second apply before restore would store manual
        // and 255 over the original values.
        getBrightnessMode();
        getBrightness();

        // Manual mode is set before the level because in automatic mode the system keeps adjusting
        // the level itself.
        setBrightnessMode(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        setBrightness(255);
    }

    public void restoreBrightness() {
        setBrightnessMode(savedBrightnessMode);
        setBrightness(savedBrightness);
    }
}
