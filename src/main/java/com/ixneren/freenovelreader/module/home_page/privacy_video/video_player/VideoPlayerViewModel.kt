/*
 * Exposes the path of the video to play, read from the launch arguments.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video.video_player

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.base.MYBaseViewModel

class VideoPlayerViewModel(app: Application, arguments: Bundle?) : MYBaseViewModel(app) {

    /**
     * Null when there are no arguments or the key is absent.
     */
    val url : String? = arguments?.getString("BUNDLE_PLAYER_URL")
}
