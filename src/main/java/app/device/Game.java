/*
 * Runs a trail-dodging game in which a head moves forward at a heading and leaves a polyline trail
 * behind it. The run ends when the head crosses the shrinking margin, touches its own trail, or
 * touches a replayed ghost trail. reset() must run after width and height are set, because every
 * size is derived from the smaller screen side. Each update(dt) then advances the state in a fixed
 * order: timers and particles, steering, trail length and speed, movement, trail sampling and
 * trimming, history and ghost replay, margin events, pickups, and finally collisions. The caller
 * reads all results from the public fields and queues.
 */
package app.device;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import static kotlin.ranges.RangesKt.coerceAtMost;
import static kotlin.ranges.RangesKt.coerceIn;

// ---------------------------------------------------------------------------
// Game state
// ---------------------------------------------------------------------------
public final class Game {

    public GameMode    mode    = GameMode.PATH;
    public ControlType control = ControlType.TAP;

    /**
     * Returns an opaque ARGB long for each pickup kind; the same colour is used for the particle
     * burst when that pickup is collected.
     */
    public static long colorOf(PickupKind kind) {
        // ARGB
        return switch (kind) {
            case ORB -> 0xFF7CFFFBL;     // cyan
            case SHIELD -> 0xFFE0E7FFL;     // pale blue
            case NITRO -> 0xFFFF8A3DL;     // orange
            case SHRINK -> 0xFFFFC857L;     // gold
        };
    }

    /**
     * Emits n particles from one point in random directions across a full turn, with speeds of 70
     * to 330 px/s and lifetimes of 0.28 to 0.58 s.
     */
    public void spawnParticles(float x, float y, long color, int n) {
        for (int i = 0; i < n; i++) {
            Random rnd = Random.Default;
            float a = rnd.nextFloat() * 6.2831855f;
            float s = 70f + rnd.nextFloat() * 260f;
            Particle p = new Particle();
            p.x = x;
            p.y = y;
            p.vx = (float) Math.cos(a) * s;
            p.vy = (float) Math.sin(a) * s;
            p.life = 0.28f + rnd.nextFloat() * 0.3f;
            p.color = color;
            particles.add(p);
        }
    }

    /**
     * The queue holds at most 8 events; once it is full, new events are dropped rather than old
     * ones evicted.
     */
    public void addEvent(GameEvent g) {
        if (events.size() >= 8) return;
        events.addLast(g);
    }

    public String formatTime() {

        // Truncates to whole seconds, so 125.7 s becomes 125, which formats as "2:05".
        int total = (int)(elapsed);
        int m = total /  60;
        int sec = total % 60;
        return String.format("%d:%02d", m, sec);
    }

    public float elapsed;
    public float travelled;
    public float score;
    public float baseSpeed;


    public float headRadius() {
        // Equals 1.6% of the smaller side; a 1000 px side gives 16 px.
        return Math.min(width, height) * 0.016f;
    }

    public  float width;
    public  float height;
    public float margin;

    /**
     * Blends linearly from (124,255,251) at intensity 0 to (255,111,187) at intensity 1 and forces
     * alpha to FF.
     */
    public long trailColor() {
        float t = intensity;
        int r = (int) (124f + 131f * t);
        int g = (int) (255f - 144f * t);
        int b = (int) (251f - 64f * t);
        return 0xFF000000L | ((long) r << 16) | ((long) g << 8) | b;
    }

    // ---- Player ----
    public float headX, headY;
    public float lastX, lastY;
    public float angle;
    public float speed;

    public static final float pickupRadiusScale = 0.026f;

    public float intensity;



    public float turnRate;

    public float deathTime;
    public float flash;
    public float eventTime = 30f;
    public float spawnTime = 4f;

    public void reset() {
        state = GameState.Playing;
        headX = width * 0.5f;
        headY = height * 0.5f;
        angle = 0f;
        elapsed = 0f;
        travelled = 0f;
        score = 0f;
        margin = Math.min(width, height) * 0.04f;
        // DRIFT starts slower: with a 1000 px side, baseSpeed is 180 px/s instead of 220 px/s.
        baseSpeed = Math.min(width, height) * (mode == GameMode.DRIFT ? 0.18f : 0.22f);
        speed = baseSpeed;
        trailLength = Math.min(width, height) * 0.55f;
        boostTime = 0f;
        nitroTime = 0f;
        deathTime = 0f;
        flash = 0f;
        // Tilt control shows no hint; the other control types show it for 2.2 s.
        hintTime = control == ControlType.TILT ? 0f : 2.2f;
        eventTime = 30f;
        // The first pickup arrives sooner than later ones, which wait 5 to 9 s.
        spawnTime = 3.5f;
        intensity = 0f;
        trail.clear();
        pickups.clear();
        particles.clear();
        history.clear();

        sampleTime = 0f;
        ghostTime = 0f;
        ghostTrail.clear();
        // Seeds the trail with the head position so that sampling and collision checks have a
        // start point.
        trail.addLast(new Point(headX, headY));
        lastX = headX;
        lastY = headY;
        ghostX = headX;
        ghostY = headY;
    }

    public void update(float dt) {
        if (state == GameState.GameOver || state == GameState.Paused) return;

        // Skips simulation until the view has a real size.
        if (width < 8f) return;

        if (hintTime > 0) hintTime -= dt;
        flash = Math.max(0f, flash - dt * 16f);
        // Particles keep moving during Dying, so the death burst still animates.
        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            p.life -= dt;
            p.x += p.vx * dt;
            p.y += p.vy * dt;
            if (p.life <= 0) it.remove();
        }
        // In the Dying state only the 0.62 s countdown set by die() runs; once it reaches zero the
        // state becomes GameOver.
        if (state == GameState.Dying) {
            deathTime -= dt;
            if (deathTime <= 0) state = GameState.GameOver;
            return;
        }

        // Control input
        if (control != ControlType.TAP) {
            // turnRate is scaled to 2.6 rad/s per unit, or 3.0 rad/s in DRIFT; TAP control applies
            // no turn here.
            float base = 2.6f + (mode == GameMode.DRIFT ? 0.4f : 0f);
            angle += base * turnRate * dt;
        }

        // Mode trail growth multiplier
        float m = mode == GameMode.GRID ? 1.4f : 1f;

        // Trail grows with time
        float baseTrail = Math.min(width, height) * 0.55f;
        float growth = Math.min(width, height) * elapsed * 0.022f * m;
        // With a 1000 px side the length grows by 22 px/s from 550 px and reaches the 8000 px cap
        // at about 339 s, or at about 242 s in GRID.
        trailLength = coerceAtMost(baseTrail + growth, Math.min(width, height) * 8f);

        // Accel
        float accel = coerceAtMost(1f + (elapsed / 8f) * 0.08f, 2.1f);
        // Speed rises by 1% per elapsed second and reaches the 2.1 cap at 110 s; nitro then
        // multiplies it by 1.55.
        speed = baseSpeed * accel * (nitroTime > 0 ? 1.55f : 1f);
        if (nitroTime > 0) nitroTime -= dt;
        if (boostTime > 0) boostTime -= dt;

        // Move
        float vx = (float) Math.sin(angle) * speed * dt;
        // An angle of 0 heads straight up, because screen y grows downward.
        float vy = (float) -Math.cos(angle) * speed * dt;
        headX += vx;
        headY += vy;
        // Distance is counted in units of one eighth of the smaller side.
        travelled += (float) Math.hypot(vx, vy) / (Math.min(width, height) / 8f);
        elapsed += dt;
        score += dt * 10f + (float) Math.hypot(vx, vy) * 0.08f;
        // Intensity reaches 1 at 55 s.
        intensity = coerceIn(elapsed / 55f, 0f, 1f);

        // Record trail samples
        float tdx = headX - lastX, tdy = headY - lastY;
        // A new point is stored only after the head has moved at least 6 px, which keeps
        // consecutive segments at least that long.
        if ((float) Math.hypot(tdx, tdy) >= 6f) {
            trail.addLast(new Point(headX, headY));
            lastX = headX;
            lastY = headY;
        }

        // Trim trail to trailLength (arc length)
        while (trail.size() > 2) {
            // Re-measures the whole arc after every removal and keeps dropping the oldest point
            // until the length fits; at least 2 points always remain.
            List<Point> pts = CollectionsKt.toList(trail);
            float sum = 0f;
            for (int i = 1, n = pts.size(); i < n; i++) {
                sum += (float) Math.hypot(pts.get(i).x - pts.get(i - 1).x, pts.get(i).y - pts.get(i - 1).y);
            }
            if (sum > trailLength) trail.removeFirst();
            else break;
        }

        sampleTime += dt;
        if (sampleTime >= 0.05f) { // ~20Hz

        // Reduced by 0.05 rather than reset to 0, so the overshoot counts towards the next sample.
        sampleTime -= 0.05f;

        float nx = width > 0 ? (headX / width) : 0f;
        float ny = height > 0 ? (headY / height) : 0f;

        // Stores the position as fractions of the screen size, so a recording can replay at a
        // different resolution.
        history.add(new Point( nx, ny));
        }

        // Ghost trail (replay of a recorded run in ghost mode)
        if (mode == GameMode.GHOST && !replay.isEmpty()) {
            ghostTime += dt;
            // Reads the replay at the same 0.05 s step used for recording; after the last sample
            // the ghost stays still at the end.
            int idx = (int)(ghostTime / 0.05f);
            if (idx > CollectionsKt.getLastIndex(replay)) idx = CollectionsKt.getLastIndex(replay);
            Point target = replay.get(idx);
            // map normalized to current screen
            ghostX = target.x * width;
            ghostY = target.y * height;
            boolean farEnough = true;
            if (!ghostTrail.isEmpty()) {
                // last point of the ghost trail
                Point tail = ghostTrail.last();
                farEnough = (float) Math.hypot(ghostX - tail.x, ghostY - tail.y) >= 6f;
            }
            if (farEnough) {
                ghostTrail.addLast(new Point(ghostX, ghostY));
                // The ghost trail keeps its newest 400 points, spaced at least 6 px apart.
                while (ghostTrail.size() > 400) {
                    ghostTrail.removeFirst();
                }
            }
        }

        // Events
        if (elapsed < 30f) {
            // wait until 30s before events
        } else {
            // Shrink margin trigger every 15s
            eventTime -= dt;
            // eventTime starts at 30 but only counts down after 30 s, so the first shrink happens
            // at 60 s. Each shrink adds 4% of the smaller side to the margin, and the 22% cap is
            // reached after five shrinks.
            if (eventTime <= 0) {
                eventTime = 15f;
                float maxMargin = Math.min(width, height) * 0.22f;
                margin = coerceAtMost(margin + Math.min(width, height) * 0.04f, maxMargin);
                flash = 0.2f;
            }

        }

        // Spawn pickups
        spawnTime -= dt;
        // The timer keeps running while two pickups exist, so a replacement can appear as soon as
        // one is collected.
        if (pickups.size() < 2 && spawnTime <= 0) {
            spawnTime = 5f + Random.Default.nextFloat() * 4f;
            for (int attempt = 0; attempt < 8; attempt++) {
                float inset = margin + Math.min(width, height) * 0.08f;
                float x = inset + Random.Default.nextFloat() * (width - 2 * inset);
                float y = inset + Random.Default.nextFloat() * (height - 2 * inset);
                // A candidate within 18% of the smaller side from the head is rejected; if all 8
                // tries fail, nothing spawns until the new timer runs out.
                if ((float) Math.hypot(x - headX, y - headY) < Math.min(width, height) * 0.18f) continue;
                PickupKind[] kinds = PickupKind.values();
                PickupKind kind = kinds[Random.Default.nextInt(kinds.length)];
                float r = Math.min(width, height) * pickupRadiusScale;
                pickups.add(new Sprite(x, y, kind, r));
                break;
            }
        }

        // Pickup collisions
        for (Iterator<Sprite> it = pickups.iterator(); it.hasNext(); ) {
            Sprite p = it.next();
            if ((float) Math.hypot(p.positionX - headX, p.positionY - headY) < headRadius() + p.radius) {
                switch (p.kind) {
                    case ORB:
                        int len = trail.size();
                        // Removing the oldest 16% of points shortens the trail, with at least 2
                        // removed; a trail of 50 points loses 8.
                        if (len >= 8) {
                            float frac = coerceIn(0.16f, 0.05f, 0.5f);
                            int cut = Math.max(2, (int) (len * frac));
                            for (int k = 0; k < cut; k++) {
                                if (trail.isEmpty()) break;
                                trail.removeFirst();
                            }
                        }
                        score += 40f;
                        addEvent(GameEvent.Orb);
                        break;
                    case SHIELD:
                        // A positive boostTime skips the self-collision check below for 1.2 s.
                        boostTime = 1.2f;
                        score += 30f;
                        addEvent(GameEvent.Orb);
                        break;
                    case NITRO:
                        nitroTime = 2.0f;
                        score += 80f;
                        addEvent(GameEvent.Nitro);
                        break;
                    case SHRINK:
                        score += 150f;
                        addEvent(GameEvent.Orb);
                        break;
                }
                long baseC = colorOf(p.kind);
                spawnParticles(p.positionX, p.positionY, baseC, 16);
                it.remove();
            }
        }

        // Boundary / collisions
        float r = headRadius();
        // The whole head circle must stay inside the margin on every side.
        boolean outOfMargin =
                headX < margin + r || headX > width - margin - r ||
                        headY < margin + r || headY > height - margin - r;
        if (outOfMargin) {
            die();
            return;
        }

        if (boostTime <= 0) {
            List<Point> pts = CollectionsKt.toList(trail);
            int startIdx;
            if (pts.size() >= 2) {
                // skip the trail segment right behind the head
                float dist = 0f;
                int last = CollectionsKt.getLastIndex(pts);
                int i = last;
                while (i > 0) {
                    dist += (float) Math.hypot(
                            pts.get(i).x - pts.get(i - 1).x, pts.get(i).y - pts.get(i - 1).y);
                    i--;
                    if (dist >= 28f) break;
                }
                // For 10 points with three 10 px segments walked, i is 6, so startIdx is 4 and
                // only segments ending at point 5 or earlier are tested.
                startIdx = last - i + 1;
            } else {
                startIdx = pts.size();
            }
            if (touchesPolyline(headX, headY, headRadius(), pts, Math.min(width, height) * 0.011f, startIdx)) {
                die();
                return;
            }
        }

        if (mode == GameMode.GHOST) {
            List<Point> ghostPts = CollectionsKt.toList(ghostTrail);
            // The newest two ghost points are skipped, and a ghost trail shorter than 4 points
            // cannot kill.
            if (ghostPts.size() >= 4 &&
                    touchesPolyline(headX, headY, headRadius(), ghostPts,
                            Math.min(width, height) * 0.011f, 2)) {
                die();
            }
        }
    }

    private void die() {
        state = GameState.Dying;
        deathTime = 0.62f;
        flash = 0.4f;
        addEvent(GameEvent.Death);

        List<Point> pts = CollectionsKt.toList(trail);
        // Spreads sparks along the trail; for 100 points the step is 2, so 50 positions each get 3
        // particles.
        int step = Math.max(1, pts.size() / 40);
        for (int i = 0; i < pts.size(); i += step) {
            Point q = pts.get(i);
            spawnParticles(q.x, q.y, trailColor(), 3);
        }
        spawnParticles(headX, headY, 0xFFFFFFFFL, 24);
    }

    /**
     * True when the circle at (x, y) with radius r comes nearer than r + halfWidth to a segment of
     * the polyline, leaving out its newest skipLast points.
     */
    static boolean touchesPolyline(float x, float y, float r, List<Point> points, float halfWidth, int skipLast) {
        // Projects the centre onto each segment, clamps the projection to the segment's ends, and
        // compares that distance with reach. A zero-length segment is measured from its single
        // point. When skipLast leaves fewer than two points, the loop tests nothing and returns
        // false.
        float reach = r + halfWidth;
        for (int i = 1, end = points.size() - skipLast; i < end; i++) {
            Point a = points.get(i - 1), b = points.get(i);
            float dx = b.x - a.x, dy = b.y - a.y;
            float lengthSquared = dx * dx + dy * dy;
            float t = lengthSquared == 0f ? 0f : coerceIn(((x - a.x) * dx + (y - a.y) * dy) / lengthSquared, 0f, 1f);
            if ((float) Math.hypot(a.x + t * dx - x, a.y + t * dy - y) < reach) return true;
        }
        return false;
    }

    public GameState state = GameState.Playing;


    /**
     * Holds time carried over toward the next 0.05 s history sample.
     */
    public float sampleTime;
    public float hintTime = 2.2f;

    // Ghost replay position
    public float ghostTime;
    /**
     * Ghost position in screen pixels, mapped from the current replay sample.
     */
    public float ghostX, ghostY;

    public final kotlin.collections.ArrayDeque<Point> ghostTrail = new kotlin.collections.ArrayDeque<>(512);

    // Nitro / shield timers
    public float boostTime;
    /**
     * Seconds of nitro speed left; speed is multiplied by 1.55 while it stays above zero.
     */
    public float nitroTime;

    public float trailLength;

    /**
     * Trail points from oldest to newest; update() trims from the front to keep the arc length
     * within trailLength.
     */
    public final kotlin.collections.ArrayDeque<Point> trail = new kotlin.collections.ArrayDeque<>(512);
    public final ArrayList<Sprite> pickups = new ArrayList<>();
    public final ArrayList<Particle> particles = new ArrayList<>();
    public final kotlin.collections.ArrayDeque<GameEvent> events = new kotlin.collections.ArrayDeque<>(8);
    /**
     * Normalized head positions recorded every 0.05 s, the same format that replay is read in.
     */
    public final ArrayList<Point> history = new ArrayList<>(512);
    /**
     * Normalized positions spaced 0.05 s apart, which GHOST mode plays back as the ghost trail.
     */
    public List<Point> replay = CollectionsKt.emptyList();
}
