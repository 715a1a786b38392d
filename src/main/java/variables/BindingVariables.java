package variables;

/** Bindable variable ids of the publisher's bindings: the shared ids, two more, and the names the attachment picker sets. */
public class BindingVariables extends com.ixlalor.community.common.ui.BR {
    public static final int attachment = 117;
    public static final int showCover = 118;

    public static final int ATTACHMENT = item;
    public static final int HANDLER = viewHolder;
    public static final int IS_ADD_BUTTON = expanded;
    public static final int UPLOAD_STATE = showCover;
    public static final int VIEW_MODEL = viewModel;
}
