/*
 * Returns the ID from OaidHelper, or null when the context is null or OaidHelper reports no
 * support. Support is checked and logged on each call, and no state is kept.
 */
package oaid;

import android.content.Context;

import logging.OaidLogger;
import source.OaidSource;
import wrapper.OaidHelper;

public class WrapperOaidProvider implements OaidSource {

    @Override
    public String getOAID(Context context) {
        if (context == null) {
            return null;
        }

        // Queried fresh each time, since this provider keeps no state.
        boolean supported = OaidHelper.isSupported();
        OaidLogger.log("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }

        String oaid = OaidHelper.getOaid(context);
        return oaid;
    }

}
