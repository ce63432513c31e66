package iu;

/** Stands in for Kotlin's kotlin.jvm.functions.Function1 under the shortened name the code imports. */
public interface l_2 {
    Object invoke(Object arg);
}
