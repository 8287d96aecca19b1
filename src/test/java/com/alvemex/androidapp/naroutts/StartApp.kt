/*
 * Each library row is printed as one line joining its playing icon, title, author and progress
 * texts, followed by the labels of the bottom buttons that are visible.
 */
package com.alvemex.androidapp.naroutts

import android.view.View
import android.widget.ListView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as the launcher would and prints what its home screen shows (README: the start
 * command). Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val home = Host.launch().get()
        val list = home.findViewById<ListView>(R.id.listView)
        println("== ${home.javaClass.simpleName}: ${home.findViewById<TextView>(R.id.appVersion).text}")
        for (i in 0 until list.adapter.count) {
            // Passing null as the convert view builds each row fresh from the adapter, so rows
            // print even though the list never laid them out.
            val row = list.adapter.getView(i, null, list)
            val text = listOf(R.id.playing_icon, R.id.title_in_home_list, R.id.author_in_home_list, R.id.progress_in_home_list)
                .joinToString("  ") { row.findViewById<TextView>(it).text }
            println("  $text")
        }
        val buttons = listOf(R.id.firstButton, R.id.shareButton, R.id.thirdButton, R.id.fourthButton, R.id.fifthButton)
            .map { home.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }
        println("  buttons: " + buttons.joinToString(" ") { "[${it.text}]" })
    }
}
