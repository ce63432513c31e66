package androidx.compose.ui.graphics;

/** Stands in for Compose's GraphicsLayerScope: the translation a layer block sets. */
public final class g_2 {
    /**
     * Only translation is kept; the other layer properties are absent.
     */
    private float translationX;
    private float translationY;

    public void L(float translationX) {
        this.translationX = translationX;
    }

    public void h(float translationY) {
        this.translationY = translationY;
    }

    public float getTranslationX() {
        return this.translationX;
    }

    public float getTranslationY() {
        return this.translationY;
    }
}
