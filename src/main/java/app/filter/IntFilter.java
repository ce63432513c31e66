/*
 * Single-method test on an int value, so a lambda can implement it.
 */
package app.filter;

public interface IntFilter {
    boolean accept(int x);
}
