package permission;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Runtime permission statuses, fed by the activity (check at start, then each request's result). */
public final class PermissionRequests {
    // POST_NOTIFICATIONS
    public static final MutableStateFlow<PermissionStatus> notificationPermission = StateFlowKt.MutableStateFlow(PermissionStatus.GRANTED);

    private PermissionRequests() {}
}
