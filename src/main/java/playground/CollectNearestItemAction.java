/*
 * Collect action run with no arguments. While the game is Playing and lives remain, it looks for
 * an uncollected item within twice the radius of the player, marks it collected in a new list and
 * raises the playing flag if sound is on. It then sets Won when no uncollected item is left. It
 * spends one life on every such call, whether or not anything was collected, and sets Lost when
 * the lives left are fewer than the uncollected items. All state is read from and written to the
 * captured Compose state holders; nothing is kept in the object itself.
 */
package playground;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.util.InlineClassHelperKt;

import app.circle.util.ComposeShims;

import game.GameItem;
import game.GameState;
import game.Lost;
import game.Playing;
import game.Won;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CollectNearestItemAction extends Lambda implements Function0 {

    public final MutableState gameState;
    public final MutableIntState remainingLives;
    public final MutableState itemsState;
    public final MutableState playerPosition;
    public final MutableFloatState radiusState;
    public final MutableState soundEnabledState;
    public final MutableState playingState;

    public CollectNearestItemAction(MutableState gameState,MutableIntState remainingLives,MutableState itemsState,MutableState playerPosition,MutableFloatState radiusState,MutableState soundEnabledState,MutableState playingState) {
        super(0);
        this.gameState = gameState;
        this.remainingLives = remainingLives;
        this.itemsState = itemsState;
        this.playerPosition = playerPosition;
        this.radiusState = radiusState;
        this.soundEnabledState = soundEnabledState;
        this.playingState = playingState;
    }

    @Override
    public final Object invoke() {

        MutableState gameState = this.gameState;
        if (Intrinsics.areEqual((GameState) gameState.getValue(), Playing.INSTANCE)) {
            // The int and float holders are cast to their snapshot implementations, so other
            // MutableIntState or MutableFloatState types would fail the cast.
            SnapshotMutableIntStateImpl lives = (SnapshotMutableIntStateImpl) this.remainingLives;
            // With zero lives the call does nothing at all, not even the Won or Lost checks.
            if (lives.getIntValue() > 0) {

                MutableState itemsState = this.itemsState;
                Iterator it = ((Iterable) itemsState.getValue()).iterator();

                // First uncollected item lying within twice the radius of the player position
                Object obj;
                float dx;
                float dy;
                // The match is the first uncollected item in list order within reach, not the
                // closest one. Example: radius 10 gives reach 20; an item at dx 12, dy 16 is at
                // distance 20, so it matches.
                do {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it.next();
                    GameItem item = (GameItem) obj;
                    State playerPosition = this.playerPosition;
                    // Offsets are packed longs; unpackFloat1 and unpackFloat2 give x and y, and
                    // the player position is read again for each item.
                    dx = InlineClassHelperKt.unpackFloat1(ComposeShims.packedValue((Offset) playerPosition.getValue())) - InlineClassHelperKt.unpackFloat1(item.position);
                    dy = InlineClassHelperKt.unpackFloat2(ComposeShims.packedValue((Offset) playerPosition.getValue())) - InlineClassHelperKt.unpackFloat2(item.position);
                } while (((GameItem) obj).collected || !((float) Math.sqrt(dy * dy + dx * dx) <= ((SnapshotMutableFloatStateImpl) this.radiusState).getFloatValue() * 2.0f));

                // Null when no item is within reach, in which case the list is left as it was.
                GameItem nearestItem = (GameItem) obj;
                if (nearestItem != null) {
                    Iterable currentItems = (Iterable) itemsState.getValue();
                    // Sized from the current list, or 10 when the Iterable is not a Collection.
                    ArrayList updatedItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(currentItems, 10));
                    for (GameItem item : (Iterable<GameItem>) currentItems) {
                        // Items are matched by equality, so every uncollected item equal to the
                        // match is marked.
                        if (!item.collected && Intrinsics.areEqual(item, nearestItem)) {
                            if ((Boolean) this.soundEnabledState.getValue()) {
                                this.playingState.setValue(Boolean.TRUE);
                            }
                            // A new item with the same position replaces the old one, and list
                            // order is kept.
                            item = new GameItem(item.position, true);
                        }
                        updatedItems.add(item);
                    }
                    // A new list is assigned rather than the old one changed, so the state holder
                    // sees a new value.
                    itemsState.setValue(updatedItems);
                }

                Iterable itemsAfterUpdate = (Iterable) itemsState.getValue();
                boolean allCollected = true;
                // An empty list counts as all collected, so an empty items state sets Won.
                if (!(itemsAfterUpdate instanceof Collection) || !((Collection) itemsAfterUpdate).isEmpty()) {
                    Iterator it2 = itemsAfterUpdate.iterator();
                    while (it2.hasNext()) {
                        if (!((GameItem) it2.next()).collected) {
                            allCollected = false;
                            break;
                        }
                    }
                }
                if (allCollected) {
                    gameState.setValue(Won.INSTANCE);
                }

                Iterable itemsToCount = (Iterable) itemsState.getValue();
                int uncollectedCount = 0;
                if (!(itemsToCount instanceof Collection) || !((Collection) itemsToCount).isEmpty()) {
                    Iterator it3 = itemsToCount.iterator();
                    while (it3.hasNext()) {
                        if (!((GameItem) it3.next()).collected) {
                            uncollectedCount++;
                            // The count can only go negative by wrapping past Integer.MAX_VALUE,
                            // which is reported as an ArithmeticException.
                            if (uncollectedCount < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                }

                // Example: 3 lives and 2 items left gives 2 lives, and 2 < 2 is false, so play
                // goes on; 2 lives and 3 items left gives 1 < 3, so the game is Lost.
                lives.setIntValue(lives.getIntValue() - 1);
                if (lives.getIntValue() < uncollectedCount) {
                    // Lost cannot follow Won in the same call: lives were at least 1, so after the
                    // decrement they are at least 0, never below a count of 0.
                    gameState.setValue(Lost.INSTANCE);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
