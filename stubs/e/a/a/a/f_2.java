package e.a.a.a;

/**
 * Stand-in for SlimAdapter's SlimInjector under its shortened name: fills one row for an item.
 */
public interface f_2<T> {
    void a(T data, e.a.a.a.b.b_2 injector);
}
