package app.paywall;

/**
 * Display data for one product: its type, name, description and formatted amount text.
 */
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
        // Equal only when all four fields match.
        return h7.e_2.h(this.type, purchaseItemModel.type) && h7.e_2.h(this.name, purchaseItemModel.name) && h7.e_2.h(this.description, purchaseItemModel.description) && h7.e_2.h(this.amount, purchaseItemModel.amount);
    }

    @Override
    public final int hashCode() {
        // Combines type, name, description and amount in that order with multiplier 31, matching
        // equals. hashCode is called directly on type and amount, so those must not be null.
        return this.amount.hashCode() + a0.f_2.e(this.description, a0.f_2.e(this.name, this.type.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "PurchaseItemModel(type=" + this.type + ", name=" + this.name + ", description=" + this.description + ", amount=" + this.amount + ")";
    }
}
