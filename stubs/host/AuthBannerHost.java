package host;

import androidx.compose.foundation.gestures.j_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.m_2;
import androidx.compose.ui.node.c_2;
import androidx.compose.ui.platform.i3_2;
import androidx.compose.ui.platform.s1_2;

import androidx.compose.ui.graphics.g_2;

import gh.AuthBannerViewDelegateKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import v.w0_2;

/**
 * Stands in for the Compose host of the auth banner (the view that composes, measures, draws and
 * takes touches), with a URI handler that records what it opens. main() is the example.
 */
public final class AuthBannerHost {
    private final m_2 composer;
    private final List<String> openedLinks = new ArrayList<>();
    private long containerSize;

    public AuthBannerHost(String text) {
        this.composer = new m_2(new i0_2().provide(s1_2.s(), (i3_2) this.openedLinks::add));
        this.composer.compose((composer, changed) -> {
            AuthBannerViewDelegateKt.renderAuthBanner(text, (m_2) composer, 0);
            return Unit.INSTANCE;
        });
    }

    public static long pack(float x, float y) {
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    // The first node whose modifier chain has that element.
    private c_2 node(String element) {
        for (Object node : this.composer.nodes()) {
            if (((c_2) node).getModifier().get(element) != null) {
                return (c_2) node;
            }
        }
        throw new IllegalStateException("no node with " + element);
    }

    private Object element(String node, String element) {
        return node(node).getModifier().get(element);
    }

    // Measures: the scrolling box and the text report their sizes (IntSize: ints, width high).
    public void reportSizes(int boxWidth, int boxHeight, int textWidth, int textHeight) {
        this.containerSize = pack(boxWidth, boxHeight);
        ((Function1) element("scrollable2D", "onSizeChanged")).invoke(q3.r_2.b((long) boxWidth << 32 | boxHeight & 0xffffffffL));
        ((Function1) element("graphicsLayer", "onSizeChanged")).invoke(q3.r_2.b((long) textWidth << 32 | textHeight & 0xffffffffL));
    }

    public void recompose() {
        this.composer.recompose();
    }

    public void advanceTimeBy(long millis) {
        this.composer.advanceTimeBy(millis);
    }

    // A finger down and moved by (dx, dy): returns the consumed part, packed like Offset.
    public long drag(float dx, float dy) {
        w0_2 state = (w0_2) element("scrollable2D", "scrollable2D");
        state.setScrollInProgress(true);
        return state.dispatch(pack(dx, dy));
    }

    // The finger lifted at a velocity (px/s): the fling goes on, then the scroll ends.
    public void release(float vx, float vy) {
        w0_2 state = (w0_2) element("scrollable2D", "scrollable2D");
        ((j_2.a_2) element("scrollable2D", "flingBehavior")).a(state, pack(vx, vy));
        state.setScrollInProgress(false);
    }

    // Draws the box at density 1: "content", then each rounded rectangle drawn (e2.f_2.a_2).
    public List<Object> draw() {
        // Density 1 makes each Dp the same number of pixels here, whereas a Compose host uses the
        // display's density.
        e2.c_2 scope = new e2.c_2(b2.k_2.d(this.containerSize), 1.0F);
        ((Function1) element("scrollable2D", "drawWithContent")).invoke(scope);
        return scope.getDrawn();
    }

    // The text's translation from its graphics layer block.
    public long dragOffset() {
        g_2 layer = new g_2();
        ((Function1) element("graphicsLayer", "graphicsLayer")).invoke(layer);
        return pack(layer.getTranslationX(), layer.getTranslationY());
    }

    public void clickLink(int index) {
        ((e3.e_2) node("graphicsLayer").getText()).getLinks().get(index).click();
    }

    public List<String> getOpenedLinks() {
        return this.openedLinks;
    }

    public static void main(String[] args) {
        AuthBannerHost host = new AuthBannerHost("Authorized use only. Policy: https://example.com/policy\n"
                + "All sessions are logged.");
        host.reportSizes(600, 300, 800, 500);
        host.recompose();
        long first = host.drag(-80, -80);
        long second = host.drag(-300, -300);
        host.recompose();
        host.advanceTimeBy(300);
        List<Object> drawn = host.draw();
        host.release(0, 0);
        host.clickLink(0);
        long offset = host.dragOffset();
        System.out.println("consumed: (" + x(first) + ", " + y(first) + ") then (" + x(second) + ", " + y(second) + ")");
        System.out.println("drag offset: (" + x(offset) + ", " + y(offset) + ")");
        for (Object item : drawn) {
            System.out.println("drawn: " + item);
        }
        System.out.println("opened: " + host.getOpenedLinks());
    }
}
