/*
 * Responder that scrolls through the Android view system. It reads the current View from LocalView
 * through its node and moves the provided rect into root coordinates. It then asks the view to
 * show that rectangle with requestRectangleOnScreen, passing false for immediate. It never
 * suspends and returns Unit, also when the provider gives null and nothing is requested.
 */
package app.scroll;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class BringIntoViewResponderImpl implements BringIntoViewResponder {
    public final CompositionLocalConsumerModifierNode node;

    public BringIntoViewResponderImpl(CompositionLocalConsumerModifierNode node) {
        this.node = node;
    }

    @Override
    public final Object bringChildIntoView(LayoutCoordinates coordinates, Function0 rectProvider, Continuation completion) {
        ProvidableCompositionLocal localView = AndroidCompositionLocals_androidKt.getLocalView();
        View view = (View) CompositionLocalConsumerModifierNodeKt.currentValueOf(this.node, localView);
        // The offset from positionInRoot is added to the provided rect before it is requested.
        long offset = LayoutCoordinatesKt.positionInRoot(coordinates);
        androidx.compose.ui.geometry.Rect rect = (androidx.compose.ui.geometry.Rect) rectProvider.invoke();
        // positionInRoot packs x into the high 32 bits and y into the low 32 bits as float bits.
        // With a root offset of (10, 20), the rect (0, 0, 5, 5) becomes (10, 20, 15, 25).
        androidx.compose.ui.geometry.Rect targetRect = rect != null ? rect.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset)) : null;
        if (targetRect != null) {
            // The float edges are truncated to ints, so an edge at 15.9 becomes 15.
            view.requestRectangleOnScreen(new Rect((int) targetRect.getLeft(), (int) targetRect.getTop(), (int) targetRect.getRight(), (int) targetRect.getBottom()), false);
        }
        return Unit.INSTANCE;
    }
}
