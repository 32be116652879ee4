/*
 * Packs many unrelated one-argument callbacks into a single function class: kind picks the body
 * and three untyped slots carry its captured values, each cast to the type that body expects, so a
 * slot of the wrong type fails with ClassCastException only when the function runs. invoke is the
 * single entry: kinds 0, 1, 9 and 15 go to attach for a disposable effect, kinds 5 to 7 go to
 * drawItems to place children, kinds 13, 16 and any unlisted value go to handleError, and the
 * remaining kinds run inline, covering graphics layers, transition origins, scrolling, drag and
 * drop, view drawing and navigation.
 */
package app.ui.focus;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.internal.UndeliveredElementException;
import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

import arrangement.AlignmentInfo;
import arrangement.LayoutOptions;
import androidx.compose.foundation.layout.RowColumnMeasurementHelper;
import androidx.compose.foundation.layout.RowColumnMeasureHelperResult;
import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.foundation.layout.CrossAxisAlignment;
import androidx.compose.foundation.layout.LayoutOrientation;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.BufferedChannelKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.CoroutineContext;

import kotlin.Unit;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropNode;
import androidx.compose.ui.draganddrop.DragAndDropModifierNode;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.geometry.OffsetKt;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.graphics.TransformOrigin;
import androidx.compose.ui.graphics.TransformOriginKt;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import java.util.Map;
import java.util.concurrent.CancellationException;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;
import lazy.ScrollToItem;

import androidx.navigation.compose.DialogNavigator;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.NavigatorState;
import navigation.NavRouter;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import androidx.compose.ui.draganddrop.DragAndDropManager;
import androidx.compose.ui.platform.ViewRootForTest;

import androidx.datastore.core.SimpleActor;

import registry.Item;
import registry.Registry;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.gestures.ContentInViewNode;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.selects.SelectInstance;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.EnterExitState;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.AnimatedContentTransitionScopeImpl;
import androidx.compose.animation.Scale;
import transition.Subscription;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.Density;

import app.circle.util.ComposeShims;
import app.util.AppUtils;

public final class LambdaBody extends Lambda implements Function1 {
    // Each kind value selects one of the merged lambda bodies.
    public final int kind;
    /**
     * The slots' meaning and type depend entirely on kind, e.g. kind 0 reads a dispatcher, a
     * lifecycle owner and a back callback.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * kind is the last argument although it is the first field; super(1) records an arity of one.
     */
    public LambdaBody(Object arg1Value, Object arg2Value, Object arg3Value, int kind) {
        super(1);
        this.kind = kind;
        arg1 = arg1Value;
        arg2 = arg2Value;
        arg3 = arg3Value;
    }

    /**
     * Builds the DisposableEffectResult for kinds 0, 1, 9 and 15; any registration happens now,
     * and the returned object is what the effect disposes later.
     */
    public final DisposableEffectResult attach() {
        switch (kind) {
            case 0: {
                OnBackPressedDispatcher registrar = (OnBackPressedDispatcher) arg1;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) arg2;
                BackCallbackImpl backCallbackImpl = (BackCallbackImpl) arg3;
                // The callback is tied to the lifecycle owner; the DisposeAction of kind 0
                // returned below removes it again on dispose.
                registrar.addCallback(lifecycleOwner, backCallbackImpl);
                return new DisposeAction(backCallbackImpl, 0);
            }
            case 1: {
                SnapshotStateList stack = (SnapshotStateList) arg1;
                AnimatedContentTransitionScopeImpl listener = (AnimatedContentTransitionScopeImpl) arg3;
                // Kind 1 makes no change itself; it only wraps the stack, arg2 and the listener in
                // a Subscription.
                return new Subscription(stack, arg2, listener);
            }
            case 9: {
                Registry registry = (Registry) arg1;
                // A key already present in items is rejected before anything is written, e.g. a
                // second attach for key "a" throws "Key a was used multiple times " and leaves
                // both maps as they were.
                boolean isNew = !registry.items.containsKey(arg2);
                if (!isNew) {
                    throw new IllegalArgumentException(("Key " + arg2 + " was used multiple times ").toString());
                }

                // The key's entry in values is dropped before the item is stored under it, so the
                // key ends up only in items.
                registry.values.remove(arg2);
                Map items = registry.items;
                Item item = (Item) arg3;
                items.put(arg2, item);
                return new Subscription(item, registry, arg2);
            }
            // Reached by kind 15: the entry is appended to the stack at once, then wrapped with
            // the navigator and stack in a Subscription.
            default: {
                SnapshotStateList stack = (SnapshotStateList) arg1;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) arg2;
                stack.add(backStackEntry);
                return new Subscription((DialogNavigator) arg3, backStackEntry, stack);
            }
        }
    }

    /**
     * Failure handling for kinds 13, 16 and every unlisted kind; error is the argument passed to
     * invoke.
     */
    public final void handleError(Throwable error) {
        switch (kind) {
            case 13: {
                ((Function1) arg1).invoke(error);
                // Order matters: arg1 sees the error first, then the actor's queue is closed with
                // it, so nothing new can be queued while the loop below drains what remains.
                SimpleActor source = (SimpleActor) arg2;
                ComposeShims.messageQueue(source).close(error);
                Unit unitUnit;
                // Each pass takes one queued element and hands it with the error to arg3; a Failed
                // result is treated as null and ends the loop, so an empty queue passes nothing to
                // arg3.
                do {
                    Object received = ComposeShims.tryReceive(ComposeShims.messageQueue(source));
                    if (received instanceof ChannelResult.Failed) {
                        received = null;
                    }
                    if (received == null) {
                        unitUnit = null;
                    } else {
                        ((Function2) arg3).invoke(received, error);
                        unitUnit = Unit.INSTANCE;
                    }
                } while (unitUnit != null);
                break;
            }
            case 16: {
                Object result = arg1;
                // Kind 16 does nothing when arg1 is the channel-closed symbol.
                if (result != BufferedChannelKt.getCHANNEL_CLOSED()) {
                    // The channel must have an onUndeliveredElement handler, or checkNotNull
                    // throws; the element in arg1 is passed to it with the select's coroutine
                    // context.
                    Function1 onCancellation = ((BufferedChannel) arg2).onUndeliveredElement;
                    Intrinsics.checkNotNull(onCancellation);
                    OnUndeliveredElementKt.callUndeliveredElement(onCancellation, result, ((SelectInstance) arg3).getContext());
                }
                break;
            }
            default: {
                Function1 onUndeliveredElement = (Function1) arg1;
                CoroutineContext taskContext = (CoroutineContext) arg3;
                // callUndeliveredElementCatchingException calls arg1 on arg2 and returns any
                // exception it throws wrapped, or null; a wrapped failure is reported through the
                // context in arg3 instead of being thrown.
                UndeliveredElementException mapped = OnUndeliveredElementKt.callUndeliveredElementCatchingException(onUndeliveredElement, arg2, null);
                if (mapped != null) {
                    AppUtils.handleCoroutineException(taskContext, mapped);
                }
                break;
            }
        }
    }

    /**
     * Placement body for kinds 5, 6 and 7, the last through the default branch; placementScope is
     * the invoke argument.
     */
    public final void drawItems(Placeable.PlacementScope placementScope) {
        switch (kind) {
            case 5: {
                LayoutOptions options = (LayoutOptions) arg1;
                // placeRelative mirrors x in right-to-left layouts while place keeps x as given;
                // both paths round the offsets to pixels with the measure scope's density, e.g. an
                // offset of 4 at density 2.5 becomes 10.
                if (options.relative) {
                    Placeable placeable = (Placeable) arg2;
                    Density density = (MeasureScope) arg3;
                    placementScope.placeRelative(placeable, ComposeShims.roundToPx(density, options.offsetX), ComposeShims.roundToPx(density, options.offsetY), 0.0f);
                } else {
                    Placeable placeable = (Placeable) arg2;
                    Density density = (MeasureScope) arg3;
                    int x = ComposeShims.roundToPx(density, options.offsetX);
                    int y = ComposeShims.roundToPx(density, options.offsetY);
                    // getClass only makes a null scope throw NullPointerException before anything
                    // is placed.
                    placementScope.getClass();
                    placementScope.place(placeable, x, y, 0.0f);
                }
                break;
            }
            case 6: {
                Placeable placeable = (Placeable) arg1;
                MeasureScope density = (MeasureScope) arg2;
                AlignmentInfo alignmentInfo = (AlignmentInfo) arg3;
                // Kind 6 places the child at its padding's left and top insets; only the left one
                // depends on the scope's layout direction.
                int x = ComposeShims.roundToPx(density, ComposeShims.calculateLeftPadding(alignmentInfo.padding, density.getLayoutDirection()));
                int y = ComposeShims.roundToPx(density, ComposeShims.calculateTopPadding(alignmentInfo.padding));
                placementScope.getClass();
                placementScope.place(placeable, x, y, 0.0f);
                break;
            }
            default: {
                RowColumnMeasurementHelper measureHelper = (RowColumnMeasurementHelper) arg1;
                RowColumnMeasureHelperResult measureResult = (RowColumnMeasureHelperResult) arg2;
                LayoutDirection layoutDirection = ((MeasureScope) arg3).getLayoutDirection();
                measureHelper.getClass();
                // Children in [startIndex, endIndex) are placed; positions is indexed from
                // startIndex, e.g. measureResult 3..6 reads positions[0..2].
                for (int i6 = measureResult.getStartIndex(); i6 < measureResult.getEndIndex(); i6++) {
                    Placeable placeable3 = measureHelper.getPlaceables()[i6];
                    // Every placeable in the measureResult must already be measured; a null one fails the
                    // check.
                    Intrinsics.checkNotNull(placeable3);
                    Object parentData = ((Measurable) measureHelper.getMeasurables().get(i6)).getParentData();
                    // Parent data of any other type is treated as absent.
                    RowColumnParentData rowColumnParentData = (RowColumnParentData) ((parentData instanceof RowColumnParentData) ? parentData : null);
                    // A child's own cross-axis alignment wins over the helper's shared one.
                    CrossAxisAlignment alignment = (rowColumnParentData == null || rowColumnParentData.getCrossAxisAlignment() == null) ?
                            measureHelper.getCrossAxisAlignment() : rowColumnParentData.getCrossAxisAlignment();

                    // 1 means a horizontal main axis (row), 2 a vertical one (column); the cross
                    // size is the child's height or width accordingly.
                    int orientation = measureHelper.getOrientation() == LayoutOrientation.Horizontal ? 1 : 2;
                    int crossSize = orientation == 1 ?
                            placeable3.getHeight() : placeable3.getWidth();
                    // The alignment receives the free cross space, e.g. cross-axis size 100 and
                    // child height 40 give 60; a row always aligns as Ltr since its cross axis is
                    // vertical, a column uses the scope's direction.
                    int crossOffset = alignment.align$foundation_layout_release(measureResult.getCrossAxisSize() - crossSize, orientation == 1 ? LayoutDirection.Ltr : layoutDirection, placeable3, measureResult.getBeforeCrossAxisAlignmentLine());
                    int startIndex = measureResult.getStartIndex();
                    int[] positions = measureResult.getMainAxisPositions();
                    // A row puts the main position in x and the cross offset in y; a column swaps
                    // them.
                    if (orientation == 1) {
                        placementScope.getClass();
                        placementScope.place(placeable3, positions[i6 - startIndex], crossOffset, 0.0f);
                    } else {
                        placementScope.getClass();
                        placementScope.place(placeable3, crossOffset, positions[i6 - startIndex], 0.0f);
                    }
                }

                break;
            }
        }
    }

    @Override
    public final Object invoke(Object value) {
        // scale serves as kind 4's direction sign and kind 2's scale-Y fallback; result is shared
        // by kinds 3, 12 and 14.
        float scale = 1.0F;
        ViewRootForTest focusableView = null;
        Object packedValue = null;
        Object result = null;
        switch (kind) {
            case 0: {
                return attach();
            }
            case 1: {
                return attach();
            }
            case 2: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) value;
                State alphaState = (State) arg1;
                // Kind 2: a missing alpha or scale state falls back to 1 and a missing origin to
                // the centre; one scale value drives both axes.
                float alpha = alphaState != null ? ((Number) alphaState.getValue()).floatValue() : 1.0F;
                graphicsLayerScope.setAlpha(alpha);
                State scaleState = (State) arg2;
                graphicsLayerScope.setScaleX(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : 1.0F);
                graphicsLayerScope.setScaleY(scaleState != null ? ((Number) scaleState.getValue()).floatValue() : scale);
                State origin = (State) arg3;
                ComposeShims.setTransformOrigin(graphicsLayerScope, origin != null ? ComposeShims.packed(origin.getValue()) : TransformOriginKt.TransformOrigin(0.5F, 0.5F));
                return Unit.INSTANCE;
            }
            case 3: {
                // Ordinals follow EnterExitState: PreEnter (0) takes the enter transition's scale
                // origin and falls back to the exit one, PostExit (2) checks exit first then
                // enter, and Visible (1) uses the origin in arg1.
                int ordinal = ((EnterExitState) value).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Thrown only for an ordinal outside the three states.
                            throw new NoWhenBranchMatchedException();
                        }
                        Scale exitMarker = ((ExitTransition) arg3).getData$animation_release().getScale();
                        if (exitMarker != null) {
                            packedValue = ComposeShims.transformOrigin(exitMarker);
                            result = packedValue;
                        } else {
                            Scale enterMarker = ((EnterTransition) arg2).getData$animation_release().getScale();
                            if (enterMarker != null) {
                                packedValue = ComposeShims.transformOrigin(enterMarker);
                                result = packedValue;
                            }
                        }
                    } else {
                        packedValue = (TransformOrigin) arg1;
                        result = packedValue;
                    }
                } else {
                    Scale enterMarker = ((EnterTransition) arg2).getData$animation_release().getScale();
                    if (enterMarker != null) {
                        packedValue = ComposeShims.transformOrigin(enterMarker);
                        result = packedValue;
                    } else {
                        Scale exitMarker = ((ExitTransition) arg3).getData$animation_release().getScale();
                        if (exitMarker != null) {
                            packedValue = ComposeShims.transformOrigin(exitMarker);
                            result = packedValue;
                        }
                    }
                }
                // When no origin was found, including a null arg1 for ordinal 1,
                // the centre is returned.
                long packed = result != null ? ComposeShims.packed(packedValue) : TransformOriginKt.TransformOrigin(0.5F, 0.5F);
                return ComposeShims.transformOrigin(packed);
            }
            case 4: {
                float floatValue = ((Number) value).floatValue();
                // scale becomes the sign, -1 unless reverseDirection is true; the delta is
                // multiplied by it before scrolling and the consumed amount multiplied back, e.g.
                // value 30 with sign -1 scrolls by -30, and a return of -12 gives consumed 12.
                if (!ComposeShims.reverseDirection((ContentInViewNode) arg1)) {
                    scale = -1.0F;
                }
                float scaled = scale * floatValue;
                float consumed = ((ScrollScope) arg2).scrollBy(scaled) * scale;
                // Falling short in magnitude cancels the job in arg3; the example above puts
                // "(12.0 < 30.0)" in the message.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    Job canceller = (Job) arg3;
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + floatValue + ")";
                    CancellationException exception = new CancellationException(message);
                    // Setting the cause to null here fixes it, so any later initCause on this
                    // exception throws IllegalStateException.
                    exception.initCause(null);
                    canceller.cancel(exception);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                drawItems((Placeable.PlacementScope) value);
                return Unit.INSTANCE;
            }
            case 6: {
                drawItems((Placeable.PlacementScope) value);
                return Unit.INSTANCE;
            }
            case 7: {
                drawItems((Placeable.PlacementScope) value);
                return Unit.INSTANCE;
            }
            case 8: {
                int intValue = ((Number) value).intValue();
                // arg1 is called on each invoke to fetch the current provider, and its item count
                // bounds the index.
                LazyLayoutItemProvider itemsProvider = (LazyLayoutItemProvider) ((Function0) arg1).invoke();

                // Valid indexes are 0 through count minus 1, e.g. index 5 with 5 items fails with
                // "Can't scroll to index 5, it is out of bounds [0, 5)".
                if (intValue < 0 || intValue >= itemsProvider.getItemCount()) {
                    String message = new StringBuilder("Can't scroll to index ").append(intValue).append(", it is out of bounds [0, ").append(itemsProvider.getItemCount())
                            .append(')').toString();
                    throw new IllegalArgumentException(message.toString());
                }
                // The scroll runs in a coroutine launched on the scope in arg2, so true is
                // returned without waiting for it.
                BuildersKt.launch((CoroutineScope) arg2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScrollToItem((LazyLayoutSemanticState) arg3, intValue, null));

                return Boolean.TRUE;
            }
            case 9: {
                return attach();
            }
            case 10: {
                // Asks each visited node whether it accepts the drag event in arg2, registers
                // accepting nodes with the drag-and-drop manager of arg3's owner, and ORs the
                // answer into the shared flag, so the flag ends true if any node accepted.
                DragAndDropNode node = (DragAndDropNode) value;
                Ref.BooleanRef booleanRef = (Ref.BooleanRef) arg1;
                boolean element = booleanRef.element;
                // acceptDragAndDropTransfer runs for every node, whatever the flag already holds.
                boolean accepted = node.acceptDragAndDropTransfer((DragAndDropEvent) arg2);
                DragAndDropNode parentNode = (DragAndDropNode) arg3;

                if (accepted) {
                    ((DragAndDropManager) ((Owner) DelegatableNodeKt.requireOwner(parentNode)).getDragAndDropManager()).registerNodeInterest(node);
                }

                booleanRef.element = element | accepted;
                return Boolean.TRUE;
            }
            case 11: {
                // Stops the traversal at the first drag-and-drop node that the manager marks as
                // interested and whose ComposeShims.contains check passes for the event's x and y,
                // storing it in the ObjectRef in arg1.
                TraversableNode node = (TraversableNode) value;

                if (node instanceof DragAndDropModifierNode) {
                    DragAndDropModifierNode dropTarget = (DragAndDropModifierNode) node;

                    if (((DragAndDropManager) ((Owner) DelegatableNodeKt.requireOwner((DragAndDropNode) arg2)).getDragAndDropManager()).isInterestedNode(dropTarget)) {
                        DragAndDropEvent event = (DragAndDropEvent) arg3;
                        if (ComposeShims.contains(dropTarget, OffsetKt.Offset(event.getDragEvent$ui_release().getX(), event.getDragEvent$ui_release().getY()))) {
                            ((Ref.ObjectRef) arg1).element = node;
                            return TraverseDescendantsAction.CancelTraversal;
                        }
                    }
                }
                // Any other node, including an interested one that misses the position, leaves the
                // ref unchanged.
                return TraverseDescendantsAction.ContinueTraversal;
            }
            case 12: {
                // Draws the view in arg3 onto the draw scope's canvas, with the holder's drawing
                // flag set only while drawing runs.
                DrawScope drawScope = (DrawScope) value;
                AndroidViewHolder androidViewHolder = (AndroidViewHolder) arg1;
                LayoutNode layoutNode = (LayoutNode) arg2;
                View view = (AndroidViewHolder) arg3;
                androidx.compose.ui.graphics.Canvas drawCanvas = drawScope.getDrawContext().getCanvas();
                // A GONE view is skipped entirely and the drawing flag is left untouched.
                if (androidViewHolder.getView().getVisibility() != View.GONE) {
                    ComposeShims.setDrawing(androidViewHolder, true);
                    Owner owner = layoutNode.getOwner$ui_release();
                    // The view is drawn only when the layout node's owner is a compose view root;
                    // drawing still goes back to false otherwise.
                    if (owner instanceof ViewRootForTest) {
                        focusableView = (ViewRootForTest) owner;
                        result = focusableView;
                    }
                    if (result != null) {
                        // The Compose canvas is unwrapped to the native Canvas that View.draw
                        // expects.
                        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(drawCanvas);
                        view.draw(canvas);
                    }
                    ComposeShims.setDrawing(androidViewHolder, false);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                handleError((Throwable) value);
                return Unit.INSTANCE;
            }
            case 14: {
                // Maps a back stack entry through the router in arg1, with the options and extras
                // in arg2 and arg3.
                NavBackStackEntry backStackEntry = (NavBackStackEntry) value;
                Intrinsics.checkNotNullParameter(backStackEntry, "backStackEntry");
                NavDestination navDestination = backStackEntry.getDestination();
                // Kind 14 returns null for an entry with no destination or when the router
                // resolves none.
                if (!(navDestination instanceof NavDestination)) {
                    navDestination = null;
                }
                if (navDestination != null) {
                    NavRouter router = (NavRouter) arg1;
                    NavDestination resolvedDestination = router.navigate(navDestination, backStackEntry.getArguments(), (NavOptions) arg2, (Navigator.Extras) arg3);
                    if (resolvedDestination != null) {
                        // An equal destination, by equals, keeps the original entry; a different
                        // one gets a fresh entry from the router's state, with the new
                        // destination's default arguments added to the entry's arguments.
                        if (Intrinsics.areEqual(resolvedDestination, navDestination)) {
                            result = backStackEntry;
                        } else {
                            NavigatorState navState = router.state();
                            Bundle bundle = resolvedDestination.addInDefaultArgs(backStackEntry.getArguments());
                            result = navState.createBackStackEntry(resolvedDestination, bundle);
                        }
                    }
                }
                return result;
            }
            case 15: {
                return attach();
            }
            case 16: {
                handleError((Throwable) value);
                return Unit.INSTANCE;
            }
            // Kinds above 16 or below 0 use handleError's last branch, which expects a Function1
            // in arg1 and a CoroutineContext in arg3.
            default:
                handleError((Throwable) value);
                return Unit.INSTANCE;
        }
    }
}
