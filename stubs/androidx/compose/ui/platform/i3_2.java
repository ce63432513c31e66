package androidx.compose.ui.platform;

/** Stands in for Compose's UriHandler: a() opens the URI. */
public interface i3_2 {
    void a(String uri);
}
