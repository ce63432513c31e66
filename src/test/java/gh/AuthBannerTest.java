/*
 * Robolectric tests that drive an AuthBannerHost through reported sizes, recompositions, drags, a
 * release and the frame clock. Each test then checks the drag offsets, the drawn list (the content
 * plus two f_2.a_2 thumb rectangles) and the links that were opened. The expected numbers keep
 * each axis offset between minus the overflow and zero, and show thumbs only while there is
 * overflow and until they fade after a release.
 */
package gh;

import static org.junit.Assert.assertEquals;

import e2.f_2;

import host.AuthBannerHost;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuthBannerTest {
    /**
     * Overflow is the text size minus 600 by 300 on each axis: 800 by 500 gives 200 by 200, so
     * offsets run from -200 to 0.
     */
    private static AuthBannerHost overflowing(int textWidth, int textHeight) {
        AuthBannerHost host = new AuthBannerHost("Welcome. Rules: https://example.com/motd");
        host.reportSizes(600, 300, textWidth, textHeight);
        host.recompose();
        return host;
    }

    // packed floats, x high
    private static void assertPair(float x, float y, long packed) {
        assertEquals(x, Float.intBitsToFloat((int) (packed >> 32)), 1e-3);
        assertEquals(y, Float.intBitsToFloat((int) packed), 1e-3);
    }

    private static void assertRect(Object drawn, float x, float y, float width, float height) {
        assertPair(x, y, ((f_2.a_2) drawn).getTopLeft());
        assertPair(width, height, ((f_2.a_2) drawn).getSize());
    }

    @Test
    public void dragsWithinTheOverflowDrawsBothThumbsAndOpensTheLink() {
        AuthBannerHost host = overflowing(800, 500);
        // drag returns the part of the delta it used: -80 fits, then only -120 of the -300 remains
        // before the -200 limit.
        assertPair(-80, -80, host.drag(-80, -80));
        assertPair(-120, -120, host.drag(-300, -300));
        assertPair(-200, -200, host.dragOffset());
        host.recompose();
        host.advanceTimeBy(300);

        List<Object> drawn = host.draw();
        assertEquals(3, drawn.size());
        assertEquals("content", drawn.get(0));
        // track 276 x 576, thumbs 165.6 and 432 long, at the far end of the track
        assertRect(drawn.get(1), 594, 122.4F, 4, 165.6F);
        assertRect(drawn.get(2), 156, 294, 432, 4);

        // Of the +500 drag, only the 200 back to zero is used.
        assertPair(200, 200, host.drag(500, 500));
        assertPair(0, 0, host.dragOffset());
        host.clickLink(0);
        assertEquals(Collections.singletonList("https://example.com/motd"), host.getOpenedLinks());
    }

    @Test
    public void drawsOnlyTheContentWithoutOverflowOrOnceFaded() {
        // Text no larger than 600 by 300 leaves nothing to scroll, so none of the drag is used.
        AuthBannerHost fitting = overflowing(600, 300);
        assertPair(0, 0, fitting.drag(-50, -50));
        fitting.recompose();
        fitting.advanceTimeBy(300);
        assertEquals(Collections.singletonList("content"), fitting.draw());

        AuthBannerHost host = overflowing(800, 500);
        host.drag(-50, -50);
        host.recompose();
        host.advanceTimeBy(300);
        // After the release, the thumbs are still drawn at 699 ms and are gone by 1000 ms.
        host.release(0, 0);
        host.recompose();
        host.advanceTimeBy(699);
        assertEquals(3, host.draw().size());
        host.advanceTimeBy(301);
        assertEquals(Collections.singletonList("content"), host.draw());
    }
}
