package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.Rj;

/**
 * Stand-in for the ads SDK's ad overlay description: m kind, d ad view, c listener, w callback, f
 * activity source, b launch info, k extra, o options.
 */
public class AdOverlayInfoParcel implements Parcelable {
    public int m;
    public Object d;
    public Listener c;
    public Rj w;
    public ActivitySource f;
    public LaunchInfo b;
    public Object k;
    public Options o = new Options();

    public interface Listener {
        void o();
    }

    public interface ActivitySource {
        Activity F1();
    }

    /** How to launch: l whether to use the activity, k the intent to start. */
    public static class LaunchInfo {
        public boolean l;
        public Intent k;
    }

    /** f: whether the client jar is used. */
    public static class Options {
        public boolean f;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only m, where the SDK's parcel also writes its other fields; with no CREATOR
        // here, nothing reads it back.
        dest.writeInt(m);
    }
}
