/*
 * The fields are filled from Build at construction and stay public and mutable.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.os.Build;

/**
 * The header the player sends with its requests.
 */
public class PlayerCmdHeader {

    public String plat = "android";
    public String device = Build.MODEL;
    public String os = Build.VERSION.RELEASE;
}
