@file:JvmName("ComposeShims")

package app.circle.util

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Kotlin functions whose JVM names Java cannot call (mangled value-class parameters, synthetic
// $default overloads) get a plain name for the decompiled Java here, each making the same call.

// Lobby

/** `modifier.clickable(onClick = onClick)` (clickable-XHw0xAI). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** The boxed SkippableUpdater a hand-inlined layout hands to its `materializerOf(modifier)` (box-impl). */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

/** `Updater.set(value, block)` on a hand-inlined layout node (set-impl). */
fun <T, V> updaterSet(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** material3 `Text(text, color = Color(color), fontWeight = fontWeight)` (Text--4IGK_g). */
@Composable
fun text(text: String, color: Long, fontWeight: FontWeight) = Text(text, color = Color(color.toULong()), fontWeight = fontWeight)

// Playground

// Paywall

// Main screen and dialogs

// Library copies
