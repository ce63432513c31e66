/*
 * Renders the banner's annotated text inside the scrollable box. A size callback stores the
 * measured text size into contentSizeState, and a layer block reads dragOffsetState to move the
 * text. Both callbacks are created once, cached in the composer, and chained onto the modifier
 * handed to lf_2.k together with the 12 font size, the font weight and the AppFonts family.
 */
package gh;

import a1.lf_2;

import androidx.compose.foundation.layout.i0_2;
import androidx.compose.runtime.e2_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.w_2;
import androidx.compose.ui.graphics.f_2;
import androidx.compose.ui.graphics.g_2;

import e3.e_2;

import gk.AppFonts;

import i3.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import q3.h_2;
import q3.r_2;

final class AuthBannerInnerContent implements Function2 {
    final e_2 annotatedText;
    /**
     * Written by onTextSizeChanged on every measure; AuthBannerViewDelegateKt reads it to bound
     * dragging and to size the scrollbar thumbs.
     */
    final e2_2 contentSizeState;
    /**
     * Only read here, on each layer pass; consumeDrag keeps both of its coordinates between the
     * negative drag limit and 0.
     */
    final e2_2 dragOffsetState;

    AuthBannerInnerContent(e_2 annotatedText, e2_2 contentSizeState, e2_2 dragOffsetState) {
        this.annotatedText = annotatedText;
        this.contentSizeState = contentSizeState;
        this.dragOffsetState = dragOffsetState;
    }

    private static final Unit onTextSizeChanged(e2_2 state, r_2 size) {
        AuthBannerViewDelegateKt.setContentSize(state, size.j());
        return Unit.INSTANCE;
    }

    // Moves the text by the current drag offset.
    private static final Unit applyDragOffset(e2_2 state, g_2 layer) {
        Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
        // The offset is packed into one long, x in the high 32 bits and y in the low 32. Since
        // both values are at most 0, the text shifts left and up as the user drags.
        layer.L(Float.intBitsToFloat((int) (AuthBannerViewDelegateKt.getDragOffset(state) >> 32)));
        layer.h(Float.intBitsToFloat((int) (AuthBannerViewDelegateKt.getDragOffset(state) & 0xffffffffL)));
        return Unit.INSTANCE;
    }

    public final void invoke(m_2 composer, int changed) {
        // The body is skipped when the low two bits of changed equal 2 and composer.h() returns
        // true.
        if ((changed & 3) == 2 && composer.h()) {
            composer.M();
            return;
        }
        if (w_2.R()) {
            w_2.b0(2072679722, changed, -1,
                    "com.server.auditor.ssh.client.fragments.connection.AuthBannerScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AuthBannerViewDelegate.kt:174)");
        }
        i3.k_2 font = AppFonts.fontFamily();
        c0_2 fontWeight = c0_2.b.e();
        long fontSize = q3.w_2.f(12);
        v1.m_2 maxWidthModifier = i0_2.z(v1.m_2.a_5, v1.e_2.a.o(), true);
        composer.W(5004770);
        Object cachedSizeCallback = composer.D();
        // The lambda is built only while the cached slot still equals m_2.a.a(), so later
        // recompositions reuse the same instance, and the same holds for the layer block below.
        if (cachedSizeCallback == m_2.a.a()) {
            cachedSizeCallback = (Function1) size -> onTextSizeChanged(contentSizeState, (r_2) size);
            composer.t(cachedSizeCallback);
        }
        Function1 onSizeChanged = (Function1) cachedSizeCallback;
        composer.Q();
        v1.m_2 textSizeModifier = androidx.compose.ui.layout.s_2.a(maxWidthModifier, onSizeChanged);
        composer.W(5004770);
        Object cachedLayerBlock = composer.D();
        if (cachedLayerBlock == m_2.a.a()) {
            cachedLayerBlock = (Function1) layer -> applyDragOffset(dragOffsetState, (g_2) layer);
            composer.t(cachedLayerBlock);
        }
        Function1 applyTransform = (Function1) cachedLayerBlock;
        composer.Q();
        v1.m_2 gestureAndTransformModifier = androidx.compose.foundation.layout.c0_2.n(
                f_2.a(textSizeModifier, applyTransform), h_2.m(15));
        lf_2.k(annotatedText, gestureAndTransformModifier, 0L, null, fontSize, null, fontWeight, font, 0L, null, null,
                0L, 0, false, 0, 0, null, null, null, composer, 14180400, 3072, 515884);
        if (w_2.R()) {
            w_2.a0();
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // Unboxes the generic arguments and delegates to the typed invoke.
        invoke((m_2) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }
}
