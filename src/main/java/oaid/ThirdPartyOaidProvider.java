/*
 * Returns the ID from DeviceIdHelper, or null when the context is null or DeviceIdHelper reports
 * the context as unsupported. The support check is logged, and nothing is cached between calls.
 */
package oaid;

import android.content.Context;

import logging.OaidLogger;
import source.OaidSource;
import thirdparty.DeviceIdHelper;

public class ThirdPartyOaidProvider implements OaidSource {

    @Override
    public String getOAID(Context context) {
        if (context == null) {
            return null;
        }
        // Unlike the helper checks in the other providers, this support check depends on the
        // context passed in.
        boolean supported = DeviceIdHelper.isSupported(context);
        OaidLogger.log("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        String oaid = DeviceIdHelper.getOaid(context);
        return oaid;
    }

}
