package X;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.coroutines.CoroutineContext;
import kotlin.io.FilesKt;

import p0.B_2;

import widgets.Widgets;

/** Library helpers under the names the code calls. */
public final class z_2 {
    private z_2() {}

    public static CoroutineContext A(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    public static void J(OutputStream stream, String text, Charset charset) {
        FilesKt.writeTextImpl(stream, text, charset);
    }

    public static void k(DrawScope scope, B_2 layout, long topLeft) {
        Widgets.drawText(scope, layout, topLeft);
    }
}
