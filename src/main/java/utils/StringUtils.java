package utils;

import android.text.TextUtils;

import com.server.auditor.ssh.client.models.Identity;

public final class StringUtils {
    private StringUtils() {
    }

    // A saved identity (one with a title) is never empty.
    public static boolean isNullOrEmpty(Identity identity) {
        return identity == null || identity.getTitle() == null
                && TextUtils.isEmpty(identity.getUsername()) && TextUtils.isEmpty(identity.getPassword());
    }

    public static String valueOrDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static String toText(CharSequence text) {
        return text == null ? "" : text.toString();
    }
}
