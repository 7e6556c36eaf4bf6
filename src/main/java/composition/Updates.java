package composition;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Compose's node Updater.set, whose mangled name Java cannot call, under the name the screens call. */
public final class Updates {
    private Updates() {}

    /** Applies block to the current node with value when inserting or when value differs from the last one. */
    public static <V> void setNode(V value, Function2 block, Composer composer) {
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }
}
