/*
 * Value model for one premium feature line on the paywall. Equality and hashing both depend on
 * textRes alone.
 */
package app.paywall;

import com.ralnevel.circle.R;

public final class PremiumFeatureItemModel {
    public final int textRes;

    public PremiumFeatureItemModel(int textRes) {
        this.textRes = textRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumFeatureItemModel)) {
            return false;
        }
        PremiumFeatureItemModel premiumFeatureItemModel = (PremiumFeatureItemModel) other;
        premiumFeatureItemModel.getClass();
        return this.textRes == premiumFeatureItemModel.textRes;
    }

    @Override
    public final int hashCode() {
        // The second term is a fixed resource constant times 31, so the hash is textRes plus the
        // same offset for every model. That keeps it consistent with equals.
        return Integer.hashCode(this.textRes) + Integer.hashCode(R.drawable.ic_premium_feature) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PremiumFeatureItemModel(iconRes=2131230901, textRes=").append(this.textRes).append(')').toString();
    }
}
