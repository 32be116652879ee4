/*
 * Runs three tests on one activity controller, which is closed after each test. The first
 * registers a BackCallbackImpl through LambdaBody. It checks that the callback runs the action's
 * current value, follows the enabled flag FocusRequestAction sets, and unregisters on dispose. The
 * second composes ParamsLambda and presses back. The third moves focus onto and off a Compose
 * owner's view.
 */
package app.ui.focus

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import com.ralnevel.circle.Screen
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

/** Back handling (BackCallbackImpl, LambdaBody kind 0, DisposeAction kind 0, FocusRequestAction) and focus. */
@RunWith(RobolectricTestRunner::class)
class BackAndFocusTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)

    @After
    fun tearDown() {
        controller.close()
        Screen.drainMainLooper()
    }

    @Test
    fun callbackRunsCurrentActionWhileEnabledAndRegistered() {
        val activity = controller.setup().get()
        val dispatcher = activity.onBackPressedDispatcher
        val pressed = mutableListOf<String>()
        // The action is held in mutable state, so each back press runs whichever lambda is current
        // at that moment.
        val action = mutableStateOf<() -> Unit>({ pressed += "first" })
        val callback = BackCallbackImpl(true, action)
        // Invoking LambdaBody kind 0 adds the callback to the dispatcher and returns the
        // DisposeAction that removes it.
        val registration = LambdaBody(dispatcher, activity, callback, 0).invoke(null) as DisposeAction

        dispatcher.onBackPressed()
        action.value = { pressed += "second" }
        dispatcher.onBackPressed()
        assertEquals(listOf("first", "second"), pressed)

        // Given a callback, FocusRequestAction sets its enabled flag. False leaves the dispatcher
        // with no enabled callback, and true restores one.
        FocusRequestAction(callback, false).invoke()
        assertFalse(dispatcher.hasEnabledCallbacks())
        FocusRequestAction(callback, true).invoke()
        assertTrue(dispatcher.hasEnabledCallbacks())

        // After dispose the callback is no longer registered, so the dispatcher has no enabled
        // callback even though the callback itself is enabled.
        registration.dispose()
        assertFalse(dispatcher.hasEnabledCallbacks())
    }

    @Test
    fun restartLambdaRegistersBackHandlerAndOwnerLocalIsNull() {
        var pressed = 0
        var owner: Any? = "unread"
        controller.setup().get().setContent {
            // Reading the local inside composition shows that it holds null when nothing provides
            // it.
            owner = Defaults.DefaultProvider.current
            // ParamsLambda is invoked with the current composer and registers a back handler that
            // runs the counting lambda.
            ParamsLambda(true, { pressed++ }, 0, 0).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()
        controller.get().onBackPressedDispatcher.onBackPressed()
        assertEquals(1, pressed)
        assertNull(owner)
    }

    @Test
    fun focusActionClearsOrRequestsFocus() {
        val activity = controller.setup().get()
        // a focusable view first, so focus cleared from the compose view goes there
        activity.setContentView(LinearLayout(activity).apply {
            addView(View(activity).apply { isFocusable = true })
            addView(ComposeView(activity).apply { setContent {} })
        })
        // Screen.find locates the Compose owner under the decor view, and its view is the one
        // whose focus is tested.
        val view = Screen.find(activity.window.decorView).view
        // With false the action requests focus on the view. With true it clears focus, which then
        // moves to the focusable plain view.
        FocusRequestAction(view, false).invoke()
        assertTrue(view.isFocused)
        FocusRequestAction(view, true).invoke()
        assertFalse(view.isFocused)
    }
}
