/*
 * Builds the app's Compose screens: the mode list, a mode's lobby of level cards, the playground
 * where a level is played, and the paywall with its purchase flow. Screens move by route strings
 * on the NavController: a mode card opens route_lobby with the mode's name, a won game can open
 * route_paywall, and the end-of-game buttons pop back to route_mode. The lobby and playground view
 * models are both built over a level repository on the app's preferences file. The playground
 * keeps its game in remembered state holders that two keyed effects lay out and drive, while the
 * tap, restart and ad handlers change the same holders.
 */
package app.circle.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.data.Level
import app.levels.ModalEventBus
import app.levels.PrefsLevelRepository
import app.lobby.level.LevelCardContent
import app.lobby.level.LevelGridContent
import app.lobby.level.LobbyLoadCoroutine
import app.modes.LevelMode
import app.paywall.BillingRepository
import app.paywall.PaywallContent
import app.paywall.PremiumComposables
import app.paywall.PremiumFeatureItemModel
import app.paywall.PurchaseAcknowledger
import app.paywall.PurchaseItemModel
import billing.BillingOutcome
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.ralnevel.circle.R
import com.ralnevel.circle.ui.lobby.LobbyViewModel
import com.ralnevel.circle.ui.mode.ModeViewModel
import com.ralnevel.circle.ui.paywall.PaywallViewModel
import com.ralnevel.circle.ui.playground.PlaygroundViewModel
import game.GameItem
import game.GameState
import game.Lost
import game.Playing
import game.Won
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import kotlinx.coroutines.CoroutineScope
import model.LevelState
import palette.Colors
import playground.CollectNearestItemAction
import playground.FullScreenAdCallback
import playground.LoadInterstitialAd
import playground.PlaySoundEffect
import playground.PlaybackCompletionListener
import playground.PlaygroundComposables
import playground.ResetGameAction
import playground.StartModeAction

// The app's screens and cards, called from the decompiled Java as CircleUtilKt.*.

/** The levels, over the app's SharedPreferences that keep the opened levels of each mode. */
@Composable
fun rememberLevelRepository(): PrefsLevelRepository {
    val context = LocalContext.current
    // Keyed on the context, so a new context rebuilds the repository. The name
    // packageName_preferences is the file the app's default shared preferences use, so both read
    // the same stored values.
    return remember(context) {
        PrefsLevelRepository(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}

// Mode screen and lobby

/** The four modes, each with its icon; choosing one opens its lobby (route_mode). */
@Composable
fun navScreen(navController: NavController, viewModel: ModeViewModel = viewModel()) {
    val names = stringArrayResource(R.array.modes)
    // Icons and names are picked by mode.ordinal, so both lists must follow LevelMode's
    // declaration order and have an entry for every mode.
    val icons = listOf(R.drawable.ic_level_default, R.drawable.ic_mode_catch, R.drawable.ic_mode_reverse, R.drawable.ic_mode_orbital)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (mode in LevelMode.values()) {
            // The lobby route carries the mode's enum constant name after the slash.
            Card(onClick = { navController.navigate("route_lobby/" + mode.name) }, modifier = Modifier.fillMaxWidth()) {
                Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Image(painterResource(icons[mode.ordinal]), null, Modifier.size(48.dp))
                    Text(names[mode.ordinal], Modifier.padding(start = 16.dp))
                }
            }
        }
    }
}

/** The lobby of one mode (route_lobby/{mode}): its 20 level cards, loaded by LobbyLoadCoroutine. */
@Composable
fun modeScreen(
    navController: NavController,
    viewModel: LobbyViewModel = rememberLevelRepository().let { repository -> viewModel { LobbyViewModel(repository, ModalEventBus()) } },
    mode: LevelMode,
) {
    // Keyed on mode, so a new mode cancels a load in progress and starts it again. The coroutine
    // body object is cast to the effect's block type.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(mode, block = LobbyLoadCoroutine(viewModel, mode, null) as suspend CoroutineScope.() -> Unit)
    // The three flows are collected as state, so a change in the levels, the premium flag or the
    // opened levels recomposes the grid.
    val levels = viewModel.items.collectAsState()
    val isPremium = BillingRepository.premiumState.collectAsState()
    val openedLevels = viewModel.openedLevels.collectAsState()
    LazyVerticalGrid(
        GridCells.Fixed(4),
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // LevelGridContent gets the state objects rather than their values and is applied to the
        // grid's scope to add the level items.
        LevelGridContent(levels, mode, 0, isPremium, openedLevels, navController).invoke(this)
    }
}

/** One level's card; its content is LevelCardContent: icon and label by state, clickable. */
@Composable
fun LevelCard(modifier: Modifier = Modifier, mode: LevelMode, level: Level, state: LevelState, onClick: () -> Unit) {
    Card(modifier) {
        // The click handler goes to the content, not to the Card, so the card itself has no
        // onClick.
        LevelCardContent(onClick, 0, state, mode, level).invoke(this, currentComposer, 0)
    }
}

// Playground

private const val FIELD = 300f // the field is FIELD x FIELD dp
private const val RING = 120f // the items and the player lie on a ring of this radius round its centre
private const val PLAYER_RADIUS = 15f // CollectNearestItemAction reaches twice as far
private const val START_LIVES = 3 // lives for paid restarts (ResetGameAction); an ad gives 2
/**
 * Worked: a level of 5 items allows 8 taps.
 */
private const val SPARE_TAPS = 3 // taps a game allows beyond one per item

/** The point of the ring at [angle] (radians; 0 is right of the centre). */
private fun ringPoint(angle: Float) = Offset(FIELD / 2 + RING * cos(angle), FIELD / 2 + RING * sin(angle))

/** A coroutine body of the playground (a SuspendLambda over a CoroutineScope) as an effect's block. */
@Suppress("UNCHECKED_CAST")
private fun effect(body: Any) = body as suspend CoroutineScope.() -> Unit

/**
 * The repository is remembered per composition, but the factory runs only when the store has no
 * PlaygroundViewModel yet, so a kept view model keeps its first repository.
 */
@Composable
private fun playgroundViewModel(): PlaygroundViewModel {
    val repository = rememberLevelRepository()
    return viewModel { PlaygroundViewModel(repository) }
}

/**
 * One level of a mode: its requiredScore items on a ring and the player running round it at the
 * level's speed; a tap on the field collects the first item within reach, and the level's time (ms)
 * ends the game. Won goes on to the next level, Lost restarts from the refresh button.
 */
@Composable
fun PlaygroundScreen(
    navController: NavController,
    viewModel: PlaygroundViewModel = playgroundViewModel(),
    mode: LevelMode,
    levelIndex: Int,
) {
    val context = LocalContext.current
    // Every game holder is remembered without keys, so it survives recomposition but not the
    // screen leaving composition; the effects and handlers below all write to these holders.
    val gameState = remember { mutableStateOf<GameState>(Playing) }
    val lives = remember { mutableIntStateOf(START_LIVES) }
    val taps = remember { mutableIntStateOf(0) }
    val items = remember { mutableStateOf<List<GameItem>>(emptyList()) }
    val playerPosition = remember { mutableStateOf(ringPoint(0f)) }
    val radius = remember { mutableFloatStateOf(PLAYER_RADIUS) }
    val timeLeft = remember { mutableIntStateOf(0) }
    val soundOn = remember { mutableStateOf(true) }
    // Handed to the collect action and the completion listener, and keys the sound effect.
    val playing = remember { mutableStateOf(false) }
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }
    val interstitial = remember { mutableStateOf<InterstitialAd?>(null) }
    val adLoaded = remember { mutableStateOf(false) }
    // Keys the ad-loading effect; being true from the start, it does not by itself re-key the
    // effect later.
    val needsAd = remember { mutableStateOf(true) }
    val showingAd = remember { mutableStateOf(false) }
    val noLivesDialog = remember { mutableStateOf(false) }
    val premium = BillingRepository.premiumState.collectAsState()
    // While this is null the screen composes its effects but draws nothing.
    val level = viewModel.currentLevel.collectAsState().value as Level?

    LaunchedEffect(mode, levelIndex, block = effect(StartModeAction(viewModel, mode, levelIndex, null)))
    // The player is created per context and released when the effect leaves or the context
    // changes. MediaPlayer.create can return null, so every use is null-checked.
    DisposableEffect(context) {
        val player = MediaPlayer.create(context, R.raw.collect)
        player?.setOnCompletionListener(PlaybackCompletionListener(playing))
        mediaPlayer.value = player
        onDispose { player?.release() }
    }
    LaunchedEffect(playing.value, block = effect(PlaySoundEffect(playing, mediaPlayer, null)))
    // Keyed on needsAd, so the load runs on entry and again only when needsAd changes value.
    LaunchedEffect(needsAd.value, block = effect(LoadInterstitialAd(context, needsAd, interstitial, adLoaded, null)))
    // The level's first game, and every emptied list (restart, ad, next level), lays out a new game.
    LaunchedEffect(level, items.value.isEmpty()) {
        val current = viewModel.currentLevel.value as Level?
        if (current != null && items.value.isEmpty()) {
            val count = current.requiredScore
            // Items are spaced evenly round the ring from angle 0. For example, 4 items sit at 0,
            // π/2, π and 3π/2, i.e. at (270,150), (150,270), (30,150) and (150,30) in field units.
            // Each position is stored packed in a Long and unpacked when drawn.
            items.value = List(count) { GameItem(packedValue(ringPoint(2 * PI.toFloat() * it / count)), false) }
            taps.intValue = count + SPARE_TAPS
            // Whole seconds, rounded down: a time of 12500 ms shows 12 until the loop below takes
            // over.
            timeLeft.intValue = current.time / 1000
            // The player restarts at angle 0, the same point as the first item.
            playerPosition.value = ringPoint(0f)
        }
    }
    // While a game is played the player runs round the ring; the time limit loses it.
    LaunchedEffect(gameState.value, items.value.isEmpty()) {
        val current = viewModel.currentLevel.value as Level?
        if (current == null || gameState.value != Playing || items.value.isEmpty()) return@LaunchedEffect
        // Elapsed time is measured from the first frame of this launch, so each game's clock
        // starts at 0.
        val start = withFrameMillis { it }
        while (true) {
            val elapsed = withFrameMillis { it } - start
            // The angle in radians is speed × elapsed / 4000: a speed of 2 after 2000 ms puts the
            // player at 1 radian, below and right of the centre.
            playerPosition.value = ringPoint(current.speed * elapsed / 4000f)
            // The shown seconds round up: a time of 10000 with 2500 elapsed gives (7500 + 999) /
            // 1000 = 8.
            timeLeft.intValue = ((current.time - elapsed + 999) / 1000).toInt()
            // Reaching the level's time loses the game and ends the loop; a win instead ends it
            // through the gameState key.
            if (elapsed >= current.time) {
                gameState.value = Lost
                break
            }
        }
    }
    // Remembered once; it holds the state holders rather than their values, so later taps act on
    // the current game.
    val collect = remember { CollectNearestItemAction(gameState, taps, items, playerPosition, radius, soundOn, playing) }
    // Everything below needs a level; the effects above come first so they are in place even while
    // the level is null.
    if (level == null) return

    // Rebuilt on every composition, so it holds the current level.
    val reset = ResetGameAction(level, viewModel, premium, items, gameState, lives, noLivesDialog)
    // Won picks the won text and any other state the lost text. It is shown and shared only once
    // the game is no longer Playing.
    val result = stringResource(if (gameState.value == Won) R.string.playground_won else R.string.playground_lost, level.name)
    // Pops back to the mode screen's route and leaves that route on the stack, since inclusive is
    // false.
    val backToModes: () -> Unit = { navController.popBackStack("route_mode", false) }
    val nextLevel: () -> Unit = {
        if (viewModel.isLastLevel()) {
            backToModes()
        } else {
            // showPaywall is read after openNextLevel has run.
            viewModel.openNextLevel()
            if (viewModel.showPaywall.value == true) {
                navController.navigate("route_paywall")
            } else {
                // Emptying the list re-keys both effects: the first lays out the new game, and
                // once the list is filled again the second starts its clock.
                items.value = emptyList()
                gameState.value = Playing
            }
        }
    }
    // Sends the result text through the system chooser, with no chooser title.
    val share: () -> Unit = {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, result)
        context.startActivity(Intent.createChooser(send, null))
    }
    // Closes the dialog first; with no loaded ad nothing else happens.
    val watchAd: () -> Unit = {
        noLivesDialog.value = false
        interstitial.value?.let { ad ->
            ad.setFullScreenContentCallback(FullScreenAdCallback(viewModel, lives, showingAd, items, gameState))
            showingAd.value = true
            // The ad is dropped and adLoaded cleared before showing, so this ad is not shown twice
            // and the dialog's watch button turns disabled.
            interstitial.value = null
            adLoaded.value = false
            // Showing needs an Activity, so the composition's context is cast to one.
            ad.show(context as Activity)
            // Relaunches the loading effect only if needsAd was false before this call.
            needsAd.value = true
        }
    }

    // Read here because stringResource is composable and the semantics block is not.
    val restartLabel = stringResource(R.string.playground_restart)
    Column(
        Modifier.fillMaxSize().background(Color.White).padding(16.dp),
        Arrangement.spacedBy(8.dp),
        Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.playground_level, level.name), fontWeight = FontWeight.Bold)
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(R.string.playground_lives, lives.intValue))
            Text(stringResource(R.string.playground_taps, taps.intValue))
            Text(stringResource(R.string.playground_time, timeLeft.intValue))
        }
        Text(stringResource(R.string.playground_items, items.value.count { it.collected }, items.value.size))
        // A tap anywhere on the field calls collect.
        Canvas(Modifier.size(FIELD.dp).clickable(onClickLabel = stringResource(R.string.playground_collect)) { collect() }) {
            // Turns field units into pixels: a field 600 px wide gives a scale of 2, so an item at
            // (270,150) is drawn at (540,300).
            val scale = size.width / FIELD
            drawCircle(Color.LightGray, RING * scale, style = Stroke(2 * scale))
            for (item in items.value) {
                // Only uncollected items are drawn, each with a radius of 8 field units.
                if (!item.collected) drawCircle(Color(0xFFDA6931), 8 * scale, Offset(unpackFloat1(item.position), unpackFloat2(item.position)) * scale)
            }
            // The player's circle takes its size from the radius state, scaled like the items.
            drawCircle(Color(0xFF3F51B5), radius.floatValue * scale, playerPosition.value * scale)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The restart label goes only into the content description, since the button shows the
            // refresh icon.
            FilledIconButton(onClick = { reset() }, modifier = Modifier.semantics { contentDescription = restartLabel }) {
                (PlaygroundComposables.refreshIconLambda as ComposableLambda).invoke(currentComposer, 0)
            }
            TextButton(onClick = { soundOn.value = !soundOn.value }) {
                Text(stringResource(if (soundOn.value) R.string.playground_sound_on else R.string.playground_sound_off))
            }
        }
        // The result panel appears for Won and Lost; only a win offers the next level.
        if (gameState.value != Playing) {
            Text(result, fontWeight = FontWeight.Bold)
            if (gameState.value == Won) {
                Button(onClick = nextLevel) { Text(stringResource(R.string.playground_next_level)) }
            }
            Button(onClick = share) { (PlaygroundComposables.shareLambda as ComposableLambda).invoke(this, currentComposer, 0) }
            Button(onClick = backToModes) { (PlaygroundComposables.backToModesLambda as ComposableLambda).invoke(this, currentComposer, 0) }
        }
    }
    // The watch button is enabled only while an ad is loaded; cancel and dismissal both just close
    // the dialog.
    if (noLivesDialog.value) {
        AlertDialog(
            onDismissRequest = { noLivesDialog.value = false },
            confirmButton = {
                TextButton(onClick = watchAd, enabled = adLoaded.value) { Text(stringResource(R.string.playground_watch_ad)) }
            },
            dismissButton = {
                TextButton(onClick = { noLivesDialog.value = false }) { Text(stringResource(android.R.string.cancel)) }
            },
            text = { Text(stringResource(R.string.playground_no_lives)) },
        )
    }
}

// Paywall

/** What premium gives, one pager page each. */
private val premiumFeatures = listOf(
    PremiumFeatureItemModel(R.string.premium_feature_levels),
    PremiumFeatureItemModel(R.string.premium_feature_no_ads),
)

/**
 * route_paywall: the products of the view model, one selectable row each (PaywallContent), and the
 * premium button, which launches the purchase of the selected product.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun navSubScreen(navController: NavController, viewModel: PaywallViewModel = viewModel()) {
    val scrollState = rememberScrollState()
    // The pager has one page per entry of premiumFeatures.
    val pagerState = rememberPagerState { premiumFeatures.size }
    val products = viewModel.products.collectAsState()
    // Starts with no product, and launchPurchase returns at once while this is null.
    val selectedProduct = remember { mutableStateOf<PurchaseItemModel?>(null) }
    val uriHandler = LocalUriHandler.current
    // The premium button sits in the bottom bar, and the content receives the Scaffold's padding.
    Scaffold(
        bottomBar = {
            Button(
                onClick = { launchPurchase(viewModel, selectedProduct.value) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(Colors.accentColor.toULong())),
            ) { PremiumComposables.premiumButtonContent.invoke(this, currentComposer, 0) }
        },
    ) { padding ->
        PaywallContent(scrollState, pagerState, premiumFeatures, products, selectedProduct, uriHandler)
            .invoke(padding, currentComposer, 0)
    }
}

/** A page of the paywall's feature pager: the premium icon and the feature's text. */
@Composable
fun PremiumFeaturePage(feature: PremiumFeatureItemModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.ic_premium_feature), contentDescription = null, modifier = Modifier.size(48.dp))
        Text(stringResource(feature.textRes), modifier = Modifier.padding(start = 16.dp), color = Color(Colors.LIGHT.toULong()))
    }
}

/**
 * Launches the store's purchase flow for the selected product (none selected: nothing happens). The
 * purchases it returns go to PurchaseAcknowledger; an acknowledgement that answers OK makes the player premium.
 */
private fun launchPurchase(viewModel: PaywallViewModel, product: PurchaseItemModel?) {
    // Without a billing client nothing happens.
    val client = BillingRepository.billingClient ?: return
    if (product == null) return
    // The product details are matched on both type and name: the first match is used, and no match
    // ends the call.
    val details = (viewModel.mutableProductDetails.value as List<*>)
        .map { it as ProductDetails }
        .firstOrNull { it.productType == product.type && it.name == product.name } ?: return
    // A response code of 0 is the billing library's OK code; only then is the premium flag set,
    // which every screen collecting premiumState sees.
    client.launchBillingFlow(details, PurchaseAcknowledger { result ->
        if ((result as BillingOutcome).responseCode == 0) BillingRepository.mutablePremiumState.value = true
    })
}
