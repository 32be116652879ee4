package misc;

import androidx.compose.runtime.Composer;

import app.circle.util.CircleUtilKt;
import app.paywall.PremiumFeatureItemModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

/**
 * One page of the paywall's feature pager: the feature at the page's index. The int is an unused id.
 */
public final class ProductPageContent extends Lambda implements Function4 {
    public final List features;

    public ProductPageContent(List features, int id) {
        super(4);
        this.features = features;
    }

    @Override
    public final Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        CircleUtilKt.PremiumFeaturePage((PremiumFeatureItemModel) features.get(((Number) page).intValue()), (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
