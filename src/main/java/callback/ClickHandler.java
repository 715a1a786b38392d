/*
 * Forwards a view click, with the source id given at construction, to a listener of one of three
 * nested interfaces. Listener receives onClick, while ClickCallback and ClickListener receive
 * _internalCallbackOnClick. onClick tests the interfaces in the order Listener, ClickCallback,
 * ClickListener and calls only the first match, so an object implementing several interfaces gets
 * exactly one call.
 */
package callback;

/** Click callback of the data-binding classes: hands a click on to its binding with the id of its source. */
public final class ClickHandler implements android.view.View.OnClickListener {
    /**
     * Declared as Object so that any of the three interfaces fits. A null value matches none of
     * them, and the click then does nothing.
     */
    final Object mListener;
    final int mSourceId;

    public ClickHandler(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    public ClickHandler(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Listener is checked first, so it takes precedence over the two interfaces that use
        // _internalCallbackOnClick.
        if (mListener instanceof Listener) ((Listener) mListener).onClick(mSourceId, callbackArg_0);
        else if (mListener instanceof ClickCallback) ((ClickCallback) mListener)._internalCallbackOnClick(mSourceId, callbackArg_0);
        else if (mListener instanceof ClickListener) ((ClickListener) mListener)._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
