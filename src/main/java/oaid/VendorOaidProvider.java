/*
 * Gets the ID from a MiitClient that is created and initialised once, on the first call with a
 * non-null context. Initialisation counts as success only when init returns 1, and that result is
 * cached and logged. On every call, the client's own isSupported is also checked before getOaid.
 */
package oaid;

import android.content.Context;

import logging.OaidLogger;
import miit.MiitClient;
import source.OaidSource;

public class VendorOaidProvider implements OaidSource {
    public boolean initialized = false;
    public MiitClient miitHelper;
    public boolean supported = false;

    @Override
    public String getOAID(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            miitHelper = new MiitClient();
            // Any init result other than 1 leaves supported false for the life of this provider,
            // because initialisation is not retried.
            supported = miitHelper.init(context, null) == 1;
            initialized = true;
        }

        OaidLogger.log("getOAID", "isSupported", supported);

        String oaid = null;
        // Both the cached init result and the live isSupported check must pass; otherwise null is
        // returned.
        if (supported) {
            if (miitHelper.isSupported()) {
                oaid = miitHelper.getOaid();
            }
        }
        return oaid;
    }

}
