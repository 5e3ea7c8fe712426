/*
 * Stand-in for the ahzy base library's tab controller (reached as tab.BaseTabController): fills a
 * StableFragmentTabHost with one tab per fragment class, each with an icon and a title that turn to
 * the selected look (tabColor) on the current tab, and reports taps to the tab-click callback.
 */
package tab

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import widget.tabhost.OnTabClickListener

abstract class BaseTabController(
    private val host: StableFragmentTabHost,
    private val manager: FragmentManager,
    private val context: Context
) {
    abstract val tabFragments: Array<Class<*>>
    abstract val tabColor: Int

    abstract fun getSelectedIconIds(): Array<Int>
    abstract fun getUnselectedIconIds(): Array<Int>
    abstract fun getTitleIds(): Array<Int>
    abstract fun customizeTabs()
    abstract fun customizeTabHost()

    private var changeListener: TabHost.OnTabChangeListener? = null
    private var tabClickCallback: OnTabClickListener? = null
    private val indicators = ArrayList<LinearLayout>()

    fun setOnTabChangeListener(listener: TabHost.OnTabChangeListener) {
        changeListener = listener
    }

    fun setTabChangeCallback(callback: OnTabClickListener) {
        tabClickCallback = callback
    }

    @Suppress("DEPRECATION")
    fun setup() {
        host.setup(context, manager, android.R.id.tabcontent)
        customizeTabHost()
        tabFragments.forEachIndexed { index, fragment ->
            val indicator = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(ImageView(context), LinearLayout.LayoutParams(72, 72))
                addView(TextView(context).apply { setText(getTitleIds()[index]); gravity = Gravity.CENTER })
            }
            indicators.add(indicator)
            host.addTab(host.newTabSpec(index.toString()).setIndicator(indicator), fragment, null)
            indicator.setOnClickListener {
                tabClickCallback?.onTabClick(index)
                host.currentTab = index
            }
        }
        customizeTabs()
        host.setOnTabChangedListener { tabId ->
            showSelection()
            changeListener?.onTabChanged(tabId)
        }
        showSelection()
    }

    private fun showSelection() {
        indicators.forEachIndexed { index, indicator ->
            val selected = index == host.currentTab
            (indicator.getChildAt(0) as ImageView).setImageResource(if (selected) getSelectedIconIds()[index] else getUnselectedIconIds()[index])
            (indicator.getChildAt(1) as TextView).setTextColor(if (selected) tabColor else Color.GRAY)
        }
    }
}
