package x1;

import kotlin.random.Random;

/** Kotlin's default Random, as the code calls it. */
public final class c_2 {
    public float a() {
        return Random.Default.nextFloat();
    }
}
