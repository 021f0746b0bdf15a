package androidx.appcompat.app;

/**
 * Stand-in for AndroidX's AppCompatActivity: a fragment activity on the platform theme.
 */
public class AppCompatActivity extends a.j.a.k {
}
