package android.support.v4.media.session;

import android.media.session.MediaSession;

/** Stand-in for MediaSessionCompat's implementation: a the framework session, c whether it was released. */
public final class l_2 {
    public final MediaSession a;
    public boolean c;

    public l_2(MediaSessionCompat session) {
        this.a = (MediaSession) session.getMediaSession();
    }
}
