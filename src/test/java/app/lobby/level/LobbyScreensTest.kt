/*
 * Runs the app's mode screen and lobby inside a NavHost on a Robolectric activity and checks them
 * through the Compose semantics tree. start writes the catch mode's opened levels into the app's
 * preferences, sets the content and lets the main looper run. The playground and paywall routes
 * draw nothing, so a click only shows which route and arguments were reached. Premium is switched
 * through BillingRepository's static state, which tearDown resets to null after closing the
 * activity so that no test inherits it.
 */
package app.lobby.level

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.circle.util.modeScreen
import app.circle.util.navScreen
import app.modes.LevelMode
import app.paywall.BillingRepository
import com.ralnevel.circle.Screen
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mode screen and the lobby in a NavHost with the app's routes, read through the semantics tree. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class LobbyScreensTest {
    /**
     * Assigned inside setContent, so it can only be used after start.
     */
    private lateinit var nav: NavHostController
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)
    private val activity: ComponentActivity get() = controller.get()

    @After
    fun tearDown() {
        controller.close()
        Screen.drainMainLooper()
        BillingRepository.mutablePremiumState.value = null
    }

    /**
     * Opened levels are stored as zero-based indices, so start("2") makes Level 3 the opened card.
     */
    private fun start(vararg opened: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.ralnevel.circle_preferences", Context.MODE_PRIVATE)
            .edit().putStringSet("pref_key_opened_levels_catch", opened.toSet()).commit()
        controller.setup().get().setContent {
            nav = rememberNavController()
            NavHost(nav, "route_mode") {
                composable("route_mode") { navScreen(nav) }
                composable("route_lobby/{mode}") { modeScreen(nav, mode = LevelMode.valueOf(it.arguments!!.getString("mode")!!)) }
                composable("route_playground/{mode}/{levelIndex}") {}
                composable("route_paywall") {}
            }
        }
        settle()
    }

    /**
     * Advances the main looper by two seconds of virtual time, letting navigation and
     * recomposition finish before the tree is read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /**
     * Merged nodes give a clickable card its child's text, which click needs. Unmerged nodes keep
     * each Text and Image separate for reading labels, colours and icons. The list is depth first,
     * in tree order.
     */
    private fun nodes(merged: Boolean): List<SemanticsNode> {
        val owner = Screen.find(activity.window.decorView)!!.semanticsOwner
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        return all(if (merged) owner.rootSemanticsNode else owner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Clicks the card showing [text], returns the route reached with its arguments, then goes back. */
    private fun click(text: String): String {
        // single fails unless exactly one merged node shows the text, so the label must be unique
        // on the screen.
        nodes(true).single { text in it.texts() }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        val entry = nav.currentBackStackEntry!!
        // The route pattern is followed by the mode and level index arguments when present, e.g.
        // "route_playground/{mode}/{levelIndex} CATCH 0".
        val route = listOfNotNull(entry.destination.route, entry.arguments?.getString("mode"), entry.arguments?.getString("levelIndex"))
        // Going back returns to the previous screen, so one test can click several cards in turn.
        nav.popBackStack()
        settle()
        return route.joinToString(" ")
    }

    private fun labelColor(text: String): Color {
        val layout = mutableListOf<TextLayoutResult>()
        // The action fills the list with the label's text layout. That layout's input style holds
        // the colour the label was drawn with.
        nodes(false).single { it.texts() == listOf(text) }.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layout)
        return layout.single().layoutInput.style.color
    }

    /** The drawable of each card's Image in order, read from its painter (PainterElement -> BitmapPainter.image). */
    private fun icons(): List<String> = nodes(false).mapNotNull { node ->
        node.layoutInfo.getModifierInfo().map { it.modifier }.firstOrNull { it.javaClass.simpleName == "PainterElement" }
    }.map { element ->
        val painter = element.javaClass.getMethod("getPainter").apply { isAccessible = true }.invoke(element)
        // The field is private, so it is read by reflection. The bitmap's shadow records which
        // resource the bitmap was decoded from, and that resource's entry name is returned.
        val image = painter.javaClass.getDeclaredField("image").apply { isAccessible = true }.get(painter) as ImageBitmap
        activity.resources.getResourceEntryName(shadowOf(image.asAndroidBitmap()).createdFromResId)
    }

    /**
     * Navigates straight to the catch mode's lobby, without clicking through the mode screen.
     */
    private fun openCatchLobby() {
        nav.navigate("route_lobby/CATCH")
        settle()
    }

    @Test
    fun modeScreenShowsTheFourModesAndOpensTheChosenLobby() {
        start()
        // Unmerged texts in tree order give the four modes in the order they are shown.
        assertEquals(listOf("Basic", "Catch", "Reverse", "Orbital"), nodes(false).flatMap { it.texts() })
        assertEquals("route_lobby/{mode} REVERSE", click("Reverse"))
    }

    @Test
    fun lobbyShowsTwentyLevelsWithTheirStatesUnpaidAndPaid() {
        start("2")
        openCatchLobby()
        // Black marks levels that are not opened; the second colour marks the opened one.
        val black = Color(0xFF000000)
        val opened = Color(0xD9DA6931)
        // Every label from "Level 1" to "Level 20" is in the tree, in order.
        assertEquals((1..20).map { "Level $it" }, nodes(false).flatMap { it.texts() })
        // Unpaid: level 1 shows its mode, the opened level 3 its own icon and colour, the others are locked.
        assertEquals(listOf("ic_mode_catch", "ic_level_locked", "ic_level_opened") + List(17) { "ic_level_locked" }, icons())
        assertEquals(listOf(black, opened, black), listOf("Level 1", "Level 3", "Level 6").map(::labelColor))

        // Paid: the levels not opened show the mode instead of the lock.
        BillingRepository.mutablePremiumState.value = true
        settle()
        // Level 1 and the opened level keep their icons. No card shows the lock once premium is
        // set.
        assertEquals(listOf("ic_mode_catch", "ic_mode_catch", "ic_level_opened") + List(17) { "ic_mode_catch" }, icons())
    }

    @Test
    fun clickOnEachLevelStateReachesItsRoute() {
        start("2")
        // Premium is set to false explicitly before the lobby opens.
        BillingRepository.mutablePremiumState.value = false
        openCatchLobby()
        // Unpaid: level 1 (unlocked) plays, an opened level and a locked one go to the paywall.
        assertEquals("route_playground/{mode}/{levelIndex} CATCH 0", click("Level 1"))
        // While unpaid, the opened Level 3 leads to the paywall, the same as the locked Level 6.
        assertEquals("route_paywall", click("Level 3"))
        assertEquals("route_paywall", click("Level 6"))
        // Paid: the opened level and the unlocked others play.
        BillingRepository.mutablePremiumState.value = true
        settle()
        // The index argument is zero-based: Level 3 gives 2 and Level 6 gives 5.
        assertEquals("route_playground/{mode}/{levelIndex} CATCH 2", click("Level 3"))
        assertEquals("route_playground/{mode}/{levelIndex} CATCH 5", click("Level 6"))
    }
}
