/*
 * Supplies function objects and small classes that AppUtils composables build and hand to
 * navigation, AndroidView, saveable-state and lazy-layout calls. The navigation pieces make and
 * save a NavHostController and, on retry, refresh PermissionFlows.connectionState before
 * re-navigating to the current destination. RestartLambda re-runs one of six AppUtils composables,
 * chosen by an internal kind code set by its constructors. The lazy-layout pieces work together:
 * LazyLayoutContent builds the item content factory and subcompose state, ItemReusePolicy limits
 * reusable slots by content type, PinnableItem counts pins, and ItemStateHolder, made by
 * ItemStateInit or ItemStateRestore and saved by ItemStateSave, needs its wrappedHolder set by
 * ItemStateContent before any item uses it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE")

@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.PinnableContainer
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.indexForKey
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.scrollToIndex
import androidx.compose.ui.semantics.verticalScrollAxisRange
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import permission.PermissionFlows

// Pieces AppUtils constructs whose library twins Java cannot reach (private lambdas and classes),
// and the main screen's own lambdas.

// Main screen

/** A NavHostController with the Compose and dialog navigators, as rememberNavController makes it. */
fun createNavController(context: Context): NavHostController = NavHostController(context).apply {
    // Both navigators must be in the provider before any navigation, or composable and dialog
    // destinations have no navigator to run them.
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}

/** Save half of the NavHostController saver: the controller's saved state. */
object NavStateSave : (SaverScope, NavHostController) -> Bundle? {
    /**
     * saveState yields null when the controller has nothing to save, and the nullable return
     * passes that on.
     */
    override fun invoke(scope: SaverScope, controller: NavHostController): Bundle? = controller.saveState()
}

class NavControllerInit(private val context: Context) : () -> NavHostController {
    /**
     * Each call builds a new controller with an empty back stack from the captured context.
     */
    override fun invoke(): NavHostController = createNavController(context)
}

/** Whether the device has a connected network. */
@Suppress("DEPRECATION")
fun isOnline(context: Context): Boolean =
    context.getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

/** The connection dialog's retry: reads the connection again and reloads the current screen. */
class ConnectionRetry(
    private val destination: NavDestination?,
    private val navController: NavHostController,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // Refreshed first, so the connection flag follows the network even when there is nothing
        // to reload.
        PermissionFlows.connectionState.value = isOnline(context)
        val entry = navController.currentBackStackEntry
        // Both a destination and a back stack entry are needed; otherwise only the connection
        // state changes.
        if (destination != null && entry != null) {
            // Popping before navigating replaces the current entry, so repeated retries do not
            // grow the back stack; the entry's arguments were read above, before the pop removes
            // it.
            navController.popBackStack()
            navController.navigate(destination.id, entry.arguments)
        }
    }
}

/** The privacy policy's WebView, opened on the policy's address. */
class PolicyWebView(private val context: Context, private val url: String) : (Context) -> WebView {
    /**
     * The Context passed in is ignored in favor of the captured one; setting a WebViewClient keeps
     * link loads inside this WebView instead of handing them to another app.
     */
    override fun invoke(ignored: Context): WebView = WebView(context).apply {
        webViewClient = WebViewClient()
        loadUrl(this@PolicyWebView.url)
    }
}

class PolicyWebViewUpdate(private val url: String) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        // Loads only when the shown URL differs, so recompositions that run this update do not
        // reload the page.
        if (webView.url != url) webView.loadUrl(url)
    }
}

/** Restart lambdas of AppUtils' composables: each recomposes its function with the same arguments. */
class RestartLambda private constructor(
    private val kind: Int,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val index: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * kind 0, LazyLayout: a to d hold the four arguments in order, and defaults is passed through
     * on restart.
     */
    constructor(onClick: Function0<*>, modifier: Modifier?, prefetchState: LazyLayoutPrefetchState?, measurePolicy: Function2<*, *, *>, changed: Int, defaults: Int) :
        this(0, onClick, modifier, prefetchState, measurePolicy, 0, changed, defaults)
    /**
     * kind 1, LazyLayoutPinnableItem: index is kept in its own field and d stays null.
     */
    constructor(key: Any?, index: Int, pinnedItemList: LazyLayoutPinnedItemList, content: Function2<*, *, *>, changed: Int) :
        this(1, key, pinnedItemList, content, null, index, changed, 0)
    /**
     * kind 2, SkippableItem: b holds stateHolder and c holds key, while index is kept separately.
     */
    constructor(itemProvider: LazyLayoutItemProvider, stateHolder: Any?, index: Int, key: Any?, changed: Int) :
        this(2, itemProvider, stateHolder, key, null, index, changed, 0)
    /**
     * kind 3, BindViewEffect: a to c hold the prefetch state, content factory and layout state.
     */
    constructor(prefetchState: LazyLayoutPrefetchState, contentFactory: LazyLayoutItemContentFactory, layoutState: SubcomposeLayoutState, changed: Int) :
        this(3, prefetchState, contentFactory, layoutState, null, 0, changed, 0)
    // kind 3: LazySaveableStateHolderProvider's content; kind 8: PrivacyPolicyScreen's NavHostController
    constructor(argument: Any?, changed: Int, kind: Int) : this(if (kind == 3) 4 else 5, argument, null, null, null, 0, changed, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, ignored: Int) {
        // OR-ing in 1 sets the force bit of the changed flags, so the re-run call recomposes
        // instead of skipping.
        val flags = updateChangedFlags(changed or 1)
        // Kinds 4 and 5 come only from the three-argument constructor: a kind argument of 3 gives
        // 4 and any other gives 5, so RestartLambda(controller, changed, 8) re-runs
        // PrivacyPolicyScreen through the else branch.
        when (kind) {
            0 -> AppUtils.LazyLayout(a as Function0<*>, b as Modifier?, c as LazyLayoutPrefetchState?, d as Function2<*, *, *>, composer, flags, defaults)
            1 -> AppUtils.LazyLayoutPinnableItem(a, index, b as LazyLayoutPinnedItemList, c as Function2<*, *, *>, composer, flags)
            2 -> AppUtils.SkippableItem(a as LazyLayoutItemProvider, b, index, c, composer, flags)
            3 -> AppUtils.BindViewEffect(a as LazyLayoutPrefetchState, b as LazyLayoutItemContentFactory, c as SubcomposeLayoutState, composer, flags)
            4 -> AppUtils.LazySaveableStateHolderProvider(a as Function3<*, *, *, *>, composer, flags)
            else -> AppUtils.PrivacyPolicyScreen(a as NavHostController, composer, flags)
        }
    }
}

// Library copies: lazy layout semantics

/** Index of the item with the given key, -1 when none has it. */
class IndexForKeyMapping(private val itemProviderLambda: () -> LazyLayoutItemProvider) : (Any) -> Int {
    override fun invoke(needle: Any): Int {
        // The provider is fetched on every call, so lookups see the current items.
        val itemProvider = itemProviderLambda()
        // Linear scan by equality: the first matching index wins, a lookup reads up to itemCount
        // keys, and an empty provider returns -1 at once.
        for (index in 0 until itemProvider.itemCount) {
            if (itemProvider.getKey(index) == needle) return index
        }
        return -1
    }
}

/** kind 0: the scroll offset; else: the largest scroll offset. */
class ScrollOffsetReader(private val state: LazyLayoutSemanticState, private val kind: Int) : () -> Float {
    override fun invoke(): Float = if (kind == 0) state.pseudoScrollOffset() else state.pseudoMaxScrollOffset()
}

class ScrollByAction(
    private val isVertical: Boolean,
    private val scope: CoroutineScope,
    private val state: LazyLayoutSemanticState,
) : (Float, Float) -> Boolean {
    override fun invoke(x: Float, y: Float): Boolean {
        // Only the component along the list's axis is used, so (5, 40) on a vertical list scrolls
        // by 40 and the 5 is dropped.
        val delta = if (isVertical) y else x
        // The scroll runs in the launched coroutine and true is returned at once, before it
        // finishes and whatever distance it covers.
        scope.launch { state.animateScrollBy(delta) }
        return true
    }
}

class LazySemanticsProperties(
    private val indexForKeyMapping: (Any) -> Int,
    private val isVertical: Boolean,
    private val accessibilityScrollState: ScrollAxisRange,
    private val scrollByAction: ((Float, Float) -> Boolean)?,
    private val scrollToIndexAction: ((Int) -> Boolean)?,
    private val info: CollectionInfo,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) = with(receiver) {
        indexForKey(indexForKeyMapping)
        // Only one axis range is set, the one matching the list's orientation.
        if (isVertical) verticalScrollAxisRange = accessibilityScrollState else horizontalScrollAxisRange = accessibilityScrollState
        // A null action leaves the property unset, so the node offers no such scroll.
        if (scrollByAction != null) scrollBy(action = scrollByAction)
        if (scrollToIndexAction != null) scrollToIndex(action = scrollToIndexAction)
        collectionInfo = info
    }
}

// Library copies: lazy layout, pinning and item state

/** LazyLayout's content inside its saveable state holder. */
class LazyLayoutContent(
    private val prefetchState: LazyLayoutPrefetchState?,
    private val modifier: Modifier,
    private val measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult,
    private val currentItemProvider: State<() -> LazyLayoutItemProvider>,
) : (SaveableStateHolder, Composer, Int) -> Unit {
    /**
     * The body is wrapped as a composable lambda so invoke can run it with the caller's composer
     * and changed flags.
     */
    private val content: @Composable (SaveableStateHolder) -> Unit = { LazyLayoutBody(it) }

    override fun invoke(holder: SaveableStateHolder, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(holder, composer, changed)
    }

    @Composable
    private fun LazyLayoutBody(saveableStateHolder: SaveableStateHolder) {
        // Remembered without keys, so one factory lives as long as this body stays composed; it
        // reads currentItemProvider.value on use, so a new item provider reaches it without
        // rebuilding the factory.
        val itemContentFactory = remember { LazyLayoutItemContentFactory(saveableStateHolder) { currentItemProvider.value() } }
        // The reuse policy shares the factory, so slot compatibility compares the same content
        // types the factory reports.
        val subcomposeLayoutState = remember { SubcomposeLayoutState(ItemReusePolicy(itemContentFactory)) }
        if (prefetchState != null) {
            // Prefetching is bound only when a prefetch state is given, and the effect is called
            // with changed flags of 0.
            AppUtils.BindViewEffect(prefetchState, itemContentFactory, subcomposeLayoutState, currentComposer, 0)
        }
        // The measure lambda is rebuilt only when the factory or the policy changes; each measure
        // pass wraps the subcompose scope (this) in a LazyLayoutMeasureScopeImpl before running
        // the policy.
        SubcomposeLayout(subcomposeLayoutState, modifier, remember(itemContentFactory, measurePolicy) {
            { constraints -> with(LazyLayoutMeasureScopeImpl(itemContentFactory, this)) { measurePolicy(constraints) } }
        })
    }
}

/** Keeps up to 7 reusable slots of each content type. */
private class ItemReusePolicy(private val factory: LazyLayoutItemContentFactory) : SubcomposeSlotReusePolicy {
    /**
     * Cleared at the start of every retain pass, so counts never carry over between passes.
     */
    private val countPerType = mutableMapOf<Any?, Int>()

    /**
     * Slots are counted per content type in iterator order, and the eighth and later of a type are
     * removed: with nine type-A slots, the first seven stay and the last two go, and a null type
     * is counted as its own group.
     */
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        countPerType.clear()
        with(slotIds.iterator()) {
            while (hasNext()) {
                val type = factory.getContentType(next())
                val count = countPerType[type] ?: 0
                if (count == 7) remove() else countPerType[type] = count + 1
            }
        }
    }

    /**
     * Slots are interchangeable only when their content types are equal, two null types included.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean =
        factory.getContentType(slotId) == factory.getContentType(reusableSlotId)
}

/** A lazy item that can be pinned; pinning it lists it in the layout's pinned items and pins its parent container. */
@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
class PinnableItem(
    override val key: Any?,
    private val pinnedItemList: LazyLayoutPinnedItemList,
) : PinnableContainer, PinnableContainer.PinnedHandle, LazyLayoutPinnedItemList.PinnedItem {
    /**
     * Stays -1 until the item is given an index.
     */
    @JvmField val indexState = mutableIntStateOf(-1)
    @JvmField val pinsCount = mutableIntStateOf(0)
    @JvmField val parentHandle = mutableStateOf<PinnableContainer.PinnedHandle?>(null)
    @JvmField val parentPinnableContainer = mutableStateOf<PinnableContainer?>(null)

    override val index: Int get() = indexState.intValue

    /**
     * Only the first pin, when the count is 0, registers the item in the list and pins the parent
     * container, if any; later pins just count, so pinning twice and releasing once leaves the
     * item pinned.
     */
    override fun pin(): PinnableContainer.PinnedHandle {
        if (pinsCount.intValue == 0) {
            pinnedItemList.pin(this)
            // Null when there is no parent container, leaving release nothing to hand back.
            parentHandle.value = parentPinnableContainer.value?.pin()
        }
        pinsCount.intValue++
        return this
    }

    override fun release() {
        // Throws IllegalStateException when called with no pins outstanding.
        check(pinsCount.intValue > 0) { "Release should only be called once" }
        pinsCount.intValue--
        if (pinsCount.intValue == 0) {
            pinnedItemList.release(this)
            parentHandle.value?.release()
            parentHandle.value = null
        }
    }

    fun onDisposed() {
        // repeat reads the count once, so every outstanding pin is released: with a count of 3 the
        // third release removes the item from the list, and with 0 nothing happens.
        repeat(pinsCount.intValue) { release() }
    }
}

class PinnableItemDisposal(private val item: PinnableItem) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = object : DisposableEffectResult {
        // When the item leaves composition, every pin still held on it is released.
        override fun dispose() = item.onDisposed()
    }
}

/** Saves the states of lazy items, also of items disposed while scrolled out of view. */
class ItemStateHolder(private val wrappedRegistry: SaveableStateRegistry) : SaveableStateRegistry by wrappedRegistry, SaveableStateHolder {
    /**
     * Builds a fresh registry over the restored values; a value can be saved when the parent
     * registry accepts it, or always when there is no parent.
     */
    constructor(parentRegistry: SaveableStateRegistry?, restoredValues: Map<String, List<Any?>>?) : this(
        SaveableStateRegistry(restoredValues) { parentRegistry?.canBeSaved(it) ?: true }
    )

    /**
     * Must be set before SaveableStateProvider or removeState run, as both throw
     * IllegalArgumentException while it is null; ItemStateContent sets it.
     */
    var wrappedHolder: SaveableStateHolder? = null
    /**
     * Keys of items that were composed and then disposed; a key leaves the set when its item is
     * composed again.
     */
    private val previouslyComposedKeys = mutableSetOf<Any>()

    override fun canBeSaved(value: Any): Boolean = wrappedRegistry.canBeSaved(value)

    override fun performSave(): Map<String, List<Any?>> {
        val holder = wrappedHolder
        // Before saving, each disposed item's state is removed from the wrapped holder; with no
        // wrapped holder that step is skipped and only the registry is saved.
        if (holder != null) previouslyComposedKeys.forEach { holder.removeState(it) }
        return wrappedRegistry.performSave()
    }

    @Composable
    override fun SaveableStateProvider(key: Any, content: @Composable () -> Unit) {
        requireNotNull(wrappedHolder).SaveableStateProvider(key, content)
        // Keyed on the item key: entering composition drops the key from the disposed set, and
        // disposal adds it back.
        DisposableEffect(key) {
            previouslyComposedKeys -= key
            onDispose { previouslyComposedKeys += key }
        }
    }

    override fun removeState(key: Any) {
        requireNotNull(wrappedHolder).removeState(key)
    }
}

object ItemStateSave : (SaverScope, ItemStateHolder) -> Map<String, List<Any?>> {
    override fun invoke(scope: SaverScope, holder: ItemStateHolder) = holder.performSave()
}

class ItemStateRestore(private val registry: SaveableStateRegistry?) : (Map<String, List<Any?>>) -> ItemStateHolder {
    override fun invoke(restored: Map<String, List<Any?>>) = ItemStateHolder(registry, restored)
}

class ItemStateInit(private val registry: SaveableStateRegistry?) : () -> ItemStateHolder {
    /**
     * Same parent registry as restore, but starting with no saved values.
     */
    override fun invoke() = ItemStateHolder(registry, emptyMap())
}

/** Content of LazySaveableStateHolderProvider: the item state holder wraps a saveable state holder. */
class ItemStateContent(private val holder: ItemStateHolder, private val content: Function3<*, *, *, *>) : (Composer, Int) -> Unit {
    /**
     * The wrapped holder is assigned before content runs, so items inside find it set;
     * rememberSaveableStateHolder keeps the same holder across recompositions.
     */
    private val body: @Composable () -> Unit = {
        holder.wrappedHolder = rememberSaveableStateHolder()
        (content as ComposableLambda).invoke(holder, currentComposer, 0)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}

/** One lazy item's content. */
class ItemContent(private val index: Int, private val itemProvider: LazyLayoutItemProvider, private val key: Any) : (Composer, Int) -> Unit {
    /**
     * Renders the item at index with its key through the provider whenever invoked with a
     * composer.
     */
    private val body: @Composable () -> Unit = { itemProvider.Item(index, key) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (body as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}
