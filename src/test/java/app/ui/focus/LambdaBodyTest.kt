/*
 * Checks the LambdaBody kinds these tests reach. Each test builds a real or minimal receiver,
 * invokes the body once or twice and asserts the effect: layer values and transform origins, a
 * scroll step, child placements, a bounds-checked scroll, registry keys, drag-and-drop nodes, an
 * Android view's drawing, undelivered coroutine elements and navigation entries. The file-level
 * suppressions and opt-ins let the test reach the internal and experimental library members these
 * receivers need. Tests that compose go through show(), which sets content and idles the main
 * looper before the assertions run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalFoundationApi::class, ExperimentalAnimationApi::class, InternalCoroutinesApi::class)

package app.ui.focus

import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.DragEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.foundation.layout.LayoutOrientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowColumnMeasurementHelper
import androidx.compose.foundation.layout.SizeMode
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.DragAndDropNode
import androidx.compose.ui.draganddrop.DragAndDropTarget
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.datastore.core.SimpleActor
import androidx.navigation.NavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.DialogNavigator
import arrangement.AlignmentInfo
import arrangement.LayoutOptions
import com.ralnevel.circle.Screen
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.CHANNEL_CLOSED
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.selects.SelectImplementation
import navigation.NavRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import registry.Item
import registry.Registry

/** LambdaBody's layout, drawing, scroll, registry, drag-and-drop, error and navigation kinds. */
@RunWith(RobolectricTestRunner::class)
class LambdaBodyTest {
    /** Puts an already made node into a layout's modifier chain. */
    private class NodeElement(val node: Modifier.Node) : ModifierNodeElement<Modifier.Node>() {
        /**
         * Handing back the node given to the constructor, not a new one, lets the test hold the
         * exact node that gets attached and pass it to LambdaBody.
         */
        override fun create() = node
        override fun update(node: Modifier.Node) {}
        /**
         * Identity hash and identity equality make two elements equal only when they wrap the same
         * node object, so the element matches itself across recompositions and the attached node
         * is kept.
         */
        override fun hashCode() = System.identityHashCode(node)
        override fun equals(other: Any?) = other is NodeElement && other.node === node
    }

    /**
     * setup() runs only inside show(), yet tearDown closes the controller in every test.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    private fun show(content: @Composable () -> Unit) {
        controller.setup().get().setContent(content = content)
        // Idling the main looper runs the pending composition, measure, layout and placement, so
        // onPlaced callbacks have fired and nodes are attached when show() returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        controller.close()
        Screen.drainMainLooper()
    }

    @Test
    fun layerBlockAndTransformOrigin() {
        val scope = GraphicsLayerScope()
        // Kind 2 copies alpha and scale from the states into the scope, and the single scale value
        // goes to both scaleX and scaleY.
        LambdaBody(mutableStateOf(0.5f), mutableStateOf(2f), mutableStateOf(TransformOrigin(0.25f, 0.75f)), 2).invoke(scope)
        assertEquals(listOf(0.5f, 2f, 2f), listOf(scope.alpha, scope.scaleX, scope.scaleY))
        assertEquals(TransformOrigin(0.25f, 0.75f), scope.transformOrigin)
        // The same scope is reused, so getting 1, 1, 1 and Center here shows that null states
        // reset the values the first call set rather than leaving them.
        LambdaBody(null, null, null, 2).invoke(scope)
        assertEquals(listOf(1f, 1f, 1f), listOf(scope.alpha, scope.scaleX, scope.scaleY))
        assertEquals(TransformOrigin.Center, scope.transformOrigin)

        // PreEnter and PostExit take the scale origin of enter or exit, whichever has one; Visible the given one
        val origin = LambdaBody(TransformOrigin(0.3f, 0.3f), scaleIn(transformOrigin = TransformOrigin(0f, 1f)), fadeOut(), 3)
        assertEquals(TransformOrigin(0f, 1f), origin.invoke(EnterExitState.PreEnter))
        assertEquals(TransformOrigin(0f, 1f), origin.invoke(EnterExitState.PostExit))
        assertEquals(TransformOrigin(0.3f, 0.3f), origin.invoke(EnterExitState.Visible))
        // With no origin given and neither fadeOut carrying a scale, the Visible state falls back
        // to TransformOrigin.Center.
        assertEquals(TransformOrigin.Center, LambdaBody(null, fadeOut(), fadeOut(), 3).invoke(EnterExitState.Visible))
    }

    @Test
    fun scrollStepCancelsAnimationWhenNotConsumed() {
        val spec = object : BringIntoViewSpec {
            override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float) = 0f
        }
        val node = ContentInViewNode(Orientation.Vertical, ScrollableState { it }, false, spec)
        val asked = mutableListOf<Float>()
        val partly = Job()
        LambdaBody(node, object : ScrollScope {
            // This scope consumes 60% of each request: for the 10px step it is asked for -10 and
            // returns -6.
            override fun scrollBy(pixels: Float) = (pixels * 0.6f).also { asked += pixels }
        }, partly, 4).invoke(10f)
        assertEquals(listOf(-10f), asked)
        // The step reaches scrollBy negated, as -10, and because only -6 of it was consumed, kind
        // 4 cancels the job.
        assertTrue(partly.isCancelled)
        val fully = Job()
        LambdaBody(node, object : ScrollScope { override fun scrollBy(pixels: Float) = pixels }, fully, 4).invoke(10f)
        // A scope that consumes the whole request leaves its job active.
        assertFalse(fully.isCancelled)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun placementsUseRoundedOffsetsPaddingAndRowPositions() {
        val placed = arrayOfNulls<Offset>(4)
        show {
            Layout({
                repeat(4) { i -> Box(Modifier.size(10.dp, (5 + 5 * i).dp).onPlaced { placed[i] = it.positionInParent() }) }
            }) { measurables, constraints ->
                val free = constraints.copy(minWidth = 0, minHeight = 0)
                val first = measurables[0].measure(free)
                val second = measurables[1].measure(free)
                // Only the third and fourth boxes go into the row helper, spaced 4dp apart and
                // centred across the row, with no placeables yet.
                val row = RowColumnMeasurementHelper(LayoutOrientation.Horizontal, Arrangement.spacedBy(4.dp), null, 4.dp,
                    SizeMode.Wrap, CrossAxisAlignment.Center, measurables.subList(2, 4), arrayOfNulls(2))
                val measured = row.measureWithoutPlacing(this, free, 0, 2)
                layout(200, 200) {
                    // Kind 5 places the first box at the LayoutOptions offset, rounded to whole
                    // pixels.
                    LambdaBody(LayoutOptions(1.4f, 3f, false), first, this@Layout, 5).invoke(this)
                    // Kind 6 places the second box at the start and top padding of the
                    // AlignmentInfo.
                    LambdaBody(second, this@Layout, AlignmentInfo(PaddingValues(start = 8.dp, top = 5.dp)), 6).invoke(this)
                    // Kind 7 places the row children that measureWithoutPlacing measured.
                    LambdaBody(row, measured, this@Layout, 7).invoke(this)
                }
            }
        }
        // density 2: 1.4dp rounds to 3px; the row's children (30px and 40px high) are centred across 40px
        assertEquals(listOf(Offset(3f, 6f), Offset(16f, 10f), Offset(0f, 5f), Offset(28f, 0f)), placed.toList())
    }

    @Test
    fun scrollToIndexChecksBoundsThenScrolls() {
        val scrolled = mutableListOf<Int>()
        val state = object : LazyLayoutSemanticState {
            override val firstVisibleItemScrollOffset = 0
            override val firstVisibleItemIndex = 0
            override val canScrollForward = true
            override fun collectionInfo() = CollectionInfo(5, 1)
            override suspend fun animateScrollBy(delta: Float) {}
            override suspend fun scrollToItem(index: Int) { scrolled += index }
        }
        val items = object : LazyLayoutItemProvider {
            override val itemCount = 5
            @Composable override fun Item(index: Int, key: Any) {}
        }
        // Dispatchers.Unconfined starts the scroll coroutine on the calling thread, so
        // scrollToItem has run by the time invoke returns.
        val action = LambdaBody({ items }, CoroutineScope(Dispatchers.Unconfined), state, 8)
        // Index 4 is the last valid one for 5 items, so kind 8 returns true and scrolls to it.
        assertEquals(true, action.invoke(4))
        assertEquals(listOf(4), scrolled)
        val error = assertThrows(IllegalArgumentException::class.java) { action.invoke(5) }
        assertEquals("Can't scroll to index 5, it is out of bounds [0, 5)", error.message)
        // The call for index 5 threw before scrolling, so the list still holds only the earlier 4.
        assertEquals(listOf(4), scrolled)
    }

    @Test
    fun registryKeyIsTakenOnceAndItsStateSavedOnDispose() {
        // Registry values holds restored state per key, and the Item is built from the entry under
        // "k".
        val registry = Registry().apply { values["k"] = mapOf("restored" to listOf<Any?>(1)) }
        val item = Item("k", registry.values["k"])
        item.registry.registerProvider("count") { 7 }
        // Kind 9 claims key "k" for the item and returns the effect result whose dispose undoes
        // the claim.
        val subscription = LambdaBody(registry, "k", item, 9).invoke(null) as DisposableEffectResult
        assertSame(item, registry.items["k"])
        // Taking the key also removes its restored values, so they are consumed once.
        assertFalse("k" in registry.values)
        // A second claim on a key already in items throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { LambdaBody(registry, "k", item, 9).invoke(null) }

        subscription.dispose()
        assertTrue(registry.items.isEmpty())
        // Disposing drops the item and stores its providers' current values under the key again,
        // here count as [7].
        assertEquals(listOf(7), registry.values["k"]!!["count"])
    }

    @Test
    fun dragTargetsRegisterAndTheOneUnderTheDragIsFound() {
        val target = object : DragAndDropTarget {
            override fun onDrop(event: DragAndDropEvent) = true
        }
        // The parent and refusing nodes return no target for any event, so only the child can
        // accept a drag.
        val parent = DragAndDropNode { null }
        val child = DragAndDropNode { target }
        val refusing = DragAndDropNode { null }
        show {
            Box(Modifier.then(NodeElement(parent)).size(100.dp)) {
                Box(Modifier.offset(20.dp, 20.dp).size(10.dp).then(NodeElement(child)))
                Box(Modifier.size(10.dp).then(NodeElement(refusing)))
            }
        }
        fun event(x: Float, y: Float) = DragAndDropEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_LOCATION, x, y, 0f, 0f, 0, null, null, null, null, null, false))
        val accepted = Ref.BooleanRef()
        // Kind 10 asks the invoked node for a target. The child returns one, which sets accepted
        // and registers the child with the owner's drag-and-drop manager.
        LambdaBody(accepted, event(25f, 25f), parent, 10).invoke(child)
        // The refusing node returns null, so it is not registered, and accepted stays true from
        // the earlier call.
        LambdaBody(accepted, event(25f, 25f), parent, 10).invoke(refusing)
        val manager = parent.requireOwner().dragAndDropManager
        assertTrue(accepted.element)
        assertTrue(manager.isInterestedNode(child))
        assertFalse(manager.isInterestedNode(refusing))

        val found = Ref.ObjectRef<Any?>()
        // Kind 11 checks whether the event lies within the node. (5, 5) is outside the child,
        // which is offset by 20dp, so traversal continues and nothing is recorded.
        assertEquals(TraverseDescendantsAction.ContinueTraversal, LambdaBody(found, parent, event(5f, 5f), 11).invoke(child))
        assertNull(found.element)
        // At (25, 25) the point falls within the child, so kind 11 records the child in found and
        // cancels the traversal.
        assertEquals(TraverseDescendantsAction.CancelTraversal, LambdaBody(found, parent, event(25f, 25f), 11).invoke(child))
        assertSame(child, found.element)
    }

    @Test
    fun androidViewIsDrawnUnlessGone() {
        var draws = 0
        lateinit var view: View
        show {
            AndroidView({ context: Context ->
                object : View(context) { override fun onDraw(canvas: Canvas) { draws++ } }.also { view = it }
            }, Modifier.size(10.dp))
        }
        // AndroidView wraps the created view in an AndroidViewHolder, and kind 12 draws through
        // that holder's layoutNode.
        val holder = view.parent as AndroidViewHolder
        // Draws into a plain Canvas with no bitmap, at density 1 and a 10 by 10 size.
        fun draw() = CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(Canvas()), Size(10f, 10f)) {
            LambdaBody(holder, holder.layoutNode, holder, 12).invoke(this)
        }
        val before = draws
        draw()
        assertEquals(before + 1, draws)
        view.visibility = View.GONE
        draw()
        // After the view becomes GONE, kind 12 skips drawing it, so the count stays where it was.
        assertEquals(before + 1, draws)
    }

    @Test
    fun errorPathsHandUndeliveredElementsOn() {
        // kind 13: the actor's queue is closed and each queued message goes on with the error
        val events = mutableListOf<String>()
        // An executor that drops every task keeps the actor's consumer from running, so both
        // offered messages stay queued.
        val idle = CoroutineScope(Executor {}.asCoroutineDispatcher())
        val actor = SimpleActor<String>(idle, {}, { _, _ -> }, {})
        actor.offer("a")
        actor.offer("b")
        LambdaBody({ e: Throwable -> events += "complete ${e.message}" }, actor,
            { m: Any?, e: Throwable -> events += "$m ${e.message}" }, 13).invoke(IOException("gone"))
        // The completion handler gets the error first. Then each queued message goes to the
        // undelivered handler in order, with the same error.
        assertEquals(listOf("complete gone", "a gone", "b gone"), events)

        // kind 16: a received element that a cancelled select drops goes to the channel's handler
        val undelivered = mutableListOf<Any?>()
        // A rendezvous channel whose undelivered-element handler records what it is given.
        val channel = BufferedChannel<String>(0) { undelivered += it }
        val select = SelectImplementation<Any?>(EmptyCoroutineContext)
        LambdaBody("x", channel, select, 16).invoke(CancellationException())
        // CHANNEL_CLOSED is the closed marker, not an element, so this call hands nothing to the
        // handler.
        LambdaBody(CHANNEL_CLOSED, channel, select, 16).invoke(CancellationException())
        assertEquals(listOf("x"), undelivered)

        // default: a failing handler is reported to the context's exception handler
        val handled = mutableListOf<Throwable>()
        val context = CoroutineExceptionHandler { _, e -> handled += e }
        LambdaBody({ _: Any? -> }, "y", context, 99).invoke(CancellationException())
        LambdaBody({ _: Any? -> throw IllegalStateException("boom") }, "y", context, 99).invoke(CancellationException())
        // single() shows that only the throwing handler reached the context, with its exception
        // wrapped as the cause of an UndeliveredElementException.
        assertEquals("boom", (handled.single() as UndeliveredElementException).cause!!.message)
    }

    @Test
    fun navigatorEntriesResolveAndDialogEntriesAttach() {
        // Entries are created from destination and arguments alone, with no context.
        val state = object : NavigatorState() {
            override fun createBackStackEntry(destination: NavDestination, arguments: Bundle?) =
                NavBackStackEntry.create(null, destination, arguments)
        }
        val same = NavDestination("test").apply { route = "same" }
        val moved = NavDestination("test").apply { route = "moved" }
        val target = NavDestination("test").apply {
            route = "target"
            addArgument("x", NavArgument.Builder().setType(NavType.IntType).setDefaultValue(3).build())
        }
        val refused = NavDestination("test").apply { route = "refused" }
        // The router maps same to itself and moved to target, and the map lookup gives null for
        // any other destination.
        val router = object : NavRouter<NavDestination>() {
            override fun createDestination() = NavDestination("test")
            override fun navigate(destination: NavDestination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
                mapOf(same to same, moved to target)[destination]
        }.apply { onAttach(state) }
        val resolve = LambdaBody(router, null, null, 14)
        val kept = NavBackStackEntry.create(null, same, null)
        // When navigation returns the entry's own destination, kind 14 hands back the same entry
        // object.
        assertSame(kept, resolve.invoke(kept))
        val created = resolve.invoke(NavBackStackEntry.create(null, moved, null)) as NavBackStackEntry
        assertSame(target, created.destination)
        // The new entry for target carries the argument x at its default value, 3.
        assertEquals(3, created.arguments!!.getInt("x"))
        assertNull(resolve.invoke(NavBackStackEntry.create(null, refused, null)))

        // kind 15: the dialog's entry is listed until its effect is disposed, which completes its transition
        val dialogs = DialogNavigator().apply { onAttach(state) }
        val listed = mutableStateListOf<NavBackStackEntry>()
        // Kind 15 lists the dialog's entry while the effect lives and returns a result whose
        // dispose removes it.
        val subscription = LambdaBody(listed, kept, dialogs, 15).invoke(null) as DisposableEffectResult
        assertEquals(listOf(kept), listed.toList())
        // Marking the entry as transitioning lets the test show that disposing completes the
        // transition.
        state.prepareForTransition(kept)
        subscription.dispose()
        assertTrue(listed.isEmpty())
        assertFalse(kept in state.transitionsInProgress.value)
    }
}
