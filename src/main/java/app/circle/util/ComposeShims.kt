@file:JvmName("ComposeShims")

package app.circle.util

// Kotlin functions whose JVM names Java cannot call (mangled value-class parameters, synthetic
// $default overloads) get a plain name for the decompiled Java here, each making the same call.

// Lobby

// Playground

/** Offset.getX / Offset.getY of a packed Offset (a GameItem's position). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun offsetX(packedValue: Long): Float = androidx.compose.ui.geometry.Offset(packedValue).x

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun offsetY(packedValue: Long): Float = androidx.compose.ui.geometry.Offset(packedValue).y

/** The packed value of an Offset boxed in a state. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun packedValue(offset: Any): Long = (offset as androidx.compose.ui.geometry.Offset).packedValue

/** material3 Text with every default. */
@androidx.compose.runtime.Composable
fun Text(text: String) = androidx.compose.material3.Text(text)

/** material3 Icon tinted with a packed Color. */
@androidx.compose.runtime.Composable
fun Icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, tint: Long) =
    androidx.compose.material3.Icon(imageVector, contentDescription, tint = androidx.compose.ui.graphics.Color(tint.toULong()))

fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float) =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, androidx.compose.ui.unit.Dp(defaultWidth), androidx.compose.ui.unit.Dp(defaultHeight), viewportWidth, viewportHeight,
    )

fun solidColor(color: Long) = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))

fun addPath(
    builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
    pathData: List<androidx.compose.ui.graphics.vector.PathNode>,
    fill: androidx.compose.ui.graphics.Brush?,
) = builder.addPath(pathData, fill = fill)

// Paywall

// Main screen and dialogs

// Library copies
