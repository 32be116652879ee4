@file:JvmName("ComposeShims")

package app.circle.util

// Kotlin functions whose JVM names Java cannot call (mangled value-class parameters, synthetic
// $default overloads) get a plain name for the decompiled Java here, each making the same call.

// Lobby

// Playground

/** The packed value of an Offset boxed in a state (as Offset packs it: x and y in one Long). */
fun packedValue(offset: Any): Long =
    (offset as androidx.compose.ui.geometry.Offset).let { androidx.compose.ui.util.packFloats(it.x, it.y) }

/** material3 Text with every default. */
@androidx.compose.runtime.Composable
fun Text(text: String) = androidx.compose.material3.Text(text)

/** material3 Icon tinted with a packed Color. */
@androidx.compose.runtime.Composable
fun Icon(imageVector: androidx.compose.ui.graphics.vector.ImageVector, contentDescription: String?, tint: Long) =
    androidx.compose.material3.Icon(imageVector, contentDescription, tint = androidx.compose.ui.graphics.Color(tint.toULong()))

/** ImageVector.Builder of a named vector (its sizes are Dp) with the other defaults. */
fun imageVectorBuilder(name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float) =
    androidx.compose.ui.graphics.vector.ImageVector.Builder(
        name, androidx.compose.ui.unit.Dp(defaultWidth), androidx.compose.ui.unit.Dp(defaultHeight), viewportWidth, viewportHeight,
    )

/** SolidColor of a packed Color. */
fun solidColor(color: Long) = androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))

/** ImageVector.Builder.addPath of a filled path with the other defaults. */
fun addPath(
    builder: androidx.compose.ui.graphics.vector.ImageVector.Builder,
    pathData: List<androidx.compose.ui.graphics.vector.PathNode>,
    fill: androidx.compose.ui.graphics.Brush?,
) = builder.addPath(pathData, fill = fill)

// Paywall

// Main screen and dialogs

// Library copies
