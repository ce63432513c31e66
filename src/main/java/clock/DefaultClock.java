/*
 * An empty, stateless class; every instance is interchangeable.
 */
package clock;

public final class DefaultClock {
}
