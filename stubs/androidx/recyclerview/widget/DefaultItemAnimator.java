package androidx.recyclerview.widget;

/**
 * Stand-in for AndroidX's DefaultItemAnimator; the list it is given does not animate.
 */
public class DefaultItemAnimator {
}
