/*
 * Shows a splash progress bar, then opens the home tab screen. onStartProgress starts a 50 ms
 * timer whose task moves the bar on the UI thread and, after a set number of ticks, calls
 * onSplashFinished. onAdLoadFinished sets skipAd, which picks that number of ticks. onDestroy
 * stops the timer.
 */
package com.ixneren.freenovelreader.module.reader.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import com.ahzy.base.util.ActivityStarter
import com.ahzy.common.module.AhzySplashActivity
import com.ahzy.common.module.AhzySplashActivity.AdConfig
import com.ahzy.common.util.SecureWindowUtil
import com.ahzy.topon.TopOnGlobalCallBack
import com.anythink.core.api.ATAdInfo
import com.ixneren.freenovelreader.R
import com.ixneren.freenovelreader.module.reader.home_tab.ReaderHomeTabActivity
import app.splash.SplashAdLoader.Preloader
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import java.util.Timer
import java.util.TimerTask

/**
 * 启动页，加载广告
 */
class ReaderSplashActivity : AhzySplashActivity() {

    internal var progressBar: ProgressBar? = null
    internal var titleText: TextView? = null
    private val timer = Timer()
    /**
     * True gives the short countdown and false the long one; the tick count is worked out in
     * progressTask.
     */
    internal var skipAd = true
    internal val maxProgress = 100

    override val layoutId get() = R.layout.activity_splash_reader
    override val placementId get() = ""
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
        progressBar = findViewById(R.id.progress_bar)
        titleText = findViewById(R.id.title_text)
    }

    override fun onStartProgress() {
        super.onStartProgress()
        timer.schedule(progressTask, 0, 50)
    }

    override fun onAdLoadFinished(info: ATAdInfo?) {
        super.onAdLoadFinished(info)
        // While an ad is on screen, skipAd is left as it is.
        if (isAdShowing) return
        if (SecureWindowUtil.isSecure("")) {
            skipAd = false
            Preloader.preload(this, "")
        } else {
            skipAd = true
        }
    }

    override fun onSplashFinished() {
        super.onSplashFinished()
        progressBar?.progress = maxProgress
        val starter = ActivityStarter(this)
        starter.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        starter.startActivity(ReaderHomeTabActivity::class.java, null)
        finish()
    }

    internal var currentProgress = 0

    private val progressTask: TimerTask = object : TimerTask() {
        @SuppressLint("")
        override fun run() {
            val runnable: Runnable =
                // 任务执行的内容
                Runnable {
                    // Ticks until finish are 3000/50 = 60 with skipAd and 5000/50 = 100 without
                    // it, about 3 s or 5 s; maxEx is that count times 82/102, which gives 48 or
                    // 80.
                    val max = (if (skipAd) 3000 else 5000) / 50
                    val maxEx = (max * (82.0 / 102.0)).toInt()
                    // The post-increment tests the old count, so the bar jumps to maxEx at once,
                    // holds there while the count is at most maxEx, then shows max; with max 60,
                    // ticks 0 to 48 show 48 and later ticks show 60.
                    progressBar?.progress = when (currentProgress++) {
                        in 0..maxEx -> maxEx
                        else -> max
                    }
                    // cancel() stops this TimerTask, so no tick runs after the splash has
                    // finished.
                    if (currentProgress == max) {
                        cancel()
                        onSplashFinished()
                    }
                }
            // run() executes on the timer thread, so the view work is posted to the UI thread.
            this@ReaderSplashActivity.runOnUiThread(runnable)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from being posted to a destroyed activity.
        timer.cancel()
        progressTask.cancel()
    }
}
