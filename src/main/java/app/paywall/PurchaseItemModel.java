/*
 * Immutable row model for one purchasable product, holding its type, name, description and
 * formatted amount as ProductListLoader builds it. Two models are equal when all four strings
 * match.
 */
package app.paywall;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseItemModel {
    public final String amount;
    public final String description;
    public final String name;
    public final String type;

    public PurchaseItemModel(String type, String name, String description, String amount) {
        this.type = type;
        this.name = name;
        this.description = description;
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseItemModel)) {
            return false;
        }
        PurchaseItemModel purchaseItemModel = (PurchaseItemModel) other;
        return Intrinsics.areEqual(this.type, purchaseItemModel.type) && Intrinsics.areEqual(this.name, purchaseItemModel.name) && Intrinsics.areEqual(this.description, purchaseItemModel.description) && Intrinsics.areEqual(this.amount, purchaseItemModel.amount);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 as ((type*31 + name)*31 + description)*31 +
        // amount. Four empty strings give 0, and type "a" (hash 97) with the rest empty gives
        // 97*31^3 = 2889727. Unlike equals, this calls hashCode on each field, so every field must
        // be non-null.
        return this.amount.hashCode() + (this.description.hashCode() + (this.name.hashCode() + this.type.hashCode() * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "PurchaseItemModel(type=" + this.type + ", name=" + this.name + ", description=" + this.description + ", amount=" + this.amount + ")";
    }
}
