/*
 * Returns a fixed fully qualified class name as a string constant.
 */
package member.presenter;

public final class CircleDisplayListViewModelName {
    public static String getClassName() {
        return "com.ixlalor.community.circle.ui.viewmodel.CircleDisplayListViewModel";
    }
}
