package androidx.fragment.app;

/**
 * Stand-in for AndroidX's FragmentManager (a.j.a.o in the decompiled code); the work is done by
 * its one implementation, a.j.a.v.
 */
public abstract class FragmentManager {
}
