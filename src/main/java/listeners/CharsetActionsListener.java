/*
 * A single-method callback invoked on a charset click.
 */
package listeners;

public interface CharsetActionsListener {
    void onCharsetClick();
}
