/*
 * Configures the four-tab home bar for BaseTabController. It gives each tab's fragment class, its
 * icons for the selected and unselected states, its title string and a fixed accent colour. The
 * four arrays are parallel, so index n in each describes the same tab, and their order sets the
 * tab order. Both customize hooks are left empty.
 */
package com.ixneren.freenovelreader.module.reader.home_tab

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.reader.home_page.tab1.ReaderHomeFragment
import com.ixneren.freenovelreader.module.reader.home_page.tab2.ReaderBookFragment
import com.ixneren.freenovelreader.module.reader.home_page.tab3.ReaderIntroFragment
import com.ixneren.freenovelreader.module.reader.home_page.tab4.ReaderMineFragment
import tab.BaseTabController

/**
 * Both host and manager must be non-null, or the !! throws NullPointerException before the base
 * class is constructed.
 */
class ReaderTabController(
    host: StableFragmentTabHost?,
    manager: FragmentManager?,
    context: Context
) :
    BaseTabController(
        host!!, manager!!, context
    ) {

    /**
     * Defined as a getter, so each read builds a new array, and its order must match the icon and
     * title arrays below.
     */
    override val tabFragments: Array<Class<*>>
        get() = arrayOf(
            ReaderHomeFragment::class.java,
            ReaderBookFragment::class.java,
            ReaderIntroFragment::class.java,
            ReaderMineFragment::class.java
        )

    override val tabColor: Int = Color.parseColor("#FF9500")

    override fun customizeTabs() {

    }

    override fun customizeTabHost() {

    }

    private val selectedIcons = arrayOf(
        R.drawable.ico_tab_home_selected,
        R.drawable.ico_tab_book_selected,
        R.drawable.ico_tab_intro_selected,
        R.drawable.ico_tab_mine_selected
    )

    private val unselectedIcons = arrayOf(
        R.drawable.ico_tab_home_unselected,
        R.drawable.ico_tab_book_unselected,
        R.drawable.ico_tab_intro_unselected,
        R.drawable.ico_tab_mine_unselected
    )

    private val titles = arrayOf(
            R.string.tab_home,
            R.string.tab_book,
            R.string.tab_intro,
            R.string.tab_mine
    )

    override fun getSelectedIconIds(): Array<Int> {
        return selectedIcons
    }

    override fun getUnselectedIconIds(): Array<Int> {
        return unselectedIcons
    }

    override fun getTitleIds(): Array<Int> {
        return titles
    }
}
