package circle.viewholder;

/** Bindable variable ids of this package: the ids of com.ixlalor.community.common.ui.BR. */
public class BR extends com.ixlalor.community.common.ui.BR {
}
