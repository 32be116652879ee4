package arrangement;

/** An offset modifier's settings (the library's OffsetNode is package-private); offsets in dp. */
public final class LayoutOptions {
    public final float offsetX;
    public final float offsetY;
    public final boolean relative;

    public LayoutOptions(float offsetX, float offsetY, boolean relative) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.relative = relative;
    }
}
