package app.paywall;

import com.google.android.gms.internal.ads.e7_2;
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

/**
 * Coroutine body that publishes the raw product details, and then the purchase items derived from
 * them, into the view model.
 */
public final class ProductListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PaywallViewModel $viewModel;

    public ProductListLoader(PaywallViewModel paywallViewModel, Continuation completion) {
        super(2, completion);
        this.$viewModel = paywallViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProductListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new ProductListLoader(this.$viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = BillingRepository.products;
        // A null product list falls back to EmptyList.INSTANCE, so both view-model values are still set.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        PaywallViewModel paywallViewModel = this.$viewModel;
        // The raw details are published before the items list is built, so observers can see the
        // details before the items.
        paywallViewModel.mutableProductDetails.setValue(list);
        ArrayList items = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            t4.k_2 productDetails = (t4.k_2) it.next();
            String productType = productDetails.d;
            Intrinsics.checkNotNullExpressionValue(productType, "getProductType(...)");
            String name = productDetails.f;
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            String description = productDetails.g;
            Intrinsics.checkNotNullExpressionValue(description, "getDescription(...)");
            String amount = "";
            String type = productDetails.d;
            // The hash code only selects a candidate case; equals confirms the exact string. Any
            // type other than "subs" or "inapp" keeps an empty amount.
            switch (type.hashCode()) {
                case 3541555:
                    if (type.equals("subs")) {
                        ArrayList offers = productDetails.j;
                        String price = null;
                        // For subscriptions the amount is the price of the first pricing phase of
                        // the first offer. If any link in that chain is null, the amount stays "".
                        t4.j_2 offerDetails = offers != null ? (t4.j_2) CollectionsKt.firstOrNull(offers) : null;
                        if (offerDetails != null) {
                            e7_2 offerPricingPhases = offerDetails.b;
                            if (offerPricingPhases != null) {
                                List phaseList = offerPricingPhases.a;
                                if (phaseList != null) {
                                    t4.i_2 firstPhase = (t4.i_2) CollectionsKt.firstOrNull(phaseList);
                                    if (firstPhase != null) {
                                        price = firstPhase.a;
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
                        // For one-time products the price comes from productDetails.a(). A null
                        // offer or a null price leaves the amount as "".
                        t4.h_2 oneTimeOffer = productDetails.a();
                        String oneTimePrice = oneTimeOffer != null ? oneTimeOffer.a : null;
                        if (oneTimePrice != null) {
                            amount = oneTimePrice;
                        }
                        break;
                    }
                    break;
            }
            // One item is added per product, in list order, even when no price was found.
            items.add(new PurchaseItemModel(productType, name, description, amount));
        }
        paywallViewModel.mutableProducts.setValue(items);
        return Unit.INSTANCE;
    }
}
