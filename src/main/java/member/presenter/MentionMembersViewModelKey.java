package member.presenter;

import inject.ProviderFactory;

import provider.ProviderComponent;

public final class MentionMembersViewModelKey implements ProviderComponent {
    /**
     * Returns ProviderFactory.checkProvided for the matching view model class name.
     */
    public static String getKey() {
        return ProviderFactory.checkProvided(MentionMembersViewModelName.getClassName());
    }
}
