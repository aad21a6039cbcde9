/*
 * Gets the ID by binding to a device ID service and waiting for its binder through a one-shot
 * connection object. It then calls getOaid on the proxy built by IdSupplierFactory. The connection
 * callback puts the binder into a blocking queue, and getOAID takes it from there, waiting up to
 * five seconds. Any exception in that call yields null, and after a successful bind the service is
 * always unbound.
 */
package oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import deviceid.IdSupplierFactory;
import source.OaidSource;

public class ServiceOaidProvider implements OaidSource {

    @Override
    public String getOAID(Context context) {
        // A new connection is made on each call, because takeBinder may run only once per
        // connection.
        OaidServiceConnection conn = new OaidServiceConnection();
        Intent intent = new Intent();
        intent.setClassName(
                "com.samsung.android.deviceidservice",
                "com.samsung.android.deviceidservice.DeviceIdService");
        // If binding fails, nothing is unbound and the method falls through to return null.
        if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
            try {
                // Any exception thrown while waiting or calling the proxy is swallowed, and the
                // method then returns null.
                return IdSupplierFactory.IdSupplierProxy.asInterface(conn.takeBinder()).getOaid();
            } catch (Exception ignored) {
            } finally {
                // Runs on success and failure alike, so the binding does not outlive this call.
                context.unbindService(conn);
            }
        }
        return null;
    }

    public static final class OaidServiceConnection implements ServiceConnection {
        /**
         * Holds the binder handed over by onServiceConnected until takeBinder reads it.
         */
        public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>();

        public boolean consumed;

        public OaidServiceConnection() {
            consumed = false;
        }

        // Waits up to five seconds for the service binder; may be called only once.
        public IBinder takeBinder() throws InterruptedException {
            if (consumed) {
                throw new IllegalStateException();
            }
            consumed = true;
            // poll returns null on timeout instead of throwing, so a service that never connects
            // yields a null binder.
            return binders.poll(5, TimeUnit.SECONDS);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                // If queueing is interrupted, the binder is dropped and the waiting poll runs
                // until its timeout.
                binders.put(service);
            } catch (InterruptedException ignored) {

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

    }

}
