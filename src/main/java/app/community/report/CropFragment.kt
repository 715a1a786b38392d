/*
 * Shows the crop_fragment layout and declares a CropViewModel scoped to this fragment, which is
 * created only on first access.
 */
package app.community.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixlalor.community.common.ui.R

class CropFragment : Fragment() {

    private val viewModel: CropViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.crop_fragment, container, false)
    }
}
