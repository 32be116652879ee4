package app.animation

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.runtime.MonotonicFrameClock
import com.ralnevel.circle.Screen
import kotlin.math.ceil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalFoundationApi::class)
@RunWith(RobolectricTestRunner::class)
class SnapFlingBehaviorTest {
    /** The animation state is Compose snapshot state: let the main-thread dispatcher finish what that scheduled. */
    @After
    fun drainMainLooper() = Screen.drainMainLooper()

    /** Hands out a frame every 16 ms at once, so the animations run to their end without waiting. */
    private class FrameClock : MonotonicFrameClock {
        var nanos = 0L
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }

    @Test
    fun flingEndsOnSnapTargetReportingRemainingDistance() {
        var position = 0f
        val scrollable = ScrollableState { delta -> position += delta; delta }
        // items every 100 px: approach 250 px, then snap forward to the next item edge
        val provider = object : SnapLayoutInfoProvider {
            override fun calculateApproachOffset(initialVelocity: Float) = 250f
            override fun calculateSnappingOffset(currentVelocity: Float) = ceil(position / 100f) * 100f - position
        }
        val fling = SnapFlingBehavior(provider, tween<Float>(), exponentialDecay<Float>(), spring<Float>())
        val remaining = mutableListOf<Float>()
        var velocityLeft: Any? = null
        runBlocking(FrameClock()) {
            scrollable.scroll {
                velocityLeft = fling.decay(this, 2000f) { left: Any? -> remaining += left as Float }
            }
        }
        assertEquals(300f, position, 0.01f)
        assertEquals(0f, velocityLeft)
        // 250 px of approach counted down, then the 50 px snap counted down to 0
        assertEquals(250f, remaining.first())
        assertEquals(0f, remaining.last())
        assertTrue(remaining.toString(), 50f in remaining && remaining.all { it in -0.01f..250f })
    }
}
