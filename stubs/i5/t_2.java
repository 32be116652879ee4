package i5;

/** Stand-in for the ads SDK's RequestConfiguration (the SDK is not served): -1 leaves a tag unset. */
public final class t_2 {
    // Child-directed and under-age-of-consent tags
    public int a = -1;
    public int b = -1;
}
