// Stands in for androidx.recyclerview:recyclerview-selection's ItemKeyProvider, which the registry does not serve.
package androidx.recyclerview.selection;

/** Maps selection keys to adapter positions. */
public abstract class ItemKeyProvider<K> {
    public static final int SCOPE_MAPPED = 0;
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    final boolean hasAccess(int scope) {
        return scope == this.scope;
    }

    /** The position of the item with this key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);

    /** The key of the item at this position, or null. */
    public abstract K getKey(int position);
}
