/*
 * Header updater that puts the click id given at construction into "click_id", after first letting
 * the next updater in the chain run.
 */
package app.convert.reporter;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONObject;

import analytics.HeaderUpdater;

public class ClickIdHeaderUpdater implements HeaderUpdater {

    private final String clickId;
    private HeaderUpdater mNextHeaderUpdater;

    public ClickIdHeaderUpdater(String clickId, HeaderUpdater nextHeaderUpdater) {
        this.clickId = clickId;
        this.mNextHeaderUpdater = nextHeaderUpdater;
    }

    @Override
    public void updateHeader(JSONObject header) {
        // Because the next updater runs first, a click_id it writes is kept; this one fills the
        // key only when it is absent or empty. Errors are logged, not thrown.
        try {
            if (mNextHeaderUpdater != null) {
                mNextHeaderUpdater.updateHeader(header);
            }
            if (header != null) {
                if (TextUtils.isEmpty(header.optString("click_id"))) {
                    header.put("click_id", clickId);
                    Log.d("ClickIdHeaderTimelyCall", "updateHeader: " + clickId);
                }
            }
        } catch (Throwable e) {
            Log.e("ClickIdHeaderTimelyCall", "updateHeader: ", e);
        }
    }
}
