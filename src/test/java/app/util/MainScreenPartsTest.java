/*
 * Covers two pieces of the main screen from Java, each under Robolectric. Invoking
 * NotificationPermissionRequest's default instance with nothing set up must throw.
 * AppUtils.PrivacyPolicyScreen, composed into a ComponentActivity, must show a WebView that loads
 * the address in R.string.privacy_policy_url. The composable content is built as a Java Function2
 * and passed to setContent; after the looper is advanced, findView searches the window's views for
 * the WebView. tearDown closes the controller and drains the main looper so that queued Compose
 * work finishes before the next test.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.screens.NotificationPermissionRequest;

import com.ralnevel.circle.R;
import com.ralnevel.circle.Screen;

import java.time.Duration;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The main screen's privacy policy and the permission request's error path. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPartsTest {
    private final ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);

    @After
    public void tearDown() {
        controller.close();
        Screen.drainMainLooper();
    }

    /**
     * Depth-first and pre-order: returns the view itself if it is of the type (subclasses
     * included), otherwise the first match among its children in child order, or null when nothing
     * matches.
     */
    private static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Passes only if the call throws UninitializedPropertyAccessException, the error Kotlin raises
     * when a lateinit property is read before it is assigned; this test assigns nothing first.
     */
    @Test(expected = kotlin.UninitializedPropertyAccessException.class)
    public void permissionRequestWithoutLauncherFails() {
        NotificationPermissionRequest.defaultInstance.invoke();
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void privacyPolicyOpensThePolicyAddressSetting() {
        ComponentActivity activity = controller.setup().get();
        // Java has no composable lambda syntax, so the content is a Function2 that takes the
        // Composer and an int and returns Unit.
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            AppUtils.PrivacyPolicyScreen(new NavHostController(activity), composer, 1);
            return Unit.INSTANCE;
        };
        // The raw Function2 cast, covered by the suppressed warnings, lets the typed lambda
        // through setContent's generic parameter; null is passed as the parent composition.
        ComponentActivityKt.setContent(activity, null, (Function2) content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WebView webView = findView(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull(webView);
        // Robolectric's WebView shadow keeps the last URL given to loadUrl, so the screen must
        // have loaded exactly the configured address.
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
    }
}
