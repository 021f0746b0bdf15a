package a.p;

import android.content.Context;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for AndroidX Room's DatabaseConfiguration under its shortened name.
 */
public class a_2 {
    public final Context context;
    public final String name;
    public final a.q.a.a.e_2 factory;
    public final f_2.b_2 journalMode;

    public a_2(Context context, String name, a.q.a.a.e_2 factory, f_2.c_2 migrationContainer, List callbacks,
               boolean allowMainThreadQueries, f_2.b_2 journalMode, Executor queryExecutor,
               boolean requireMigration, Set migrationNotRequiredFrom) {
        this.context = context;
        this.name = name;
        this.factory = factory;
        this.journalMode = journalMode;
    }
}
