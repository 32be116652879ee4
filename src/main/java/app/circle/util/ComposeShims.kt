@file:JvmName("ComposeShims")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package app.circle.util

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.animation.Scale
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.draganddrop.DragAndDropModifierNode
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.datastore.core.SimpleActor
import kotlinx.coroutines.channels.Channel
import java.lang.invoke.MethodHandle
import java.lang.invoke.MethodHandles

// Kotlin functions whose JVM names Java cannot call (mangled value-class parameters, synthetic
// $default overloads) get a plain name for the decompiled Java here, each making the same call.

// Lobby

/** `modifier.clickable(onClick = onClick)` (clickable-XHw0xAI). */
fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** The boxed SkippableUpdater a hand-inlined layout hands to its `materializerOf(modifier)` (box-impl). */
fun skippableUpdater(composer: Composer): Any = SkippableUpdater<Any>(composer)

/** `Updater.set(value, block)` on a hand-inlined layout node (set-impl). */
fun <T, V> updateNode(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

/** material3 `Text(text, color = Color(color), fontWeight = fontWeight)` (Text--4IGK_g). */
@Composable
fun text(text: String, color: Long, fontWeight: FontWeight) = Text(text, color = Color(color.toULong()), fontWeight = fontWeight)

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

/** A public static Compose function that Java cannot name (a value-class suffix), by its JVM name. */
private fun composeFunction(owner: String, name: String, firstParameter: Class<*>): MethodHandle =
    MethodHandles.publicLookup().unreflect(Class.forName(owner).methods.first { it.name == name && it.parameterTypes[0] == firstParameter })

private val textFunction by lazy { composeFunction("androidx.compose.material3.TextKt", "Text--4IGK_g", String::class.java) }
@OptIn(ExperimentalFoundationApi::class)
private val horizontalPagerFunction by lazy {
    composeFunction("androidx.compose.foundation.pager.PagerKt", "HorizontalPager-xYaah8o", PagerState::class.java)
}

/** material3 Text(String, ...) ("Text--4IGK_g"), every argument passed on as given. */
fun text(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
    composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    textFunction.invokeWithArguments(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
        composer, changed, changed1, default)
}

/** foundation HorizontalPager(state, ...) of Compose 1.6 ("HorizontalPager-xYaah8o"), every argument passed on as given. */
fun HorizontalPager(
    state: Any, modifier: Modifier?, contentPadding: PaddingValues?, pageSize: Any?, beyondBoundsPageCount: Int,
    pageSpacing: Float, verticalAlignment: Any?, flingBehavior: Any?, userScrollEnabled: Boolean, reverseLayout: Boolean,
    key: Function1<*, *>?, pageNestedScrollConnection: Any?, pageContent: Any, composer: Composer,
    changed: Int, changed1: Int, default: Int,
) {
    horizontalPagerFunction.invokeWithArguments(state, modifier, contentPadding, pageSize, beyondBoundsPageCount,
        pageSpacing, verticalAlignment, flingBehavior, userScrollEnabled, reverseLayout, key,
        pageNestedScrollConnection, pageContent, composer, changed, changed1, default)
}

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun paddingValues(horizontal: Float, vertical: Float): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

fun clickable(
    modifier: Modifier, interactionSource: MutableInteractionSource, indication: Indication?, enabled: Boolean,
    onClickLabel: String?, onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource, indication, enabled, onClickLabel, null, onClick)

/** A packed colour (as ColorKt.Color gives it) as a Color object. */
fun color(value: Long): Color? = Color(value.toULong())

/** The packed colour with another alpha (Color.copy). */
fun withAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun linearGradient(colors: List<Color>, start: Long, end: Long, tileMode: Int): Brush =
    Brush.linearGradient(colors, Offset(start), Offset(end), TileMode(tileMode))

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun textAlign(value: Int): TextAlign? = TextAlign(value)

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?): TextStyle =
    TextStyle(color = Color(color.toULong()), fontSize = TextUnit(fontSize), fontWeight = fontWeight)

@Composable
fun cardColors(containerColor: Long): CardColors = CardDefaults.cardColors(containerColor = Color(containerColor.toULong()))

// Main screen and dialogs

fun spanStyle(fontWeight: FontWeight): SpanStyle = SpanStyle(fontWeight = fontWeight)

@Composable
fun buttonColors(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

private val styledTextFunction by lazy { composeFunction("androidx.compose.material3.TextKt", "Text-IbK3jfQ", AnnotatedString::class.java) }

/** material3 Text(AnnotatedString, ...) ("Text-IbK3jfQ"), every argument passed on as given. */
fun styledText(
    text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<*, *>?,
    onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    styledTextFunction.invokeWithArguments(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, inlineContent, onTextLayout, style,
        composer, changed, changed1, default)
}

// Library copies

// Library copies: app/ui/focus (LambdaBody)

/** `scope.transformOrigin = TransformOrigin(packed)` (setTransformOrigin-__ExYCQ). */
fun setTransformOrigin(scope: GraphicsLayerScope, packed: Long) {
    scope.transformOrigin = TransformOrigin(packed)
}

/** A boxed TransformOrigin's packed value (unbox-impl). */
fun packed(origin: Any): Long = (origin as TransformOrigin).packedValue

/** A packed origin as a boxed TransformOrigin (box-impl). */
fun transformOrigin(packed: Long): Any = TransformOrigin(packed)

/** A scale transition's origin, boxed (getTransformOrigin-SzJe1aQ). */
fun transformOrigin(scale: Scale): Any = scale.transformOrigin

/** `with(density) { dp.dp.roundToPx() }` (roundToPx-0680j_4). */
fun roundToPx(density: Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

/** The padding's left side in dp for a layout direction (calculateLeftPadding-u2uoSUM). */
fun calculateLeftPadding(padding: PaddingValues, direction: LayoutDirection): Float = padding.calculateLeftPadding(direction).value

/** The padding's top side in dp (calculateTopPadding-D9Ej5fM). */
fun calculateTopPadding(padding: PaddingValues): Float = padding.calculateTopPadding().value

/** `channel.tryReceive()` as its raw holder: the element, or a ChannelResult.Failed (tryReceive-PtdJZtk). */
fun tryReceive(channel: Channel<*>): Any? = channel.tryReceive().holder

// Private members read or set through the public synthetic accessors Kotlin made for them.
private val reverseDirectionAccessor by lazy {
    composeFunction("androidx.compose.foundation.gestures.ContentInViewNode", "access\$getReverseDirection\$p", ContentInViewNode::class.java)
}
private val drawingAccessor by lazy {
    composeFunction("androidx.compose.ui.viewinterop.AndroidViewHolder", "access\$setDrawing\$p", AndroidViewHolder::class.java)
}
private val messageQueueAccessor by lazy {
    composeFunction("androidx.datastore.core.SimpleActor", "access\$getMessageQueue\$p", SimpleActor::class.java)
}
private val containsAccessor by lazy {
    composeFunction("androidx.compose.ui.draganddrop.DragAndDropNodeKt", "access\$contains-Uv8p0NA", DragAndDropModifierNode::class.java)
}

/** ContentInViewNode's private reverseDirection. */
fun reverseDirection(node: ContentInViewNode): Boolean = reverseDirectionAccessor.invokeWithArguments(node) as Boolean

/** Sets AndroidViewHolder's private isDrawing (while set, invalidations are deferred). */
fun setDrawing(holder: AndroidViewHolder, drawing: Boolean) {
    drawingAccessor.invokeWithArguments(holder, drawing)
}

/** A DataStore SimpleActor's private message queue. */
fun messageQueue(actor: SimpleActor<*>): Channel<*> = messageQueueAccessor.invokeWithArguments(actor) as Channel<*>

/** Whether a position in the root lies within the drop target's bounds (DragAndDropNodeKt's private contains). */
fun contains(node: DragAndDropModifierNode, position: Long): Boolean = containsAccessor.invokeWithArguments(node, position) as Boolean
