/*
 * A single-method callback invoked on a color scheme click.
 */
package listeners;

public interface ColorSchemeActionsListener {
    void onColorSchemeClick();
}
