/*
 * Paints one frame of the game world onto a canvas draw scope. It reads drawTick first so the
 * drawing is redone whenever that state changes, then shifts the canvas by a random shake offset.
 * Background, grid, border, trails, player, pickups, particles, hints and HUD are painted in that
 * order, each over the previous, with a dimmed PAUSED overlay on top when paused. The offset is
 * removed in a finally block so later drawing in the same scope is not left shifted, even if a
 * draw call throws.
 */
package app.control2;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import androidx.compose.runtime.IntState;

import androidx.compose.ui.geometry.OffsetKt;

import app.device.Game;
import app.device.GameMode;
import app.device.GameRenderer;
import app.device.GameState;
import app.device.Particle;
import app.device.Sprite;

import androidx.compose.ui.geometry.SizeKt;
import drawing.DrawTarget;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.text.TextMeasurer;

import androidx.compose.ui.text.font.FontWeight;
import graphics.ColorOps;

import java.util.ArrayList;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import typography.TextLayout;
import typography.TextStyling;

import kotlin.ranges.RangesKt;

public final class WorldDrawer implements Function1 {
    public final Game world;

    public final TextMeasurer textMeasurer;

    public final IntState drawTick;

    public WorldDrawer(Game world, TextMeasurer textMeasurer, IntState drawTick) {
        this.world = world;
        this.textMeasurer = textMeasurer;
        this.drawTick = drawTick;
    }

    @Override
    public final Object invoke(Object scope) {
        DrawScope drawScope = (DrawScope) scope;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The value is not used; the read alone ties this draw to the state.
        this.drawTick.getValue();
        Game game = this.world;
        Intrinsics.checkNotNullParameter(game, "world");
        TextMeasurer measurer = this.textMeasurer;
        Intrinsics.checkNotNullParameter(measurer, "measurer");
        // Random screen shake while the world is shaking
        float shakeX;
        if (game.flash > 0.0f) {
            // Offsets lie in [-8, 8) times flash and are drawn separately for X and Y; flash 0.5
            // gives at most 4 either way.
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
        try {
            DrawTarget.drawRectDefault(drawScope, GameRenderer.BACKGROUND_COLOR, 0L, 0L, null, 126);
            GameRenderer.drawGrid(drawScope, game);
            float margin = game.margin;
            long borderColor = ColorKt.Color(0x44FF5D6C);
            long topLeft = OffsetKt.Offset(margin, margin);
            float width = game.width;
            float inset = margin * 2;
            // The border sits margin in from every edge, so its size is the game size minus twice
            // the margin, stroked 3 wide.
            DrawTarget.drawRectDefault(drawScope, borderColor, topLeft, SizeKt.Size(width - inset, game.height - inset), DrawTarget.stroke(3.0f, 0.0f, 0, 0, 30), 104);
            if (game.mode == GameMode.GHOST) {
                // Trail width is 0.022 of the shorter side, so a 1080 by 1920 area gives about
                // 23.8; the GHOST-mode trail is drawn first so the live trail covers it.
                GameRenderer.drawTrail(drawScope, game.ghostTrail, ColorKt.Color(0x88FF5D6CL), Math.min(game.width, game.height) * 0.011f * 2.0f);
            }
            GameRenderer.drawTrail(drawScope, game.trail, ColorKt.Color(game.trailColor()), Math.min(game.width, game.height) * 0.011f * 2.0f);
            GameRenderer.drawPlayer(drawScope, game);
            ArrayList<Sprite> sprites = game.pickups;
            for (int index = 0; index < sprites.size(); index++) {
                Sprite sprite = sprites.get(index);
                long color = ColorKt.Color(Game.colorOf(sprite.kind));
                // Soft halo behind each sprite
                long haloColor = ColorOps.withAlpha(color, 0.22f);
                float haloRadius = 2.3f * sprite.radius;
                DrawTarget.drawCircleDefault(drawScope, haloColor, haloRadius, OffsetKt.Offset(sprite.positionX, sprite.positionY), 120);
                long center = OffsetKt.Offset(sprite.positionX, sprite.positionY);
                DrawTarget.drawCircleDefault(drawScope, color, sprite.radius, center, 120);
            }
            ArrayList<Particle> particles = game.particles;
            for (int index = 0; index < particles.size(); index++) {
                Particle particle = particles.get(index);
                // Particles stay fully opaque until life drops below 0.5 and then fade linearly,
                // so life 0.25 gives alpha 0.5; each is drawn with radius 3.
                float alpha = RangesKt.coerceIn(particle.life / 0.5f, 0.0f, 1.0f);
                DrawTarget.drawCircleDefault(drawScope, ColorOps.withAlpha(ColorKt.Color(particle.color), alpha), 3.0f, OffsetKt.Offset(particle.x, particle.y), 120);
            }
            // Tap hints appear only while hintTime is positive.
            if (game.hintTime > 0.0f) {
                GameRenderer.drawTapHints(drawScope, game, measurer);
            }
            GameRenderer.drawHud(drawScope, game, measurer);
            if (game.state == GameState.Paused) {
                // A translucent black layer over the whole frame dims everything drawn so far.
                DrawTarget.drawRectDefault(drawScope, ColorOps.withAlpha(ColorOps.BLACK, 0.45f), 0L, 0L, null, 126);
                // The text is centred from its measured width, so a game width of 1080 and a text
                // width of 200 give x = 440, placed at 42% of the height.
                TextLayout layout = TextLayout.measure(measurer, "PAUSED", new TextStyling(ColorOps.WHITE, TextUnitKt.getSp(28), FontWeight.Companion.getBold(), 16777208));
                // The layout size keeps the width in its upper 32 bits
                DrawTarget.drawText(drawScope, layout, OffsetKt.Offset((game.width - (int) (layout.size >> 32)) / 2.0f, game.height * 0.42f));
            }
        } finally {
            drawScope.getDrawContext().getTransform().translate(-shakeX, -shakeY);
        }
        return Unit.INSTANCE;
    }
}
