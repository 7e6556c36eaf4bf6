/*
 * Starts a run from the current UI state. It reads the selected mode, the saved control type and
 * the ghost replay, copies them onto the game, and finally sets the start state to true. GRID and
 * DRIFT override the control type, and a GHOST request with an empty replay falls back to PATH, so
 * a ghost run always has a recording to follow.
 */
package app.control;

import java.util.List;

import app.device.ControlType;
import app.device.Game;
import app.device.GameMode;
import app.device.GameState;

import app.settings.PathSave;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ModeApplier implements Function0 {

    public final Game game;

    public final MutableState modeState;

    public final MutableState settingsState;

    public final MutableState ghostState;

    public final MutableState startedState;

    public ModeApplier(Game game, MutableState modeState, MutableState settingsState, MutableState ghostState, MutableState startedState) {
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
        Intrinsics.checkNotNullParameter(gameMode, "mode");
        Intrinsics.checkNotNullParameter(controlType, "control");
        Intrinsics.checkNotNullParameter(list, "ghost");
        game.mode = gameMode;
        // GRID forces TAP and DRIFT forces TILT. Every other mode keeps the saved
        // control.
        if (gameMode == GameMode.GRID) {
            controlType = ControlType.TAP;
        } else if (gameMode == GameMode.DRIFT) {
            controlType = ControlType.TILT;
        }
        game.control = controlType;
        game.replay = list;
        // game.control is already set when this check runs, so a GHOST run that falls back to PATH
        // keeps the saved control.
        if (gameMode == GameMode.GHOST && list.isEmpty()) {
            game.mode = GameMode.PATH;
        }
        // A game more than 8 seconds in is reset instead of resumed: an elapsed time of 8.5
        // resets, while 8.0 resumes with state Playing.
        if (game.elapsed > 8.0f) {
            game.reset();
        } else {
            game.state = GameState.Playing;
        }
        this.startedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
