package android.support.v4.media.session;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for androidx.media's MediaSessionCompat under its shrunk name, handing on to the real
 * one: c its implementation (l_2), d its active-change listeners, h sets the callback.
 */
public final class n_2 {
    public final MediaSessionCompat session;
    public final Object c;
    public final Object d = new ArrayList<Object>();

    public n_2(int unused, Context context) {
        session = new MediaSessionCompat(context, "TTSService");
        c = new l_2(session);
    }

    public void h(MediaSessionCompat.Callback callback) {
        session.setCallback(callback);
    }
}
