package fragment;

import app.invitation.provider.UserService;

import com.ixlalor.community.fragment.main.MainFragment;

public final class MainFragmentFieldInjector {

    /**
     * Sets {@code instance.userService}.
     *
     * @param instance the fragment to populate
     */
    public static void setCallback(MainFragment instance, UserService service) {
        // There is no null check, so a null service is stored as given.
        instance.userService = service;
    }
}
