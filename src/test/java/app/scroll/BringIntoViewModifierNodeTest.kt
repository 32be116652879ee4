/*
 * Checks that a bring-into-view request from a child node reaches both an enclosing
 * BringIntoViewModifierNode and the Android view that hosts the composition. NodeElement puts
 * pre-built nodes into modifier chains. The container's responder records the rect it is asked to
 * show, and a FrameLayout subclass records each requestChildRectangleOnScreen call. The requester
 * holds the child node, starts the request, and the test compares both recorded rects.
 */
package app.scroll

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.relocation.BringIntoViewResponder
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.ralnevel.circle.Screen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
class BringIntoViewModifierNodeTest {
    /** Puts an already made node into a layout's modifier chain. */
    private class NodeElement(val node: Modifier.Node) : ModifierNodeElement<Modifier.Node>() {
        /**
         * create hands back the same instance every time and update does nothing, so the node
         * passed in is exactly the one attached.
         */
        override fun create() = node
        override fun update(node: Modifier.Node) {}
        /**
         * Identity-based equality and hashing make two elements equal only when they wrap the same
         * node.
         */
        override fun hashCode() = System.identityHashCode(node)
        override fun equals(other: Any?) = other is NodeElement && other.node === node
    }

    @After
    fun drainMainLooper() = Screen.drainMainLooper()

    @Test
    fun childRectReachesHostView() {
        val shown = mutableListOf<Rect?>()
        // a scroll container that does not scroll: it records what it is asked to show
        val container = BringIntoViewModifierNode(object : BringIntoViewResponder {
            // Returning the rect unchanged means the container adds no offset of its own before
            // passing it on.
            override fun calculateRectForParent(localRect: Rect) = localRect
            override suspend fun bringChildIntoView(localRect: () -> Rect?) {
                shown += localRect()
            }
        })
        // An empty subclass gives a node instance that can be attached to the inner Box.
        val child = object : BringIntoViewRequesterNode() {}
        val requester = BringIntoViewRequester().apply { modifiers.add(child) }
        val requested = mutableListOf<android.graphics.Rect>()
        Robolectric.buildActivity(ComponentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val host = object : FrameLayout(activity) {
                override fun requestChildRectangleOnScreen(child: View, rect: android.graphics.Rect, immediate: Boolean): Boolean {
                    requested += android.graphics.Rect(rect)
                    // Returning false reports that the host did not scroll.
                    return false
                }
            }
            host.addView(ComposeView(activity).apply {
                setContent {
                    // The container sits after a 10 by 20 dp offset and before 5 dp padding, and
                    // the child is 40 by 30 dp.
                    Box(Modifier.offset(10.dp, 20.dp).then(NodeElement(container)).padding(5.dp)) {
                        Box(Modifier.size(40.dp, 30.dp).then(NodeElement(child)))
                    }
                }
            })
            activity.setContentView(host)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            // At density 1, dp equals pixels, so the expected rects below are plain numbers.
            assertEquals(1f, activity.resources.displayMetrics.density)

            // runBlocking waits for the request to finish before the activity is closed.
            runBlocking { requester.bringIntoView(null) }
        }
        // In the container's space the child starts after the 5 dp padding: 5,5 to 45,35. The host
        // sees that rect shifted by the 10,20 offset: 15,25 to 55,55.
        assertEquals(listOf(Rect(5f, 5f, 45f, 35f)), shown)
        assertEquals(listOf(android.graphics.Rect(15, 25, 55, 55)), requested)
    }
}
