package d.c.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under its shortened name; hands on to kotlin-stdlib.
 */
public final class b_2 {
    /** A parameter that must not be null was null. */
    public static void a(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void a() {
        Intrinsics.throwNpe();
    }

    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
