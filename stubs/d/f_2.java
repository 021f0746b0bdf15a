package d;

/**
 * Stand-in for kotlin.Unit under its shortened name: the one value of a task with no result.
 */
public final class f_2 {
    public static final f_2 a = new f_2();
}
