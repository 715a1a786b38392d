/*
 * Returns the UploadApi from NetworkHelper, throwing NullPointerException if it is null.
 */
package network;

import app.gallery.ProviderComponent;
import dagger.internal.Preconditions;

/**
 * 提供 UploadApi 实例。
 */
public final class ProviderFactory implements ProviderComponent {

    public static UploadApi getFactory() {
        return Preconditions.checkNotNull(NetworkHelper.Companion.getUploadApi());
    }

}
