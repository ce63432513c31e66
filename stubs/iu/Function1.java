package iu;

/**
 * Stand-in for Kotlin's one-argument function type under the shortened name the code imports.
 */
public interface Function1 {
    Object invoke(Object arg);
}
