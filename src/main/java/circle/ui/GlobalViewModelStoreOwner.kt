/*
 * Producer that hands out the application instance as the ViewModelStoreOwner, giving ViewModels
 * application-wide scope.
 */
package circle.ui

import androidx.lifecycle.ViewModelStoreOwner
import app.base.BaseApp

private object GlobalViewModelStoreOwner :
    () -> ViewModelStoreOwner {
    override operator fun invoke(): ViewModelStoreOwner {
        return BaseApp.getInstance()
    }
}
