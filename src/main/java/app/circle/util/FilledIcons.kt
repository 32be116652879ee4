package app.circle.util

import androidx.compose.ui.graphics.vector.ImageVector

/** The filled icons the app draws itself, each built on first use and kept here. */
object FilledIcons {
    @JvmField
    var refreshIcon: ImageVector? = null
}
