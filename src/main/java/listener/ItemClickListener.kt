package listener

import android.view.View
import com.ahzy.base.util.Starter
import com.ixneren.freenovelreader.module.reader.adapter.HomeAdapter
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderDetailFragment

/**
 * A tap on a catalogue book of the reader home: opens the book's detail page.
 */
class ItemClickListener(private val adapter: HomeAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        Starter.of(v.context).put("reader_detail_article", adapter.list[position]).startFragment(ReaderDetailFragment::class.java)
    }
}
