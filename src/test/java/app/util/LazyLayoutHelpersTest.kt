/*
 * Composes AppUtils' lazy-layout helpers inside a Robolectric ComponentActivity and checks what
 * they produce: which items get composed, how pinning reaches a parent container, and the
 * semantics and beyond-bounds modifiers. Every test goes through show, which sets up the per-test
 * activity controller, sets the content and advances the main looper by a second so that
 * composition, layout and launched work run. tearDown then closes the controller and drains the
 * looper. The three-item provider items is keyed "k0" to "k2", draws "item N" and is shared by all
 * three tests, whose results are read back through Screen's semantics helpers. The file-level
 * suppressions let this Kotlin code reach internal Compose declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.util

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.BeyondBoundsLayout
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.ralnevel.circle.Screen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** AppUtils' lazy-layout composables, composed in an activity and read back. */
@RunWith(RobolectricTestRunner::class)
class LazyLayoutHelpersTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own unstarted
     * activity, and show starts it.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun tearDown() {
        controller.close()
        Screen.drainMainLooper()
    }

    private fun show(content: @Composable () -> Unit) {
        // setup() creates, starts and resumes the activity before its content is set. idleFor then
        // moves the main-looper clock by one second, so the queued frame and effects actually run
        // before any assertion.
        controller.setup().get().setContent(content = content)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Keys and indices map both ways: getKey(2) gives "k2" and getIndex("k2") gives 2, while an
     * unknown key makes indexOfFirst return -1.
     */
    private val items = object : LazyLayoutItemProvider {
        override val itemCount = 3
        override fun getKey(index: Int) = "k$index"
        override fun getIndex(key: Any) = (0 until 3).indexOfFirst { "k$it" == key }

        // Each item draws only a text, so the composed indices show up as "item N" strings in the
        // semantics tree.
        @Composable
        override fun Item(index: Int, key: Any) = BasicText("item $index")
    }

    @Test
    fun lazyLayoutComposesTheItemsItsPolicyMeasures() {
        // Kept in a local so the test can check afterwards that the layout attached a prefetcher
        // to it.
        val prefetch = LazyLayoutPrefetchState()
        // Measures only indices 0 and 1 and stacks them 20 px apart inside a 100 by 100 layout;
        // single() fails unless each index gives exactly one placeable. Index 2 is never
        // requested, so it should never be composed.
        val policy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult = { constraints ->
            val placeables = (0 until 2).map { measure(it, constraints).single() }
            layout(100, 100) { placeables.forEachIndexed { i, p -> p.place(0, i * 20) } }
        }
        // The current composer and two zero ints are handed over directly, so the helper runs as
        // part of show's own composition.
        show { AppUtils.LazyLayout({ items }, Modifier, prefetch, policy, currentComposer, 0, 0) }
        // Exactly the two measured items are on screen; "item 2" is missing because items are
        // composed only when the policy measures them.
        assertEquals(listOf("item 0", "item 1"), Screen.texts(controller.get()))
        // Non-null once the layout is in use, which shows that the passed prefetch state was wired
        // in.
        assertNotNull(prefetch.prefetcher)
    }

    @Test
    fun itemContentAndPinning() {
        // Records, in order, each pin and each release that reaches the parent container.
        val parentPins = mutableListOf<String>()
        // Stands above the item as the LocalPinnableContainer. Each pin() logs "pinned" and
        // returns a handle whose release logs "released".
        val parent = object : PinnableContainer {
            override fun pin() = PinnableContainer.PinnedHandle { parentPins += "released" }.also { parentPins += "pinned" }
        }
        // The list the item joins while pinned and leaves on release.
        val pinnedItems = LazyLayoutPinnedItemList()
        var item: PinnableContainer? = null
        // Captures the container the item provides to its content, so the test can later pin the
        // item itself.
        val content: @Composable () -> Unit = { item = LocalPinnableContainer.current }
        show {
            CompositionLocalProvider(LocalPinnableContainer provides parent) {
                // The double cast through Any hands the composable lambda over as the Function2
                // the helper takes. Key "k1" and index 1 are what should later appear in
                // pinnedItems.
                AppUtils.LazyLayoutPinnableItem("k1", 1, pinnedItems, content as Any as Function2<*, *, *>, currentComposer, 0)
            }
            // Renders item 2 of the provider under the given saveable state holder.
            AppUtils.SkippableItem(items, rememberSaveableStateHolder(), 2, "k2", currentComposer, 0)
        }
        // The pinnable item's content draws nothing, so the only text on screen comes from the
        // skippable item.
        assertEquals(listOf("item 2"), Screen.texts(controller.get()))
        // A single pin on the item both registers it, at index 1, in pinnedItems and pins the
        // parent once.
        val handle = item!!.pin()
        assertEquals(1, pinnedItems.single().index)
        assertEquals(listOf("pinned"), parentPins)
        // Releasing the handle undoes both steps: the item leaves the list, and the parent's pin
        // is released after having been taken.
        handle.release()
        assertTrue(pinnedItems.isEmpty())
        assertEquals(listOf("pinned", "released"), parentPins)
    }

    @Test
    fun semanticsAndBeyondBoundsModifiers() {
        val scrolled = mutableListOf<Float>()
        // Reports item 1 as first visible with a 2 px offset, forward scrolling as possible and a
        // 3 by 1 collection; animateScrollBy only records the delta it receives.
        val state = object : LazyLayoutSemanticState {
            override val firstVisibleItemScrollOffset = 2
            override val firstVisibleItemIndex = 1
            override val canScrollForward = true
            override fun collectionInfo() = CollectionInfo(3, 1)
            override suspend fun animateScrollBy(delta: Float) { scrolled += delta }
            override suspend fun scrollToItem(index: Int) {}
        }
        // Items 0 and 1 of 3 are placed, so there are items beyond the placed range.
        val beyondState = object : LazyLayoutBeyondBoundsState {
            override fun remeasure() {}
            override val itemCount = 3
            override val hasVisibleItems = true
            override val firstPlacedIndex = 0
            override val lastPlacedIndex = 1
        }
        var beyond: Modifier? = null
        var disabled: Modifier? = null
        show {
            // The 10 dp Box carries the scrollable modifier, so a laid-out semantics node holds
            // the collection information.
            Box(AppUtils.rememberScrollableModifier(Modifier, { items }, state, Orientation.Vertical, true, false, currentComposer).size(10.dp))
            // The two calls take the same arguments except the last Boolean; the false call is
            // expected to hand back its receiver Modifier untouched.
            beyond = AppUtils.rememberComposedModifier(Modifier, beyondState, LazyLayoutBeyondBoundsInfo(), false, LayoutDirection.Ltr, Orientation.Vertical, true, currentComposer)
            disabled = AppUtils.rememberComposedModifier(Modifier, beyondState, LazyLayoutBeyondBoundsInfo(), false, LayoutDirection.Ltr, Orientation.Vertical, false, currentComposer)
        }
        // Pre-order flattening of the semantics tree: each node first, then its children's
        // subtrees.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The unmerged tree keeps the modifier's node separate. single() fails if no node, or more
        // than one, carries CollectionInfo.
        val config = all(Screen.find(controller.get().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .single { SemanticsProperties.CollectionInfo in it.config }.config
        assertEquals(3, config[SemanticsProperties.CollectionInfo].rowCount)
        // The expected values fit first visible index 1 times 500 plus offset 2, giving 502, and
        // 502 plus 100 while canScrollForward is true, giving 602.
        assertEquals(502f, config[SemanticsProperties.VerticalScrollAxisRange].value())
        assertEquals(602f, config[SemanticsProperties.VerticalScrollAxisRange].maxValue())
        // IndexForKey resolves keys through the item provider, so "k2" maps to index 2.
        assertEquals(2, config[SemanticsProperties.IndexForKey]("k2"))
        // For a vertical layout only the y part of the (5, 30) request should reach
        // animateScrollBy; the action returns true once the scroll has been started.
        assertTrue(config[SemanticsActions.ScrollBy].action!!(5f, 30f))
        // The scroll runs as launched work, so the looper must be idled before the recorded delta
        // appears.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(30f), scrolled)
        // Modifier.any walks the chain's elements; the enabled call must contribute a
        // BeyondBoundsLayout element.
        assertTrue(beyond!!.any { it is BeyondBoundsLayout })
        // assertSame compares against the Modifier companion itself: the disabled call adds
        // nothing and returns its receiver.
        assertSame(Modifier, disabled)
    }
}
