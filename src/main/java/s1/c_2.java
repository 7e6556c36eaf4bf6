package s1;

/** Kotlin's Function1 under the name the code uses. */
public interface c_2 extends fn.Func1 {
}
