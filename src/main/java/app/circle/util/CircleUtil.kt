package app.circle.util

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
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
import com.ralnevel.circle.R
import com.ralnevel.circle.ui.lobby.LobbyViewModel
import com.ralnevel.circle.ui.mode.ModeViewModel
import com.ralnevel.circle.ui.paywall.PaywallViewModel
import kotlinx.coroutines.CoroutineScope
import model.LevelState
import palette.Colors
import t4.k_2

// The app's screens and cards, called from the decompiled Java as CircleUtilKt.* (and j_2.b).

/** The levels, over the app's SharedPreferences that keep the opened levels of each mode. */
@Composable
fun rememberLevelRepository(): PrefsLevelRepository {
    val context = LocalContext.current
    return remember(context) {
        PrefsLevelRepository(context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE))
    }
}

// Mode screen and lobby

/** The four modes, each with its icon; choosing one opens its lobby (route_mode). */
@Composable
fun navScreen(navController: NavController, viewModel: ModeViewModel = viewModel()) {
    val names = stringArrayResource(R.array.modes)
    val icons = listOf(R.drawable.ic_level_default, R.drawable.ic_mode_catch, R.drawable.ic_mode_reverse, R.drawable.ic_mode_orbital)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (mode in LevelMode.values()) {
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
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(mode, block = LobbyLoadCoroutine(viewModel, mode, null) as suspend CoroutineScope.() -> Unit)
    val levels = viewModel.items.collectAsState()
    val isPremium = BillingRepository.purchasesState.collectAsState()
    val openedLevels = viewModel.extraItems.collectAsState()
    LazyVerticalGrid(
        GridCells.Fixed(4),
        Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        LevelGridContent(levels, mode, 0, isPremium, openedLevels, navController).invoke(this)
    }
}

/** One level's card (j_2.b in the tree); its content is LevelCardContent: icon and label by state, clickable. */
@Composable
fun LevelCard(modifier: Modifier = Modifier, mode: LevelMode, level: Level, state: LevelState, onClick: () -> Unit) {
    Card(modifier) {
        LevelCardContent(onClick, 0, state, mode, level).invoke(this, currentComposer, 0)
    }
}

// Playground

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
    val pagerState = rememberPagerState { premiumFeatures.size }
    val products = viewModel.products.collectAsState()
    val selectedProduct = remember { mutableStateOf<PurchaseItemModel?>(null) }
    val uriHandler = LocalUriHandler.current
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
 * purchases it returns go to PurchaseAcknowledger.
 */
private fun launchPurchase(viewModel: PaywallViewModel, product: PurchaseItemModel?) {
    val client = BillingRepository.billingClient ?: return
    if (product == null) return
    val details = (viewModel.mutableProductDetails.value as List<*>)
        .map { it as k_2 }
        .firstOrNull { it.d == product.type && it.f == product.name } ?: return
    client.launchBillingFlow(details, PurchaseAcknowledger { })
}
