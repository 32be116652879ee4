/*
 * Recomposition callback for an info dialog: it stores every argument of one AppUtils.AlertDialog
 * call together with its three flag words and replays that call when Compose invokes it with a
 * composer. Nothing is computed from the stored values except the change flags, so each replay
 * draws the same dialog content.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.util.AppUtils;

public final class InfoCardLambda extends Lambda<Object> implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final int iconRes;
    public final String title;
    public final AnnotatedString annotatedTitle;
    public final String message;
    public final AnnotatedString annotatedMessage;
    public final boolean showPremiumButton;
    public final Function0 onPremiumClick;
    public final String secondaryButtonText;
    public final Function0 onSecondaryClick;
    public final String primaryButtonText;
    public final Function0 onPrimaryClick;
    /**
     * Change flags for the first block of parameters; bit 1 is forced on in invoke.
     */
    public final int changed;
    /**
     * Second change-flag word, refreshed through updateChangedFlags without extra bits.
     */
    public final int changed1;
    /**
     * Handed to AlertDialog as its last argument exactly as stored.
     */
    public final int defaults;

    /**
     * Argument order differs from InfoCard: showPremiumButton and onPremiumClick come before the
     * secondary-button pair. It must follow AppUtils.AlertDialog's parameter order.
     */
    public InfoCardLambda(Modifier modifier, int iconRes, String title, AnnotatedString annotatedTitle, String message, AnnotatedString annotatedMessage, boolean showPremiumButton, Function0 onPremiumClick, String secondaryButtonText, Function0 onSecondaryClick, String primaryButtonText, Function0 onPrimaryClick, int changed, int changed1, int defaults) {
        // Arity 2 matches invoke's composer and int.
        super(2);

        this.modifier = modifier;
        this.iconRes = iconRes;
        this.title = title;
        this.annotatedTitle = annotatedTitle;
        this.message = message;
        this.annotatedMessage = annotatedMessage;
        this.showPremiumButton = showPremiumButton;
        this.onPremiumClick = onPremiumClick;
        this.secondaryButtonText = secondaryButtonText;
        this.onSecondaryClick = onSecondaryClick;
        this.primaryButtonText = primaryButtonText;
        this.onPrimaryClick = onPrimaryClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is unboxed but not used; the stored changed and changed1 words drive
        // the call instead.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();

        // changed gets bit 1 set before updateChangedFlags, the same as ContentLambda. changed1 is
        // updated as is, and defaults is passed through untouched.
        AppUtils.AlertDialog(modifier, iconRes, title, annotatedTitle, message, annotatedMessage, showPremiumButton, onPremiumClick, secondaryButtonText, onSecondaryClick, primaryButtonText, onPrimaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
        return Unit.INSTANCE;
    }
}
