package com.alvemex.androidapp.naroutts

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The part a device plays for the app under Robolectric: binding reaches the app's own services,
 * and the launcher starts the activity the manifest names.
 */
object Host {
    val app get() = RuntimeEnvironment.getApplication()

    fun bindDownloadService(): DownloadService {
        val service = Robolectric.buildService(DownloadService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, DownloadService::class.java), service.binder)
        return service
    }

    fun launch(): ActivityController<Activity> {
        bindDownloadService()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        idle()
        return controller
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
