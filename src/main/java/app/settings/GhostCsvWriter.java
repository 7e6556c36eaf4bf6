package app.settings;

import kotlin.coroutines.Continuation;

import X.z_2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Writes a run's points to `ghost.csv` in the app's files directory, one `x,y` pair per line.
 */
public final class GhostCsvWriter extends l1.i_2 implements s1.e_2 {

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
        kotlin.Unit result = f1.l_2.a;
        it.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object input) {
        try {
            Y0.a_2.I(input);
            var file = new File(owner.activity.getFilesDir(), "ghost.csv");
            // Lines are joined with "\n" and no trailing newline; an empty list writes an empty
            // file.
            var text = g1.l_2.X(lines, "\n", null, null, new PointFormatter(), 30);
            Charset charset = C1.a_2.a;
            t1.h_2.e(charset, "charset");

            // Opening without append truncates, so each run replaces the previous ghost file.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                z_2.J(fos, text, charset);
            } catch (Throwable e) {
                // The error is passed to the same call used on success, then rethrown unchanged.
                try { throw e; } finally { Y0.a_2.n(fos, e); }
            }
            Y0.a_2.n(fos, null);
            return f1.l_2.a;
        } catch (Throwable thrown) {
            // Rethrows checked I/O failures as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as FileNotFoundException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
