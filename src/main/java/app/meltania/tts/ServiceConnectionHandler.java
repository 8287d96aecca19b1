/*
 * Runs when the activity binds to the speech service. It stores the service on the activity and
 * reports engine readiness through a mode-1 MenuActionHandler. The report comes at once if
 * initialisation already finished; otherwise initialisation is started and reports later. The
 * activity's playback bridge is then handed to the service. If the service already holds content
 * whose URL matches the activity's, the activity adopts that content. Otherwise playback stops and
 * the activity's story is loaded into the service, which is moved to the foreground with a
 * notification.
 */
package app.meltania.tts;

import android.app.Notification;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.gms.internal.ads.tH;
import com.alvemex.androidapp.naroutts.PlayActivity;
import com.alvemex.androidapp.naroutts.TTSService;

import java.nio.charset.Charset;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceConnectionHandler implements ServiceConnection {
    public final PlayActivity activity;

    public ServiceConnectionHandler(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(service, "service");
        // The binder is cast to TTSBinder; a binder of any other class throws ClassCastException.
        TTSService boundService = ((TTSBinder) service).service;
        PlayActivity activity = this.activity;
        activity.ttsService = boundService;
        Intrinsics.checkNotNull(boundService);
        MenuActionHandler menuActionHandler = new MenuActionHandler(activity, 1);
        StatusFlags statusFlags = boundService.initStatus;
        // When initialisation already completed, the stored failed flag is inverted into the
        // result without starting it again. Otherwise engine selection is reset to fallback with
        // no engine list, and initTts reports to the same handler.
        if (statusFlags.loaded) {
            menuActionHandler.onResult(!statusFlags.failed);
        } else {
            settings.EngineSelection engineSelection = boundService.engineSelection;
            engineSelection.fallback = true;
            engineSelection.engineList = null;
            boundService.initTts(menuActionHandler);
        }
        TTSService service2 = activity.ttsService;
        Intrinsics.checkNotNull(service2);
        // The service receives the activity's own MenuActionHandler instance, not the mode-1 one
        // created above.
        service2.playbackBridge = activity.menuActionHandler;
        TTSService service3 = activity.ttsService;
        Intrinsics.checkNotNull(service3);
        // Reuse the service's content when it already holds the same story
        if (service3.currentContent() != null) {
            TTSService service4 = activity.ttsService;
            Intrinsics.checkNotNull(service4);
            ContentInfo currentContent = service4.currentContent();
            Intrinsics.checkNotNull(currentContent);
            String str = currentContent.url;
            ContentInfo contentInfo = activity.contentInfo;
            if (contentInfo == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_contentInfo");
                throw null;
            } else {
                // On a URL match, the activity's contentInfo is replaced by the service's object,
                // so both refer to the same content. A mode-2 PlayUpdater is posted and the method
                // returns, skipping the reload below.
                if (Intrinsics.areEqual(str, contentInfo.url)) {
                    TTSService service5 = activity.ttsService;
                    Intrinsics.checkNotNull(service5);
                    ContentInfo currentContent2 = service5.currentContent();
                    Intrinsics.checkNotNull(currentContent2);
                    ContentInfo contentInfo2 = currentContent2;
                    activity.contentInfo = contentInfo2;
                    Handler handler = activity._handler;
                    if (handler == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_handler");
                        throw null;
                    }
                    handler.post(new PlayUpdater(activity, 2));
                    activity.updateControls();
                    return;
                }
            }
        }
        TTSService service6 = activity.ttsService;
        Intrinsics.checkNotNull(service6);
        // This is reached when the service holds no content or content with a different URL.
        service6.stopPlayback();
        TTSService service7 = activity.ttsService;
        if (service7 != null) {
            ContentInfo contentInfo3 = activity.contentInfo;
            if (contentInfo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_contentInfo");
                throw null;
            }
            // The story is loaded as UTF-8. If loadStory returns false, there is no foreground
            // start, UI update, notification or posted update, yet controls are still refreshed
            // below.
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            RubiDictionary dictionary = service7.contentManager;
            if (dictionary == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_contentMan");
                throw null;
            } else if (dictionary.loadStory(contentInfo3, charset)) {
                service7.currentContent = contentInfo3.code;
                Notification noti = service7.buildNotification();
                // From API level 29 on, the foreground start goes through tH.m; older versions
                // call startForeground directly.
                if (Build.VERSION.SDK_INT >= 29) {
                    tH.m(service7, service7.notificationId, noti);
                } else {
                    service7.startForeground(service7.notificationId, noti);
                }
                service7.updateUi();
                service7.updateNotification();
                Handler handler2 = activity._handler;
                if (handler2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_handler");
                    throw null;
                }
                handler2.post(new PlayUpdater(activity, 2));
            }
        }
        activity.updateControls();
    }

    @Override
    public final void onServiceDisconnected(ComponentName arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        // Only the reference is cleared. Listeners that check ttsService for null then ignore
        // input until the service reconnects.
        this.activity.ttsService = null;
    }
}
