package control;

import androidx.compose.runtime.Composer;

import com.solrilio.app.MainActivity;

import composition.Updates;

import core.UnitValue;

import fn.Func2;

/** MainActivity's content: the composable block its ComposeView runs, with the captured flags. */
public final class ActivityContent implements Func2 {
    public final MainActivity activity;

    public final int changedFlags;

    public ActivityContent(MainActivity activity, int changedFlags) {
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        RootKt.Root(this.activity, (Composer) composerObject, Updates.updateFlags(this.changedFlags | 1));
        return UnitValue.INSTANCE;
    }
}
