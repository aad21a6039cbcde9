/*
 * Returns the ID from SupplierHelper, or null when the context is null or SupplierHelper reports
 * no support. The support result is logged on each call.
 */
package oaid;

import android.content.Context;

import logging.OaidLogger;
import source.OaidSource;
import supplier.SupplierHelper;

public class SdkOaidProvider implements OaidSource {

    @Override
    public String getOAID(Context context) {
        if (context == null) {
            return null;
        }
        // No state is kept, so support is queried again on every call.
        boolean supported = SupplierHelper.isSupported();
        OaidLogger.log("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        String oaid = SupplierHelper.getOaid(context);
        return oaid;
    }

}
