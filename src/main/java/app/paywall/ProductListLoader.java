package app.paywall;

import cb.z_2;

import com.google.android.gms.internal.ads.e7_2;
import com.ralnevel.circle.ui.paywall.PaywallViewModel;

import ia.q_2;
import ia.s_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Coroutine body that publishes the raw product details, and then the purchase items derived from
 * them, into the view model.
 */
public final class ProductListLoader extends ma.i_2 implements ra.e_2 {
    public final PaywallViewModel $viewModel;

    public ProductListLoader(PaywallViewModel paywallViewModel, ka.e_2 completion) {
        super(2, completion);
        this.$viewModel = paywallViewModel;
    }

    @Override
    public final Object g(Object obj, Object obj2) {
        return ((ProductListLoader) l((z_2) obj, (ka.e_2) obj2)).n(ha.k_2.a);
    }

    @Override
    public final ka.e_2 l(Object obj, ka.e_2 completion) {
        return new ProductListLoader(this.$viewModel, completion);
    }

    @Override
    public final Object n(Object obj) {
        k7.j_2.Q0(obj);
        List list = BillingRepository.productIds;
        // A null product list falls back to s_2.b, so both view-model values are still set.
        if (list == null) {
            list = s_2.b;
        }
        PaywallViewModel paywallViewModel = this.$viewModel;
        // The raw details are published before the items list is built, so observers can see the
        // details before the items.
        paywallViewModel.productDetails.k(list);
        ArrayList items = new ArrayList(ia.m_2.X0(list));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            t4.k_2 productDetails = (t4.k_2) it.next();
            String productType = productDetails.d;
            h7.e_2.q(productType, "getProductType(...)");
            String name = productDetails.f;
            h7.e_2.q(name, "getName(...)");
            String description = productDetails.g;
            h7.e_2.q(description, "getDescription(...)");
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
                        t4.j_2 offerDetails = offers != null ? (t4.j_2) q_2.i1(offers) : null;
                        if (offerDetails != null) {
                            e7_2 offerPricingPhases = offerDetails.b;
                            if (offerPricingPhases != null) {
                                List phaseList = offerPricingPhases.a;
                                if (phaseList != null) {
                                    t4.i_2 firstPhase = (t4.i_2) q_2.i1(phaseList);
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
        paywallViewModel.purchaseItems.k(items);
        return ha.k_2.a;
    }
}
