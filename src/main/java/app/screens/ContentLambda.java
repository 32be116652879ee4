package app.screens;

import callbacks.Callback2;
import core.UnitValue;
import lambdas.ArityLambda;
import runtime.ChangedFlags;
import runtime.ComposeContext;
import app.util.AppUtils;

public final class ContentLambda extends ArityLambda implements Callback2 {
    public final int changed;

    public ContentLambda(int i) {
        super(2);
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        ((Number) obj2).intValue();
        // The incoming int is ignored. The stored flags get bit 1 set before ChangedFlags.update.
        AppUtils.content(composer, ChangedFlags.update(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
