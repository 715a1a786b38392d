/*
 * A view model that holds no state and defines no behaviour.
 */
package app.community.report

import androidx.lifecycle.ViewModel

class CropViewModel : ViewModel() {
}
