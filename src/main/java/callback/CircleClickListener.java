package callback;

/** Click callback of the data-binding classes: hands a click on to its binding with the id of its source. */
public final class CircleClickListener implements android.view.View.OnClickListener {
    final ClickListener mListener;
    final int mSourceId;

    public CircleClickListener(ClickListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickListener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
