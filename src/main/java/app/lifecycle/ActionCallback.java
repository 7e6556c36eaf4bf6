package app.lifecycle;

import app.device.TiltSensor;

import b.c_2;

import app.lifecycle.d_2;

import i0.l0_2;

import java.util.Iterator;

import z.B_2;

/**
 * Dispose action shared by several effects; [kind] selects what is released for [target].
 */
public final class ActionCallback implements B_2 {

    public final int kind;
    public final Object target;

    public ActionCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a() {
        // kind must match the type of target: 0 needs d_2, 1 a TiltSensor, any other value l0_2,
        // or the cast throws.
        switch (this.kind) {
            case 0: {
                // Calls b() on every entry, in iteration order.
                Iterator iterator = ((d_2) this.target).b.iterator();
                while (iterator.hasNext()) {
                    ((c_2) iterator.next()).b();
                }
                break;
            }
            case 1: {
                ((TiltSensor) this.target).stop();
                break;
            }
            default: {
                ((l0_2) this.target).a.invoke();
                break;
            }
        }
    }
}
