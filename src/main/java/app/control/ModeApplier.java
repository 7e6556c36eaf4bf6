package app.control;

import java.util.List;

import app.device.ControlType;
import app.device.Game;
import app.device.GameMode;
import app.device.GameState;

import app.settings.PathSave;

import z.U_2;

public final class ModeApplier implements s1.a_2 {

    public final Game game;

    public final U_2 modeState;

    public final U_2 settingsState;

    public final U_2 ghostState;

    public final U_2 startedState;

    public ModeApplier(Game game, U_2 modeState, U_2 settingsState, U_2 ghostState, U_2 startedState) {
        this.game = game;
        this.modeState = modeState;
        this.settingsState = settingsState;
        this.ghostState = ghostState;
        this.startedState = startedState;
    }

    @Override
    public final Object invoke() {
        GameMode gameMode = (GameMode) this.modeState.getValue();
        ControlType controlType = ((PathSave) this.settingsState.getValue()).control;
        List list = (List) this.ghostState.getValue();
        Game game = this.game;
        game.getClass();
        t1.h_2.e(gameMode, "mode");
        t1.h_2.e(controlType, "control");
        t1.h_2.e(list, "ghost");
        game.mode = gameMode;
        // Mode ordinal 1 forces TAP and ordinal 2 forces TILT. Every other mode keeps the saved
        // control.
        int ordinal = gameMode.ordinal();
        if (ordinal == 1) {
            controlType = ControlType.TAP;
        } else if (ordinal == 2) {
            controlType = ControlType.TILT;
        }
        game.control = controlType;
        game.replay = list;
        // With no ghost recorded, ghost mode falls back to PATH. The control chosen above stays as
        // it is.
        if (gameMode == GameMode.GHOST && list.isEmpty()) {
            game.mode = GameMode.PATH;
        }
        // Elapsed above 8.0 starts a fresh game. At 8.0 or less, play simply resumes.
        if (game.elapsed > 8.0f) {
            game.reset();
        } else {
            game.state = GameState.Playing;
        }
        // Set to true in both branches.
        this.startedState.setValue(Boolean.TRUE);
        return f1.l_2.a;
    }
}
