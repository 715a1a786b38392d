package network;

import app.gallery.ProviderComponent;
import preconditions.Checks;

/**
 * 提供 UploadApi 实例。
 */
public final class ProviderFactory implements ProviderComponent {

    /**
     * The result passes through Checks.checkNotNull before callers get it.
     */
    public static UploadApi getFactory() {
        return Checks.checkNotNull(NetworkHelper.Companion.provideUploadApi());
    }

}
