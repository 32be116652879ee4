/*
 * Hosts PlaygroundScreen in a small NavHost with placeholder mode and paywall destinations and
 * plays levels through its semantics tree. The Choreographer is paused, so frames run only as idle
 * moves the clock in steps of at most 10 ms, which lets tap timing match the moving player. open
 * must run first in each test: it sets controller, activity and nav, which the other helpers use.
 * nodes, texts and click look at the window and at every showing dialog. collectSound registers a
 * 100 ms collect sound and keeps the last created player, so tests can check its state. Teardown
 * clears premium, destroys the activity, unpauses frames and drains the looper. The last test
 * calls CollectNearestItemAction directly on hand-built state.
 */
package playground

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.circle.util.PlaygroundScreen
import app.modes.LevelMode
import app.paywall.BillingRepository
import com.ralnevel.circle.R
import com.ralnevel.circle.Screen
import game.GameItem
import game.GameState
import game.Playing
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The playground screen hosted in a small NavHost, driven through its semantics tree. */
@RunWith(RobolectricTestRunner::class)
class PlaygroundScreenTest {
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var activity: ComponentActivity
    private lateinit var nav: NavHostController
    /**
     * Shadow of the most recently created MediaPlayer; it stays null until the screen creates one.
     */
    private var sound: ShadowMediaPlayer? = null

    @Before
    fun collectSound() {
        ShadowChoreographer.setPaused(true) // frames only as the test moves the clock: the player runs on
        // The sound is opened by an android.resource URI built from the package name and the raw
        // resource id, so the fake media info must be registered under that same URI.
        val source = "android.resource://${RuntimeEnvironment.getApplication().packageName}/${R.raw.collect}"
        // MediaInfo(100, 0) is a 100 ms clip with no preparation delay, so playback started by a
        // tap has completed 100 ms later, as checked after idle(200).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), ShadowMediaPlayer.MediaInfo(100, 0))
        // Each player created later overwrites the stored shadow.
        ShadowMediaPlayer.setCreateListener { _, shadow -> sound = shadow }
    }

    @After
    fun drainMainLooper() {
        BillingRepository.mutablePremiumState.value = null
        if (::controller.isInitialized) controller.destroy() // ends the running game before the frames run free again
        ShadowChoreographer.setPaused(false)
        Screen.drainMainLooper()
    }

    /** Moves the clock on in steps of a frame or less, running what falls due (frames, effects). */
    private fun idle(ms: Long) {
        // The end time is fixed up front and each step is at most 10 ms, so idle(25) runs steps of
        // 10, 10 and 5 ms. A zero or negative ms runs nothing.
        val end = SystemClock.uptimeMillis() + ms
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(minOf(10, end - SystemClock.uptimeMillis())))
        }
    }

    /** Opens route_playground/{mode}/{levelIndex} over a mode screen and waits for the level's items. */
    private fun open(mode: LevelMode, levelIndex: Int) {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        activity = controller.get()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, "route_mode") {
                composable("route_mode") { Text("modes") }
                composable("route_paywall") { Text("paywall") }
                // Only levelIndex is typed as Int. mode stays a string and goes through
                // LevelMode.valueOf, so the route must carry the enum's name, as open does with
                // mode.name.
                composable("route_playground/{mode}/{levelIndex}", listOf(navArgument("levelIndex") { type = NavType.IntType })) {
                    val arguments = it.arguments!!
                    PlaygroundScreen(nav, mode = LevelMode.valueOf(arguments.getString("mode")!!), levelIndex = arguments.getInt("levelIndex"))
                }
            }
        }
        // Lets the NavHost compose its start destination before navigating away from it.
        idle(100)
        nav.navigate("route_playground/${mode.name}/$levelIndex")
        // Waits up to 20 steps of 16 ms for the item counter at zero. Level index n starts with n
        // + 2 items, so index 0 gives 2 and index 5 gives 7. The loop stops early once the text is
        // found and does not fail if it never appears.
        repeat(20) { if ("Items: 0/${levelIndex + 2}" !in texts()) idle(16) }
    }

    /**
     * Pre-order flattening: each node first, then its children's subtrees.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::nodes)

    /** Every node of the screen and of its open dialogs (merged tree). */
    private fun nodes() = (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
        .mapNotNull(Screen::find).flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }

    /**
     * Every text of every node on the window and the showing dialogs, in tree order.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Clicks the node whose text, content description or click label is [label]. */
    private fun click(label: String) {
        // Takes the first clickable node, window before dialogs, whose text or content description
        // contains the label or whose click label equals it; first() throws if nothing matches.
        val action = nodes().mapNotNull { node ->
            val names = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
            node.config.getOrNull(SemanticsActions.OnClick)?.takeIf { label in names || it.label == label }
        }.first()
        action.action!!.invoke()
        // Each click is followed by 50 ms of clock, so the resulting recomposition and effects
        // have run.
        idle(50)
    }

    /** Taps the field at the given times (ms after this call). */
    private fun collectAt(vararg times: Long) {
        // Times count from this call, not from the previous tap. Each click also adds 50 ms, so a
        // time already past gives a negative idle and the tap happens at once: collectAt(1000,
        // 1000, 1000) taps at about 1000 ms, then twice more right after.
        val start = SystemClock.uptimeMillis()
        for (time in times) {
            idle(start + time - SystemClock.uptimeMillis())
            click("Collect")
        }
    }

    private fun assertShown(vararg expected: String) = assertTrue(texts().toString(), texts().containsAll(expected.toList()))

    @Test
    fun levelOpensWithItsItemsTapsCollectWithSoundUntilWonThenNextLevelIsStored() {
        open(LevelMode.BASIC, 0)
        // Level index 0 is shown as "Level 1" with 2 items, 3 lives, 5 taps, 120 s and sound on.
        assertShown("Level 1", "Items: 0/2", "Lives: 3", "Taps left: 5", "Time: 120 s", "Sound: on")
        click("Restart") // free on the first level
        assertShown("Lives: 3", "Items: 0/2")

        // the player starts on the first item
        collectAt(0)
        assertShown("Items: 1/2", "Taps left: 4")
        // The tap that collects an item starts the sound at once.
        assertEquals(ShadowMediaPlayer.State.STARTED, sound!!.state)
        idle(200)
        // 200 ms is longer than the 100 ms clip, so playback has ended.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, sound!!.state)
        collectAt(3950) // half a lap at speed 3 takes 4.19 s from the first tap
        assertShown("Items: 2/2", "Taps left: 3", "Level 1 won!")
        // The second collection starts the same player again.
        assertEquals(ShadowMediaPlayer.State.STARTED, sound!!.state)

        click("Share")
        // The next intent started from the activity must be a chooser wrapping an ACTION_SEND
        // whose text is the win message.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("Level 1 won!", send.getStringExtra(Intent.EXTRA_TEXT))

        click("Next level")
        idle(100)
        // Level 2 opens with 3 items and 6 taps.
        assertShown("Level 2", "Items: 0/3", "Taps left: 6")
        // The screen's opened levels are read from the default preferences file named after the
        // package. "1" is the index of Level 2.
        val prefs = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
        assertEquals(setOf("1"), prefs.getStringSet("pref_key_opened_levels_basic", null))
    }

    @Test
    fun wonSixthLevelOfAnotherModeGoesToThePaywall() {
        open(LevelMode.CATCH, 5)
        // seven items a seventh of a lap apart; a lap takes 3.14 s at speed 8
        collectAt(0, 449, 898, 1346, 1795, 2244, 2693)
        // The tap times above are multiples of 3140 / 7 ≈ 448.6 ms, rounded: 449, 898, 1346, 1795,
        // 2244 and 2693.
        assertShown("Level 6 won!")
        click("Next level")
        idle(1000)
        // Without premium, going on from the sixth level of Catch mode leads to the paywall route.
        assertEquals("route_paywall", nav.currentDestination!!.route)
    }

    @Test
    fun missedTapsLoseTheGameWithoutSoundWhenItIsOff() {
        open(LevelMode.BASIC, 1)
        // Sound is switched off before any tap, so the player is created and prepared but never
        // started.
        click("Sound: on")
        collectAt(0)
        assertShown("Sound: off", "Items: 1/3", "Taps left: 5")
        assertEquals(ShadowMediaPlayer.State.PREPARED, sound!!.state)

        // between the first and the second item every tap misses and costs one
        collectAt(1000, 1000, 1000)
        // Three misses take the taps from 5 to 2 without ending the game.
        assertShown("Taps left: 2")
        assertFalse(texts().contains("Level 2 lost"))
        collectAt(0)
        // The next miss leaves 1 tap, and the level is lost with the items still at 1 of 3.
        assertShown("Taps left: 1", "Items: 1/3", "Level 2 lost")
        collectAt(0)
        // A tap after the loss leaves the count at 1.
        assertShown("Taps left: 1")

        click("Back to modes")
        idle(1000)
        // Back to modes returns to the mode destination.
        assertEquals("route_mode", nav.currentDestination!!.route)
    }

    @Test
    fun restartChargesALifeThenOffersAnAdThatGivesTwo() {
        open(LevelMode.BASIC, 1)
        collectAt(0)
        assertShown("Items: 1/3")
        // A restart after progress costs a life, from 3 to 2, and resets the items and taps.
        click("Restart")
        assertShown("Lives: 2", "Items: 0/3", "Taps left: 6")
        click("Restart")
        click("Restart")
        assertShown("Lives: 0")
        // With no lives left, restart offers an ad instead of restarting.
        click("Restart")
        assertShown("Lives: 0", "No lives left. Watch an ad for 2 lives?")

        click("Watch ad")
        // Watching opens a dialog, and the offer's text is gone while the dialog shows.
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertFalse(texts().contains("No lives left. Watch an ad for 2 lives?"))
        ad.dismiss()
        // Closing the ad dialog grants 2 lives and restarts the level from the beginning.
        idle(100)
        assertShown("Level 2", "Lives: 2", "Items: 0/3", "Taps left: 6")
    }

    @Test
    fun aCollectedItemAheadInTheListDoesNotHideAReachableOne() {
        // The list's first item sits on the player and is already collected, the second is 10 px
        // away and the third is at the origin. One call should collect the second item, passing
        // over the first, and leave the third, using one tap (5 → 4).
        val player = Offset(100f, 100f)
        val items = mutableStateOf(listOf(GameItem(player.packedValue, true), GameItem(Offset(110f, 100f).packedValue, false),
            GameItem(Offset(0f, 0f).packedValue, false)))
        val taps = mutableIntStateOf(5)
        CollectNearestItemAction(mutableStateOf<GameState>(Playing), taps, items, mutableStateOf(player), mutableFloatStateOf(15f),
            mutableStateOf(false), mutableStateOf(false)).invoke()
        assertEquals(listOf(true, true, false), items.value.map { it.collected })
        assertEquals(4, taps.intValue)
    }
}
