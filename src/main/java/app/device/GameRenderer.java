/*
 * Static helpers paint a Game into a Compose DrawScope without changing it: a grid, a glowing
 * trail, the player head, the HUD and tap text. Each one reads the Game fields it needs and draws
 * on its own, so later calls paint over earlier ones. Text is measured with the TextMeasurer
 * first, and the packed layout size is then split into halves to centre or right-align it.
 */
package app.device;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import android.graphics.Path;

import androidx.compose.ui.graphics.drawscope.Fill;

import androidx.compose.ui.text.TextMeasurer;
import java.util.List;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import drawing.DrawTarget;
import graphics.ColorOps;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import typography.TextLayout;
import typography.TextStyling;

/** Drawing helpers for the [Game]; they only read its state. */
public abstract class GameRenderer {
    public static final long BACKGROUND_COLOR = ColorKt.Color(0xFF07080CL);

    // Faint colour of the background grid lines.
    public static final long GRID_COLOR = ColorKt.Color(0x14A8C4FF);
    public static final long HIGHLIGHT_COLOR = ColorKt.Color(0xFFFFC857L);

    public static void drawTapHints(DrawScope dr, Game game, TextMeasurer tm) {
        // Opacity grows with hintTime and is clamped to 0..1 before scaling by 0.7. For example,
        // hintTime 1.1 gives 0.5 and a text alpha of 0.35, any hintTime of 2.2 or more gives the
        // full 0.7, and a negative hintTime gives 0.
        float alpha = RangesKt.coerceIn(game.hintTime / 2.2f, 0f, 1f); float a2 = alpha * 0.7f;
        TextStyling st = new TextStyling(ColorOps.withAlpha(ColorOps.WHITE, a2), TextUnitKt.getSp(14), FontWeight.Companion.getSemiBold(), 16777208);
        TextLayout left = TextLayout.measure(tm, "‹ TAP", st);
        TextLayout right = TextLayout.measure(tm, "TAP ›", st);
        DrawTarget.drawText(dr, left, OffsetKt.Offset(24f, game.height * 0.5f));
        // x is width minus 24 minus the high half of right.size, e.g. width 1080 and 80 give 976,
        // mirroring the left label's 24.
        DrawTarget.drawText(dr, right, OffsetKt.Offset(game.width - 24f - (int) (right.size >> 32), game.height * 0.5f));
    }
    public static void drawGrid(DrawScope dr, Game game) {
        // Twelve steps across the shorter side, e.g. 1080 by 1920 gives 90; a zero side makes step
        // 0, and then no line is drawn.
        float step = Math.min(game.width, game.height) / 12f;
        // This also keeps a zero or negative step from leaving the loops below with an x or y that
        // never advances.
        if (step <= 0f) return;

        // Lines start at the margin and stop before the far margin. For example, width 1080,
        // height 1920 and margin 30 give vertical lines at 30, 120 and so on up to 1020.
        for (float x = game.margin; x < game.width - game.margin; x += step) {
            DrawTarget.drawLineDefault(dr, GRID_COLOR, OffsetKt.Offset(x, game.margin), OffsetKt.Offset(x, game.height - game.margin));
        }
        for (float y = game.margin; y < game.height - game.margin; y += step) {
            DrawTarget.drawLineDefault(dr, GRID_COLOR, OffsetKt.Offset(game.margin, y), OffsetKt.Offset(game.width - game.margin, y));
        }
    }
    public static void drawPlayer(DrawScope dr, Game game) {
        long pc = ColorKt.Color(game.trailColor());
        float pr = game.headRadius(), px = game.headX, py = game.headY;
        if (game.nitroTime > 0f) {
            // Two tinted echoes, offset left and right, while nitro is active.
            long echoR = ColorKt.Color(0x66FF8A3D);
            // Each echo is 3.2 times the head radius and shifted 2 px sideways, so the two echoes
            // mostly overlap.
            float echoRadius = pr * 3.2f;
            DrawTarget.drawCircleDefault(dr, echoR, echoRadius, OffsetKt.Offset(px - 2f, py), 120);
            DrawTarget.drawCircleDefault(dr, ColorKt.Color(0x66C084FC), echoRadius, OffsetKt.Offset(2f + px, py), 120);
        }
        List<Long> glowColors = CollectionsKt.listOf(ColorOps.WHITE, ColorOps.withAlpha(pc, 0.7f), ColorOps.TRANSPARENT);
        // The glow fades from white at the centre, through the trail colour at 70% alpha, to
        // transparent at 4.2 head radii. It is drawn before the body so the body covers its
        // middle.
        DrawTarget.drawCircleBrush(dr, DrawTarget.radialGradient(glowColors, OffsetKt.Offset(px, py), pr * 4.2f, 0), pr * 4.2f, OffsetKt.Offset(px, py), 1f, Fill.INSTANCE, null, 3);
        // Body, white core, and a pip pointing along the heading.
        DrawTarget.drawCircleDefault(dr, pc, pr * 1.15f, OffsetKt.Offset(px, py), 120);
        DrawTarget.drawCircleDefault(dr, ColorOps.WHITE, pr * 0.45f, OffsetKt.Offset(px, py), 120);

        // Because y grows downward, angle 0 puts the pip straight above the head, and angle pi/2
        // puts it 1.6 radii to the right.
        float fx = px + (float) Math.sin(game.angle) * pr * 1.6f;
        float fy = py - (float) Math.cos(game.angle) * pr * 1.6f;
        DrawTarget.drawCircleDefault(dr, ColorOps.withAlpha(ColorOps.WHITE, 0.8f), pr * 0.28f, OffsetKt.Offset(fx, fy), 120);
    }
    public static void drawHud(DrawScope dr, Game game, TextMeasurer tm) {
        TextLayout time = TextLayout.measure(tm, game.formatTime(), new TextStyling(ColorOps.WHITE, TextUnitKt.getSp(36), FontWeight.Companion.getBold(), 16777208));
        // Here the high half of the packed size serves as the layout width. Subtracting it from
        // the screen width and halving centres the text; for example, 1080 and 200 give x 440.
        DrawTarget.drawText(dr, time, OffsetKt.Offset((game.width - (int) (time.size >> 32)) / 2f, 10f));

        long statsColor = ColorOps.withAlpha(HIGHLIGHT_COLOR, 0.9f);
        // The int casts cut distance and score to whole numbers, so 123.9 and 45.6 show as 123 m
        // and 45.
        TextLayout stats = TextLayout.measure(tm, (int) game.travelled + " m" + "   " + "·" + "   " + (int) game.score, new TextStyling(statsColor, TextUnitKt.getSp(13), FontWeight.Companion.getMedium(), 16777208));
        // The stats line sits just below the time, at 10 plus the low half of the time layout's
        // packed size.
        DrawTarget.drawText(dr, stats, OffsetKt.Offset((game.width - (int) (stats.size >> 32)) / 2f, 10f + (int) (time.size & 0xffffffffL)));

        if (game.boostTime > 0f) {
            TextLayout boost = TextLayout.measure(tm, "PHASE", new TextStyling(ColorOps.WHITE, TextUnitKt.getSp(12), FontWeight.Companion.getSemiBold(), 16777208));
            DrawTarget.drawText(dr, boost, OffsetKt.Offset(16f, game.height - 36f));
        }
        if (game.nitroTime > 0f) {
            TextLayout item = TextLayout.measure(tm, "NITRO", new TextStyling(ColorKt.Color(0xFFFF8A3DL), TextUnitKt.getSp(12), FontWeight.Companion.getSemiBold(), 16777208));
            DrawTarget.drawText(dr, item, OffsetKt.Offset(game.width - 16f - (int) (item.size >> 32), game.height - 36f));
        }
    }
    public static void drawTrail(DrawScope dr, kotlin.collections.ArrayDeque<Point> trail, long color, float width) {
        // A path needs at least two points to form a segment, so an empty or single-point trail
        // draws nothing.
        if (trail.size() < 2) return;
        androidx.compose.ui.graphics.Path route = AndroidPath_androidKt.Path();
        float startX = trail.first().x;
        float startY = trail.first().y;
        Path path = AndroidPath_androidKt.asAndroidPath(route);
        path.moveTo(startX, startY);
        for (int i = 1, it = trail.size(); i < it; i++) {
            path.lineTo(trail.get(i).x, trail.get(i).y);
        }
        // Three strokes share the one path, drawn widest and faintest first, so the thin
        // near-white core ends up on top. For example, width 4 gives strokes of 13.6, 6.4 and
        // 1.68.
        DrawTarget.drawPath(dr, route, ColorOps.withAlpha(color, 0.18f), 1f, DrawTarget.stroke(width * 3.4f, 0f, 1, 1, 18), null, 3);
        DrawTarget.drawPath(dr, route, ColorOps.withAlpha(color, 0.45f), 1f, DrawTarget.stroke(width * 1.6f, 0f, 1, 1, 18), null, 3);
        DrawTarget.drawPath(dr, route, ColorOps.withAlpha(ColorOps.WHITE, 0.92f), 1f, DrawTarget.stroke(width * 0.42f, 0f, 1, 1, 18), null, 3);
    }
}
