/*
 * Turns media-button intents from the session into TTSService commands. It takes the KeyEvent from
 * the intent extras, logs its action and key code to standard output, and acts on key-down events
 * only. The play, pause and play/pause keys all toggle playback, while previous and next move by
 * whole story. Each handled key is followed by TTSService.refreshPlayback. The intent always goes
 * on to the default session handling, even when it carries no key event.
 */
package app.meltania.tts;

import android.content.Intent;
import android.os.BaseBundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.KeyEvent;

import com.alvemex.androidapp.naroutts.TTSService;

public final class MediaButtonHandler extends MediaSessionCompat.Callback {
    public final TTSService service;

    public MediaButtonHandler(TTSService ttsService) {
        super();
        this.service = ttsService;
    }

    @Override
    public final boolean onMediaButtonEvent(Intent mediaButtonEvent) {
        Object event = mediaButtonEvent != null
            ? mediaButtonEvent.getExtras() : null;
        if (event != null) {
            event = ((BaseBundle) event).get("android.intent.extra.KEY_EVENT");
        }
        else {
            event = null;
        }

        if (event != null) {
            String message = String.format("### Action:%d, Code:%d",
                new Object[]{((KeyEvent) event).getAction(), ((KeyEvent) event).getKeyCode()});
            System.out.println(message);
            // Key-up events are ignored, so one press acts once instead of twice.
            if (((KeyEvent) event).getAction() == KeyEvent.ACTION_DOWN) {
                if (((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY || ((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_MEDIA_PAUSE || ((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
                    // The toggle ignores which of the three keys came, so KEYCODE_MEDIA_PLAY while
                    // Playing still stops, and KEYCODE_MEDIA_PAUSE while stopped starts playback.
                    if (this.service.playbackState == PlaybackState.Playing) {
                        this.service.announceTime = true;
                        this.service.stopPlayback();
                    } else {
                        this.service.play();
                    }

                    TTSService.refreshPlayback(this.service);
                } else if (((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_MEDIA_PREVIOUS) {
                    this.service.navigate(NavigationAction.PREV_STORY, -1);
                    TTSService.refreshPlayback(this.service);
                } else if (((KeyEvent) event).getKeyCode() == KeyEvent.KEYCODE_MEDIA_NEXT) {
                    this.service.navigate(NavigationAction.NEXT_STORY, -1);
                    TTSService.refreshPlayback(this.service);
                }
            }
        }

        return super.onMediaButtonEvent(mediaButtonEvent);
    }
}
