/*
 * Builds the inside of one level card in Compose: a square, full-width column that calls
 * onLevelClick when tapped, holding an icon and a text label. The icon comes from the level state
 * ordinal, and from the mode ordinal when that state ordinal is 0. The label color also comes from
 * the state ordinal. The click wrapper is kept in the composer's remembered slots, so a new one is
 * made only when onLevelClick changes. Every group and node opened is closed at the end in reverse
 * order, which keeps the composer's group stack balanced.
 */
package app.lobby.level;

import kotlin.NoWhenBranchMatchedException;

import com.ralnevel.circle.R;

import app.circle.util.ComposeShims;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;

import app.modes.LevelMode;

import app.data.Level;
import model.LevelState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Runs as a three-argument composable lambda whose arguments are the card's ColumnScope, the
 * Composer and an int of changed flags; super(3) records that arity.
 */
public final class LevelCardContent extends Lambda<Object> implements Function3<Object, Object, Object, Object> {

    /**
     * Invoked through the remembered wrapper each time the column is clicked.
     */
    public final Function0 onLevelClick;
    /**
     * Chooses both the icon and the text color; its ordinal must be 0, 1 or 2, or invoke throws.
     */
    public final LevelState levelState;
    public final LevelMode mode;
    /**
     * Supplies both the image content description and the text after the level label.
     */
    public final Level level;

    public LevelCardContent(Function0 onLevelClick, int i, LevelState levelState, LevelMode mode, Level level) {
        super(3);
        this.onLevelClick = onLevelClick;
        this.levelState = levelState;
        this.mode = mode;
        this.level = level;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope cardScope = (ColumnScope) obj;
        Composer composer = (Composer) obj2;
        // The flags arrive boxed, so they are read through Number.
        int changedFlags = ((Number) obj3).intValue();
        // Throws if the receiver scope is null, before anything is composed.
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Returns early without drawing anything when the flags give 16 under mask 81 and getSkipping()
        // reports true. Otherwise the whole body below is built.
        if ((changedFlags & 81) == 16) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        Alignment.Horizontal alignment = Alignment.Companion.getStart();
        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
        Modifier.Companion modifier = Modifier.Companion;
        // fillMaxWidth(1.0f) takes the full width and aspectRatio 1.0 sets the height equal to it,
        // so the column is square: a 300-pixel-wide card gives a 300 by 300 column.
        Modifier columnModifier = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(modifier, 1.0f), 1.0f, false);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1157296644);
        boolean changed = composerImpl.changed(onLevelClick);
        Object remembered = composerImpl.rememberedValue();
        // The click wrapper is rebuilt only when the onLevelClick check reports a change or the
        // stored value is the Composer.Companion.getEmpty() marker. Otherwise the stored instance is reused across
        // calls.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = (Function0<Unit>) () -> { onLevelClick.invoke(); return Unit.INSTANCE; };
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceableGroup();
        Modifier clickableColumn = ComposeShims.clickable(columnModifier, (Function0<Unit>) remembered);
        composerImpl.startReplaceableGroup(-483455358);
        // Children are stacked from the top and aligned to the start edge.
        MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composerImpl, 0);
        composerImpl.startReplaceableGroup(-1323940314);
        int compositeKeyHash = composerImpl.getCompoundKeyHash();
        CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
        Function0 constructor = ComposeUiNode.Companion.getConstructor();
        Function3 materializer = LayoutKt.materializerOf(clickableColumn);
        // The throw null is reached only if invalidApplier() returns. Nothing is emitted for the column in that
        // case.
        if (!(composerImpl.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
        }
        composerImpl.startReusableNode();
        // A node is created on first insertion and the existing one is reused on recomposition;
        // the updateNode calls below then write the measure policy and composition locals onto
        // that node.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(constructor);
        } else {
            composerImpl.useNode();
        }
        ComposeShims.updateNode(composerImpl, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ComposeShims.updateNode(composerImpl, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written when inserting or the stored value differs from compositeKeyHash.
        // This avoids rewriting an equal value.
        if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            composerImpl.updateRememberedValue(Integer.valueOf(compositeKeyHash)); composerImpl.apply(Integer.valueOf(compositeKeyHash), setCompositeKeyHash);
        }
        // Applies the clickable square modifier to the node just set up, before the children are
        // emitted into it.
        materializer.invoke(ComposeShims.skippableUpdater(composerImpl), composerImpl, 0);
        composerImpl.startReplaceableGroup(2058660585);

        // sesuai LevelState, ganti icon level
        int modeDrawable;
        LevelState levelState = this.levelState;
        // Ordinal 0 falls to the mode switch below, ordinal 1 takes ic_level_opened, ordinal 2
        // takes ic_level_locked, and any other value throws NoWhenBranchMatchedException.
        int stateOrdinal = levelState.ordinal();
        if (stateOrdinal != 0) {
            if (stateOrdinal != 1) {
                if (stateOrdinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                modeDrawable = R.drawable.ic_level_locked;
            } else {
                modeDrawable = R.drawable.ic_level_opened;
            }
        } else {
            // sesuai LevelMode, ganti icon mode
            switch (mode.ordinal()) {
                case 0: {
                    modeDrawable = R.drawable.ic_level_default;
                    break;
                }
                case 1: {
                    modeDrawable = R.drawable.ic_mode_catch;
                    break;
                }
                case 2: {
                    modeDrawable = R.drawable.ic_mode_reverse;
                    break;
                }
                case 3: {
                    modeDrawable = R.drawable.ic_mode_orbital;
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // The state is read again for the color: ordinals 0 and 2 use the same value 0xFF000000L,
        // ordinal 1 uses a different one, and any other ordinal throws.
        int colorOrdinal = levelState.ordinal();
        long textColor;
        if (colorOrdinal == 0) {
            textColor = ColorKt.Color(0xFF000000L);
        } else if (colorOrdinal == 1) {
            textColor = ColorKt.Color(3654969649L);
        } else if (colorOrdinal == 2) {
            textColor = ColorKt.Color(0xFF000000L);
        } else {
            throw new NoWhenBranchMatchedException();
        }

        Painter painter = PainterResources_androidKt.painterResource(modeDrawable, composerImpl, 0);
        // The image is given half the available width and height, and level.name serves as its
        // content description.
        ImageKt.Image(painter, level.name, SizeKt.fillMaxSize(modifier, 0.5f), null, null, 0.0f, null, composerImpl, 392, 120);
        // The label is the R.string.level text, one space, then level.name; with a string Level
        // and a name 7 it reads Level 7.
        ComposeShims.text(StringResources_androidKt.stringResource(R.string.level, composerImpl, 0) + " " + level.name, textColor, FontWeight.Companion.getSemiBold(), composerImpl, 0);
        // These four closing calls match the three replaceable groups and the node opened above, in reverse
        // order. Dropping or reordering one leaves them unbalanced.
        composerImpl.endReplaceableGroup();
        composerImpl.endNode();
        composerImpl.endReplaceableGroup();
        composerImpl.endReplaceableGroup();
        return Unit.INSTANCE;
    }
}
