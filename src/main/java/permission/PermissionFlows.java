package permission;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Device states the screens follow, fed by the activity. */
public final class PermissionFlows {
    // True while the device has a network connection
    public static final MutableStateFlow<Boolean> connectionState = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private PermissionFlows() {}
}
