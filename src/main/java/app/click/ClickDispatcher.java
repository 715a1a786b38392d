package app.click;

/** Click callback of the data-binding classes: hands a click on to its binding with the id of its source. */
public final class ClickDispatcher implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickDispatcher(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.handleCallback(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void handleCallback(int sourceId, android.view.View callbackArg_0);
    }
}
