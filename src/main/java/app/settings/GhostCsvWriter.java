/*
 * create ignores the value it is given and builds a fresh copy, and invoke runs that copy's body
 * at once. The body formats each point through PointFormatter, joins the results with newlines,
 * and writes the text as UTF-8 through a new FileOutputStream, which replaces any earlier contents
 * of the file.
 */
package app.settings;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * Writes a run's points to `ghost.csv` in the app's files directory, one `x,y` pair per line.
 */
public final class GhostCsvWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Every element must be a Point, since PointFormatter casts each one.
     */
    public final List lines;
    public final ScoreStore owner;

    public GhostCsvWriter(ScoreStore owner, List lines, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.lines = lines;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new GhostCsvWriter(owner, lines, completion);
    }

    @Override
    public Object invoke(Object scope, Object input) {
        GhostCsvWriter it = (GhostCsvWriter) create(scope, (Continuation) input);
        Unit result = Unit.INSTANCE;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        try {
            ResultKt.throwOnFailure(input);
            var file = new File(owner.activity.getFilesDir(), "ghost.csv");
            // A limit of -1 means no truncation. Two points give two lines joined by one newline
            // with none after the last, and an empty list gives an empty file.
            var text = CollectionsKt.joinToString(lines, "\n", "", "", -1, "...", new PointFormatter());
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");

            FileOutputStream fos = new FileOutputStream(file);
            try {
                FilesKt.writeTextImpl(fos, text, charset);
            } catch (Throwable e) {
                // Rethrows the original error while closeFinally closes the stream, attaching any
                // error from the close to it as suppressed.
                try { throw e; } finally { CloseableKt.closeFinally(fos, e); }
            }
            CloseableKt.closeFinally(fos, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Passes any failure up unwrapped, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as FileNotFoundException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
