/*
 * Runs when initialization is reported complete: onInitializationComplete passes the status to
 * initialize, which sets the app volume to 0.5 while holding the lock on settings.d. It then
 * prints one line for each adapter entry in the status map.
 */
package app.meltania.tts;

import android.os.RemoteException;

import com.alvemex.androidapp.naroutts.MyApplication;

import j1.E0;

import java.util.Arrays;
import java.util.Map;
import com.google.android.gms.common.internal.Preconditions;

public final class AdsInitializer implements adclient.InitializationListener {
    @Override
    public void onInitializationComplete(h1.b_2 status) {
        initialize(status);
    }

    public static void initialize(h1.b_2 initializationStatus) {
        int defaultFlag = MyApplication.DEFAULT_FLAG;
        // Set the ads app volume to half
        E0 settings = E0.f();
        synchronized (settings.d) {
            // checkState throws IllegalStateException while settings.f is still null, so this path
            // must only run after initialization. A RemoteException from the volume call is logged
            // and swallowed, and the adapter loop still runs.
            Preconditions.checkState(((j1.a0_2) settings.f) != null, "MobileAds.initialize() must be called prior to setting the app volume.");
            try {
                ((j1.a0_2) settings.f).h0(0.5f);
            } catch (RemoteException e) {
                n1.h_2.g("Unable to set app volume.", e);
            }
        }
        // The raw map's keys are cast to String and its values to h1.a_2. A value of another type
        // throws ClassCastException, and a null value fails at getDescription.
        Map statusMap = initializationStatus.a();
        for (Object key : statusMap.keySet()) {
            String adapterName = (String) key;
            h1.a_2 adapterStatus = (h1.a_2) statusMap.get(adapterName);
            // Arrays.copyOf with length 3 returns the same three arguments. %d requires the
            // latency from a() to be an integer type.
            String format = String.format("#### Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(new Object[]{adapterName, adapterStatus.getDescription(), adapterStatus.a()}, 3));
            System.out.println((Object) format);
        }
    }
}
