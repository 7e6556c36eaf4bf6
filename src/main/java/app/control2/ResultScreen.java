/*
 * Draws the end-of-run overlay as a Compose function. A full-screen dimmed box that calls onRetry
 * when tapped holds a rounded panel column with a heading, the run time, a distance and score
 * line, an optional new-best line, a retry button and a home label. Arguments are compared with
 * their last values so the whole body can be skipped when none changed. Each layout node is
 * opened, configured and later closed in nested order: box, then column, then button. After the
 * group ends, a ResultScreenLambda holding the same arguments is registered so the function can be
 * run again on its own.
 */
package app.control2;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import composition.Updates;

import app.device.Game;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.ComposedModifierKt;

import androidx.compose.ui.draw.ClipKt;
import graphics.ColorOps;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import app.device.GameRenderer;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import shapes.RoundedShapes;

import text.Labels;

import theme.Palette;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.internal.Intrinsics;
import ui.ModifierOps;

public abstract class ResultScreen {
    /**
     * Colour of the distance and score line, shared with GameRenderer's highlight colour.
     */
    public static final long DISTANCE_COLOR = GameRenderer.HIGHLIGHT_COLOR;

    public static final void ResultContent(final Game world, final float bestTime, final Function0 onRetry, final Function0 onHome, Composer composer, int changed) {
        // The restart group opened here is closed by endRestartGroup on both paths, including the
        // skip branch.
        composer = composer.startRestartGroup(2122265034);
        int dirty;
        // Each parameter owns a two-bit slot in changed: world 6, bestTime 48, onRetry 384,
        // onHome 3072. An empty slot is filled by comparing with the last value, giving the upper
        // bit if it changed and the lower bit if it is the same.
        if ((changed & 6) == 0) {
            // Only world is compared with changedInstance; bestTime and both callbacks go through
            // changed.
            dirty = (composer.changedInstance(world) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(bestTime) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(onRetry) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(onHome) ? 2048 : 1024;
        }
        // Mask 1171 is bit 0 plus the lower bit of each slot (1 + 2 + 16 + 128 + 1024). Matching
        // 1170 means every argument is marked unchanged and bit 0 is clear, and only then, if the
        // composer is also skipping, is the body skipped.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // Scrim colour is black at 55% alpha.
            long scrimColor = ColorOps.withAlpha(ColorOps.BLACK, 0.55f);
            // The scrim fills the screen and calls onRetry on click, so a tap on the scrim retries
            // just like the button.
            Modifier scrimModifier = ModifierOps.clickable(ModifierOps.background(SizeKt.fillMaxSize(modifier, 1f), scrimColor), false, onRetry, 7);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrimModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // A node is created only while inserting; on later compositions the existing node is
            // reused and only its properties are set again.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, composition locals, key hash and modifier are set in this order for
            // each of the three nodes.
            Updates.setNode(boxPolicy, setPolicy, composer);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updates.setNode(localMap, setLocals, composer);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written to the node only on insert or when it differs from the value
            // remembered last time.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updates.setNode(materialized, setModifier, composer);
            // The panel chain applies, in order, padding 24, a clip to RoundedShapes.corner(18),
            // the Palette.PANEL background, padding 22 and 86% of the width.
            Modifier panelModifier = SizeKt.fillMaxWidth(ModifierOps.padding(ModifierOps.background(ClipKt.clip(ModifierOps.padding(modifier, 24), RoundedShapes.corner(18)), Palette.PANEL), 22), 0.86f);
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            // Children stack from the top and are centred horizontally.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updates.setNode(columnPolicy, setPolicy, composer);
            Updates.setNode(columnLocals, setLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                composer.updateRememberedValue(columnKeyHash);
                composer.apply(columnKeyHash, setKeyHash);
            }
            Updates.setNode(columnMaterialized, setModifier, composer);
            long mutedColor = Palette.MUTED;
            Labels.Label("PATH ENDED", null, mutedColor, TextUnitKt.getSp(12), null, FontWeight.Companion.getSemiBold(), null, TextUnitKt.getSp(2), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130898);
            float smallGap = 6;
            SpacerKt.Spacer(ModifierOps.height(modifier, smallGap), composer, 0);
            String time = world.formatTime();
            long textColor = Palette.TEXT;
            long timeSize = TextUnitKt.getSp(48);
            FontWeight strong = FontWeight.Companion.getBold();
            Labels.Label(time, null, textColor, timeSize, null, strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // Distance and score are truncated to whole numbers, so travelled 152.9 and score 40.7
            // show as "152 m  ·  40".
            String stats = ((int) world.travelled) + " m  ·  " + ((int) world.score);
            long statsSize = TextUnitKt.getSp(14);
            Labels.Label(stats, null, DISTANCE_COLOR, statsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // The replace group wraps the optional new-best lines so their presence or absence
            // does not shift the groups that follow.
            composer.startReplaceGroup(1410476657);
            float elapsed = world.elapsed;
            // A time equal to the best counts as a new best. Times of 0.4 s or less never do.
            if (elapsed >= bestTime && elapsed > 0.4f) {
                SpacerKt.Spacer(ModifierOps.height(modifier, smallGap), composer, 0);
                Labels.Label("NEW BEST", null, Palette.ACCENT, TextUnitKt.getSp(14), null, strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            }
            composer.endReplaceGroup();
            SpacerKt.Spacer(ModifierOps.height(modifier, 16), composer, 0);
            // The retry button is a full-width box 48 high with corners of 12, filled with
            // Palette.ACCENT, and calls onRetry when clicked.
            Modifier buttonModifier = ModifierOps.clickable(ModifierOps.background(ClipKt.clip(ModifierOps.height(SizeKt.fillMaxWidth(modifier, 1f), 48), RoundedShapes.corner(12)), Palette.ACCENT), false, onRetry, 7);
            MeasurePolicy buttonPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int buttonKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updates.setNode(buttonPolicy, setPolicy, composer);
            Updates.setNode(buttonLocals, setLocals, composer);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), buttonKeyHash)) {
                composer.updateRememberedValue(buttonKeyHash);
                composer.apply(buttonKeyHash, setKeyHash);
            }
            Updates.setNode(buttonMaterialized, setModifier, composer);
            Labels.Label("TAP TO RETRY", null, ColorOps.WHITE, 0L, null, strong, null, TextUnitKt.getSp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12779910, 0, 130906);
            // Closes the button box; the two endNode calls below close the column and then the
            // scrim box, matching the three startReusableNode calls.
            composer.endNode();
            SpacerKt.Spacer(ModifierOps.height(modifier, 10), composer, 0);
            // HOME is a clickable label rather than a box, and calls onHome.
            Labels.Label("HOME", ModifierOps.clickable(modifier, false, onHome, 7), mutedColor, 0L, null, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131032);
            composer.endNode();
            composer.endNode();
        }
        // endRestartGroup returns null when there is no recompose scope to update, and then no
        // lambda is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The lambda keeps the caller's changed value, not dirty, so a re-run repeats the
            // comparisons.
            scope.updateScope(new ResultScreenLambda(world, bestTime, onRetry, onHome, changed));
        }
    }
}
