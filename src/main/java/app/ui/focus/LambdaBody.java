package app.ui.focus;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.datastore.preferences.protobuf.o1_2;
import androidx.lifecycle.w_2;

import activity.Registrar;

import arrangement.AlignmentInfo;
import arrangement.LayoutOptions;
import arrangement.LineMeasure;
import arrangement.Range;
import arrangement.Weight;

import channels.ChannelBase;
import channels.Closed;
import channels.MessageChannel;
import channels.Symbols;

import checks.Checks;

import com.google.android.gms.internal.ads.vz;

import context.TaskContext;

import core.UnitValue;

import dragdrop.DragOrigin;
import dragdrop.DragTargetNode;
import dragdrop.DropTarget;

import drawing.DrawingScope;

import functions.OneArgFunction;
import functions.TwoArgFunction;
import functions.ZeroArgFunction;

import geometry.Geometry;

import graphics.CanvasConversions;
import graphics.DrawCanvas;
import graphics.LayerScope;
import graphics.LayerScopeImpl;
import graphics.PackedValue;

import helpers.Helper;

import interop.ViewHolderLayout;

import java.util.Map;
import java.util.concurrent.CancellationException;

import layout.DensityScope;
import layout.MeasuredChild;
import layout.PlacedItem;
import layout.Placer;

import lazy.ItemsProvider;
import lazy.ScrollModel;
import lazy.ScrollToItem;

import navhost.Node;

import navigation.BackStackEntry;
import navigation.Destination;
import navigation.NavRouter;
import navigation.NavState;
import navigation.NavigationController;

import node.NodeOwner;
import node.NodeUtils;
import node.TraversableItem;
import node.TraversalResult;

import platform.DragDropManager;
import platform.FocusableView;

import producer.Producer;

import registry.Item;
import registry.Registry;

import runtime.Disposable;
import runtime.StateHolder;

import scrolling.Decay;
import scrolling.ScrollConfig;

import state.Bag;

import support.BooleanBox;
import support.LambdaBase;
import support.ObjectBox;

import tasks.Canceller;
import tasks.ErrorMapper;
import tasks.Scope;

import transition.EnterSpec;
import transition.Event;
import transition.ExitSpec;
import transition.Listener;
import transition.Marker;
import transition.Subscription;

import units.Direction;
import units.PixelDensity;

import app.util.AppUtils;

/**
 * Kind, fixed at construction, picks one of several bodies; arg1 to arg3 are captured values whose
 * types depend on kind, and a mismatch fails at the cast.
 */
public final class LambdaBody extends LambdaBase implements OneArgFunction {
    // Each kind value selects one of the merged lambda bodies.
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public LambdaBody(Object arg1Value, Object arg2Value, Object arg3Value, int useFirstParam) {
        super(1);
        kind = useFirstParam;
        arg1 = arg1Value;
        arg2 = arg2Value;
        arg3 = arg3Value;
    }

    /**
     * Builds the Disposable for kinds 0, 1 and 9; kind 15 and any other kind fall to the default
     * branch.
     */
    public final Disposable attach() {
        int useFirstParam = kind;
        Object arrangementResult = arg3;
        Object placeable2 = arg2;
        Object arrangementData = arg1;
        switch (useFirstParam) {
            case 0: {
                Registrar registrar = (Registrar) arrangementData;
                w_2 lifecycleOwner = (w_2) placeable2;
                BackCallbackImpl backCallbackImpl = (BackCallbackImpl) arrangementResult;
                // The returned DisposeAction of kind 0 cancels this callback's registrations on
                // dispose.
                registrar.register(lifecycleOwner, backCallbackImpl);
                return new DisposeAction(backCallbackImpl, 0);
            }
            case 1: {
                Bag stack = (Bag) arrangementData;
                Listener listener = (Listener) arrangementResult;
                return new Subscription(stack, placeable2, listener);
            }
            case 9: {
                Registry usagePolicyId2 = (Registry) arrangementData;
                // A key already in items throws IllegalArgumentException before either map is
                // touched.
                boolean isNew = !usagePolicyId2.items.containsKey(placeable2);
                if (!isNew) {
                    throw new IllegalArgumentException(("Key " + placeable2 + " was used multiple times ").toString());
                }

                // The key is removed from values before being put in items, so afterwards it sits
                // in items only.
                usagePolicyId2.values.remove(placeable2);
                Map usages2 = usagePolicyId2.items;
                Item value3 = (Item) arrangementResult;
                usages2.put(placeable2, value3);
                return new Subscription(value3, usagePolicyId2, placeable2);
            }
            default: {
                Bag stack = (Bag) arrangementData;
                BackStackEntry backStackEntry = (BackStackEntry) placeable2;
                // The entry is pushed onto the bag before the subscription is built.
                stack.add(backStackEntry);
                return new Subscription((Node) arrangementResult, backStackEntry, stack);
            }
        }
    }

    /**
     * Error handling for kind 13, kind 16 and any other kind reaching default.
     */
    public final void handleError(Throwable error) {
        int useFirstParam = kind;
        Object arrangementResult = arg3;
        Object placeable2 = arg2;
        Object arrangementData = arg1;
        switch (useFirstParam) {
            case 13: {
                ((OneArgFunction) arrangementData).invoke(error);
                Producer source = (Producer) placeable2;
                ((MessageChannel) source.channel).close(error);
                // Each buffered element goes to arg3 together with the error; the loop stops at
                // the first empty or Closed result, both mapped to null.
                UnitValue unitUnit;
                do {
                    Object received = ((MessageChannel) source.channel).tryReceive();
                    if (received instanceof Closed) {
                        received = null;
                    }
                    if (received == null) {
                        unitUnit = null;
                    } else {
                        ((TwoArgFunction) arrangementResult).invoke(received, error);
                        unitUnit = UnitValue.INSTANCE;
                    }
                } while (unitUnit != null);
                break;
            }
            case 16: {
                Object result = arrangementData;
                // Kind 16 does nothing when arg1 is Symbols.UNDEFINED.
                if (result != Symbols.UNDEFINED) {
                    OneArgFunction onCancellation = ((ChannelBase) placeable2).onCancellation;
                    Helper.verify(arrangementResult);
                    throw null;
                }
                break;
            }
            default: {
                OneArgFunction ref = (OneArgFunction) arrangementData;
                TaskContext taskContext = (TaskContext) arrangementResult;
                // The error is reported to the task context only when the mapper returns a
                // non-null result.
                o1_2 mapped = ErrorMapper.map(ref, placeable2, null);
                if (mapped != null) {
                    AppUtils.reportError(taskContext, mapped);
                }
                break;
            }
        }
    }

    /**
     * Placement for kinds 5, 6 and 7; offsets are turned into whole pixels with roundToPx before
     * placing.
     */
    public final void drawItems(Placer placementScope) {
        int useFirstParam = kind;
        Object arrangementResult = arg3;
        Object placeable2 = arg2;
        Object arrangementData = arg1;
        switch (useFirstParam) {
            case 5: {
                LayoutOptions arrangementData2 = (LayoutOptions) arrangementData;
                // relative selects placeRelative; otherwise the rounded offsets go to place with a
                // last argument of 0.
                if (arrangementData2.relative) {
                    PlacedItem placeable = (PlacedItem) placeable2;
                    PixelDensity density = (DensityScope) arrangementResult;
                    Placer.placeRelative(placementScope, placeable, density.roundToPx(arrangementData2.offsetX), density.roundToPx(arrangementData2.offsetY));
                } else {
                    PlacedItem placeable = (PlacedItem) placeable2;
                    PixelDensity density = (DensityScope) arrangementResult;
                    int i2 = density.roundToPx(arrangementData2.offsetX);
                    int i3 = density.roundToPx(arrangementData2.offsetY);
                    placementScope.getClass();
                    Placer.place(placeable, i2, i3, 0.0f);
                }
                break;
            }
            case 6: {
                PlacedItem placeable = (PlacedItem) arrangementData;
                DensityScope density = (DensityScope) placeable2;
                AlignmentInfo arrangementResult2 = (AlignmentInfo) arrangementResult;
                // The child sits at the padding's left, resolved for layout direction, and its
                // top, e.g. 8 at density 2 gives 16 px.
                int i = density.roundToPx(arrangementResult2.padding.calculateLeft(density.getLayoutDirection()));
                int i2 = density.roundToPx(arrangementResult2.padding.calculateTop());
                placementScope.getClass();
                Placer.place(placeable, i, i2, 0.0f);
                break;
            }
            default: {
                LineMeasure arrangementResult3 = (LineMeasure) arrangementData;
                Range range = (Range) placeable2;
                Direction layoutDirection = ((DensityScope) arrangementResult).getLayoutDirection();
                arrangementResult3.getClass();
                // Children in [startIndex, endIndex) are placed; positions is indexed from
                // startIndex, e.g. range 3..6 reads positions[0..2].
                for (int i6 = range.startIndex; i6 < range.endIndex; i6++) {
                    PlacedItem placeable3 = arrangementResult3.placeables[i6];
                    // Every placeable in the range must already be measured; a null one fails the
                    // check.
                    Checks.checkNotNull(placeable3);
                    Object b = ((MeasuredChild) arrangementResult3.measurables.get(i6)).parentData();
                    // A child's own alignment from Weight parent data wins over the line's default
                    // alignment.
                    Weight layoutId = (Weight) ((b instanceof Weight) ? b : null);
                    AppUtils alignment = (layoutId == null || layoutId.alignment == null) ?
                            arrangementResult3.alignment : layoutId.alignment;

                    int orientation = arrangementResult3.orientation;
                    // Orientation 1 takes cross size from height, else width; the free space
                    // passed to alignment is crossAxisSize minus it, e.g. 40 - 30 = 10 px.
                    int crossSize = orientation == 1 ?
                            placeable3.height : placeable3.width;
                    // With orientation 1 alignment is always resolved as Ltr; otherwise the actual
                    // layout direction is used.
                    int crossOffset = alignment.align(range.crossAxisSize - crossSize, orientation == 1 ? Direction.Ltr : layoutDirection);
                    int startIndex = range.startIndex;
                    int[] positions = range.positions;
                    // Orientation 1 uses positions as x and the cross offset as y; otherwise the
                    // two swap.
                    if (orientation == 1) {
                        placementScope.getClass();
                        Placer.place(placeable3, positions[i6 - startIndex], crossOffset, 0.0f);
                    } else {
                        placementScope.getClass();
                        Placer.place(placeable3, crossOffset, positions[i6 - startIndex], 0.0f);
                    }
                }

                break;
            }
        }
    }

    /**
     * Kinds 0, 1, 9 and 15 return a Disposable from attach, 5 to 7 place children, and 13, 16 and
     * unlisted kinds treat the argument as a Throwable.
     */
    @Override
    public final Object invoke(Object value) {
        float scale = 1.0F;
        FocusableView focusableView = null;
        PackedValue packedValue = null;
        Object result = null;
        switch (kind) {
            case 0: {
                return attach();
            }
            case 1: {
                return attach();
            }
            case 2: {
                LayerScope graphicsLayerScope = (LayerScope) value;
                StateHolder graphicsLayerScope2 = (StateHolder) arg1;
                // Kind 2: a missing alpha or scale state falls back to 1 and a missing origin to
                // PackedValue.DEFAULT; one scale value drives both axes.
                float alpha = graphicsLayerScope2 != null ? ((Number) graphicsLayerScope2.getValue()).floatValue() : 1.0F;
                LayerScopeImpl layerScope = (LayerScopeImpl) graphicsLayerScope;
                layerScope.setAlpha(alpha);
                StateHolder level = (StateHolder) arg2;
                layerScope.setScaleX(level != null ? ((Number) level.getValue()).floatValue() : 1.0F);
                layerScope.setScaleY(level != null ? ((Number) level.getValue()).floatValue() : scale);
                StateHolder origin = (StateHolder) arg3;
                layerScope.setTransformOrigin(origin != null ? ((PackedValue) origin.getValue()).packed : PackedValue.DEFAULT);
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Kind 3 picks an origin by event ordinal: 0 prefers the enter marker then exit, 2
                // prefers exit then enter, 1 uses arg1; any other ordinal throws.
                int ordinal = ((Event) value).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new o1_2(0, 0);
                        }
                        Marker exitMarker = ((ExitSpec) arg3).data.marker;
                        if (exitMarker != null) {
                            packedValue = new PackedValue(exitMarker.origin);
                            result = packedValue;
                        } else {
                            Marker enterMarker = ((EnterSpec) arg2).data.marker;
                            if (enterMarker != null) {
                                packedValue = new PackedValue(enterMarker.origin);
                                result = packedValue;
                            }
                        }
                    } else {
                        packedValue = (PackedValue) arg1;
                        result = packedValue;
                    }
                } else {
                    Marker enterMarker = ((EnterSpec) arg2).data.marker;
                    if (enterMarker != null) {
                        packedValue = new PackedValue(enterMarker.origin);
                        result = packedValue;
                    } else {
                        Marker exitMarker = ((ExitSpec) arg3).data.marker;
                        if (exitMarker != null) {
                            packedValue = new PackedValue(exitMarker.origin);
                            result = packedValue;
                        }
                    }
                }
                // When no origin was found, including a null arg1 for ordinal 1,
                // PackedValue.DEFAULT is returned.
                long packed = result != null ? packedValue.packed : PackedValue.DEFAULT;
                return new PackedValue(packed);
            }
            case 4: {
                float floatValue = ((Number) value).floatValue();
                // When not forward, the delta is negated before scrollBy and the result negated
                // back, so consumed keeps the caller's sign, e.g. 10 scrolls by -10.
                if (!((ScrollConfig) arg1).forward) {
                    scale = -1.0F;
                }
                float scaled = scale * floatValue;
                float consumed = ((Decay) arg2).scrollBy(scaled) * scale;
                // Consuming less than the requested magnitude, e.g. 6 of 10, cancels the animation
                // through arg3; a full consume leaves it running.
                if (Math.abs(consumed) < Math.abs(floatValue)) {
                    Canceller canceller = (Canceller) arg3;
                    String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                            + floatValue + ")";
                    CancellationException exception = new CancellationException(message);
                    exception.initCause(null);
                    canceller.cancel(exception);
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                drawItems((Placer) value);
                return UnitValue.INSTANCE;
            }
            case 6: {
                drawItems((Placer) value);
                return UnitValue.INSTANCE;
            }
            case 7: {
                drawItems((Placer) value);
                return UnitValue.INSTANCE;
            }
            case 8: {
                int intValue = ((Number) value).intValue();
                ItemsProvider itemsProvider = (ItemsProvider) ((ZeroArgFunction) arg1).invoke();

                // Only indices in [0, itemCount) are accepted, e.g. for 5 items index 5 throws
                // before any scroll is launched; the provider is fetched from arg1 on each call.
                if (intValue < 0 || intValue >= itemsProvider.getItemCount()) {
                    String message = vz.r("Can't scroll to index ", intValue, ", it is out of bounds [0, ").append(itemsProvider.getItemCount())
                            .append(')').toString();
                    throw new IllegalArgumentException(message.toString());
                }
                Checks.launch((Scope) arg2, null, 0, new ScrollToItem((ScrollModel) arg3, intValue, null), 3);

                // Returns true right after handing the scroll to launch.
                return Boolean.TRUE;
            }
            case 9: {
                return attach();
            }
            case 10: {
                DragTargetNode dragEvent = (DragTargetNode) value;
                BooleanBox booleanRef = (BooleanBox) arg1;
                boolean element = booleanRef.value;
                // An accepting target joins the manager's targets; the box is OR-ed, so it stays
                // true once any target accepted.
                boolean accepted = dragEvent.acceptsDrag((DragOrigin) arg2);
                DragTargetNode args = (DragTargetNode) arg3;

                if (accepted) {
                    ((DragDropManager) ((FocusableView) NodeUtils.requireOwner(args)).getDragAndDropManager()).targets.add(dragEvent);
                }

                booleanRef.value = element | accepted;
                return Boolean.TRUE;
            }
            case 11: {
                TraversableItem pointerEvent = (TraversableItem) value;

                // Kind 11 stops traversal at the first registered drop target whose hit test
                // contains the drag event position, storing it in arg1's box; anything else
                // continues.
                if (pointerEvent instanceof DropTarget) {
                    DropTarget dropTarget = (DropTarget) pointerEvent;

                    if (((DragDropManager) ((FocusableView) NodeUtils.requireOwner((DragTargetNode) arg2)).getDragAndDropManager()).targets.contains(dropTarget)) {
                        DragOrigin dragOrigin = (DragOrigin) arg3;
                        if (ErrorMapper.hitTest(dropTarget, Geometry.offsetOf(dragOrigin.event.getX(), dragOrigin.event.getY()))) {
                            ((ObjectBox) arg1).value = pointerEvent;
                            return TraversalResult.CancelTraversal;
                        }
                    }
                }
                return TraversalResult.ContinueTraversal;
            }
            case 12: {
                DrawingScope drawScope = (DrawingScope) value;
                ViewHolderLayout androidViewHolder = (ViewHolderLayout) arg1;
                androidx.compose.ui.node.a_2 layoutNode = (androidx.compose.ui.node.a_2) arg2;
                View view = (ViewHolderLayout) arg3;
                DrawCanvas drawCanvas = drawScope.drawContext().canvas();
                // Kind 12 skips drawing when the view is View.GONE; drawing is set true only
                // around the draw.
                if (androidViewHolder.getView().getVisibility() != 8) {
                    androidViewHolder.drawing = true;
                    NodeOwner owner = layoutNode.k;
                    // The view is drawn only when the layout node's owner is a FocusableView;
                    // drawing still goes back to false otherwise.
                    if (owner instanceof FocusableView) {
                        focusableView = (FocusableView) owner;
                        result = focusableView;
                    }
                    if (result != null) {
                        Canvas canvas = CanvasConversions.toNative(drawCanvas);
                        focusableView.getAndroidViewsHandler$ui_release().getClass();
                        view.draw(canvas);
                    }
                    androidViewHolder.drawing = false;
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                handleError((Throwable) value);
                return UnitValue.INSTANCE;
            }
            case 14: {
                BackStackEntry backStackEntry = (BackStackEntry) value;
                Checks.checkParameter(backStackEntry, "backStackEntry");
                Destination navDestination = backStackEntry.destination;
                // Kind 14 returns null for an entry with no Destination or when the router
                // resolves none.
                if (!(navDestination instanceof Destination)) {
                    navDestination = null;
                }
                if (navDestination != null) {
                    NavRouter router = (NavRouter) arg1;
                    backStackEntry.arguments();
                    Helper.verify(arg3);
                    Destination navDestination3 = router.resolve(navDestination);
                    if (navDestination3 != null) {
                        // An equal resolved destination returns the entry as is; a different one
                        // builds a new entry with merged arguments and the controller's current
                        // state.
                        if (Checks.areEqual(navDestination3, navDestination)) {
                            result = backStackEntry;
                        } else {
                            NavState navState = router.state();
                            Bundle bundle = navDestination3.mergeArguments(backStackEntry.arguments());
                            int counter = BackStackEntry.counter;
                            NavigationController controller = navState.controller;
                            result = androidx.lifecycle.f0_2.c(controller.context, navDestination3, bundle, controller.currentState(), controller.stateStore);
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
                return UnitValue.INSTANCE;
            }
            default:
                handleError((Throwable) value);
                return UnitValue.INSTANCE;
        }
    }
}
