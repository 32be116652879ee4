package permissions;

import androidx.activity.result.ActivityResultLauncher;

/** The permission request launcher, registered by the activity before its content is set. */
public final class PermissionState {
    public static ActivityResultLauncher<String> permissionLauncher;

    private PermissionState() {}
}
