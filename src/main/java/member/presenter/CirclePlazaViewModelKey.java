package member.presenter;

import inject.ProviderFactory;

import provider.ProviderComponent;

public final class CirclePlazaViewModelKey implements ProviderComponent {
    /**
     * Returns ProviderFactory.checkProvided for the matching view model class name.
     */
    public static String getKey() {
        return ProviderFactory.checkProvided(CirclePlazaViewModelName.getClassName());
    }
}
