package app.control;

import E1.y_2;

import app.device.ControlType;
import app.device.Game;
import app.device.GameMode;
import app.device.GameState;
import app.device.TiltSensor;

import com.solrilio.app.MainActivity;

import z.U_2;
import z.Y_2;

/**
 * One class covers several parameterless callbacks. The action value picks the branch and decides
 * what receiver and argument are cast to.
 */
public final class ControlAction implements s1.a_2 {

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
            // Pauses a running game. In any other state it only clears the flag held in argument.
            case 0:
                Game game = (Game) this.receiver;
                if (game.state == GameState.Playing) {
                    game.state = GameState.Paused;
                } else {
                    ((U_2) this.argument).setValue(Boolean.FALSE);
                }
                return f1.l_2.a;
            case 1:
                MainActivity mainActivity = (MainActivity) this.receiver;
                TiltSensor tiltSensor = mainActivity.tilt;
                if (tiltSensor == null) {
                    t1.h_2.h("tilt");
                    throw null;
                }
                // The current reading becomes the new neutral position.
                tiltSensor.calibrationX = tiltSensor.filteredX;
                tiltSensor.calibrationY = tiltSensor.filteredY;
                // The offsets are updated before the save is launched, on the scope held in
                // argument.
                y_2.n((J1.d_2) this.argument, null, 0, new TiltCalibrationSaver(mainActivity, null), 3);
                return f1.l_2.a;
            case 2:
                ((s1.c_2) this.receiver).invoke((GameMode) this.argument);
                return f1.l_2.a;
            case 3:
                ((s1.c_2) this.receiver).invoke((ControlType) this.argument);
                return f1.l_2.a;
            // Any action other than 0 to 3 lands here: h(0) on argument first, then a full game
            // reset.
            default:
                ((Y_2) this.argument).h(0);
                ((Game) this.receiver).reset();
                return f1.l_2.a;
        }
    }
}
