/*
 * Runnable that performs one service action chosen by mode. Mode 0 marks the service's media
 * session active when there is one, then briefly plays and stops an empty audio track. Mode 1 and
 * any other value ask the service to take audio focus and play through requestFocusAndPlay.
 */
package app.meltania.tts;

import android.media.AudioTrack;
import android.support.v4.media.session.l_2;
import android.support.v4.media.session.n_2;

import com.alvemex.androidapp.naroutts.TTSService;

import java.util.ArrayList;
import java.util.Iterator;

import util.Unreachable;

public final class PlaybackTask implements Runnable {
    public final int mode;
    public final TTSService service;

    public PlaybackTask(TTSService tTSService, int mode) {
        this.mode = mode;
        this.service = tTSService;
    }

    @Override
    public final void run() {
        TTSService tTSService = this.service;
        switch (mode) {
            case 0: {
                n_2 session = tTSService.mediaSession;
                if (session != null) {
                    ((l_2) session.c).a.setActive(true);
                    Iterator it = ((ArrayList) session.d).iterator();
                    if (it.hasNext()) {
                        Unreachable.fail(it.next());
                        throw null;
                    }
                }
                // Briefly start and stop an empty audio track
                AudioTrack audioTrack = new AudioTrack(3, 48000, 12, 2, AudioTrack.getMinBufferSize(48000, 12, 2), 1);
                audioTrack.play();
                audioTrack.stop();
                audioTrack.release();
                return;
            }
            case 1: {
                tTSService.requestFocusAndPlay();
                return;
            }
            default: {
                tTSService.requestFocusAndPlay();
                return;
            }
        }
    }
}
