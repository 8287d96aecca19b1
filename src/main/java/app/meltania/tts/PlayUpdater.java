/*
 * Runnable that refreshes part of PlayActivity, with mode choosing which part. Mode 0 matches the
 * play bar and the play/pause icon to the TTS service state. Mode 1 reads ad timing values from
 * remote config and applies them to the banner and to AdHolder's static settings. Any other mode
 * redraws the title/author header and the speech progress. Every run reads the activity's fields
 * at the moment it executes, so it always uses the current ttsService, contentInfo and isBound
 * values.
 */
package app.meltania.tts;

import android.view.View;
import android.widget.TextView;

import ads.AdHolder;
import com.beardedhen.androidbootstrap.AwesomeTextView;
import com.google.android.gms.internal.ads.Bp;
import com.alvemex.androidapp.naroutts.HomeActivity;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;


import java.util.Arrays;
import java.util.Objects;

public final class PlayUpdater implements Runnable {
    public final int mode;
    public final PlayActivity activity;

    public PlayUpdater(PlayActivity playActivity, int mode) {
        this.mode = mode;
        this.activity = playActivity;
    }

    @Override
    public final void run() {
        // Default banner mode, which survives only in test mode because the non-test branch
        // overwrites it with the configured mode.
        int bannerMode = 2;
        PlayActivity playActivity = this.activity;
        switch (this.mode) {
            case 0: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                TTSService ttsService = playActivity.ttsService;
                if (ttsService != null) {
                    // The play bar stays visible only while this content is the one being read
                    boolean playBarShown = false;
                    if (ttsService.currentContent() != null) {
                        TTSService currentService = playActivity.ttsService;
                        ContentInfo currentContent = currentService.currentContent();
                        String url = currentContent.url;
                        ContentInfo contentInfo = playActivity.contentInfo;
                        // The bar is made VISIBLE (0) only when the service's current URL equals
                        // this screen's URL and isBound is true. Because Objects.equals is used,
                        // two null URLs count as equal.
                        if (Objects.equals(url, contentInfo.url) && playActivity.isBound) {
                            View view = playActivity.controlsLayout;
                            view.setVisibility(0);
                            playBarShown = true;
                        }
                    }
                    if (!playBarShown) {
                        View playBar = playActivity.controlsLayout;
                        // INVISIBLE (4) hides the bar but keeps its space in the layout. The
                        // speech text is cleared, so nothing is shown for content that is not
                        // being read.
                        playBar.setVisibility(4);
                        TextView textView = playActivity._speechTextView;
                        textView.setText("");
                    }
                    // Both icon texts are built on every run, and only one of them is applied
                    // below.
                    S0.A_2 playTextBuilder = new S0.A_2(playActivity, true);
                    playTextBuilder.a("fa_play");
                    w0.c_2 playText = playTextBuilder.c();
                    S0.A_2 pauseTextBuilder = new S0.A_2(playActivity, true);
                    pauseTextBuilder.a("fa_pause");
                    w0.c_2 pauseText = pauseTextBuilder.c();
                    TTSService stateService = playActivity.ttsService;
                    // Any state other than Playing shows the play icon.
                    if (stateService.playbackState == PlaybackState.Playing) {
                        AwesomeTextView awesomeTextView = playActivity.actionButton;
                        awesomeTextView.setBootstrapText(pauseText);
                    } else {
                        AwesomeTextView awesomeTextView = playActivity.actionButton;
                        awesomeTextView.setBootstrapText(playText);
                    }
                } else {
                    // With no service the bar is hidden, but the speech text and the button icon
                    // are left unchanged.
                    View playBar = playActivity.controlsLayout;
                    playBar.setVisibility(4);
                }
                return;
            }
            case 1: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                int configInterval = (int) ((t2.b_2) playActivity.get_remoteConfig().target).b("banner_play_interval_sec");
                int configMode = (int) ((t2.b_2) playActivity.get_remoteConfig().target).b("collapsible_banner_play_mode");
                int delaySec = (int) ((t2.b_2) playActivity.get_remoteConfig().target).b("collapsible_banner_play_enable_delay_sec");
                int interval;
                // Test mode fixes the delay at 15 and the interval at 30 and keeps bannerMode at
                // 2, ignoring all three config values. Otherwise all three come from remote
                // config.
                if (HomeActivity.isTestMode) {
                    delaySec = 15;
                    interval = 30;
                } else {
                    interval = configInterval;
                    bannerMode = configMode;
                }
                Bp bp = playActivity._bannerAdMan;
                // Arguments are passed in the order mode, delay, interval.
                bp.b(bannerMode, delaySec, interval);
                // These are static fields, so the values apply to every AdHolder, not only this
                // activity's.
                AdHolder.interval = (int) ((t2.b_2) playActivity.get_remoteConfig().target).b("interstitial_interval");
                AdHolder.closeButtonSec = (int) ((t2.b_2) playActivity.get_remoteConfig().target).b("interstitial_close_button_sec");
                return;
            }
            default: {
                int defaultValue = PlayActivity.DEFAULT_VALUE;
                ContentInfo contentInfo = playActivity.contentInfo;
                // Title and author go on two lines, for example "Title\nAuthor". A null field
                // prints as "null".
                String format = String.format("%s\n%s", Arrays.copyOf(new Object[]{contentInfo.title, contentInfo.author}, 2));
                TextView textView = playActivity._contentInfoView;
                textView.setText(format);
                TTSService ttsService = playActivity.ttsService;
                // Falls back to an empty string when no service is attached, so updateSpeech still
                // receives the current position and length.
                String displayText = "";
                if (ttsService != null) {
                    RubiDictionary contentMan = ttsService.contentManager;
                    displayText = contentMan.getDisplayText();
                }
                ContentInfo currentInfo = playActivity.contentInfo;
                playActivity.updateSpeech(currentInfo.curPos, currentInfo.length, displayText);
                return;
            }
        }
    }
}
