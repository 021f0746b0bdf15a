package androidx.arch.core.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidX's ArchTaskExecutor: the I/O executor.
 */
public class ArchTaskExecutor {
    public static final Executor sIOThreadExecutor = Executors.newFixedThreadPool(4);
}
