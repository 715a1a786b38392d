/*
 * Forwards a view click, with the source id given at construction, to a listener of either nested
 * interface. Both interfaces declare the same onClick(int, View). The type check in onClick tries
 * ClickCallback first, so a listener implementing both is called once, through ClickCallback.
 */
package callback;

/** Click callback of the data-binding classes: hands a click on to its binding with the id of its source. */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    /**
     * Declared as Object to hold either interface. A null listener fails both instanceof tests and
     * the click is ignored.
     */
    final Object mListener;
    final int mSourceId;

    public ClickDispatcher(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public ClickDispatcher(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // The else-if chain calls at most one listener per click.
        if (mListener instanceof ClickCallback) ((ClickCallback) mListener).onClick(mSourceId, callbackArg_0);
        else if (mListener instanceof ClickListener) ((ClickListener) mListener).onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
    public interface ClickListener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
