/*
 * Plays one local video file full screen. The start method puts the path into the launch extras,
 * and the Koin-built view model reads it back from intent.extras. initView builds an ExoPlayer,
 * attaches it to the player view and starts that file, and the player lives until onDestroy
 * releases it.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video.video_player

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.Starter
import com.ixneren.freenovelreader.databinding.FragmentVideoPlayerBinding
import com.ixneren.freenovelreader.module.base.MYBaseActivity
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.media3.common.MediaItem

class VideoPlayerActivity : MYBaseActivity<FragmentVideoPlayerBinding, VideoPlayerViewModel>() {
    /**
     * The Activity's extras become the view model's arguments Bundle, so the key read there must
     * match the one written in start.
     */
    val mViewModel by viewModel<VideoPlayerViewModel> { parametersOf(intent.extras) }

    private var player: ExoPlayer? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewModel = mViewModel
        binding.page = this
        binding.lifecycleOwner = this
        topBar?.m("")
        player = ExoPlayer.Builder(baseContext).build()
        binding.playerView.player = player
        // Uri.fromFile treats the url as a path on the device, not a remote address.
        val mediaItem = MediaItem.fromUri(Uri.fromFile(File(mViewModel.url)))
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.play()

    }

    fun isSwipeBackEnabled(): Boolean = false

    override fun getViewModel(): BaseViewModel = mViewModel


    fun onClickBack(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in initView. Without this its decoders and resources outlive
        // the screen.
        player?.release()
    }

    companion object {
        /**
         * The path is stored under the same key that VideoPlayerViewModel reads.
         */
        fun start(any: Any, url: String) {
            val starter = Starter.of(any)
            starter.put("BUNDLE_PLAYER_URL", url)
            starter.startActivity(VideoPlayerActivity::class.java, null)
        }
    }
}
