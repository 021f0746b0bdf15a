package e.a.a.a.b;

/**
 * Stand-in for SlimAdapter's IViewInjector under its shortened name; a_2 is its implementation.
 */
public interface b_2 {
}
