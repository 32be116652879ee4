/*
 * Exercises SwitchLambda, whose invoke does a different job for each integer kind it is built
 * with, against real library objects under Robolectric. Each case builds a target, calls
 * SwitchLambda(target, kind).invoke with an argument, and checks an effect the library exposes: a
 * cancelled continuation, a failed data store, a returned permit, collection text, alignment
 * lines, layer drawing, disposal, channel sends, semantics, fonts or density. The file-level
 * suppression is what lets these calls compile against members Kotlin would otherwise reject as
 * invisible. A single activity controller is shared, and it is closed and the shared flag reset
 * after every test.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.nav

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavDeepLink
import com.google.android.gms.tasks.CancellationTokenSource
import com.ralnevel.circle.Screen
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.SemaphoreImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** SwitchLambda's library kinds (all but 13 to 15). */
@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {
    /**
     * The controller is built but not yet created; uiKinds calls setup before using it. tearDown
     * closes it whether or not it was set up.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun tearDown() {
        controller.close()
        // Runs whatever the closed activity left queued on the main looper, so it cannot spill
        // into the next test.
        Screen.drainMainLooper()
        // SnapshotSendFlag.sent is process-wide, so it is put back to false before the next test.
        SnapshotSendFlag.sent.set(false)
    }

    @Test
    fun completionHandlersReleaseWhatTheyGuard() {
        val holder = ContinuationHolder()
        runBlocking {
            // UNDISPATCHED runs the coroutine at once up to suspendCancellableCoroutine. That way
            // holder.continuation is set before kind 0 is invoked.
            val awaiting = launch(start = CoroutineStart.UNDISPATCHED) { suspendCancellableCoroutine<Unit> { holder.continuation = it } }
            // Kind 0 cancels the held continuation with the given cause and clears the holder. The
            // join, the isCancelled check and the null check after it confirm both effects.
            SwitchLambda(holder, 0).invoke(CancellationException("detached"))
            awaiting.join()
            assertTrue(awaiting.isCancelled)
        }
        assertNull(holder.continuation)

        val file = File("store.pb")
        val store = DataStoreState(MutableStateFlow(null), file)
        // The file's path is registered as active first, so the test can see kind 11 remove it.
        SingleProcessDataStore.activeFiles.add(file.absolutePath)
        // Kind 11 moves the store's downstream flow to a final state that carries the IOException,
        // and it drops the store's file from the active set.
        SwitchLambda(store, 11).invoke(IOException("disk"))
        assertEquals("disk", (store.downstreamFlow.value as DataStoreFinal).finalException.message)
        assertFalse(file.absolutePath in SingleProcessDataStore.activeFiles)

        val semaphore = Semaphore(1) as SemaphoreImpl
        // Taking the single permit leaves zero available. Kind 19 must give it back, bringing the
        // count to 1.
        assertTrue(semaphore.tryAcquire())
        SwitchLambda(semaphore, 19).invoke(null)
        assertEquals(1, semaphore.availablePermits)

        val tokens = CancellationTokenSource()
        SwitchLambda(tokens, 20).invoke(null)
        assertTrue(tokens.token.isCancellationRequested)
    }

    @Test
    fun slotsVectorsDeepLinksAndText() {
        val disposed = mutableListOf<String>()
        // With currentPostLookaheadIndex at 1, only "kept" at index 0 lies before it. "late" sits
        // at index 1, and "gone" is not in the vector at all.
        val state = SlotIdsState(mutableVectorOf<Any?>("kept", "late")).apply { currentPostLookaheadIndex = 1 }
        val slots = listOf("kept", "late", "gone").associateWith { key ->
            object : SubcomposeLayoutState.PrecomposedSlotHandle { override fun dispose() { disposed += key } }
        }
        // Kind 1 maps each slot entry to true when the entry is dropped, and it disposes that
        // slot's handle. This is why disposed lists exactly late and gone, in that order.
        assertEquals(listOf(false, true, true), slots.entries.map { SwitchLambda(state, 1).invoke(it) })
        assertEquals(listOf("late", "gone"), disposed)

        val vector = mutableVectorOf<Modifier.Element>()
        // Padding on the bare Modifier is a single element. Kind 3 adds it to the vector and
        // returns true, leaving size 1.
        assertEquals(true, SwitchLambda(vector, 3).invoke(Modifier.padding(1.dp)))
        assertEquals(1, vector.size)

        val link = NavDeepLink("app://levels/{mode}?index={levelIndex}")
        // Kind 12 returns false for the link's own argument names: mode from the path and
        // levelIndex from the query. It returns true for a name the link lacks.
        assertEquals(listOf(false, false, true), listOf("mode", "levelIndex", "other").map { SwitchLambda(link, 12).invoke(it) })

        // The collection's only element is the collection itself. Kind 16 renders that element as
        // "(this Collection)" instead of recursing, while a plain element like 7 prints as itself.
        val list = object : AbstractCollection<Any?>() {
            override val size = 1
            override fun iterator() = listOf<Any?>(this).iterator()
        }
        assertEquals(listOf("(this Collection)", "7"), listOf(list, 7).map { SwitchLambda(list, 16).invoke(it) })
        // The map's one entry has the map as its key. Kind 17 therefore writes "(this Map)" for
        // the key and the value 1 as it is.
        val map = object : AbstractMap<Any?, Any?>() { override val entries get() = setOf(java.util.AbstractMap.SimpleEntry<Any?, Any?>(this, 1)) }
        assertEquals("(this Map)=1", SwitchLambda(map, 17).invoke(map.entries.first()))
        // Kind 18 takes the range as string indices: 2..4 selects characters 2, 3 and 4 of abcdef,
        // giving cde.
        assertEquals("cde", SwitchLambda("abcdef", 18).invoke(2..4))
    }

    @Test
    fun uiKinds() {
        // 2: the child's baseline, moved up to the parent, is where the parent's measuring saw it
        var seen = 0
        controller.setup().get().setContent {
            Layout({ Box(Modifier.padding(top = 7.dp)) { BasicText("x", Modifier.padding(top = 3.dp)) } }) { measurables, constraints ->
                val child = measurables[0].measure(constraints)
                // Whatever the parent's measure reads for the child's FirstBaseline is the value
                // kind 2 must reproduce in the collector.
                seen = child[FirstBaseline]
                layout(child.width, child.height) { child.place(0, 0) }
            }
        }
        // Idling runs the pending composition, measure and layout, so the node tree exists before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // root.children[0] is the Layout's node. Its first child is the padded Box, whose
        // alignment lines owner kind 2 folds into the collector.
        val root = (Screen.find(controller.get().window.decorView) as Owner).root
        val parent = root.children[0]
        val lines = AlignmentLineCollector(parent.layoutDelegate.alignmentLinesOwner)
        SwitchLambda(lines, 2).invoke(parent.children[0].layoutDelegate.alignmentLinesOwner)
        // Only FirstBaseline is compared, so any other lines in the collector do not affect the
        // check.
        assertEquals(mapOf(FirstBaseline to seen), lines.alignmentLineMap.filterKeys { it == FirstBaseline })

        // 4: a placed node's layer is drawn, an unplaced one's skipped
        val drawn = mutableListOf<Any>()
        // A Compose Canvas wrapped around a plain Android canvas is enough for the drawing
        // callback to receive.
        val canvas = androidx.compose.ui.graphics.Canvas(android.graphics.Canvas())
        val placed = LayerDrawing(parent) { drawn += it }
        SwitchLambda(placed, 4).invoke(canvas)
        val unplaced = LayerDrawing(LayoutNode()) { drawn += it }
        SwitchLambda(unplaced, 4).invoke(canvas)
        assertEquals(listOf<Any>(canvas), drawn)
        // lastLayerDrawingWasSkipped shows which branch kind 4 took: false for the placed parent
        // and true for the fresh, never-placed LayoutNode.
        assertEquals(listOf(false, true), listOf(placed.lastLayerDrawingWasSkipped, unplaced.lastLayerDrawingWasSkipped))

        var disposed = false
        // The registry's dispose callback only sets disposed. The flag therefore shows that the
        // effect result returned by kind 5 disposes the registry.
        val registry = DisposableSaveableStateRegistry(SaveableStateRegistry(null) { true }) { disposed = true }
        (SwitchLambda(registry, 5).invoke(DisposableEffectScope()) as DisposableEffectResult).dispose()
        assertTrue(disposed)

        val channel = Channel<Unit>(Channel.UNLIMITED)
        // Kind 6 is invoked twice, yet the unlimited channel then holds exactly one element. So
        // the second call adds nothing.
        repeat(2) { SwitchLambda(channel, 6).invoke(null) }
        assertTrue(channel.tryReceive().isSuccess)
        assertFalse(channel.tryReceive().isSuccess)

        val semantics = SemanticsConfiguration()
        // Kind 7 writes the target role into the configuration under SemanticsProperties.Role.
        SwitchLambda(Role.Button, 7).invoke(semantics)
        assertEquals(Role.Button, semantics[SemanticsProperties.Role])

        val resolver = createFontFamilyResolver(RuntimeEnvironment.getApplication()) as FontFamilyResolverImpl
        // Kind 8 resolves the request through the resolver and returns the typeface. The two lines
        // below compare it with direct resolve results.
        val typeface = SwitchLambda(resolver, 8).invoke(TypefaceRequest(FontFamily.Serif, FontWeight.Bold, FontStyle.Normal, FontSynthesis.All, null))
        // the family is dropped, the weight kept
        assertEquals(resolver.resolve(FontFamily.Default, FontWeight.Bold).value, typeface)
        assertNotEquals(resolver.resolve(FontFamily.Serif, FontWeight.Bold).value, typeface)

        val node = LayoutNode()
        // Kind 10 assigns the given Density to the layout node.
        SwitchLambda(node, 10).invoke(Density(3f))
        assertEquals(Density(3f), node.density)
    }
}
