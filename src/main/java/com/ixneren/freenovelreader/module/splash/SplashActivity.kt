/*
 * Splash screen that can show a user-chosen icon and moves a progress bar on a timer. When it
 * finishes, it routes either to the calculator password screen or to the bottom tab screen. The
 * icon choice and the saved password are both read from the "file" shared preferences.
 * onStartProgress starts an 80 ms timer that only moves the bar, onSplashFinished makes the
 * routing decision, and onDestroy stops the timer.
 */
package com.ixneren.freenovelreader.module.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import analytics.AppContextHolder
import com.ahzy.base.util.ActivityStarter
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.common.module.AhzySplashActivity.AdConfig
import com.ahzy.topon.TopOnGlobalCallBack
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.data.bean.DialogLogo
import com.ixneren.freenovelreader.module.splash.calculator.CalculatorFragment
import com.ixneren.freenovelreader.module.tab.BottomTabFragment
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import binding.setImageFromResId
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.util.Timer
import java.util.TimerTask

class SplashActivity : AhzySplashActivity() {
    override val layoutId get() = R.layout.activity_splash
    override val placementId get() = ""
    /**
     * Declares one interstitial and one reward ad configuration for the base splash class.
     */
    override val adConfigs: List<AdConfig>
        get() = listOf(
            AdConfig(
                arrayOf(""), TopOnGlobalCallBack.AdType.INTERSTITIAL
            ), AdConfig(
                arrayOf(""), TopOnGlobalCallBack.AdType.REWARD
            )
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        QMUIStatusBarHelper.setStatusBarLightMode(this)

        // Property initializers declared below run when the activity is constructed, before
        // onCreate, so iconStatus and dialogLogos are already set here.
        progressBar = findViewById(R.id.progress_bar)
        val loadIconName = findViewById<TextView>(R.id.id_load_icon_name)
        val loadTitle = findViewById<TextView>(R.id.id_load_title)
        val loadIcon = findViewById<QMUIRadiusImageView>(R.id.id_loading)
        // Index 0 keeps the layout's own icon and texts. Any other value swaps in that logo and
        // hides the texts, and it must be below dialogLogos.size (9) or the lookup throws.
        if (this@SplashActivity.iconStatus != 0) {
            // 加载图像
            setImageFromResId(loadIcon, dialogLogos[this@SplashActivity.iconStatus].imgRs)

            // 隐藏部分控件
            loadIconName.text = ""
            loadTitle.visibility = View.INVISIBLE
        }

    }

    private val timer = Timer()

    private var progressBar: ProgressBar? = null


    //当前使用和获取图标
    private val iconStatus: Int = AppContextHolder.appContext.run {
        // This is read once at construction, so an icon chosen later shows only on the next
        // splash. A missing key gives 0, and AppContextHolder.appContext must already be set when
        // the activity is built.
        val sharedPreferences = this.getSharedPreferences("file", Context.MODE_PRIVATE)
        sharedPreferences.edit().apply()
        // 获取存入的图标
        sharedPreferences.getInt("icon_status", 0)
    }

    //获取所有图标
    private val dialogLogos: ArrayList<DialogLogo> = arrayListOf<DialogLogo>(
        DialogLogo(R.drawable.eshuba_icon),
        DialogLogo(R.drawable.bn_icon_s),
        DialogLogo(R.drawable.bn1_icon_s),
        DialogLogo(R.drawable.bn2_icon_s),
        DialogLogo(R.drawable.bn5_icon_s),
        DialogLogo(R.drawable.bn3_icon_s),
        DialogLogo(R.drawable.bn4_icon_s),
        DialogLogo(R.drawable.bn6_icon_s),
        DialogLogo(R.drawable.bn7_icon_s),
    )

    /**
     * Adds 1 per tick on the UI thread and never ends the splash itself; the bar's own maximum
     * caps the value.
     */
    private val progressTask = object : TimerTask() {
        override fun run() {
            this@SplashActivity.runOnUiThread {
                progressBar?.incrementProgressBy(1)
            }
        }
    }


    override fun onStartProgress() {
        super.onStartProgress()
        // The first tick runs at once, then one every 80 ms.
        timer.schedule(progressTask, 0, 80)
    }

    override fun onSplashFinished() {
        super.onSplashFinished()
        // 加密界面和主界面
        if (!isAdShowing) {
            val sharedPreferences = AppContextHolder.appContext.getSharedPreferences("file", Context.MODE_PRIVATE)
            sharedPreferences.edit().apply()
            // A missing key reads as the default, so only a non-empty saved password sends the
            // user to the calculator gate. Otherwise the bottom tab screen opens with CLEAR_TOP
            // and SINGLE_TOP.
            if (sharedPreferences.getString("file_password", "") != "") {
                ActivityStarter.launch(ActivityStarter(this@SplashActivity), CalculatorFragment::class.java)
            } else {
                val starter = ActivityStarter(this@SplashActivity)
                starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                starter.startActivity(BottomTabFragment::class.java, null)
            }
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from being posted after destruction.
        timer.cancel()
        progressTask.cancel()
    }
}
