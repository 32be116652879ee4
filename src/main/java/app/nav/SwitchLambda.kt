/*
 * Bundles many unrelated one-argument callbacks into one class: the integer kind picks the branch
 * in invoke, and data holds the object that branch casts and acts on. Completion-style kinds pass
 * their Throwable to onCompletion, which cancels a continuation, finalizes a data store, releases
 * a semaphore or cancels a token source. Other kinds cover Compose layout, drawing, semantics and
 * font work, navigation setup and collection formatting. The private helpers at the end build the
 * typed lambdas the navigation graph branch needs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_SUPER_INTERFACE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNCHECKED_CAST")

package app.nav

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.unit.Density
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.screens.ComposableRoute
import app.screens.NavArgumentsInit
import app.ui.focus.DisposeAction
import app.util.createNavController
import com.google.android.gms.ads.AdView
import com.google.android.gms.tasks.CancellationTokenSource
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.SemaphoreImpl

/**
 * data's runtime type must match what the chosen kind casts it to, or the cast throws
 * ClassCastException.
 */
public class SwitchLambda(public val data: Any?, public val kind: Int)
    : Lambda<Any?>(1), (Any?) -> Any?
{
    public fun onCompletion(cause: Throwable?) {
        when (kind) {
            0 -> {
                // Cancels any pending continuation with the cause, then nulls it so a repeat call
                // does nothing.
                val holder = data as ContinuationHolder
                holder.continuation?.cancel(cause)
                holder.continuation = null
            }
            // A non-null cause is published as the final downstream state; the file's path is
            // removed from the active set under its lock in every case.
            11 -> {
                if (cause != null) {
                    (data as DataStoreState).downstreamFlow.value = DataStoreFinal(cause)
                }
                val lock = SingleProcessDataStore.activeFilesLock
                val store = data as DataStoreState
                synchronized(lock) {
                    SingleProcessDataStore.activeFiles.remove(store.file.absolutePath)
                }
            }
            // Kind 19 releases one semaphore permit; every kind without its own branch here
            // cancels the held token source.
            19 -> (data as SemaphoreImpl).release()
            else -> (data as CancellationTokenSource).cancel()
        }
    }

    /**
     * Kinds 0, 11, 19 and any kind without a branch pass p1 as a nullable Throwable to
     * onCompletion and return Unit.
     */
    public override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { onCompletion(p1 as Throwable?); Unit }
        1 -> run {
            val entry = p1 as Map.Entry<*, *>
            val key: Any? = entry.key
            val slot = entry.value as SubcomposeLayoutState.PrecomposedSlotHandle
            val state = data as SlotIdsState
            // Example: with currentPostLookaheadIndex 3, a key at index 1 is kept and yields
            // false; a key at index 4 or an absent key (-1) is disposed and yields true.
            val index: Int = state.postLookaheadComposedSlotIds.indexOf(key)
            // True when the key's index is negative or not below currentPostLookaheadIndex. Only
            // then is the slot disposed.
            if (index < 0 || index >= state.currentPostLookaheadIndex) {
                slot.dispose()
                true
            } else {
                false
            }
        }
        2 -> run {
            val owner = p1 as AlignmentLinesOwner
            // An unplaced owner contributes no lines and the branch returns Unit.
            if (!owner.isPlaced) {
                return@run Unit
            }

            // Dirty lines are recomputed by laying out children first, so getLastCalculation
            // reflects the current layout.
            if (owner.alignmentLines.dirty) {
                owner.layoutChildren()
            }
            val lines = data as AlignmentLineCollector
            // Each line the owner measured is added at its position against the owner's inner
            // coordinator.
            owner.alignmentLines.getLastCalculation().forEach { (line, position) ->
                lines.addAlignmentLine(line as AlignmentLine, (position as Number).toInt(), owner.innerCoordinator)
            }
            // Follows wrappedBy links until the owner's inner coordinator is reached. A null link
            // before that throws.
            var head: NodeCoordinator = owner.innerCoordinator.wrappedBy!!
            while (head != lines.alignmentLinesOwner.innerCoordinator) {
                lines.getAlignmentLinesMap(head).keys.forEach { line ->
                    lines.addAlignmentLine(line as AlignmentLine, lines.getPositionFor(head, line), head)
                }
                head = head.wrappedBy!!
            }
        }
        3 -> {
            val element = p1 as Modifier.Element
            (data as MutableVector<Modifier.Element>).add(element)
            true
        }
        4 -> {
            val canvas = p1 as Canvas
            val drawing = data as LayerDrawing
            // Only a placed node is drawn, and reads inside the block are observed under the layer
            // drawing scope with onCommitAffectingLayer as the change callback. The skipped flag
            // records which path ran.
            if (drawing.layoutNode.isPlaced) {
                val snapshotObserver = (drawing.layoutNode.requireOwner() as AndroidComposeView).snapshotObserver
                snapshotObserver.observeReads(drawing, LayerDrawing.onCommitAffectingLayer,
                    LayerDrawingBlock(drawing, canvas)
                )
                drawing.lastLayerDrawingWasSkipped = false
            } else {
                drawing.lastLayerDrawingWasSkipped = true
            }
            Unit
        }
        5 -> {
            // Returns a dispose action over the saveable state registry; the effect scope itself
            // is unused.
            p1 as DisposableEffectScope
            DisposeAction(data as DisposableSaveableStateRegistry, 4)
        }
        6 -> {
            // compareAndSet lets only the first caller run trySend(Unit) while the flag stays true.
            if (SnapshotSendFlag.sent.compareAndSet(false, true)) {
                (data as Channel<Unit>).trySend(Unit)
            }
            Unit
        }

        7 -> {
            (p1 as SemanticsPropertyReceiver).role = data as Role
            Unit
        }

        8 -> {
            val parameters = p1 as TypefaceRequest
            val resolver = data as FontFamilyResolverImpl
            // Resolves with a null font family and the request's weight, style and synthesis, and
            // returns the resolved state's current value.
            resolver.resolve(null, parameters.fontWeight, parameters.fontStyle,
                parameters.fontSynthesis
                ).value
        }


        10 -> {
            (data as LayoutNode).density = p1 as Density
            Unit
        }

        11 -> { onCompletion(p1 as Throwable?); Unit }

        12 -> run {
            val string = p1 as String
            val deepLink = data as NavDeepLink
            // The path's, the queries' and the fragment's argument names
            val argumentNames = deepLink.argumentsNames
            // True only when the string is none of the deep link's argument names.
            !argumentNames.contains(string)
        }

        13 -> run {
            val bundle = p1 as Bundle?
            val navController = createNavController(data as Context)
            if (bundle != null) {
                // Restores the navigator states, the back stack, the saved back stacks by id and
                // whether the deep link was handled, as NavController saved them.
                navController.restoreState(bundle)
            }

            navController
        }

        14 -> {
            val navGraphBuilder = p1 as NavGraphBuilder
            val controller = data as NavHostController
            // Registers five destinations, where ComposableRoute indexes 0 to 4 pick the screen
            // for each route. All of them have no deep links and null transition arguments.
            navGraphBuilder.composable("route_mode", emptyList(), emptyList(), null, null, null, null,
                routeContent(1308475816, ComposableRoute(controller, 0)))

            // The {mode} placeholder in the route matches the argument name declared here; the
            // playground route likewise declares both mode and levelIndex.
            val lobbyArguments = listOf(navArgument("mode", argument(NavArgumentsInit.lobbyMode)))
            navGraphBuilder.composable("route_lobby/{mode}", lobbyArguments, emptyList(), null, null, null, null,
                routeContent(610231889, ComposableRoute(controller, 1)))

            val playgroundArguments = listOf(
                navArgument("mode", argument(NavArgumentsInit.playgroundMode)),
                navArgument("levelIndex", argument(NavArgumentsInit.playgroundLevelIndex))
            )
            navGraphBuilder.composable("route_playground/{mode}/{levelIndex}", playgroundArguments, emptyList(), null, null, null, null,
                routeContent(1792464624, ComposableRoute(controller, 2)))

            navGraphBuilder.composable("route_paywall", emptyList(), emptyList(), null, null, null, null,
                routeContent(-1320269937, ComposableRoute(controller, 3)))

            navGraphBuilder.composable("route_privacy_policy", emptyList(), emptyList(), null, null, null, null,
                routeContent(-138037202, ComposableRoute(controller, 4)))
            Unit
        }

        15 -> {
            p1 as Context
            // Returns the held AdView whatever Context is passed, so each call yields the same
            // view instance.
            data as AdView
        }

        // Formats one collection element, printing a placeholder instead of recursing when the
        // element is the collection itself.
        16 -> if (p1 === (data as AbstractCollection<*>)) "(this Collection)" else p1.toString()

        17 -> run {
            val e = p1 as Map.Entry<*, *>
            val map = data as AbstractMap<*, *>
            buildString {
                // A key or value that is the map itself prints as a placeholder; an ordinary entry
                // a to 1 prints a=1.
                if (e.key === map) append("(this Map)") else append(e.key)
                append('=')
                if (e.value === map) append("(this Map)") else append(e.value)
            }
        }

        18 -> run {
            val range = p1 as IntRange
            (data as CharSequence).subSequence(range.first, range.last + 1).toString()
        }
        19 -> { onCompletion(p1 as Throwable?); Unit }

        else -> { onCompletion(p1 as Throwable?); Unit }
    }
}

/**
 * A destination's content: the route lambda under its composable key. (A checked `as` to a function
 * type would test the arity of the first FunctionN it implements, 2 for a composable lambda.)
 */
private fun routeContent(key: Int, route: ComposableRoute): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    uncheckedCast(ComposableLambdaImpl(key, true, route))

/**
 * No runtime check happens here, so a wrong type surfaces only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any): T = value as T

/**
 * Casting through Any lets the NavArgumentsInit object serve as an argument builder block without
 * a compile-time type check.
 */
private fun argument(init: NavArgumentsInit): NavArgumentBuilder.() -> Unit = init as Any as NavArgumentBuilder.() -> Unit
