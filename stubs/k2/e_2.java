package k2;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

/** Stand-in for the ads SDK's overlay launcher: n starts the launch info's intent. */
public final class e_2 {
    public static boolean n(Context context, AdOverlayInfoParcel.LaunchInfo info, Object extra, Object intent) {
        if (info == null || info.k == null) {
            return false;
        }
        context.startActivity(info.k);
        return true;
    }
}
