package net.idik.lib.slimadapter;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

/**
 * Stand-in for SlimAdapter's SlimInjector: fills one row for an item.
 */
public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
