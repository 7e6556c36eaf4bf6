/*
 * Adapts Root to a Function2 content slot: invoke casts its first argument to the Composer, calls
 * Root with the activity and ignores its second argument.
 */
package control;

import androidx.compose.runtime.Composer;

import com.solrilio.app.MainActivity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

/** MainActivity's content: the composable block its ComposeView runs, with the captured flags. */
public final class ActivityContent implements Function2 {
    public final MainActivity activity;

    public final int changedFlags;

    public ActivityContent(MainActivity activity, int changedFlags) {
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        // The lowest bit is ORed into the captured flags before updateChangedFlags adjusts them
        // for Root.
        RootKt.Root(this.activity, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
