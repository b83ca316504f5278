// Stand-in for the platform's hidden com.android.internal.util.Predicate, which Fresco 1.5 was
// built against and which the Android 15 runtime (Robolectric's android-all) no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
