package net.idik.lib.slimadapter.viewinjector;

/**
 * Stand-in for SlimAdapter's IViewInjector; DefaultViewInjector is its implementation.
 */
public interface IViewInjector {
}
