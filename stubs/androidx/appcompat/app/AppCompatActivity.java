package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for AndroidX's AppCompatActivity: a fragment activity on the platform theme.
 */
public class AppCompatActivity extends FragmentActivity {
}
