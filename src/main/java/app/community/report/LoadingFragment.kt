/*
 * Fragment that only inflates fragment_loading, passed through its constructor.
 */
package app.community.report

import androidx.fragment.app.Fragment
import com.ixlalor.community.common.ui.R

class LoadingFragment : Fragment(R.layout.fragment_loading) {

}
