/*
 * Graphics-layer block that shrinks, slides right and tilts its content as curlProgress grows.
 */
package com.ixneren.freenovelreader.compose.composable

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class VerticalNovelCurlLayer(
    private val curlProgress: Float,
    private val screenWidthPx: Float
) : (GraphicsLayerScope) -> Unit {

    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // At curlProgress 0.5: scaleX 0.9, translationX half the screen width, rotationY 5
        // degrees; at 0 the layer is unchanged.
        graphicsLayer.scaleX = 1f - curlProgress * 0.2f
        graphicsLayer.translationX = screenWidthPx * curlProgress
        graphicsLayer.rotationY = curlProgress * 10f
    }
}
