package K2;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's null-check helpers (kotlin.jvm.internal.Intrinsics) under the shrunk name the code calls. */
public final class g {
    public static void e(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }
    public static void d(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
    public static void b(Object value) { Intrinsics.checkNotNull(value); }
    public static void h(String property) { Intrinsics.throwUninitializedPropertyAccessException(property); }
    public static boolean a(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
