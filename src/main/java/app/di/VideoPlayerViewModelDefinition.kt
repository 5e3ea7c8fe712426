/*
 * Builds a VideoPlayerViewModel on each Koin resolution from the scope's Application and a Bundle
 * taken from the resolution's parameters. Resolving without a Bundle fails, because getOrNull
 * returns null and the non-null cast throws.
 */
package app.di

import org.koin.core.parameter.DefinitionParameters
import android.app.Application
import android.os.Bundle
import com.ixneren.freenovelreader.module.home_page.privacy_video.video_player.VideoPlayerViewModel
import org.koin.core.scope.Scope

class VideoPlayerViewModelDefinition : (Scope, DefinitionParameters) -> VideoPlayerViewModel {

    override fun invoke(scope: Scope, parameters: DefinitionParameters): VideoPlayerViewModel {
        // First definition parameter is the screen's bundle
        val bundle = parameters.getOrNull(Bundle::class) as Bundle
        return VideoPlayerViewModel(
            scope.get(Application::class, null, null) as Application,
            bundle
        )
    }
}
