package s1;

/** Kotlin's Function2 under the name the code uses. */
public interface e_2 extends fn.Func2 {
}
