/*
 * Runs DisposeAction through kinds 1 to 5 in one test. Each kind gets a real target in a known
 * live state, and after dispose() the test checks that the target was stopped, cleared, emptied,
 * disposed or dismissed. Only the dialog case needs the activity, so the controller is set up
 * there alone. tearDown closes the activity and drains the main looper, so no posted work reaches
 * the next test.
 */
package app.ui.focus

import android.media.MediaPlayer
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import com.ralnevel.circle.Screen
import dialogs.PopupDialog
import lazy.Holder
import lazy.Sequencer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** DisposeAction kinds 1 to 5 each release what their kind names. */
@RunWith(RobolectricTestRunner::class)
class DisposeActionTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun tearDown() {
        controller.close()
        Screen.drainMainLooper()
    }

    @Test
    fun eachKindReleasesItsTarget() {
        val player = MediaPlayer()
        // Putting the shadow player into STARTED first means the STOPPED check can only pass if
        // kind 1 stopped it.
        shadowOf(player).setState(ShadowMediaPlayer.State.STARTED)
        DisposeAction(player, 1).dispose()
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).state)

        val cached = Holder().apply { value = "content" }
        DisposeAction(cached, 2).dispose()
        assertNull(cached.value)

        val pinned = Sequencer().apply { items.addAll(listOf(1, 2, 3)) }
        DisposeAction(pinned, 3).dispose()
        assertTrue(pinned.items.isEmpty())

        var registryDisposed = false
        // The wrapper's dispose callback does nothing but set registryDisposed, so the flag shows
        // that kind 4 called it; the inner registry accepts any value.
        val registry = DisposableSaveableStateRegistry(SaveableStateRegistry(null) { true }) { registryDisposed = true }
        DisposeAction(registry, 4).dispose()
        assertTrue(registryDisposed)

        val activity = controller.setup().get()
        val dialog = PopupDialog(activity, ComposeView(activity).apply { setContent {} })
        dialog.show()
        // Showing the dialog posts work to the main looper, and idling it lets the ComposeView
        // compose. hasComposition is therefore true before disposal, and its later false comes
        // from kind 5.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dialog.content.hasComposition)
        DisposeAction(dialog, 5).dispose()
        assertFalse(dialog.isShowing)
        assertFalse(dialog.content.hasComposition)
    }
}
