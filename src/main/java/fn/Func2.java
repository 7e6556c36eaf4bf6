package fn;

/** Kotlin's Function2 under the name the code uses. */
public interface Func2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
