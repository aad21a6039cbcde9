/*
 * Looks up the ID through MsaHelper. MsaHelper is initialised once per provider, on the first call
 * with a non-null context. Each call logs whether the ID is supported and returns null when the
 * context is null or support is absent.
 */
package oaid;

import android.content.Context;

import logging.OaidLogger;
import msa.MsaHelper;
import source.OaidSource;

public class InitOaidProvider implements OaidSource {
    /**
     * Set once MsaHelper.init has run, so later calls on this instance skip initialisation.
     */
    public boolean initialized = false;

    @Override
    public String getOAID(Context context) {
        if (context == null) {
            return null;
        }

        if (!initialized) {
            MsaHelper.init(context);
            initialized = true;
        }

        // Support is rechecked on every call, even after initialisation.
        boolean supported = MsaHelper.isSupported();
        OaidLogger.log("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }

        String oaid = MsaHelper.getOaid(context);
        return oaid;
    }
}
