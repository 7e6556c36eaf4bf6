package fn;

/** Kotlin's Function1 under the name the code uses. */
public interface Func1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
