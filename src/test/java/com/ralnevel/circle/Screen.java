package com.ralnevel.circle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.util.ArrayList;
import java.util.List;

/** Reads the text on screen from the Compose semantics tree (no ui-test library needed). */
public final class Screen {
    private Screen() {}

    /**
     * Call from @After in every Compose test. Robolectric drops queued main-looper messages between tests,
     * but Compose's static AndroidUiDispatcher keeps believing its dispatch is scheduled, so in a later test
     * (same sandbox) no LaunchedEffect or recomposition would ever run. Draining here lets it finish.
     */
    public static void drainMainLooper() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    public static List<String> texts(Activity activity) {
        ViewRootForTest root = find(activity.getWindow().getDecorView());
        if (root == null) throw new AssertionError("no AndroidComposeView in the window");
        List<String> out = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    /**
     * The compose view under {@code view}, laid out: Compose lays out changed content when it draws,
     * and Robolectric does not draw, so content that appears without changing the view's size (a
     * lazy list in a fixed-size NavHost) would stay unmeasured.
     */
    public static ViewRootForTest find(View view) {
        ViewRootForTest root = search(view);
        if (root != null) root.measureAndLayoutForTest();
        return root;
    }

    private static ViewRootForTest search(View view) {
        if (view instanceof ViewRootForTest) return (ViewRootForTest) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = search(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : config.get(SemanticsProperties.INSTANCE.getText())) out.add(s.getText());
        }
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
