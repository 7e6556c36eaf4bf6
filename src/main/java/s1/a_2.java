package s1;

/** Kotlin's Function0 under the name the code uses. */
public interface a_2 extends fn.Func0 {
}
