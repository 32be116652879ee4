package permission;

/** Status of a runtime permission, as the activity last saw it. */
public enum PermissionStatus {
    GRANTED,
    DENIED
}
