/*
 * Composes a banner of linkified text that the user can drag along both axes, with fading
 * scrollbar thumbs drawn over it. authBannerScreenContent keeps its state in composer slots: the
 * drag offset, the measured container size, the measured content size, and per-axis drag limits
 * derived from the two sizes. The delta callback passed to y0_2.c runs consumeDrag, which clamps
 * the offset to those limits. AuthBannerInnerContent applies the offset to the text, and
 * drawScrollbars turns the same offset into thumb positions. Link clicks go through openLink to
 * UriOpener, and the public getters and setters are how AuthBannerInnerContent reaches the private
 * state helpers.
 */
package gh;

import a1.je_2;

import android.net.Uri;

import androidx.compose.foundation.gestures.j_2;
import androidx.compose.foundation.layout.i_2;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.e3_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i0_2;
import androidx.compose.runtime.l5_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.q5_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.y4_2;
import androidx.compose.runtime.z3_2;
import androidx.compose.ui.platform.i3_2;
import androidx.compose.ui.platform.s1_2;

import b2.e_2;

import c2.n1_2;

import e2.c_2;
import e2.f_2;

import e3.n2_2;

import g0.g_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import np.FlingBehaviors;
import np.LinkText;
import np.UriOpener;

import qk.AppTheme;

import rk.AppColors;

import s2.e0_2;

import t0.h1_2;

import v.w0_2;
import v.y0_2;

public abstract class AuthBannerViewDelegateKt {
    /**
     * Each cached slot is read in the same sequence on every pass, so adding, removing or
     * reordering a cached value changes which slot every later read receives.
     */
    private static final void authBannerScreenContent(String text, m_2 parentComposer, int changed) {
        m_2 composer = parentComposer.g(-1518181874);
        int dirty;
        // When bits 1 and 2 of changed are 0, text is compared here: composer.V(text) returning
        // true yields 4, which later forces linkify to rerun; otherwise it yields 2. For example,
        // changed 0 with a new string gives dirty 4.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.V(text) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Only the body is skipped here; the restart registration at the end still runs.
        if ((dirty & 3) == 2 && composer.h()) {
            composer.M();
        } else {
            if (w_2.R()) {
                w_2.b0(-1518181874, dirty, -1,
                        "com.server.auditor.ssh.client.fragments.connection.AuthBannerScreenContent (AuthBannerViewDelegate.kt:90)");
            }
            // The handler comes from the composition local s1_2.s(), and the click callback is
            // rebuilt whenever composer.F reports that this handler changed.
            i3_2 uriHandler = (i3_2) composer.n(s1_2.s());
            n2_2 linkStyles = LinkText.linkStyles(composer, 0);
            composer.W(5004770);
            boolean invalidUriClick = composer.F(uriHandler);
            Object cachedUriClick = composer.D();
            if (invalidUriClick || cachedUriClick == m_2.a.a()) {
                cachedUriClick = (Function1) uri -> openLink(uriHandler, (Uri) uri);
                composer.t(cachedUriClick);
            }
            Function1 onUriClick = (Function1) cachedUriClick;
            composer.Q();
            composer.W(-1633490746);
            // The annotated string is rebuilt when the text changed (dirty bits equal 4) or the
            // click callback instance changed; otherwise the cached result is reused.
            boolean invalidText = (dirty & 0xe) == 4 | composer.V(onUriClick);
            Object cachedText = composer.D();
            if (invalidText || cachedText == m_2.a.a()) {
                cachedText = LinkText.linkify(text, 0, linkStyles, onUriClick, 1, null);
                composer.t(cachedText);
            }
            final e3.e_2 annotatedText = (e3.e_2) cachedText;
            composer.Q();
            composer.W(1849434622);
            Object cachedOffset = composer.D();
            if (cachedOffset == m_2.a.a()) {
                // Created once per composition from e_2.b.c() and afterwards changed only by
                // consumeDrag.
                cachedOffset = y4_2.j(e_2.d(e_2.b.c()), null, 2, null);
                composer.t(cachedOffset);
            }
            final e2_2 dragOffsetState = (e2_2) cachedOffset;
            composer.Q();
            composer.W(1849434622);
            Object cachedContainerSize = composer.D();
            if (cachedContainerSize == m_2.a.a()) {
                // containerSizeState is filled by the box's size callback and contentSizeState by
                // the inner text's; both hold q3.r_2.b.a() until the first measure.
                cachedContainerSize = y4_2.j(q3.r_2.b(q3.r_2.b.a()), null, 2, null);
                composer.t(cachedContainerSize);
            }
            final e2_2 containerSizeState = (e2_2) cachedContainerSize;
            composer.Q();
            composer.W(1849434622);
            Object cachedContentSize = composer.D();
            if (cachedContentSize == m_2.a.a()) {
                cachedContentSize = y4_2.j(q3.r_2.b(q3.r_2.b.a()), null, 2, null);
                composer.t(cachedContentSize);
            }
            final e2_2 contentSizeState = (e2_2) cachedContentSize;
            composer.Q();
            // Both sizes are read here so that their current values become the keys for the cached
            // limits below.
            long contentSizeKey = readContentSize(contentSizeState);
            long containerSizeKey = readContainerSize(containerSizeState);
            composer.W(-1633490746);
            boolean invalidMaxDragX = composer.d(contentSizeKey) | composer.d(containerSizeKey);
            Object cachedMaxDragX = composer.D();
            if (invalidMaxDragX || cachedMaxDragX == m_2.a.a()) {
                // The horizontal limit is content width minus container width, floored at 0. For
                // example, text 500 wide in a 300 box gives 200, so x ranges from -200 to 0; text
                // 200 wide gives max(0, -100) = 0 and no horizontal drag.
                cachedMaxDragX = y4_2.j(Math.max(0.0F, (int) (readContentSize(contentSizeState) >> 32)
                        - (int) (readContainerSize(containerSizeState) >> 32)), null, 2, null);
                composer.t(cachedMaxDragX);
            }
            final e2_2 maxDragXState = (e2_2) cachedMaxDragX;
            composer.Q();
            long contentSizeKeyY = readContentSize(contentSizeState);
            long containerSizeKeyY = readContainerSize(containerSizeState);
            composer.W(-1633490746);
            boolean invalidMaxDragY = composer.d(contentSizeKeyY) | composer.d(containerSizeKeyY);
            Object cachedMaxDragY = composer.D();
            if (invalidMaxDragY || cachedMaxDragY == m_2.a.a()) {
                // The vertical limit is computed the same way from the low 32 bits of each packed
                // size.
                cachedMaxDragY = y4_2.j(Math.max(0.0F, (int) (readContentSize(contentSizeState) & 0xffffffffL)
                        - (int) (0xffffffffL & readContainerSize(containerSizeState))), null, 2, null);
                composer.t(cachedMaxDragY);
            }
            final e2_2 maxDragYState = (e2_2) cachedMaxDragY;
            composer.Q();
            composer.W(-1746271574);
            // The delta callback captures the limit states, which are replaced whenever the sizes
            // change, so it is rebuilt then; the drag offset state is created once and stays the
            // same instance.
            boolean invalidDelta = composer.V(maxDragXState) | composer.V(maxDragYState);
            Object cachedDelta = composer.D();
            if (invalidDelta || cachedDelta == m_2.a.a()) {
                cachedDelta = (Function1) delta -> consumeDrag(dragOffsetState, maxDragXState, maxDragYState, (e_2) delta);
                composer.t(cachedDelta);
            }
            Function1 onDelta = (Function1) cachedDelta;
            composer.Q();
            // scrollState is built from onDelta, and its b() flag selects the target of the
            // scrollbar alpha.
            final w0_2 scrollState = y0_2.c(onDelta, composer, 0);
            // Alpha moves toward 1 while scrollState.b() is true and toward 0 otherwise; the value
            // passed beside 300 to r.l_2.l is 0 in the first case and 700 in the second.
            final l5_2 scrollbarsAlpha = r.e_2.e(scrollState.b() ? 1.0F : 0.0F,
                    r.l_2.l(300, scrollState.b() ? 0 : 700, null, 4, null), 0.0F,
                    "authBannerScrollbarsAlpha", null, composer, 3072, 20);
            je_2.c(null, null, AppColors.surface(), AppTheme.INSTANCE.colors(composer, 6).contentColor(), 0.0F, 0.0F,
                    null, q1.h_2.d(-1193477719, true, new Function2() {
                // Size callback of the outer box, writing its packed size into containerSizeState.
                private Unit onContainerSizeChanged(e2_2 state, q3.r_2 size) {
                    AuthBannerViewDelegateKt.setContainerSize(state, size.j());
                    return Unit.INSTANCE;
                }

                private float alpha(l5_2 state) {
                    return AuthBannerViewDelegateKt.getAlpha(state);
                }

                private e_2 dragOffset(e2_2 state) {
                    return e_2.d(AuthBannerViewDelegateKt.getDragOffset(state));
                }

                private q3.r_2 contentSize(e2_2 state) {
                    return q3.r_2.b(AuthBannerViewDelegateKt.getContentSize(state));
                }

                // Lays out a column holding one box. The box carries the size callback, the scroll
                // handling and the scrollbar drawing, and it hosts AuthBannerInnerContent.
                public final void renderContent(m_2 contentComposer, int changedFlags) {
                    if ((changedFlags & 3) == 2 && contentComposer.h()) {
                        contentComposer.M();
                        return;
                    }
                    if (w_2.R()) {
                        w_2.b0(-1193477719, changedFlags, -1,
                                "com.server.auditor.ssh.client.fragments.connection.AuthBannerScreenContent.<anonymous> (AuthBannerViewDelegate.kt:150)");
                    }
                    v1.m_2.a_2 modifier = v1.m_2.a_5;
                    z.e_2.m_2 arrangement = z.e_2.a.h();
                    v1.e_2.a_2 alignment = v1.e_2.a;
                    e0_2 columnPolicy = z.m_2.a(arrangement, alignment.k(), contentComposer, 0);
                    int columnKey = Long.hashCode(h_2.b(contentComposer, 0));
                    i0_2 columnLocals = contentComposer.r();
                    v1.m_2 columnModifier = v1.k_2.e(contentComposer, modifier);
                    androidx.compose.ui.node.c_2.a_2 node = androidx.compose.ui.node.c_2.i;
                    Function0 columnFactory = node.a();
                    if (contentComposer.i() == null) {
                        h_2.d();
                    }
                    contentComposer.I();
                    // composer.e() chooses between creating a node through the factory and reusing
                    // the existing one; the box below repeats the same pattern.
                    if (contentComposer.e()) {
                        contentComposer.u(columnFactory);
                    } else {
                        contentComposer.s();
                    }
                    m_2 columnUpdater = q5_2.b(contentComposer);
                    q5_2.e(columnUpdater, columnPolicy, node.c());
                    q5_2.e(columnUpdater, columnLocals, node.e());
                    Function2 setColumnKey = node.b();
                    // The key is stored and applied only while inserting or when it differs from
                    // the stored value.
                    if (columnUpdater.e() || !Intrinsics.areEqual(columnUpdater.D(), columnKey)) {
                        columnUpdater.t(columnKey);
                        columnUpdater.m(columnKey, setColumnKey);
                    }
                    q5_2.e(columnUpdater, columnModifier, node.d());
                    // onBoxSizeChanged is chained directly onto this 300-bounded base, so the
                    // reported size is the box's own size, which the drag limits compare with the
                    // text size.
                    v1.m_2 boxBase = androidx.compose.foundation.layout.i0_2.k(
                            androidx.compose.foundation.layout.i0_2.h(modifier, 0.0F, 1, null), 0.0F,
                            q3.h_2.m(300), 1, null);
                    contentComposer.W(5004770);
                    Object cachedSizeCallback = contentComposer.D();
                    if (cachedSizeCallback == m_2.a.a()) {
                        cachedSizeCallback = (Function1) size -> onContainerSizeChanged(containerSizeState, (q3.r_2) size);
                        contentComposer.t(cachedSizeCallback);
                    }
                    Function1 onBoxSizeChanged = (Function1) cachedSizeCallback;
                    contentComposer.Q();
                    // The sized box is wrapped with z1.g_2 using h_2.m(15), then the theme
                    // background colour, then j_2.h bound to scrollState with the fling behavior
                    // from FlingBehaviors.
                    v1.m_2 scrollModifier = j_2.h(z1.g_2.b(androidx.compose.foundation.b_2.d(
                            z1.g_2.a(androidx.compose.ui.layout.s_2.a(boxBase, onBoxSizeChanged),
                                    g_2.c(q3.h_2.m(15))),
                            AppTheme.INSTANCE.colors(contentComposer, 6).backgroundColor(), null, 2, null)),
                            scrollState, false, null, FlingBehaviors.rememberFlingBehavior(null, contentComposer, 0, 1),
                            null, 22, null);
                    long thumbColor = n1_2.n(a1.q5_2.a.a(contentComposer, a1.q5_2.b).I(), 0.4F, 0.0F, 0.0F, 0.0F, 14,
                            null);
                    contentComposer.W(5004770);
                    boolean invalidAlpha = contentComposer.V(scrollbarsAlpha);
                    Object cachedAlpha = contentComposer.D();
                    if (invalidAlpha || cachedAlpha == m_2.a.a()) {
                        // These providers let the drawing read alpha, offset and content size at
                        // draw time rather than capturing values during composition. Only the
                        // alpha provider is keyed, because the scrollbarsAlpha instance can change
                        // while the two states stay the same.
                        cachedAlpha = (Function0) () -> alpha(scrollbarsAlpha);
                        contentComposer.t(cachedAlpha);
                    }
                    Function0 alphaProvider = (Function0) cachedAlpha;
                    contentComposer.Q();
                    contentComposer.W(5004770);
                    Object cachedOffsetProvider = contentComposer.D();
                    if (cachedOffsetProvider == m_2.a.a()) {
                        cachedOffsetProvider = (Function0) () -> dragOffset(dragOffsetState);
                        contentComposer.t(cachedOffsetProvider);
                    }
                    Function0 dragOffsetProvider = (Function0) cachedOffsetProvider;
                    contentComposer.Q();
                    contentComposer.W(5004770);
                    Object cachedSizeProvider = contentComposer.D();
                    if (cachedSizeProvider == m_2.a.a()) {
                        cachedSizeProvider = (Function0) () -> contentSize(contentSizeState);
                        contentComposer.t(cachedSizeProvider);
                    }
                    Function0 contentSizeProvider = (Function0) cachedSizeProvider;
                    contentComposer.Q();
                    // With mask 112, defaults are used for thickness, minimum thumb length and end
                    // inset, while edge padding takes the 12 passed here.
                    v1.m_2 scrollbarModifier = AuthBannerViewDelegateKt.withScrollbarDrawingDefaults(scrollModifier,
                            thumbColor, alphaProvider, dragOffsetProvider, contentSizeProvider, 0.0F, 0.0F, 0.0F,
                            q3.h_2.m(12), 112, null);
                    e0_2 boxPolicy = i_2.i(alignment.o(), false);
                    int boxKey = Long.hashCode(h_2.b(contentComposer, 0));
                    i0_2 boxLocals = contentComposer.r();
                    v1.m_2 boxModifier = v1.k_2.e(contentComposer, scrollbarModifier);
                    Function0 boxFactory = node.a();
                    if (contentComposer.i() == null) {
                        h_2.d();
                    }
                    contentComposer.I();
                    if (contentComposer.e()) {
                        contentComposer.u(boxFactory);
                    } else {
                        contentComposer.s();
                    }
                    m_2 boxUpdater = q5_2.b(contentComposer);
                    q5_2.e(boxUpdater, boxPolicy, node.c());
                    q5_2.e(boxUpdater, boxLocals, node.e());
                    Function2 setBoxKey = node.b();
                    if (boxUpdater.e() || !Intrinsics.areEqual(boxUpdater.D(), boxKey)) {
                        boxUpdater.t(boxKey);
                        boxUpdater.m(boxKey, setBoxKey);
                    }
                    q5_2.e(boxUpdater, boxModifier, node.d());
                    // The inner content receives the same content-size and drag-offset states that
                    // the limits and the scrollbars read, which links measuring, dragging and
                    // drawing.
                    h1_2.g(null, q1.h_2.d(2072679722, true,
                            new AuthBannerInnerContent(annotatedText, contentSizeState, dragOffsetState),
                            contentComposer, 54), contentComposer, 48, 1);
                    // These two closes match the two node openings above, the box first and then
                    // the column.
                    contentComposer.w();
                    contentComposer.w();
                    if (w_2.R()) {
                        w_2.a0();
                    }
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    renderContent((m_2) composerArg, ((Number) changedArg).intValue());
                    return Unit.INSTANCE;
                }
            }, composer, 54), composer, 12582912, 115);
            if (w_2.R()) {
                w_2.a0();
            }
        }
        // This runs even when the body was skipped, so a later invalidation can rerun the function
        // with the same text.
        z3_2 scopeUpdate = composer.j();
        if (scopeUpdate != null) {
            // On restart, changed is passed with bit 0 set through e3_2.a.
            scopeUpdate.a((nextComposer, force) -> authBannerScreenWrapper(text, changed, (m_2) nextComposer,
                    (Integer) force));
        }
    }

    /**
     * Converts the clicked Uri to its string form and hands it, together with the handler, to
     * UriOpener.open.
     */
    private static final Unit openLink(i3_2 uriHandler, Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        String link = uri.toString();
        Intrinsics.checkNotNullExpressionValue(link, "toString(...)");
        UriOpener.open(uriHandler, link, null, 2, null);
        return Unit.INSTANCE;
    }

    /**
     * The state helpers below cast the stored value and unwrap it to a packed long or a float.
     * Each one expects its state to hold the type written by the matching setter, because a
     * different type makes the cast throw.
     */
    private static final long readContentSize(e2_2 state) {
        return ((q3.r_2) state.getValue()).j();
    }

    private static final void writeContentSize(e2_2 state, long value) {
        state.setValue(q3.r_2.b(value));
    }

    private static final float readMaxDragX(e2_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    private static final float readMaxDragY(e2_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    // Adds the delta to the drag offset, clamps it to the scrollable range and returns the consumed part.
    private static final e_2 consumeDrag(e2_2 dragOffsetState, e2_2 maxDragXState, e2_2 maxDragYState, e_2 delta) {
        long current = readDragOffset(dragOffsetState);
        // Example: offset x -10, delta x -30 and limit 25 give -40, which is clamped to -25, so
        // the offset moves by only -15. Any positive sum is clamped to 0.
        float x = RangesKt.coerceIn(Float.intBitsToFloat((int) (current >> 32)) + Float.intBitsToFloat((int) (delta.t() >> 32)),
                -readMaxDragX(maxDragXState), 0.0F);
        float y = RangesKt.coerceIn(Float.intBitsToFloat((int) (current & 0xffffffffL))
                + Float.intBitsToFloat((int) (delta.t() & 0xffffffffL)), -readMaxDragY(maxDragYState), 0.0F);
        long xBits = Float.floatToRawIntBits(x);
        // x goes back into the high 32 bits and y into the low 32, the same layout the reads use.
        long updated = e_2.e(Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
        // The returned value is e_2.p of the new and the old offset.
        long consumed = e_2.p(updated, current);
        writeDragOffset(dragOffsetState, updated);
        return e_2.d(consumed);
    }

    private static final float readAlpha(l5_2 state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Restart entry; the force argument is not used.
     */
    private static final Unit authBannerScreenWrapper(String text, int changed, m_2 composer, int force) {
        authBannerScreenContent(text, composer, e3_2.a(changed | 1));
        return Unit.INSTANCE;
    }

    private static final long readDragOffset(e2_2 state) {
        return ((e_2) state.getValue()).t();
    }

    private static final void writeDragOffset(e2_2 state, long value) {
        state.setValue(e_2.d(value));
    }

    private static final long readContainerSize(e2_2 state) {
        return ((q3.r_2) state.getValue()).j();
    }

    private static final void writeContainerSize(e2_2 state, long value) {
        state.setValue(q3.r_2.b(value));
    }

    /**
     * Public entry that passes the caller's change bits through unchanged.
     */
    public static final void renderAuthBanner(String text, m_2 composer, int changed) {
        authBannerScreenContent(text, composer, changed);
    }

    /**
     * These bridges are called by AuthBannerInnerContent and by the anonymous content class in
     * place of the private helpers.
     */
    public static final long getContentSize(e2_2 state) {
        return readContentSize(state);
    }

    public static final void setContentSize(e2_2 state, long value) {
        writeContentSize(state, value);
    }

    public static final float getAlpha(l5_2 state) {
        return readAlpha(state);
    }

    public static final long getDragOffset(e2_2 state) {
        return readDragOffset(state);
    }

    public static final void setContainerSize(e2_2 state, long value) {
        writeContainerSize(state, value);
    }

    private static final v1.m_2 withScrollbarDrawing(v1.m_2 modifier, long thumbColor, Function0 alphaProvider,
            Function0 dragOffsetProvider, Function0 contentSizeProvider, float thickness, float minThumbLength, float endInset,
            float edgePadding) {
        // The draw lambda calls drawScrollbars on each draw, so the three providers are read at
        // that moment.
        return androidx.compose.ui.draw.b_2.d(modifier,
                scope -> drawScrollbars(alphaProvider, contentSizeProvider, dragOffsetProvider, thickness,
                        minThumbLength, endInset, edgePadding, thumbColor, (c_2) scope));
    }

    // Fills in the default dimensions for every bit set in the mask.
    static v1.m_2 withScrollbarDrawingDefaults(v1.m_2 modifier, long thumbColor, Function0 alphaProvider,
            Function0 dragOffsetProvider, Function0 contentSizeProvider, float thickness, float minThumbLength, float endInset,
            float edgePadding, int mask, Object marker) {
        // Example: mask 112 (0x70) sets bits 0x10, 0x20 and 0x40, giving thickness 4, minimum
        // thumb 24 and end inset 2; bit 0x80 is clear, so edgePadding keeps the caller's value.
        return withScrollbarDrawing(modifier, thumbColor, alphaProvider, dragOffsetProvider, contentSizeProvider,
                (mask & 0x10) != 0 ? q3.h_2.m(4) : thickness, (mask & 0x20) != 0 ? q3.h_2.m(24) : minThumbLength,
                (mask & 0x40) != 0 ? q3.h_2.m(2) : endInset, (mask & 0x80) != 0 ? q3.h_2.m(6) : edgePadding);
    }

    // Draws the content, then a thumb for each axis on which the content is larger than the viewport.
    private static final Unit drawScrollbars(Function0 alphaProvider, Function0 contentSizeProvider, Function0 dragOffsetProvider,
            float thickness, float minThumbLength, float endInset, float edgePadding, long thumbColor,
            c_2 drawScope) {
        Intrinsics.checkNotNullParameter(drawScope, "$this$drawWithContent");
        // Content is drawn before any early return, so the text stays visible even when no thumb
        // is drawn.
        drawScope.d2();
        float alpha = ((Number) alphaProvider.invoke()).floatValue();
        // Once alpha has faded to 0 or below, no thumb is drawn.
        if (alpha <= 0.0F) {
            return Unit.INSTANCE;
        }
        long contentSize = ((q3.r_2) contentSizeProvider.invoke()).j();
        long offset = ((e_2) dragOffsetProvider.invoke()).t();
        float viewportWidth = Float.intBitsToFloat((int) (drawScope.b() >> 32));
        float viewportHeight = Float.intBitsToFloat((int) (drawScope.b() & 0xffffffffL));
        // Content size is unpacked as ints and viewport size as floats; overflow is their
        // difference on each axis.
        float contentWidth = (int) (contentSize >> 32);
        float overflowX = contentWidth - viewportWidth;
        float contentHeight = (int) (contentSize & 0xffffffffL);
        float overflowY = contentHeight - viewportHeight;
        boolean horizontal = overflowX > 0.0F;
        boolean vertical = overflowY > 0.0F;
        // When the content fits on both axes nothing more is drawn, and no division by overflow or
        // content size takes place.
        if (!horizontal && !vertical) {
            return Unit.INSTANCE;
        }
        float thicknessPx = drawScope.K1(thickness);
        float minThumbPx = drawScope.K1(minThumbLength);
        float endInsetPx = drawScope.K1(endInset);
        float edgePaddingPx = drawScope.K1(edgePadding);
        // Half the thickness is used for both corner radii, passed as a packed pair.
        float radius = thicknessPx / 2.0F;
        long corner = b2.a_2.b((long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL);
        // Each track is the viewport minus edge padding at both ends, never less than 0.
        float trackHeight = RangesKt.coerceAtLeast(viewportHeight - edgePaddingPx - edgePaddingPx, 0.0F);
        float trackWidth = RangesKt.coerceAtLeast(viewportWidth - edgePaddingPx - edgePaddingPx, 0.0F);
        if (vertical) {
            // Example: viewport height 300 with edge padding 6 gives a 288 track; content height
            // 900 gives a thumb of 288*300/900 = 96, raised to minThumbPx if smaller. An offset y
            // of -300 over an overflow of 600 is a fraction of 0.5, so thumbY = 6 + 0.5 * (288 -
            // 96) = 102.
            float thumbHeight = RangesKt.coerceAtLeast(trackHeight * viewportHeight / contentHeight, minThumbPx);
            float thumbY = edgePaddingPx
                    + RangesKt.coerceIn(-Float.intBitsToFloat((int) (offset & 0xffffffffL)) / overflowY, 0.0F, 1.0F)
                    * (trackHeight - thumbHeight);
            // The thumb's x is the viewport width minus thickness and endInset; its size long
            // holds thickness in the high half and height in the low half.
            long topLeft = e_2.e((long) Float.floatToRawIntBits(viewportWidth - thicknessPx - endInsetPx) << 32
                    | Float.floatToRawIntBits(thumbY) & 0xffffffffL);
            long widthBits = Float.floatToRawIntBits(thicknessPx);
            f_2.a0(drawScope, thumbColor, topLeft,
                    b2.k_2.d(Float.floatToRawIntBits(thumbHeight) & 0xffffffffL | widthBits << 32), corner, null,
                    alpha, null, 0, 208, null);
        }
        if (horizontal) {
            // The horizontal thumb uses the same ratio: viewport width 300 with track 288 and
            // content width 600 gives 144.
            float thumbWidth = RangesKt.coerceAtLeast(viewportWidth * trackWidth / contentWidth, minThumbPx);
            float thumbX = edgePaddingPx
                    + RangesKt.coerceIn(-Float.intBitsToFloat((int) (offset >> 32)) / overflowX, 0.0F, 1.0F)
                    * (trackWidth - thumbWidth);
            // The thumb's y is the viewport height minus thickness and endInset, and its x follows
            // the fraction of the horizontal overflow already dragged.
            long topLeft = e_2.e((long) Float.floatToRawIntBits(thumbX) << 32
                    | Float.floatToRawIntBits(viewportHeight - thicknessPx - endInsetPx) & 0xffffffffL);
            long size = b2.k_2.d((long) Float.floatToRawIntBits(thumbWidth) << 32
                    | Float.floatToRawIntBits(thicknessPx) & 0xffffffffL);
            f_2.a0(drawScope, thumbColor, topLeft, size, corner, null, alpha, null, 0, 208, null);
        }
        return Unit.INSTANCE;
    }
}
