/*
 * Supplies an empty, immutable list of classes; adding to it throws UnsupportedOperationException.
 */
package services;

import java.util.Collections;
import java.util.List;

public final class EmptyClassListProvider implements ClassListProvider {
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
