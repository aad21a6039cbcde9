/*
 * Sends one JSON event as the body of a POST to a fixed endpoint, then logs the response code and
 * the X-Tt-Logid response header. Failures are logged and not rethrown, so callers get no result
 * either way.
 */
package app.convert.reporter;

import android.util.Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpPoster {
    /**
     * Always false, so the two extra environment headers below are never added.
     */
    private final static Boolean USE_PPE_ENV = Boolean.FALSE;

    public static void post(JSONObject event, String tag) {
        Log.d(tag, "start request");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL("https://analytics.oceanengine.com/sdk/app/").openConnection();
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            // Bounds connecting and each read at 3000 ms, so a stalled server ends the call with
            // an exception that the catch logs.
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            if (USE_PPE_ENV) {
                conn.setRequestProperty("X-USE-PPE", "1");
                conn.setRequestProperty("X-TT-ENV", "ppe_ysa_unique_id");
            }
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.setDoInput(true);

            conn.connect();

            OutputStream os = conn.getOutputStream();
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            os.write(event.toString().getBytes());
            os.close();

            // Reading the code is what waits for the server; the status is only logged, and a
            // non-2xx status is not treated as an error.
            final int responseCode = conn.getResponseCode();
            Log.d(tag, "log_id: " + conn.getHeaderField("X-Tt-Logid") + "\n" + event);
            Log.d(tag, "post: response: " + responseCode + "\t" + conn.getHeaderField("X-Tt-Logid"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(tag, "request error" + e.getMessage());

        } finally {
            // Runs on success and failure, so the connection is always released.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
