package iu;

/** Stands in for Kotlin's kotlin.jvm.functions.Function0 under the shortened name the code imports. */
public interface a_2 {
    Object a();
}
