package app.di

import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel
import org.koin.core.scope.Scope

class VideoPlayerViewModelDefinition : (Scope, sm.a_2) -> VideoPlayerViewModel {

    /**
     * The bundle is read before the Application, so a missing or null bundle fails before the
     * scope is consulted.
     */
    override fun invoke(scope: Scope, parameters: sm.a_2): VideoPlayerViewModel {
        // First definition parameter is the screen's bundle
        val bundle = parameters.a(Bundle::class) as Bundle
        return VideoPlayerViewModel(
            scope.c(null, Application::class, null) as Application,
            bundle
        )
    }
}
