/*
 * Sends the same "launch_app" event as EventReporter, tagged event_version "2". It tolerates a
 * null data source and has no UAID block. init registers the observers and also schedules one
 * attempt 200 ms later on a Timer thread. The id callbacks post only when both the device id and
 * the OAID are present. doPostEvent does not check the device id, so whichever attempt arrives
 * first sends. The timer attempt can therefore send with an empty device id and OAID.
 */
package app.convert.reporter;

import analytics.AppLogSdk;
import analytics.ConvertDataSource;
import analytics.IdObserver;
import analytics.OaidListener;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import core.ClickIdInfo;
import core.SdkState;
import util.StringPair;

public class EventReporterV2 implements OaidListener, IdObserver {

    /**
     * Starts as "", so onIdLoaded treats the OAID as missing until onOaidLoaded sets it; the
     * header gets "" rather than dropping the key.
     */
    public static String oaid = "";
    private final static Boolean falseFlag = Boolean.FALSE;
    /**
     * Static, so after the first send every later attempt from any caller returns at once.
     */
    private static Boolean posted = falseFlag;
    private Context context;
    private ConvertDataSource dataSource;
    private long oaidCallbackTime = -1L;
    /**
     * -1 means the matching callback had not fired when the event was built.
     */
    private long didCallbackTime = -1L;

    public EventReporterV2(Context context, ConvertDataSource dataSource) {
        this.context = context;
        this.dataSource = dataSource;
    }

    private void doPostEvent(final Context context, ConvertDataSource dataSource) {
        synchronized (this) {
            Log.d("Convert:EventReporterV2", "try post event");
            if (posted) {
                return;
            }
            String did = "";
            // With no data source the device id stays "" and the event is still built and sent.
            if (dataSource != null) {
                did = dataSource.getDid();
            }
            if (context == null) {
                Log.d("Convert:EventReporterV2", "context is null");
                return;
            }

            // Set before building, so a failure below is not retried.
            posted = true;

            try {
                String pkg = context.getPackageName();
                final String clientTun = IPIDProvider.getClientAnpi();
                ClickIdInfo clickIdInfo = ClickIdReader.readClickId(context);
                String cid = clickIdInfo.clickId;
                String ccty = clickIdInfo.getSource();
                String cidNature = clickIdInfo.clickIdNature;
                // A null data source gives "", which then falls through to the Android ID.
                String openUdid = dataSource != null ? dataSource.getOpenUdid() : "";
                if (openUdid.isEmpty() || openUdid.length() == 20) {// 为空或长度为20时改用 android id
                    openUdid = DeviceIdUtil.getAndroidId(context);
                }
                String appChannel = clickIdInfo.channel;
                // With a null data source AppUniqueIdCache skips the device-id step and uses the
                // Android ID or a random UUID.
                StringPair<String, String> appUniqueId = AppUniqueIdCache.getAppUniqueId(context, dataSource);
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
                headerObject.put("click_id", cid);
                headerObject.put("sdk_version", "1.3.1.5");
                headerObject.put("model", Build.MODEL);
                headerObject.put("device_brand", Build.BRAND);
                headerObject.put("device_id", did);
                headerObject.put("open_udid", openUdid);
                headerObject.put("app_unique_id_source", appUniqueId.getFirst());
                headerObject.put("app_unique_id", appUniqueId.getSecond());
                headerObject.put("memory", String.valueOf(EncryptionTools.getMemoryInfo(context).totalMem));
                headerObject.put("disk", String.valueOf(EncryptionTools.getDiskTotalBytes()));
                headerObject.put("boot_time_sec", String.valueOf(EncryptionTools.getBootTimeMs()));
                headerObject.put("os_version", Build.VERSION.SDK_INT + "");
                headerObject.put("oaid", oaid);
                headerObject.put("os_name", "android");
                headerObject.put("app_channel", appChannel);
                headerObject.put("ipv6", IPIDProvider.getAllIPV6Address());
                headerObject.put("click_id_source", ccty);
                headerObject.put("click_id_nature", cidNature);
                headerObject.put("applog_sdk_version", AppLogSdk.getSdkVersion());// applog版本号
                headerObject.put("pkg_info", EncryptionTools.getZDataP(context));
                final JSONObject event = new JSONObject();
                event.put("header", headerObject);
                event.put("event_name", "launch_app");
                event.put("local_time", String.valueOf(System.currentTimeMillis()));

                event.put("sdk_init_time", String.valueOf(SdkState.initTime));
                event.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                event.put("did_callback_time", String.valueOf(didCallbackTime));
                event.put("event_version", "2");

                // The post runs on its own thread, so the lock is not held during the request.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpPoster.post(event, "Convert:EventReporterV2");
                    }
                }).start();
            } catch (Exception e) {
                // On failure posted stays true and no event is sent.
                e.printStackTrace();
                Log.d("Convert:EventReporterV2", "create request params failed" + e.getMessage());
            }
        }
    }

    /**
     * The 200 ms timer makes one attempt happen even if no callback ever arrives. The Timer thread
     * is not the main thread, so postEvent runs doPostEvent on it directly.
     */
    public void init() {
        if (dataSource != null) {
            dataSource.addDataObserver(this);
            dataSource.setOaidObserver(this);
        } else {
            AppLogSdk.addDataObserver(this);
            AppLogSdk.setOaidObserver(this);
        }
        Log.d("Convert:EventReporterV2", "set appLog observer");
        TimerTask tk = new TimerTask() {
            @Override
            public void run() {
                postEvent(context, dataSource);
            }
        };
        new Timer().schedule(tk,200);
    }

    @Override
    public void onAbVidsChange(String s, String s1) {
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        Log.d("Convert:EventReporterV2", "onIdLoaded: ");
        didCallbackTime = System.currentTimeMillis();
        // Posts only if the OAID has already arrived. Example: the device id comes first and this
        // check fails; then onOaidLoaded sees a non-empty device id and posts.
        if(dataSource!=null&& !TextUtils.isEmpty(oaid)){
            postEvent(context, dataSource);
        }
    }

    @Override
    public void onOaidLoaded(OaidListener.Oaid oaidValue) {
        Log.d("Convert:EventReporterV2", "onOaidLoaded: ");
        oaid = oaidValue.id;
        oaidCallbackTime = System.currentTimeMillis();
        // The mirror of onIdLoaded: posts only if a device id is already present, so whichever of
        // the two ids arrives last triggers the attempt.
        if(dataSource!=null && !TextUtils.isEmpty(dataSource.getDid())) {
            postEvent(context, dataSource);
        }
    }

    @Override
    public void onRemoteIdGet(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {

    }

    @Override
    public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

    }

    @Override
    public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {

    }

    /**
     * Moves the work off the main thread because doPostEvent reads package and system information;
     * a timer or callback thread runs it inline.
     */
    public void postEvent(final Context context, final ConvertDataSource dataSource) {
        Thread mainThread = Looper.getMainLooper().getThread();
        Thread current = Thread.currentThread();

        if (current == mainThread) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    doPostEvent(context, dataSource);
                }
            }).start();
        } else {
            doPostEvent(context, dataSource);
        }
    }
}
