/*
 * Bundles several no-argument UI callbacks into one Function0 class, and the action number given
 * to the constructor picks which one runs. The types of receiver and argument depend on the action
 * and are cast inside invoke, so a caller must pair each action with matching objects or a
 * ClassCastException follows. Actions 0 and 1 change game or tilt state directly, and actions 2
 * and 3 forward a fixed value to a one-argument callback.
 */
package app.control;

import androidx.compose.runtime.MutableIntState;

import app.device.ControlType;
import app.device.Game;
import app.device.GameMode;
import app.device.GameState;
import app.device.TiltSensor;

import com.solrilio.app.MainActivity;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ControlAction implements Function0 {

    public final int action;

    public final Object receiver;

    public final Object argument;

    public ControlAction(int action, Object receiver, Object argument) {
        this.action = action;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                Game game = (Game) this.receiver;
                // Action 0 either pauses a running game or, when the game is not Playing, sets the
                // boolean state in argument to false; one call never does both.
                if (game.state == GameState.Playing) {
                    game.state = GameState.Paused;
                } else {
                    ((MutableState) this.argument).setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity = (MainActivity) this.receiver;
                TiltSensor tiltSensor = mainActivity.tilt;
                if (tiltSensor == null) {
                    // tilt is a late-initialised property, so reading it before it is set throws
                    // here instead of going on with null.
                    Intrinsics.throwUninitializedPropertyAccessException("tilt");
                    throw null;
                }
                // The current reading becomes the new neutral position.
                tiltSensor.calibrationX = tiltSensor.filteredX;
                tiltSensor.calibrationY = tiltSensor.filteredY;
                // The calibration fields are already updated before the save is launched in the
                // scope from argument, so the new neutral position applies at once, before the
                // save finishes.
                BuildersKt.launch((CoroutineScope) this.argument, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TiltCalibrationSaver(mainActivity, null));
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.receiver).invoke((GameMode) this.argument);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.receiver).invoke((ControlType) this.argument);
                return Unit.INSTANCE;
            // Any action other than 0 to 3 lands here: the flag in argument is cleared first, then a
            // full game reset.
            default:
                ((MutableIntState) this.argument).setIntValue(0);
                ((Game) this.receiver).reset();
                return Unit.INSTANCE;
        }
    }
}
