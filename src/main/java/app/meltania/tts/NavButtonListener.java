/*
 * One click handler shared by four navigation buttons. It compares the clicked view with each
 * stored button and asks the bound speech service to move to the previous or next sentence or
 * story. While no service is bound, a click does nothing at all. Otherwise controls are refreshed
 * after every click.
 */
package app.meltania.tts;

import android.view.View;

import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;
import kotlin.jvm.internal.Intrinsics;

public final class NavButtonListener implements View.OnClickListener {
    public final PlayActivity activity;
    public final com.beardedhen.androidbootstrap.BootstrapButton prevSentenceButton;
    public final com.beardedhen.androidbootstrap.BootstrapButton nextSentenceButton;
    public final com.beardedhen.androidbootstrap.BootstrapButton prevStoryButton;
    public final com.beardedhen.androidbootstrap.BootstrapButton nextStoryButton;

    public NavButtonListener(PlayActivity activity, com.beardedhen.androidbootstrap.BootstrapButton prevSentenceButton, com.beardedhen.androidbootstrap.BootstrapButton nextSentenceButton, com.beardedhen.androidbootstrap.BootstrapButton prevStoryButton, com.beardedhen.androidbootstrap.BootstrapButton nextStoryButton) {
        this.activity = activity;
        this.prevSentenceButton = prevSentenceButton;
        this.nextSentenceButton = nextSentenceButton;
        this.prevStoryButton = prevStoryButton;
        this.nextStoryButton = nextStoryButton;
    }

    @Override
    public final void onClick(View v) {
        PlayActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // ServiceConnectionHandler sets ttsService when the service connects and clears it to null
        // on disconnect, so clicks before binding or after disconnection are ignored.
        if (activity.ttsService == null) {
            return;
        }
        // The first matching button wins. Every branch passes the same second argument, -1, to
        // navigate.
        if (Intrinsics.areEqual(v, prevSentenceButton)) {
            TTSService service = activity.ttsService;
            Intrinsics.checkNotNull(service);
            service.navigate(NavigationAction.PREV_SENTENCE, -1);
        } else {
            if (Intrinsics.areEqual(v, nextSentenceButton)) {
                TTSService service = activity.ttsService;
                Intrinsics.checkNotNull(service);
                service.navigate(NavigationAction.NEXT_SENTENCE, -1);
            } else {
                if (Intrinsics.areEqual(v, prevStoryButton)) {
                    TTSService service = activity.ttsService;
                    Intrinsics.checkNotNull(service);
                    service.navigate(NavigationAction.PREV_STORY, -1);
                } else {
                    if (Intrinsics.areEqual(v, nextStoryButton)) {
                        TTSService service = activity.ttsService;
                        Intrinsics.checkNotNull(service);
                        service.navigate(NavigationAction.NEXT_STORY, -1);
                    }
                }
            }
        }
        // This runs for any click while a service is bound, including clicks from a view that
        // matches none of the four buttons.
        activity.updateControls();
    }
}
