/*
 * Checks the home screen's popup menu and the plus button against remote config values fed in
 * through serveRemoteConfig. The introduction entry and its one-time notice depend on a
 * comma-separated list of SDK levels. When the running level is in that list, the menu gains the
 * entry and the plus button shows the notice before opening search.
 */
package com.alvemex.androidapp.naroutts

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.view.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeMenuTest {
    /**
     * Reads each popup row's MenuItem title in adapter order.
     */
    private fun titles(list: android.widget.ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as MenuItem).title.toString() }

    @Test
    fun optionMenuOffersTheIntroductionOnlyOnListedSdkLevels() {
        val home = Host.launch().get() as HomeActivity
        home.findViewById<android.view.View>(R.id.shareButton).performClick()
        // With no config served the introduction entry is absent, which leaves two rows.
        assertEquals(listOf("お問い合わせ", "バージョン"), titles(popupMenuList()))
        popupMenuList().clickRow("バージョン")
        assertEquals("Version: 1.0", ShadowToast.getTextOfLatestToast())

        // The served list names the running SDK level, so the next open of the menu offers the
        // introduction.
        serveRemoteConfig(home._remoteConfig, mapOf("webnoveltts_introduction_api_csv" to "21, ${Build.VERSION.SDK_INT}"))
        home.findViewById<android.view.View>(R.id.shareButton).performClick()
        popupMenuList().clickRow("姉妹アプリのご紹介")
        shownDialogs().last().click(DialogInterface.BUTTON_POSITIVE)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(home.appStoreUrl, opened.dataString)
    }

    @Test
    fun plusShowsTheIntroductionOnceThenOpensSearch() {
        val home = Host.launch().get() as HomeActivity
        serveRemoteConfig(home._remoteConfig, mapOf("webnoveltts_introduction_api_csv" to "${Build.VERSION.SDK_INT}"))
        home.firstButton.performClick()
        Host.idle()
        val notice = shownDialogs().last()
        assertEquals(home.getString(R.string.first_storage_menu_msg), notice.message())
        // Declining the notice still opens search, with the held sample's url passed in
        // ContentUrlList.
        notice.click(DialogInterface.BUTTON_NEGATIVE)
        val search = shadowOf(home).nextStartedActivityForResult
        assertEquals(SearchActivity::class.java.name, search.intent.component!!.className)
        assertEquals(arrayListOf("http://localhost:8765/n0001aa/"), search.intent.getStringArrayListExtra("ContentUrlList"))

        val dialogs = shownDialogs().size
        home.firstButton.performClick()
        Host.idle()
        // A second press adds no dialog, so the notice is shown only once before search opens
        // directly.
        assertEquals(dialogs, shownDialogs().size)
        assertTrue(shadowOf(home).nextStartedActivityForResult.intent.component!!.className.endsWith("SearchActivity"))
    }
}
