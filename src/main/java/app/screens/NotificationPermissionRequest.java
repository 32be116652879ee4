/*
 * Zero-argument callback that, for variant 0, asks the system for the notification-posting
 * permission through a launcher held in PermissionState; any other variant returns Unit without
 * doing anything. Both shared instances are created once in the static block.
 */
package app.screens;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import permissions.PermissionState;

public final class NotificationPermissionRequest extends Lambda<Object> implements Function0<Object> {
    public static final NotificationPermissionRequest defaultInstance;
    /**
     * Variant 1: invoking it launches nothing.
     */
    public static final NotificationPermissionRequest otherInstance;
    // Only variant 0 asks for the permission
    public final int variant;

    static {
        defaultInstance = new NotificationPermissionRequest(0);
        otherInstance = new NotificationPermissionRequest(1);
    }

    public NotificationPermissionRequest(int variant) {
        // Arity 0 matches the no-argument invoke.
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.variant;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        // The launcher is a shared static that must be assigned before invoke; if
                        // it is still null the call throws UninitializedPropertyAccessException
                        // naming permissionLauncher, and nothing is launched.
                        ActivityResultLauncher<String> launcher = PermissionState.permissionLauncher;
                        if (launcher != null) {
                            // The result arrives through whatever callback the launcher was
                            // registered with, not here.
                            launcher.launch("android.permission.POST_NOTIFICATIONS");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                            throw null;
                        }
                    default:
                        break;
                }
                return unit;
            // Reached for variant 1 or any other non-zero value; the inner switch then takes its
            // default branch and returns Unit.
            default:
                switch (i) {
                    case 0:
                        ActivityResultLauncher<String> launcher = PermissionState.permissionLauncher;
                        if (launcher != null) {
                            launcher.launch("android.permission.POST_NOTIFICATIONS");
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("permissionLauncher");
                            throw null;
                        }
                    default:
                        break;
                }
                return unit;
        }
    }
}
