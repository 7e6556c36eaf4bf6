package app.control2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import composition.IntState;

import core.UnitValue;

import app.device.Game;
import app.device.GameMode;
import app.device.GameRenderer;
import app.device.GameState;
import app.device.Particle;
import app.device.Sprite;

import drawing.DrawTarget;
import drawing.StrokeStyle;

import fn.Func1;

import typography.Weights;

import graphics.ColorOps;
import graphics.Colors;

import java.util.ArrayList;

import play.PlayScreen;

import runtime.Checks;

import sizes.SizeOps;

import typography.Measurer;
import typography.TextLayout;
import typography.TextStyling;

import units.UnitOps;

import widgets.Widgets;

/**
 * Draw callback for the play canvas. It renders track, border, paths, player, sprites, particles,
 * banner, HUD and the pause overlay under a shake offset.
 */
public final class WorldDrawer implements Func1 {
    public final Game world;

    public final Measurer textMeasurer;

    public final IntState drawTick;

    public WorldDrawer(Game world, Measurer textMeasurer, IntState drawTick) {
        this.world = world;
        this.textMeasurer = textMeasurer;
        this.drawTick = drawTick;
    }

    @Override
    public final Object invoke(Object scope) {
        T.d_2 drawScope = new T.d_2((DrawScope) scope);
        Checks.checkParameter(drawScope, "$this$Canvas");
        // The value is discarded; only the read itself happens here.
        this.drawTick.getValue();
        int defaultOffset = GameRenderer.DEFAULT_OFFSET;
        Game game = this.world;
        Checks.checkParameter(game, "world");
        Measurer measurer = this.textMeasurer;
        Checks.checkParameter(measurer, "measurer");
        // Random screen shake while the world is shaking
        float shakeX;
        // Each axis is offset by up to ±8 × shake px. For example, shake 0.5 gives up to ±4 px.
        if (game.flash > 0.0f) {
            shakeX = ((float) Math.random() - 0.5f) * 16.0f * game.flash;
        } else {
            shakeX = 0.0f;
        }
        float shakeY;
        if (game.flash > 0.0f) {
            shakeY = ((float) Math.random() - 0.5f) * 16.0f * game.flash;
        } else {
            shakeY = 0.0f;
        }
        drawScope.getDrawContext().getTransform().translate(shakeX, shakeY);
        // The finally block undoes the shake translation even if drawing throws.
        try {
            DrawTarget.drawRectDefault(drawScope, GameRenderer.ACCENT_COLOR, 0L, 0L, null, 126);
            GameRenderer.drawGrid(drawScope, game);
            float margin = game.margin;
            long borderColor = Colors.fromInt(1157586284);
            long topLeft = UnitOps.offset(margin, margin);
            float width = game.width;
            float inset = margin * 2;
            // The border is inset by margin on every side and stroked 3 px wide.
            DrawTarget.drawRectDefault(drawScope, borderColor, topLeft, SizeOps.size(width - inset, game.height - inset), new StrokeStyle(3.0f, 0.0f, 0, 0, 30), 104);
            if (game.mode == GameMode.GHOST) {
                // The ghost path is drawn before the live path so the live one sits on top. Path
                // width is 2.2% of the shorter side, for example 1080 gives 23.76.
                GameRenderer.drawTrail(drawScope, game.ghostTrail, Colors.fromLong(2298436972L), Math.min(game.width, game.height) * 0.011f * 2.0f);
            }
            GameRenderer.drawTrail(drawScope, game.trail, Colors.fromLong(game.trailColor()), Math.min(game.width, game.height) * 0.011f * 2.0f);
            GameRenderer.drawPlayer(drawScope, game);
            ArrayList sprites = game.pickups;
            ArrayList spriteList = sprites;
            for (int index = 0; index < spriteList.size(); index++) {
                Sprite sprite = (Sprite) sprites.get(index);
                long color = Colors.fromLong(Game.colorOf(sprite.motionState));
                // Soft halo behind each sprite
                long haloColor = ColorOps.withAlpha(color, 0.22f);
                // The halo radius is 2.3 × the sprite radius and is drawn before the sprite body.
                float haloRadius = 2.3f * sprite.radius;
                DrawTarget.drawCircleDefault(drawScope, haloColor, haloRadius, UnitOps.offset(sprite.positionX, sprite.positionY), 120);
                long center = UnitOps.offset(sprite.positionX, sprite.positionY);
                DrawTarget.drawCircleDefault(drawScope, color, sprite.radius, center, 120);
            }
            ArrayList particles = game.particles;
            ArrayList particleList = particles;
            for (int index = 0; index < particleList.size(); index++) {
                Particle particle = (Particle) particles.get(index);
                // Particles fade linearly over their last 0.5 s. For example, life 0.25 gives
                // alpha 0.5.
                float alpha = PlayScreen.clamp(particle.life / 0.5f, 0.0f, 1.0f);
                DrawTarget.drawCircleDefault(drawScope, ColorOps.withAlpha(Colors.fromLong(particle.color), alpha), 3.0f, UnitOps.offset(particle.x, particle.y), 120);
            }
            if (game.hintTime > 0.0f) {
                GameRenderer.drawTapHints(drawScope, game, measurer);
            }
            // The HUD is drawn after world objects so it stays on top.
            GameRenderer.drawHud(drawScope, game, measurer);
            if (game.state == GameState.Paused) {
                // The pause dim is 45% shade over the whole canvas.
                DrawTarget.drawRectDefault(drawScope, ColorOps.withAlpha(ColorOps.SHADE, 0.45f), 0L, 0L, null, 126);
                TextLayout layout = Measurer.measure(measurer, "PAUSED", new TextStyling(ColorOps.LIGHT_TEXT, UnitOps.sp(28), Weights.STRONG, 16777208));
                // The layout size keeps the width in its upper 32 bits
                Widgets.drawText(drawScope, layout, UnitOps.offset((game.width - (int) (layout.size >> 32)) / 2.0f, game.height * 0.42f));
            }
        } finally {
            drawScope.getDrawContext().getTransform().translate(-shakeX, -shakeY);
        }
        return UnitValue.INSTANCE;
    }
}
