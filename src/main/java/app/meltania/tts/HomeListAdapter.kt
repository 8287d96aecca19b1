/*
 * Binds each ContentInfo in the home list to a row showing title, author and reading progress. The
 * row at the activity's currentIndex is recolored. The item whose code matches
 * TTSService.nowPlaying gets a play icon, and every other item gets a book icon.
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
import com.beardedhen.androidbootstrap.AwesomeTextView
import com.alvemex.androidapp.naroutts.HomeActivity
import com.alvemex.androidapp.naroutts.R
import com.alvemex.androidapp.naroutts.TTSService
import S0.A_2

class HomeListAdapter(val activity: HomeActivity, context: Context, val items: ArrayList<ContentInfo>) :
    ArrayAdapter<ContentInfo>(context, R.layout.home_list_item, items) {
    val itemLayout = R.layout.home_list_item
    val inflater: LayoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        var convertView = view
        if (convertView == null) {
            // Recycled rows are reused as they are, and new rows are inflated without a parent.
            convertView = inflater.inflate(itemLayout, null)
        }
        val item = items[position]
        // 項目のデータを表示
        val title = convertView!!.findViewById<TextView>(R.id.title_in_home_list)
        val author = convertView.findViewById<TextView>(R.id.author_in_home_list)
        val progress = convertView.findViewById<TextView>(R.id.progress_in_home_list)
        val layout = convertView.findViewById<LinearLayout>(R.id.layout_home_list_item)
        val iconPlay = convertView.findViewById<AwesomeTextView>(R.id.playing_icon)
        title.text = item.title
        author.text = item.author
        // Progress counts from minStoryIndex: with minStoryIndex 2, storyIndex 4 and 10 stories,
        // it shows 3/8.
        progress.text = String.format("%d/%d", item.storyIndex-item.minStoryIndex+1, item.storyList!!.size-item.minStoryIndex)

        // 選択中の場合は変色
        if (activity.currentIndex == position) {
            layout.setBackgroundColor(Color.BLUE)
            title.setTextColor(Color.WHITE)
            author.setTextColor(Color.WHITE)
            progress.setTextColor(Color.WHITE)
        } else {
            // Unselected rows are reset explicitly because a recycled view may still carry the
            // selected colors.
            layout.setBackgroundColor(Color.WHITE)
            title.setTextColor(Color.BLACK)
            author.setTextColor(Color.BLACK)
            progress.setTextColor(Color.BLACK)
        }
        // Both branches build the icon text through A_2 the same way and differ only in the icon
        // name passed to a.
        if(item.code == TTSService.nowPlaying){
            val es = A_2(this.activity, true)
            es.a("fa_play")
            iconPlay!!.bootstrapText = es.c()

        }else{
            val es = A_2(this.activity, true)
            es.a("fa_book")
            iconPlay!!.bootstrapText = es.c()
        }
        return convertView
    }
}
