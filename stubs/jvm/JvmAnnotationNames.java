// Stand-in for the reflection library's names of the annotations it treats specially on the JVM.
package jvm;

import name.FqName;

public final class JvmAnnotationNames {
    public static final FqName a = new FqName("kotlin.Metadata");
    public static final FqName h = new FqName("org.jetbrains.annotations.NotNull");
    public static final FqName i = new FqName("org.jetbrains.annotations.Nullable");
    public static final FqName c = new FqName("java.lang.annotation.Target");
    public static final FqName d = new FqName("java.lang.annotation.Retention");
    public static final FqName f_2 = new FqName("java.lang.annotation.Documented");
    public static final FqName REPEATABLE_ANNOTATION = new FqName("java.lang.annotation.Repeatable");
}
