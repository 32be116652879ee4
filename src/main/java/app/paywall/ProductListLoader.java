/*
 * Coroutine body that turns the product list cached in BillingRepository into paywall rows for
 * PaywallViewModel. It first stores the list, or an empty one, in mutableProductDetails. It then
 * maps every ProductDetails to a PurchaseItemModel holding its type, name, description and a
 * formatted price, and stores that list in mutableProducts. invoke makes a new instance through
 * create and runs invokeSuspend at once; the body has no suspension point, so all the work
 * finishes inside that call.
 */
package app.paywall;

import com.android.billingclient.api.ProductDetails;
import com.ralnevel.circle.ui.paywall.PaywallViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class ProductListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallViewModel $viewModel;

    public ProductListLoader(PaywallViewModel paywallViewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = paywallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never reads it.
        return ((ProductListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ProductListLoader(this.$viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the incoming value is a failed Result.
        ResultKt.throwOnFailure(obj);
        List list = BillingRepository.products;
        // A null product list falls back to EmptyList.INSTANCE, so both view-model values are still set.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        PaywallViewModel paywallViewModel = this.$viewModel;
        paywallViewModel.mutableProductDetails.setValue(list);
        // collectionSizeOrDefault returns the size for a Collection and 10 otherwise. It only sets
        // the initial capacity, and the loop adds one item per product.
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ProductDetails productDetails = (ProductDetails) it.next();
            String productType = productDetails.getProductType();
            // Each of these checks throws if its getter returned null. That ends the run after
            // mutableProductDetails is already set but before mutableProducts is.
            Intrinsics.checkNotNullExpressionValue(productType, "getProductType(...)");
            String name = productDetails.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            String description = productDetails.getDescription();
            Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
            // Starts empty so that products of any other type, or with no price found, still get a
            // non-null amount.
            String amount = "";
            String type = productDetails.getProductType();
            // This is a Java string switch: the hash selects a case and equals confirms it, so a
            // different string with a colliding hash falls through with the amount left empty.
            switch (type.hashCode()) {
                case 3541555:
                    if (type.equals("subs")) {
                        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
                        String price = null;
                        // Only the first subscription offer and its first pricing phase are read.
                        // For offers [A, B] where A has phases [p1, p2], the amount is p1's
                        // formatted price. A null or empty list at any level leaves the amount
                        // empty.
                        ProductDetails.SubscriptionOfferDetails offerDetails = offers != null ? CollectionsKt.firstOrNull(offers) : null;
                        if (offerDetails != null) {
                            ProductDetails.PricingPhases offerPricingPhases = offerDetails.getPricingPhases();
                            if (offerPricingPhases != null) {
                                List<ProductDetails.PricingPhase> phaseList = offerPricingPhases.getPricingPhaseList();
                                if (phaseList != null) {
                                    ProductDetails.PricingPhase firstPhase = CollectionsKt.firstOrNull(phaseList);
                                    if (firstPhase != null) {
                                        price = firstPhase.getFormattedPrice();
                                    }
                                }
                            }
                        }
                        if (price != null) {
                            amount = price;
                        }
                        break;
                    }
                    break;
                case 100343516:
                    if (type.equals("inapp")) {
                        // For one-time products the price comes from getOneTimePurchaseOfferDetails(). A null
                        // offer or a null price leaves the amount as "".
                        ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
                        String oneTimePrice = oneTimeOffer != null ? oneTimeOffer.getFormattedPrice() : null;
                        if (oneTimePrice != null) {
                            amount = oneTimePrice;
                        }
                        break;
                    }
                    break;
            }
            // The item's type is productType, the value that passed the null check above.
            items.add(new PurchaseItemModel(productType, name, description, amount));
        }
        // Set only after the whole loop, so mutableProducts lists the products in the same order
        // as mutableProductDetails.
        paywallViewModel.mutableProducts.setValue(items);
        return Unit.INSTANCE;
    }
}
