package a.o.a;

/**
 * Stand-in for AndroidX's DefaultItemAnimator under its shortened name; the list it is given does
 * not animate.
 */
public class k {
}
