/*
 * Sends a reduced "launch_app" event, tagged event_version "3", from a single static call with no
 * observer setup. It has no device id, click id, OAID or callback times. The static posted flag is
 * checked and set under the class lock, which allows at most one send per process. Only the HTTP
 * request runs on a new thread.
 */
package app.convert.reporter;

import analytics.AppLogSdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import org.json.JSONObject;

import core.SdkState;
import util.StringPair;

public class EventReporterV3 {
    /**
     * Class-wide and set once by postEventInternal; nothing clears it.
     */
    private static Boolean posted = Boolean.FALSE;


    /**
     * Builds the whole payload on the caller's thread, including the package and settings lookups;
     * only the network post is moved to a new thread.
     */
    public static void postEventInternal(final Context context) {
            synchronized (EventReporterV3.class) {
                Log.d("Convert:EventReporterV3", "try post event");
                if (posted) {
                    return;
                }
                if (context == null) {
                    Log.d("Convert:EventReporterV3", "context is null");
                    return;
                }
                // Set before building, so an exception below still blocks any retry.
                posted = true;
                try {
                    String pkg = context.getPackageName();
                    final String clientTun = IPIDProvider.getClientAnpi();
                    // open_udid is always the Android ID here, even when it is null or empty.
                    String openUdid = DeviceIdUtil.getAndroidId(context);
                    // Without a data source, a first-time unique id comes from the Android ID or a
                    // random UUID. An id already cached or stored, for example from a device id
                    // via another reporter, is returned unchanged.
                    StringPair<String, String> appUniqueId = AppUniqueIdCache.getAppUniqueId(context, null);
                    JSONObject headerObject = new JSONObject();
                    headerObject.put("app_package", pkg);

                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        headerObject.put("app_version", packageInfo.versionName);
                        headerObject.put("app_install_time", String.valueOf(packageInfo.firstInstallTime));
                    } catch (PackageManager.NameNotFoundException nnf) {
                        // ignored
                    }
                    headerObject.put("client_tun", clientTun);
                    headerObject.put("sdk_version", "1.3.1.5");
                    headerObject.put("model", Build.MODEL);
                    headerObject.put("device_brand", Build.BRAND);
                    headerObject.put("open_udid", openUdid);
                    headerObject.put("ipv6", IPIDProvider.getAllIPV6Address());
                    headerObject.put("app_unique_id_source", appUniqueId.getFirst());
                    headerObject.put("app_unique_id", appUniqueId.getSecond());
                    headerObject.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
                    headerObject.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
                    headerObject.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
                    headerObject.put("os_version", Build.VERSION.SDK_INT + "");
                    headerObject.put("os_name", "android");
                    headerObject.put("applog_sdk_version", AppLogSdk.getSdkVersion());// applog版本号
                    headerObject.put("pkg_info", EncryptionTools.getZDataP(context));

                    final JSONObject event = new JSONObject();
                    event.put("header", headerObject);
                    event.put("event_name", "launch_app");
                    event.put("event_version", "3");
                    event.put("local_time", String.valueOf(System.currentTimeMillis()));
                    event.put("sdk_init_time", String.valueOf(SdkState.initTime));

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            HttpPoster.post(event, "Convert:EventReporterV3");
                        }
                    }).start();
                } catch (Exception e) {
                    // On failure posted stays true and nothing is sent.
                    e.printStackTrace();
                    Log.d("Convert:EventReporterV3", "create request params failed" + e.getMessage());
                }
            }

    }
}
