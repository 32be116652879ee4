/*
 * Runs the real MainActivity in Robolectric on a 400 by 1000 dp screen and drives it only through
 * what a user sees: texts read from the semantics tree, clicks found by text, back presses and
 * whether the ad banner is in the view tree. start grants the notification permission unless told
 * not to, sets up the activity and settles. Each click and back press is followed by settle, so
 * navigation and effects have finished before the assertions. close also clears
 * BillingRepository's billing client and premium state, so a premium value set in one test does
 * not reach the next.
 */
package com.ralnevel.circle

import android.Manifest
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.paywall.BillingRepository
import com.google.android.gms.ads.AdView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app as it starts: MainActivity, its main screen and the navigation graph. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class MainActivityTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * A getter rather than a stored value, so after controller.recreate() it returns the new
     * activity instead of the destroyed one.
     */
    private val activity get() = controller.get()

    @After
    fun close() {
        controller.close()
        Screen.drainMainLooper()
        BillingRepository.billingClient = null
        BillingRepository.mutablePremiumState.value = null
    }

    private fun start(notificationsAllowed: Boolean = true) {
        // Granted before setup, so the activity finds the permission already held when it starts.
        // Passing false leaves it denied, which makes the notification dialog appear.
        if (notificationsAllowed) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        controller.setup()
        settle()
    }

    /**
     * Two seconds of main-looper time, enough for the navigation and effects these tests wait on.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun texts() = Screen.texts(activity)

    private fun click(text: String) {
        // Searches the merged tree, so a clickable node whose text comes from merged children
        // still matches. first() throws if no node shows the text, and the OnClick lookup fails if
        // the matching node has no click action.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        all(Screen.find(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /**
     * True as soon as any AdView is found anywhere under the given view, searched depth-first.
     */
    private fun bannerShown(view: View = activity.window.decorView): Boolean =
        view is AdView || view is ViewGroup && (0 until view.childCount).any { bannerShown(view.getChildAt(it)) }

    @Test
    fun startsOnTheModeScreenWithTheBanner() {
        start()
        println("on screen: " + texts())
        assertTrue(texts().toString(), texts().containsAll(listOf("Basic", "Catch", "Reverse", "Orbital")))
        assertTrue(bannerShown())
        // With the permission granted and a network present, neither the notification dialog nor
        // the offline dialog should be showing.
        assertFalse(texts().toString(), "Stay in the game" in texts() || "No connection" in texts())
    }

    @Test
    fun navigatesModeLobbyLevelAndBackAndHidesTheBannerOnThePaywallAndWhenPaid() {
        start()
        click("Catch")
        assertTrue(texts().toString(), texts().containsAll((1..20).map { "Level $it" }))
        // the navigation state is saved and restored with the activity
        controller.recreate()
        // After recreation, the restored screen still lists the twenty levels of the chosen mode.
        settle()
        assertTrue(texts().toString(), texts().containsAll((1..20).map { "Level $it" }))
        click("Level 1")
        assertTrue(texts().toString(), "Items: 0/2" in texts())
        // Back from the level returns to the level list, where the level's item counter is gone.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(texts().toString(), "Level 20" in texts() && "Items: 0/2" !in texts())
        assertTrue(bannerShown())

        // In this mode level 6 leads to the paywall, and the banner is hidden while the paywall is
        // shown.
        click("Level 6")
        assertTrue(texts().toString(), "Subscriptions" in texts())
        assertFalse(bannerShown())
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(bannerShown())
        // Once premium is set, the banner is gone even back on the level list.
        BillingRepository.mutablePremiumState.value = true
        settle()
        assertFalse(bannerShown())
    }

    @Test
    fun deniedNotificationsShowTheDialogWhoseButtonAsksForThem() {
        start(notificationsAllowed = false)
        assertTrue(texts().toString(), "Stay in the game" in texts())
        click("Allow notifications")
        // Robolectric keeps the permissions of the latest request, and these must be exactly the
        // notification permission.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun offlineAndUnpaidShowsTheConnectionDialogUntilARetryFindsTheConnection() {
        // The real network info is kept so it can be restored. With no active network the app sees
        // itself offline while unpaid, so the connection dialog appears.
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        start()
        assertTrue(texts().toString(), texts().containsAll(listOf("No connection", "Try again")))
        assertTrue(texts().toString(), "The game needs the internet to load its levels and ads. Check your connection and try again." in texts())
        // The network is back before Try again is pressed, so the retry finds it and the dialog
        // closes.
        shadowOf(manager).setActiveNetworkInfo(network)
        click("Try again")
        assertFalse(texts().toString(), "No connection" in texts())
    }
}
