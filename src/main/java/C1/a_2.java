package C1;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Kotlin's UTF-8 charset under the name the code reads. */
public final class a_2 {
    private a_2() {}

    public static final Charset a = Charsets.UTF_8;
}
