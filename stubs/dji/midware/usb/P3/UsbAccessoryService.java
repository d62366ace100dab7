// Stand-in for the DJI SDK USB accessory service: no accessory is ever attached.
package dji.midware.usb.P3;

import android.content.Context;

public class UsbAccessoryService {

    public static void registerAoaReceiver(Context context) {
    }
}
