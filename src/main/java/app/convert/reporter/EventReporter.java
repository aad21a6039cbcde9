/*
 * Builds and sends at most one "launch_app" event with device, app and click-id details. init
 * registers this object as id and OAID observer on the data source, or on AppLogSdk when there is
 * none. Each id or OAID callback calls postEvent, which leaves the main thread and runs
 * doPostEvent. doPostEvent returns early while the device id is empty. Otherwise it sets the
 * static posted flag so later callbacks do nothing, builds the header and event JSON, and hands
 * them to HttpPoster on a new thread.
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

import com.bytedance.ad.common.uaid.identity.UAIDDelegate;
import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.convert.IPIDProvider;

import org.json.JSONObject;

import core.ClickIdInfo;
import core.SdkState;
import uaid.UaidInfo;
import util.StringPair;

public class EventReporter implements OaidListener, IdObserver {

    /**
     * Static and shared, set by onOaidLoaded; while it is null, org.json's put removes the "oaid"
     * key, so the header simply lacks it.
     */
    public static String oaid;
    private final static Boolean falseFlag = Boolean.FALSE;
    /**
     * Static, so once set to true it stays true for the rest of the process and blocks every later
     * attempt through doPostEvent.
     */
    private static Boolean posted = falseFlag;
    private Context context;
    private ConvertDataSource dataSource;
    private boolean uaidSyncEnabled;

    // 以下用于观测身份信息延迟
    private long oaidCallbackTime = -1L;
    /**
     * Both stay -1 until their callback fires; they are sent as oaid_callback_time and
     * did_callback_time in milliseconds.
     */
    private long didCallbackTime = -1L;

    public EventReporter(Context context, ConvertDataSource dataSource, boolean uaidSyncEnabled) {
        this.uaidSyncEnabled = uaidSyncEnabled;
        this.context = context;
        this.dataSource = dataSource;
    }

    /**
     * dataSource is dereferenced here without a null check, so it has to be non-null by the time
     * this runs.
     */
    private void doPostEvent(final Context context, ConvertDataSource dataSource) {
        synchronized (this) {
            Log.d("Convert:EventReporter", "try post event");
            if (posted) {
                return;
            }
            final String did = dataSource.getDid();
            // An empty device id returns before posted is set, so the next callback can try again.
            if (TextUtils.isEmpty(did)) {
                Log.d("Convert:EventReporter", "did is empty");
                return;
            }
            if (context == null) {
                Log.d("Convert:EventReporter", "context is null");
                return;
            }

            // Set before the payload is built, so an exception below still counts as posted and is
            // never retried.
            posted = true;

            try {
                String pkg = context.getPackageName();
                final String clientTun = IPIDProvider.getClientAnpi();
                ClickIdInfo clickIdInfo = ClickIdReader.readClickId(context);
                String cid = clickIdInfo.clickId;
                String ccty = clickIdInfo.getSource();
                String cidNature = clickIdInfo.clickIdNature;
                String openUdid = dataSource.getOpenUdid();
                if (openUdid.isEmpty() || openUdid.length() == 20) {// 为空或长度为20时改用 android id
                    openUdid = DeviceIdUtil.getAndroidId(context);
                }
                String appChannel = clickIdInfo.channel;
                // Passing this data source means a first-time unique id can come from the same
                // device id just checked.
                StringPair<String, String> appUniqueId = AppUniqueIdCache.getAppUniqueId(context, dataSource);
                JSONObject headerObject = new JSONObject();
                headerObject.put("app_package", pkg);

                try {
                    // If the package lookup fails, app_version and app_install_time are left out
                    // and the rest of the event is still sent.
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
                headerObject.put("ipv6", IPIDProvider.getAllIPV6Address());
                headerObject.put("oaid", oaid);
                headerObject.put("os_name", "android");
                headerObject.put("app_channel", appChannel);
                headerObject.put("click_id_source", ccty);
                headerObject.put("click_id_nature", cidNature);
                headerObject.put("pkg_info", EncryptionTools.getZDataP(context));
                if (uaidSyncEnabled) {
                    // Blocks this worker thread for up to 5000 ms waiting for UAID info; its
                    // string form is parsed as JSON and nested under "u_t".
                    UaidInfo uaidInfo = UAIDDelegate.INSTANCE.getUAIDInfoSync(context, 5000L);
                    headerObject.put("u_t", new JSONObject(uaidInfo.toString()));
                }
                // applog版本号
                headerObject.put("applog_sdk_version", AppLogSdk.getSdkVersion());

                final JSONObject event = new JSONObject();
                event.put("header", headerObject);
                event.put("event_name", "launch_app");
                // Wall-clock milliseconds as a string, like the init and callback times below.
                event.put("local_time", String.valueOf(System.currentTimeMillis()));

                event.put("sdk_init_time", String.valueOf(SdkState.initTime));
                event.put("oaid_callback_time", String.valueOf(oaidCallbackTime));
                event.put("did_callback_time", String.valueOf(didCallbackTime));

                // The request runs on its own thread, so the lock is released without waiting for
                // the network.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        HttpPoster.post(event, "Convert:EventReporter");
                    }
                }).start();
            } catch (Exception e) {
                // On failure posted stays true and nothing is sent.
                e.printStackTrace();
                Log.d("Convert:EventReporter", "create request params failed" + e.getMessage());
            }
        }
    }

    /**
     * Must be called for anything to be sent: no post is attempted until one of the callbacks
     * arrives.
     */
    public void init() {
        if (dataSource != null) {
            dataSource.addDataObserver(this);
            dataSource.setOaidObserver(this);
        } else {
            AppLogSdk.addDataObserver(this);
            AppLogSdk.setOaidObserver(this);
        }
        Log.d("Convert:EventReporter", "set appLog observer");
    }

    @Override
    public void onAbVidsChange(String s, String s1) {
    }

    @Override
    public void onIdLoaded(String did, String iid, String ssid) {
        Log.d("Convert:EventReporter", "onIdLoaded: ");
        // 以下用于观测身份信息延迟
        didCallbackTime = System.currentTimeMillis();
        // The did argument is not used; doPostEvent rereads the device id from the data source.
        postEvent(context, dataSource);
    }

    @Override
    public void onOaidLoaded(OaidListener.Oaid oaidValue) {
        Log.d("Convert:EventReporter", "onOaidLoaded: ");
        oaid = oaidValue.id;
        // 以下用于观测身份信息延迟
        oaidCallbackTime = System.currentTimeMillis();
        postEvent(context, dataSource);
    }

    @Override
    public void onRemoteIdGet(boolean b, String s, String s1, String s2, String s3, String s4, String s5) {
        // A remote-id callback also triggers an attempt; once posted is set it returns at once.
        postEvent(context, dataSource);
    }


    @Override
    public void onRemoteConfigGet(boolean b, JSONObject jsonObject) {

    }

    @Override
    public void onRemoteAbConfigGet(boolean b, JSONObject jsonObject) {

    }

    /**
     * On the main thread it starts a new thread, because doPostEvent can block on package lookups
     * and up to 5000 ms for UAID; on any other thread it runs inline on the caller.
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
