package a.q.a;

/**
 * Stand-in for AndroidX's SupportSQLiteDatabase under its shortened name; a.q.a.a.b_2 is its
 * implementation.
 */
public interface b_2 {
}
