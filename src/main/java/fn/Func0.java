package fn;

/** Kotlin's Function0 under the name the code uses. */
public interface Func0 extends kotlin.jvm.functions.Function0<Object> {
}
