package errors;

/** Kotlin's NoWhenBranchMatchedException under the name the code throws. */
public class NoBranchMatchedException extends kotlin.NoWhenBranchMatchedException {
}
