/*
 * Checks that a plain launch opens the home list with exactly one row, the sample novel. Its
 * title, author and progress text "1/2" are read through the adapter's own row view.
 */
package com.alvemex.androidapp.naroutts

import android.widget.ListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherOpensHomeWithTheSampleNovel() {
        val home = Host.launch().get() as HomeActivity
        val list = home.findViewById<ListView>(R.id.listView)
        assertEquals(1, list.adapter.count)
        // getView with a null convertView builds a fresh row, the same way the list would.
        val row = list.adapter.getView(0, null, list)
        assertEquals("雨の駅の朗読", row.findViewById<TextView>(R.id.title_in_home_list).text.toString())
        assertEquals("見本作者", row.findViewById<TextView>(R.id.author_in_home_list).text.toString())
        assertEquals("1/2", row.findViewById<TextView>(R.id.progress_in_home_list).text.toString())
    }
}
