package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.core.app.ActivityOptionsCompat;
import androidx.navigation.NavHostController;

import app.screens.NotificationPermissionRequest;

import com.ralnevel.circle.R;
import com.ralnevel.circle.Screen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import permissions.PermissionState;

/** The main screen's dialog, banner and privacy policy, each composed on its own. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenPartsTest {
    private final List<ActivityController<ComponentActivity>> controllers = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<ComponentActivity> controller : controllers) controller.close();
        Screen.drainMainLooper();
        PermissionState.permissionLauncher = null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private ComponentActivity show(Function2<Composer, Integer, Unit> content) {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        controllers.add(controller);
        ComponentActivityKt.setContent(controller.get(), null, (Function2) content);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    private static SemanticsNode clickableWithText(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickableWithText(child, text);
            if (found != null) return found;
        }
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            for (SemanticsNode child : node.getChildren()) {
                if (child.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                    for (AnnotatedString s : child.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                        if (s.getText().equals(text)) return node;
                    }
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static void click(ComponentActivity activity, String text) {
        SemanticsNode button = clickableWithText(Screen.find(activity.getWindow().getDecorView()).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        assertNotNull("no button " + text, button);
        ((Function0<Boolean>) button.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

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

    @Test
    public void permissionDialogShowsItsTextsAndItsButtonLaunchesTheRequest() {
        List<String> launched = new ArrayList<>();
        PermissionState.permissionLauncher = new ActivityResultLauncher<String>() {
            @Override
            public void launch(String input, ActivityOptionsCompat options) {
                launched.add(input);
            }

            @Override
            public void unregister() {}

            @Override
            public ActivityResultContract<String, ?> getContract() {
                return new ActivityResultContracts.RequestPermission();
            }
        };
        ComponentActivity activity = show((composer, changed) -> {
            AppUtils.AlertDialog(null, 0, "Title", null, "Info", null, false, null, null, null, "Allow",
                    NotificationPermissionRequest.defaultInstance, composer, 0, 48, 1003);
            return Unit.INSTANCE;
        });
        List<String> texts = Screen.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Title", "Info", "Allow")));

        click(activity, "Allow");
        assertEquals(List.of("android.permission.POST_NOTIFICATIONS"), launched);
    }

    @Test(expected = kotlin.UninitializedPropertyAccessException.class)
    public void permissionRequestWithoutLauncherFails() {
        NotificationPermissionRequest.defaultInstance.invoke();
    }

    @Test
    public void bannerLoadsAnAdIntoItsView() {
        ComponentActivity activity = show((composer, changed) -> {
            AppUtils.AdBanner(null, composer, 0, 1);
            return Unit.INSTANCE;
        });
        i5.k_2 adView = findView(activity.getWindow().getDecorView(), i5.k_2.class);
        assertNotNull(adView);
        assertTrue(adView.loaded);
        assertEquals(i5.j_2.h, adView.adSize);
    }

    @Test
    public void privacyPolicyOpensThePolicyAddressSetting() {
        ComponentActivity activity = show((composer, changed) -> {
            AppUtils.PrivacyPolicyScreen(new NavHostController(RuntimeHolder.context()), composer, 1);
            return Unit.INSTANCE;
        });
        WebView webView = findView(activity.getWindow().getDecorView(), WebView.class);
        assertNotNull(webView);
        assertEquals(activity.getString(R.string.privacy_policy_url), shadowOf(webView).getLastLoadedUrl());
    }

    /** The test's application context. */
    private static final class RuntimeHolder {
        static android.content.Context context() {
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
