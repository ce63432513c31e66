package e3;

import kotlin.jvm.functions.Function1;

import java.util.List;

/** Stands in for Compose's AnnotatedString: the text and its link annotations. */
public final class e_2 {
    private final String text;
    private final List<a_2> links;

    public e_2(String text, List<a_2> links) {
        this.text = text;
        this.links = links;
    }

    public String getText() {
        return this.text;
    }

    public List<a_2> getLinks() {
        return this.links;
    }

    /** Stands in for a LinkAnnotation.Url over [start, end): a click calls the listener with it. */
    public static final class a_2 {
        private final int start;
        private final int end;
        private final String url;
        private final n2_2 styles;
        private final Function1 listener;

        public a_2(int start, int end, String url, n2_2 styles, Function1 listener) {
            this.start = start;
            this.end = end;
            this.url = url;
            this.styles = styles;
            this.listener = listener;
        }

        public String getUrl() {
            return this.url;
        }

        public void click() {
            // Calls the listener only, whereas Compose opens the URL through the UriHandler when a
            // link has no listener.
            this.listener.invoke(this);
        }
    }
}
