package androidx.fragment.app;

/**
 * Stand-in for AndroidX's FragmentManager; the work is done by its one implementation,
 * FragmentManagerImpl.
 */
public abstract class FragmentManager {
}
