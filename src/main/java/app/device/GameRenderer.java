package app.device;

import R.C_2;
import R.D_2;
import R.q_2;

import X.z_2;

import android.graphics.Path;

import g1.m_2;

import java.util.List;
import java.util.NoSuchElementException;

import p0.B_2;
import p0.F_2;

/** Drawing helpers for the [Game]; they only read its state. */
public abstract class GameRenderer {
    public static final long ACCENT_COLOR = D_2.c(0xFF07080CL);

    // Faint colour of the background grid lines.
    public static final long SHADOW_COLOR = D_2.b(0x14A8C4FF);
    public static final long HIGHLIGHT_COLOR = D_2.c(0xFFFFC857L);
    // WorldDrawer reads this into a local it does not use.
    public static final int DEFAULT_OFFSET = 0;

    public static void drawTapHints(T.d_2 dr, Game game, p0.D_2 tm) {
        // Fades in with hintTime: at 1.1 alpha is 0.5 and the text alpha 0.35; from 2.2 on alpha
        // stays 1 and the text 0.7.
        float alpha = Y0.a_2.q(game.hintTime / 2.2f, 0f, 1f); float a2 = alpha * 0.7f;
        F_2 st = new F_2(q_2.a(q_2.c, a2), a.a_2.C(14), t0.l_2.i, 16777208);
        B_2 left = p0.D_2.a(tm, "‹ TAP", st);
        B_2 right = p0.D_2.a(tm, "TAP ›", st);
        z_2.k(dr, left, a.a_2.e(24f, game.height * 0.5f));
        // x is width minus 24 minus the high half of right.c, e.g. width 1080 and 80 give 976,
        // mirroring the left label's 24.
        z_2.k(dr, right, a.a_2.e(game.width - 24f - (int) (right.c >> 32), game.height * 0.5f));
    }
    public static void drawGrid(T.d_2 dr, Game game) {
        // Twelve steps across the shorter side, e.g. 1080 by 1920 gives 90; a zero side makes step
        // 0, and then no line is drawn.
        float step = Math.min(game.width, game.height) / 12f;
        if (step <= 0f) return;

        // The strict < leaves out a line at width - margin itself.
        for (float x = game.margin; x < game.width - game.margin; x += step) {
            T.d_2.z(dr, SHADOW_COLOR, a.a_2.e(x, game.margin), a.a_2.e(x, game.height - game.margin));
        }
        for (float y = game.margin; y < game.height - game.margin; y += step) {
            T.d_2.z(dr, SHADOW_COLOR, a.a_2.e(game.margin, y), a.a_2.e(game.width - game.margin, y));
        }
    }
    public static void drawPlayer(T.d_2 dr, Game game) {
        long pc = D_2.c(game.trailColor());
        float pr = game.headRadius(), px = game.headX, py = game.headY;
        if (game.nitroTime > 0f) {
            // Two tinted echoes, offset left and right, while nitro is active.
            long echoR = D_2.b(0x66FF8A3D);
            float echoRadius = pr * 3.2f;
            T.d_2.u(dr, echoR, echoRadius, a.a_2.e(px - 2f, py), 120);
            T.d_2.u(dr, D_2.b(0x66C084FC), echoRadius, a.a_2.e(2f + px, py), 120);
        }
        List g = m_2.O(new q_2[]{new q_2(q_2.c), new q_2(q_2.a(pc, 0.7f)), new q_2(q_2.f)});
        dr.M(new C_2(g, a.a_2.e(px, py), pr * 4.2f, 0), pr * 4.2f, a.a_2.e(px, py), 1f, T.f_2.b, null, 3);
        // Body, white core, and a pip pointing along the heading.
        T.d_2.u(dr, pc, pr * 1.15f, a.a_2.e(px, py), 120);
        T.d_2.u(dr, q_2.c, pr * 0.45f, a.a_2.e(px, py), 120);

        // angle 0 puts the pip straight up, since y grows downwards; it sits 1.6 radii from the
        // centre.
        float fx = px + (float) Math.sin(game.angle) * pr * 1.6f;
        float fy = py - (float) Math.cos(game.angle) * pr * 1.6f;
        T.d_2.u(dr, q_2.a(q_2.c, 0.8f), pr * 0.28f, a.a_2.e(fx, fy), 120);
    }
    public static void drawHud(T.d_2 dr, Game game, p0.D_2 tm) {
        B_2 time = p0.D_2.a(tm, game.formatTime(), new F_2(q_2.c, a.a_2.C(36), t0.l_2.j, 16777208));
        z_2.k(dr, time, a.a_2.e((game.width - (int) (time.c >> 32)) / 2f, 10f));

        long cyan = q_2.a(HIGHLIGHT_COLOR, 0.9f);
        // Distance and score are truncated toward zero by the int casts, e.g. 12.9 shows as 12.
        B_2 stats = p0.D_2.a(tm, (int) game.travelled + " m" + "   " + "·" + "   " + (int) game.score, new F_2(cyan, a.a_2.C(13), t0.l_2.h, 16777208));
        z_2.k(dr, stats, a.a_2.e((game.width - (int) (stats.c >> 32)) / 2f, 10f + (int) (time.c & 0xffffffffL)));

        if (game.boostTime > 0f) {
            B_2 boost = p0.D_2.a(tm, "PHASE", new F_2(q_2.c, a.a_2.C(12), t0.l_2.i, 16777208));
            z_2.k(dr, boost, a.a_2.e(16f, game.height - 36f));
        }
        if (game.nitroTime > 0f) {
            B_2 item = p0.D_2.a(tm, "NITRO", new F_2(D_2.c(0xFFFF8A3DL), a.a_2.C(12), t0.l_2.i, 16777208));
            z_2.k(dr, item, a.a_2.e(game.width - 16f - (int) (item.c >> 32), game.height - 36f));
        }
    }
    public static void drawTrail(T.d_2 dr, kotlin.collections.ArrayDeque<Point> trail, long color, float width) {
        // Fewer than two points cannot form a line, so nothing is drawn.
        if (trail.size() < 2) return;
        R.h_2 route = D_2.f();
        if (trail.isEmpty()) throw new NoSuchElementException("ArrayDeque is empty.");
        float startX = trail.first().x;
        if (trail.isEmpty()) throw new NoSuchElementException("ArrayDeque is empty.");
        float startY = trail.first().y;
        Path path = route.a;
        path.moveTo(startX, startY);
        for (int i = 1, it = trail.size(); i < it; i++) {
            path.lineTo(((Point) trail.get(i)).x, ((Point) trail.get(i)).y);
        }
        // Widest stroke first so the narrower ones paint on top; width 10 gives 34, 16 and 4.2.
        dr.H(route, q_2.a(color, 0.18f), 1f, new T.g_2(width * 3.4f, 0f, 1, 1, 18), null, 3);
        dr.H(route, q_2.a(color, 0.45f), 1f, new T.g_2(width * 1.6f, 0f, 1, 1, 18), null, 3);
        dr.H(route, q_2.a(q_2.c, 0.92f), 1f, new T.g_2(width * 0.42f, 0f, 1, 1, 18), null, 3);
    }
}
