/*
 * Reads the Android ID from secure settings and returns "" if the lookup throws; a null or empty
 * value from the platform is passed through.
 */
package app.convert.reporter;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdUtil {

    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            // 通过Settings获取, 不一定能拿到, 可能返回空字符串或 null
            androidId = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            // ignore
        }
        return androidId;
    }

}
