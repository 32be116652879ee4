/*
 * Contract for scrolling a child's rect into view, given the child's coordinates and a rect
 * provider, as a suspend call.
 */
package app.scroll;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface BringIntoViewResponder {
    Object bringChildIntoView(LayoutCoordinates coordinates, Function0 rectProvider, Continuation completion);
}
