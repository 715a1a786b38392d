/*
 * Returns CirclePlazaViewModelName's class name, checked as non-null via Dagger.
 */
package member.presenter;

import dagger.internal.Preconditions;

public final class CirclePlazaViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(CirclePlazaViewModelName.getClassName());
    }
}
