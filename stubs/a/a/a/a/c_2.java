package a.a.a.a;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for AndroidX's ArchTaskExecutor under its shortened name: the I/O executor.
 */
public class c_2 {
    public static final Executor b = Executors.newFixedThreadPool(4);
}
