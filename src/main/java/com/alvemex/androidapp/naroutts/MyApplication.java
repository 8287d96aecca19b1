/*
 * Sets up process-wide state when the app starts. It registers three icon fonts in the shared
 * typeface registry, starts the ads SDK, then registers an activity tracker. Ads startup is
 * guarded by the setting manager's lock. A second caller during startup only queues its listener,
 * and a caller after startup gets the stored status at once. Only the first caller binds the
 * service and picks the thread that runs initialization. getLastUpdateTime reads this package's
 * install and update times separately from startup.
 */
package com.alvemex.androidapp.naroutts;

import kotlin.Pair;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Na;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.cn;

import adconfig.RequestSettings;

import adclient.AdsInitTask;
import adclient.AdsSettingManager;
import adclient.AppService;
import adclient.AdsClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import adutil.AdExecutors;
import adutil.AdLog;

import typeface.TypefaceProvider;

import iconsets.FontAwesomeIconSet;
import iconsets.MaterialIconSet;
import iconsets.TypiconsIconSet;

import app.meltania.tts.AdsInitializer;

import tracking.ActivityTracker;

public final class MyApplication extends Application {
    public static final int DEFAULT_FLAG = 0;
    public Activity currentActivity;
    public boolean initialized;

    /**
     * Looks up this package's own PackageInfo, prints the install and update times in the default
     * locale, and returns lastUpdateTime as epoch milliseconds.
     */
    public final long getLastUpdateTime() {
        Pair<Long, Long> installTimes;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;
            String installed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(installTime));
            long updateTime = packageInfo.lastUpdateTime;
            System.out.println("#### インストール日時: " + installed + ", アップデート日時: "
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Long.valueOf(updateTime)));
            installTimes = new Pair<>(Long.valueOf(installTime), Long.valueOf(updateTime));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup falls back to zero for both times, so the caller gets 0 instead of
            // an exception.
            installTimes = new Pair<>(0L, 0L);
        }
        // Only the update time is returned; the install time is printed and then dropped.
        return ((Number) installTimes.getSecond()).longValue();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FontAwesomeIconSet fontAwesome = new FontAwesomeIconSet();
        TypiconsIconSet typicons = new TypiconsIconSet();
        MaterialIconSet materialIcons = new MaterialIconSet();
        // Each icon set is keyed by its font file name, so a lookup in the registry by that exact
        // file name returns the matching set.
        HashMap fontRegistry = TypefaceProvider.fontRegistry;
        fontRegistry.put("fontawesome-webfont-v470.ttf", fontAwesome);
        fontRegistry.put("typicons-v207.ttf", typicons);
        fontRegistry.put("MaterialIcons-Regular.ttf", materialIcons);
        AdsInitializer adsInitializer = new AdsInitializer();
        AdsSettingManager settingManager = AdsSettingManager.getInstance();
        // The labeled block lets the early exits skip service setup while still reaching the
        // lifecycle registration after it.
        startup:
        {
            synchronized (settingManager.lock) {
                // Startup is already running on another caller, so this listener only joins the
                // queue and is notified with the others.
                if (settingManager.initializing) {
                    ((ArrayList) settingManager.listeners).add(adsInitializer);
                    break startup;
                }
                if (settingManager.initialized) {
                    // Startup has already finished, so the stored status is handed straight to the
                    // initializer and nothing is started again.
                    AdsInitializer.initialize(settingManager.getStatus());
                    break startup;
                }
                // Setting the flag while the lock is still held makes a concurrent caller take the
                // queueing branch above instead of starting a second initialization.
                settingManager.initializing = true;
                ((ArrayList) settingManager.listeners).add(adsInitializer);
            }
            synchronized (settingManager.settingLock) {
                try {
                    if (false) {
                        // Keeps the RemoteException handler valid when no call declares it.
                        throw (RemoteException) null;
                    }
                    // The service must exist before the status listener and adapter creator are
                    // set on it.
                    settingManager.ensureService(this);
                    ((AppService) settingManager.service).setStatusListener(new cn(settingManager, 1));
                    ((AppService) settingManager.service).setAdapterCreator(new Na());
                    // Null checks on the request settings.
                    ((RequestSettings) settingManager.requestSettings).getClass();
                    ((RequestSettings) settingManager.requestSettings).getClass();
                } catch (RemoteException e) {
                    // A RemoteException is only logged, and execution still goes on to choose an
                    // initialization thread.
                    AdLog.warn("MobileAdsSettingManager initialization failed", e);
                }
                A7.a(this);
                // Picks where initialization runs: the first flag pair sends it to the background
                // executor (task mode 0), the second to the secondary executor (mode 1), and
                // otherwise it runs here on the calling thread.
                if (((Boolean) a8.a.q()).booleanValue() && ((Boolean) AdsClient.instance.flags.a(A7.ja)).booleanValue()) {
                    AdLog.info("Initializing on bg thread");
                    AdExecutors.background.execute(new AdsInitTask(settingManager, this, 0));
                } else if (((Boolean) a8.b.q()).booleanValue() && ((Boolean) AdsClient.instance.flags.a(A7.ja)).booleanValue()) {
                    AdExecutors.secondary.execute(new AdsInitTask(settingManager, this, 1));
                } else {
                    AdLog.info("Initializing on calling thread");
                    settingManager.startInitialization(this);
                }
            }
        }
        // Reached on every path, because the breaks leave only the labeled block.
        registerActivityLifecycleCallbacks(new ActivityTracker(this, 1));
    }
}
