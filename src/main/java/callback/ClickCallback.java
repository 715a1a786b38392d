/*
 * Forwards a view click, together with a source id fixed at construction, to one of two listener
 * interfaces. The listener is stored as Object and its type is recovered with instanceof in
 * onClick. Listener is tested before OnItemClickListener, so an object that implements both only
 * receives onClick.
 */
package callback;

/** Click callback of the data-binding classes: hands a click on to its binding with the id of its source. */
public final class ClickCallback implements android.view.View.OnClickListener {
    /**
     * Declared as Object so that it can hold either interface. A null listener matches neither
     * instanceof test, so its clicks are dropped.
     */
    final Object mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public ClickCallback(OnItemClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The first interface that matches wins; the else makes sure at most one callback runs per
        // click.
        if (mListener instanceof Listener) ((Listener) mListener).onClick(mSourceId, callbackArg_0);
        else if (mListener instanceof OnItemClickListener) ((OnItemClickListener) mListener).onItemClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
    public interface OnItemClickListener {
        void onItemClick(int sourceId, android.view.View callbackArg_0);
    }
}
