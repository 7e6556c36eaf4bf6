package app.control2;

import arrange.Arrangements;
import arrange.BoxPolicies;
import arrange.ColumnPolicies;
import arrange.ColumnPolicy;
import arrange.VerticalArrangement;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import composition.Updates;

import app.device.Game;

import fn.Func0;

import typography.Weights;

import graphics.ColorOps;
import graphics.Colors;

import layout.LayoutPolicy;

import node.NodeCompanion;
import node.NodeFactory;
import node.NodeOps;
import node.NodeSetter;

import runtime.Checks;

import shapes.RoundedShapes;

import text.Labels;

import theme.Palette;

import ui.Alignments;
import ui.BoxAlignment;
import androidx.compose.ui.Modifier;
import ui.HorizontalAlignment;
import ui.ModifierMaterializer;
import androidx.compose.ui.text.font.FontWeight;

import units.UnitOps;

import widgets.Widgets;

public abstract class ResultScreen {
    public static final long DISTANCE_COLOR = Colors.fromLong(4294953047L);

    /**
     * Draws the end-of-run overlay: a dimmed scrim holding a centred panel with time, stats, an
     * optional NEW BEST line, a retry button and a home link.
     */
    public static final void ResultContent(final Game world, final float bestScore, final Func0 onRetry, final Func0 onHome, Composer composer, int changed) {
        composer = composer.startRestartGroup(2122265034);
        int dirty;
        // Each parameter owns a two-bit slot in changed: world 6, bestScore 48, onRetry 384,
        // onHome 3072. An empty slot is filled by comparing with the last value, giving the upper
        // bit if it changed and the lower bit if it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(world) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(bestScore) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(onRetry) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(onHome) ? 2048 : 1024;
        }
        // 1171 is 1+2+16+128+1024 and 1170 drops bit 0. So skipping happens only when all four
        // slots read unchanged, bit 0 is clear and the composer allows skipping.
        if ((dirty & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // Scrim colour is the shade at 55% alpha.
            long scrimColor = ColorOps.withAlpha(ColorOps.SHADE, 0.55f);
            // Clicking the scrim, not just the button, also calls onRetry.
            Modifier scrimModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.a_2.b, scrimColor), false, onRetry, 7);
            BoxAlignment center = Alignments.CENTER;
            LayoutPolicy boxPolicy = BoxPolicies.forBox(center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(scrimModifier, composer);
            NodeCompanion.INSTANCE.getClass();
            NodeFactory constructor = NodeOps.CONSTRUCTOR;
            composer.startReusableNode();
            // Nodes are created on first composition and reused on later passes. The same pattern
            // repeats for the column and the button.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeOps.SET_POLICY;
            Updates.setNode(boxPolicy, setPolicy, composer);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            Updates.setNode(localMap, setLocals, composer);
            NodeSetter setKeyHash = NodeOps.SET_KEY_HASH;
            // The key hash is written only on insert or when it differs from the remembered value.
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            Updates.setNode(materialized, setModifier, composer);
            Modifier panelModifier = androidx.compose.foundation.layout.a_2.a(androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.a_2.a(UnitOps.clip(androidx.compose.foundation.layout.a_2.d(modifier, 24), RoundedShapes.corner(18)), Palette.PANEL), 22), 0.86f);
            HorizontalAlignment centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            VerticalArrangement top = Arrangements.TOP;
            ColumnPolicy columnPolicy = ColumnPolicies.forColumn(centerHorizontally, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(panelModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updates.setNode(columnPolicy, setPolicy, composer);
            Updates.setNode(columnLocals, setLocals, composer);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), columnKeyHash)) {
                composer.updateRememberedValue(columnKeyHash);
                composer.apply(columnKeyHash, setKeyHash);
            }
            Updates.setNode(columnMaterialized, setModifier, composer);
            long mutedColor = Palette.MUTED;
            Labels.Label("PATH ENDED", null, mutedColor, UnitOps.sp(12), null, Weights.LABEL, null, UnitOps.sp(2), null, null, 0L, 0, false, 0, 0, null, null, composer, 12782982, 0, 130898);
            float smallGap = 6;
            Widgets.Gap(androidx.compose.foundation.layout.a_2.c(modifier, smallGap), composer);
            String time = world.formatTime();
            long textColor = Palette.TEXT;
            long timeSize = UnitOps.sp(48);
            FontWeight strong = Weights.STRONG;
            Labels.Label(time, null, textColor, timeSize, null, strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
            // Distance and collected are cut down to whole numbers. For example, 123.9 and 5.0
            // give "123 m  ·  5".
            String stats = ((int) world.travelled) + " m  ·  " + ((int) world.score);
            long statsSize = UnitOps.sp(14);
            Labels.Label(stats, null, DISTANCE_COLOR, statsSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // This group brackets the optional NEW BEST branch so the slots after it line up
            // whether or not it is shown.
            composer.startReplaceGroup(1410476657);
            float score = world.elapsed;
            // A time equal to the best counts as a new best. Times of 0.4 s or less never do.
            if (score >= bestScore && score > 0.4f) {
                Widgets.Gap(androidx.compose.foundation.layout.a_2.c(modifier, smallGap), composer);
                Labels.Label("NEW BEST", null, Palette.ACCENT, UnitOps.sp(14), null, strong, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
            }
            // Closes the replace group opened above.
            composer.endReplaceGroup();
            Widgets.Gap(androidx.compose.foundation.layout.a_2.c(modifier, 16), composer);
            Modifier buttonModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.a(UnitOps.clip(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.a_2.b(), 48), RoundedShapes.corner(12)), Palette.ACCENT), false, onRetry, 7);
            LayoutPolicy buttonPolicy = BoxPolicies.forBox(center, false);
            int buttonKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap buttonLocals = composer.getCurrentCompositionLocalMap();
            Modifier buttonMaterialized = ModifierMaterializer.materialize(buttonModifier, composer);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updates.setNode(buttonPolicy, setPolicy, composer);
            Updates.setNode(buttonLocals, setLocals, composer);
            if (composer.getInserting() || !Checks.areEqual(composer.rememberedValue(), buttonKeyHash)) {
                composer.updateRememberedValue(buttonKeyHash);
                composer.apply(buttonKeyHash, setKeyHash);
            }
            Updates.setNode(buttonMaterialized, setModifier, composer);
            Labels.Label("TAP TO RETRY", null, ColorOps.LIGHT_TEXT, 0L, null, strong, null, UnitOps.sp(1), null, null, 0L, 0, false, 0, 0, null, null, composer, 12779910, 0, 130906);
            // Closes the retry button box.
            composer.endNode();
            Widgets.Gap(androidx.compose.foundation.layout.a_2.c(modifier, 10), composer);
            Labels.Label("HOME", androidx.compose.foundation.a_2.c(modifier, false, onHome, 7), mutedColor, 0L, null, Weights.PLAIN, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196998, 0, 131032);
            // These two calls close the panel column and then the scrim box, in that order.
            composer.endNode();
            composer.endNode();
        }
        // The restart block is stored only when endRestart returns a scope.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The original changed value is stored, not the computed dirty bits.
            scope.updateScope((kotlin.jvm.functions.Function2) new ResultScreenLambda(world, bestScore, onRetry, onHome, changed));
        }
    }
}
