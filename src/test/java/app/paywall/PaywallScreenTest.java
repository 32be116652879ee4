/*
 * Renders the paywall sub-screen in a Robolectric activity and drives it through its semantics
 * tree. showPaywall installs a started BillingConnection that records each launched product's
 * name, loads product details, and sets navSubScreen as content. reset closes the activity and
 * restores the repository's static state. click uses find to locate a clickable node by its text,
 * runs its onClick action and idles. The tests check the listed rows, the launched products,
 * premium after a held purchase, and the intent the policy link starts.
 */
package app.paywall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.navigation.NavHostController;

import app.circle.util.CircleUtilKt;

import billing.BillingConnection;
import billing.BillingOutcome;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.ralnevel.circle.R;
import com.ralnevel.circle.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import links.OpenLinkAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;


/** The paywall screen (route_paywall) over the billing stand-in's three products. */
@RunWith(RobolectricTestRunner.class)
public class PaywallScreenTest {
    /** Names of the products whose purchase the screen launched. */
    private final List<String> launched = new ArrayList<>();
    /**
     * A fresh controller is created for each test in showPaywall and closed in reset.
     */
    private ActivityController<ComponentActivity> controller;
    private ComponentActivity activity;
    /**
     * Kept so a test can hold a purchase on the same client the screen launches through.
     */
    private BillingConnection client;

    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void showPaywall() {
        // The override records the product's name, then delegates, so the normal billing flow
        // still runs.
        client = new BillingConnection() {
            @Override
            public BillingOutcome launchBillingFlow(ProductDetails productDetails, PurchaseAcknowledger listener) {
                launched.add(productDetails.getName());
                return super.launchBillingFlow(productDetails, listener);
            }
        };
        client.startConnection();
        // The client is installed and started before loadProductDetails, so the screen has
        // products to show.
        BillingRepository.billingClient = client;
        BillingRepository.loadProductDetails();
        controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        activity = controller.get();
        // The content is a Function2 of composer and changed flags, and composableLambdaInstance
        // wraps it below.
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            CircleUtilKt.navSubScreen(new NavHostController(activity), null, composer, 8, 2);
            return Unit.INSTANCE;
        };
        // The raw cast lets the wrapped lambda pass as setContent's content. The null leaves the
        // parent composition unset.
        ComponentActivityKt.setContent(activity, null, (Function2) ComposableLambdaKt.composableLambdaInstance(0x5a1e0500, true, content));
        // Idling lets composition and the first frame finish before any test reads the screen.
        idle();
    }

    @After
    public void reset() {
        controller.close();
        Screen.drainMainLooper();
        BillingRepository.billingClient = null;
        BillingRepository.products = CollectionsKt.emptyList();
        BillingRepository.mutablePremiumState.setValue(null);
    }

    private static void idle() {
        // idleFor advances the main looper's clock by a second and runs the tasks due in that
        // time, including delayed ones posted after a click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Clicks the clickable node whose (merged) text holds the label. */
    @SuppressWarnings("unchecked")
    private void click(String label) {
        // The decor view's Compose owner supplies the semantics root where the search starts.
        SemanticsNode node = find(Screen.find(activity.getWindow().getDecorView()).getSemanticsOwner().getRootSemanticsNode(), label);
        // The error message lists every shown text, so a failure tells what was on screen.
        if (node == null) throw new AssertionError("nothing clickable shows " + label + " in " + Screen.texts(activity));
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        // Runs the onClick action directly instead of sending touch events.
        onClick.getAction().invoke();
        idle();
    }

    /**
     * Searches depth first in child order. A node matches only if it has both an onClick action
     * and a text entry exactly equal to the label. Otherwise its children are searched and the
     * first match is returned. Null means nothing matched.
     */
    private static SemanticsNode find(SemanticsNode node, String label) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsActions.INSTANCE.getOnClick()) && config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : config.get(SemanticsProperties.INSTANCE.getText())) {
                if (text.getText().equals(label)) return node;
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, label);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsTheProductsWithPricesInTheirOrder() {
        List<String> texts = Screen.texts(activity);
        List<String> rows = Arrays.asList("Lifetime", "$9.99", "Subscriptions", "Yearly", "$4.99", "Monthly", "$0.99");
        List<String> shown = new ArrayList<>(texts);
        // retainAll keeps only the expected row texts, in their on-screen order. The equality
        // below therefore checks both that each product and price is present and that they appear
        // in that order.
        shown.retainAll(rows);
        assertEquals(texts.toString(), rows, shown);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.premium_title)));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.premium_feature_levels)));
        // The model prints the icon's id as a number, so the id is pinned.
        assertEquals("PremiumFeatureItemModel(iconRes=" + R.drawable.ic_premium_feature + ", textRes=7)",
                new PremiumFeatureItemModel(7).toString());
    }

    @Test
    public void buysTheSelectedProductAndStaysUnpaid() {
        String getPremium = activity.getString(R.string.premium_get_premium);
        // Clicking buy before choosing a product launches nothing.
        click(getPremium);
        assertEquals("no product selected yet", List.of(), launched);
        click("Yearly");
        click(getPremium);
        assertEquals(List.of("Yearly"), launched);
        click("Lifetime");
        click(getPremium);
        assertEquals(List.of("Yearly", "Lifetime"), launched);
        // Launching a flow alone does not make the player premium.
        assertNotEquals(Boolean.TRUE, BillingRepository.premiumState.getValue());
    }

    @Test
    public void aPurchaseTheStoreCompletesMakesThePlayerPremium() throws Exception {
        // Holding a purchase first lets the flow launched below complete with it.
        client.holdPurchase(new Purchase("{\"purchaseToken\":\"t1\"}"));
        click("Lifetime");
        click(activity.getString(R.string.premium_get_premium));
        // the acknowledgement runs on the stand-in's worker thread and answers on the main looper
        for (int i = 0; i < 200 && BillingRepository.premiumState.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Premium becomes TRUE only once the acknowledgement's answer has been handled on the main
        // looper.
        assertEquals(Boolean.TRUE, BillingRepository.premiumState.getValue());
    }

    @Test
    public void policyLinkOpensInABrowser() {
        click(activity.getString(R.string.premium_subscription_policy_link));
        // Robolectric records the started activity's intent instead of opening it, so the test can
        // read its action and data.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(OpenLinkAction.POLICY_URL, intent.getDataString());
    }
}
