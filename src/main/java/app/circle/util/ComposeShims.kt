@file:JvmName("ComposeShims")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.circle.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// Kotlin functions whose JVM names Java cannot call (mangled value-class parameters, synthetic
// $default overloads) get a plain name for the decompiled Java here, each making the same call.

// Lobby

// Playground

// Paywall

// Main screen and dialogs

/** SkippableUpdater(composer), boxed, for the hand-inlined layouts' modifier materializer. */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<ComposeUiNode>(composer)

/** Updater.set(value, block) on the current node (JVM name "set-impl"). */
fun <V> updateNode(composer: Composer, value: V, block: Function2<*, V, Unit>) {
    Updater<ComposeUiNode>(composer).set(value, block as ComposeUiNode.(V) -> Unit)
}

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

/** Color.copy(alpha) of a packed colour. */
fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun spanStyle(fontWeight: FontWeight): SpanStyle = SpanStyle(fontWeight = fontWeight)

/** TextAlign(value), boxed as Text's nullable parameter takes it. */
fun textAlign(value: Int): Any = TextAlign(value)

@Composable
fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

@Composable
fun buttonColors(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

private val textKt: Class<*> = Class.forName("androidx.compose.material3.TextKt")

private val textOfString: Method = textKt.getMethod("Text--4IGK_g", String::class.java, Modifier::class.java,
    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, FontStyle::class.java, FontWeight::class.java,
    FontFamily::class.java, Long::class.javaPrimitiveType, TextDecoration::class.java, TextAlign::class.java,
    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
    Int::class.javaPrimitiveType, Function1::class.java, TextStyle::class.java, Composer::class.java,
    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)

private val textOfAnnotated: Method = textKt.getMethod("Text-IbK3jfQ", AnnotatedString::class.java, Modifier::class.java,
    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, FontStyle::class.java, FontWeight::class.java,
    FontFamily::class.java, Long::class.javaPrimitiveType, TextDecoration::class.java, TextAlign::class.java,
    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
    Int::class.javaPrimitiveType, Map::class.java, Function1::class.java, TextStyle::class.java, Composer::class.java,
    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)

private fun call(method: Method, vararg args: Any?) {
    try {
        method.invoke(null, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/** material3 Text(String, ...) (JVM name "Text--4IGK_g"), with the caller's $changed and $default masks. */
fun text(text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
         fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
         overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
         composer: Composer, changed: Int, changed1: Int, defaults: Int) =
    call(textOfString, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

/** material3 Text(AnnotatedString, ...) (JVM name "Text-IbK3jfQ"), with the caller's masks. */
fun styledText(text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
               fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
               overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
               onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
    call(textOfAnnotated, text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer,
        changed, changed1, defaults)

// Library copies
