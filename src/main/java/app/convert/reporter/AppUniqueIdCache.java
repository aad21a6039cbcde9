/*
 * Returns one identifier for the app user as a (source, value) pair. It keeps that pair in a
 * static field and in private shared preferences, so every call and every later launch gets the
 * same value. getAppUniqueId tries the in-memory copy first, then the stored copy. Failing both,
 * it builds a new pair from the data source's device id, then the Android ID, then a random UUID,
 * and stores it. getCache only reads the in-memory copy and never builds one.
 */
package app.convert.reporter;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import analytics.ConvertDataSource;
import util.StringPair;

public class AppUniqueIdCache {

    /**
     * Null until getAppUniqueId has run in this process; after that it is never reset.
     */
    private static StringPair<String, String> cachedUniqueId;

    /**
     * 保存一个唯一标识, 用于标识app用户, 可以根据业务实际情况进行调整
     *    按优先顺序
     *     1 存储device id
     *     2 存储android id
     *     3 生成随机id
     */
    public static StringPair<String, String> getAppUniqueId(Context context, ConvertDataSource dataSource) {
        // The class lock stops two first callers from each building and storing a different id.
        synchronized (AppUniqueIdCache.class) {
            if (cachedUniqueId != null) {
                return cachedUniqueId;
            }

            SharedPreferences sp = context.getSharedPreferences("sp_name_app_unique_id", Context.MODE_PRIVATE);
            String storeId = sp.getString("app_unique_id", "NULL");
            // "NULL" is the default returned for an absent key, so it marks "nothing stored yet";
            // the source key is read with the same default.
            if (!"NULL".equals(storeId)) {
                cachedUniqueId = StringPair.of(sp.getString("app_unique_id_source", "NULL"), storeId);
                return cachedUniqueId;
            }

            // no pre store id, generate a new one, and pre store
            String did = "";
            if (dataSource != null) {
                // A failing data source is swallowed, so the code falls back to the Android ID
                // instead of aborting.
                try {
                    did = dataSource.getDid();
                } catch (Exception e) {
                    // ignored
                }
            }
            if (!did.isEmpty()) {
                cachedUniqueId = StringPair.of("device_id", did);
            } else {
                // device id not ready yet
                // get android id
                String androidId = DeviceIdUtil.getAndroidId(context);
                if (androidId != null && !androidId.isEmpty()) {
                    cachedUniqueId = StringPair.of("android_id", androidId);
                } else {
                    cachedUniqueId = StringPair.of("random_id", UUID.randomUUID().toString());
                }
            }
            // apply() writes in the background, but the static field already holds the pair, so
            // later calls in this process don't wait on the write.
            sp.edit()
                    .putString("app_unique_id_source", cachedUniqueId.getFirst())
                    .putString("app_unique_id", cachedUniqueId.getSecond())
                    .apply();

            return cachedUniqueId;
        }
    }

    /**
     * Reads without the lock and returns ("NULL", "NULL") until getAppUniqueId has filled the
     * cache.
     */
    public static StringPair<String, String> getCache() {
        if (cachedUniqueId != null) {
            return cachedUniqueId;
        }
        return StringPair.of("NULL", "NULL");
    }

}
