/*
 * Builds annotated text by scanning for web URLs and attaching one span per match, carrying the
 * link styles and a click handler.
 */
package np;

import android.net.Uri;
import android.text.util.Linkify;
import android.util.Patterns;

import androidx.compose.runtime.m_2;

import e3.e_2;
import e3.n2_2;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.jvm.functions.Function1;

import rk.AppColors;

/**
 * Text with its web links annotated: a click on a link calls onClick with the link's Uri.
 */
public final class LinkText {
    private LinkText() {
    }

    /**
     * composer and changed are not read; every call builds a new n2_2 from AppColors.link() and
     * true.
     */
    public static final n2_2 linkStyles(m_2 composer, int changed) {
        return new n2_2(AppColors.link(), true);
    }

    public static final e_2 linkify(String text, int linkMask, n2_2 styles, Function1 onClick) {
        List<e_2.a_2> links = new ArrayList<>();
        // Linkify.WEB_URLS is the only link type handled. Other mask bits are ignored, and a mask
        // without that bit gives text with no links.
        if ((linkMask & Linkify.WEB_URLS) != 0) {
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                String url = matcher.group();
                // Like Linkify, a link written without a scheme gets one.
                if (!url.contains("://")) {
                    // The span still covers only the original match's characters; only the stored
                    // url gains the prefix.
                    url = "https://" + url;
                }
                Uri uri = Uri.parse(url);
                // uri is captured per match, so each span's listener passes its own Uri. The
                // argument the listener receives is ignored.
                links.add(new e_2.a_2(matcher.start(), matcher.end(), url, styles, link -> onClick.invoke(uri)));
            }
        }
        return new e_2(text, links);
    }

    // Mask bit 1 leaves linkMask at its default, web links.
    public static e_2 linkify(String text, int linkMask, n2_2 styles, Function1 onClick, int mask, Object marker) {
        return linkify(text, (mask & 1) != 0 ? Linkify.WEB_URLS : linkMask, styles, onClick);
    }
}
