package com.ixneren.freenovelreader.compose

/**
 * The reader's page turn modes: the three paged ones turned by the tap zones, and the vertical scroll.
 */
enum class PageTurning {
    Simulation, Cover, Translation, UpAndDown
}
