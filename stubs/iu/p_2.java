package iu;

/** Stands in for Kotlin's kotlin.jvm.functions.Function2 under the shortened name the code imports. */
public interface p_2 {
    Object invoke(Object first, Object second);
}
