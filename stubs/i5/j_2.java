package i5;

/** Stand-in for the ads SDK's AdSize (the SDK is not served): a size in dp. */
public final class j_2 {
    // The standard 320x50 banner
    public static final j_2 h = new j_2(320, 50);

    public final int width;
    public final int height;

    public j_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
