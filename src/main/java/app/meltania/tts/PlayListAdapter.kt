/*
 * Shows each string pair as a list row, with the first string in the title view and the second in
 * the subtitle view. The row at selectedPosition gets an orange background, and every other row a
 * white one.
 */
package app.meltania.tts

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.alvemex.androidapp.naroutts.PlayActivity
import com.alvemex.androidapp.naroutts.R
import app.meltania.tts.StoryEntry

/**
 * Rows show each (word, reading) pair of a reading dictionary; only the row at selectedPosition is highlighted.
 */
class PlayListAdapter(activity: PlayActivity, val items: List<Pair<String, String>>) :
    ArrayAdapter<Pair<String, String>>(activity, R.layout.play_list_item, items) {

    val itemLayout = R.layout.play_list_item
    /**
     * It starts at -1, which matches no position, so no row is highlighted until a caller sets it;
     * getView reads it only when drawing, so a change shows once rows are redrawn.
     */
    @JvmField var selectedPosition = -1
    val inflater: LayoutInflater =
        activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var convertView = view
        if (convertView == null) {
            convertView = inflater.inflate(itemLayout, null)
        }
        val item: Pair<String, String> = items[position]
        val subtitleList = convertView!!.findViewById<TextView>(R.id.subtitle_in_drawer)
        val titleList = convertView.findViewById<TextView>(R.id.title_in_drawer)
        subtitleList.text = item.second
        titleList.text = item.first
        val rl = convertView.findViewById<LinearLayout>(R.id.layout_drawer_list_item)

        // 選択行のハイライト
        if (position == selectedPosition) {
            rl.setBackgroundColor(Color.rgb(240, 173, 78))
        } else {
            // Non-selected rows are set back to white because recycled views keep the background
            // they last had.
            rl.setBackgroundColor(Color.rgb(255, 255, 255))
        }

        return convertView
    }
}
