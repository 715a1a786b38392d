/*
 * Robolectric test that inflates the circle list's empty-state layout under a Material theme and
 * binds it with StateViewBinding. It checks that setting a state, then running pending bindings,
 * shows only that state's view.
 */
package app.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.ixlalor.community.common.ui.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListStateViewTest {

    @Test
    fun eachListStateShowsOnlyItsOwnView() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.layout_list_empty_view_circle, null)
        // The root is inflated without a parent, and the binding is created over it with a null
        // first argument.
        val binding: LayoutListEmptyViewCircleBinding = StateViewBinding(null, root)

        binding.setState(3)
        // executePendingBindings applies the new state at once, so visibility can be read straight
        // after setState.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.state3View.visibility)
        assertEquals(View.GONE, binding.state4View.visibility)
        assertEquals(View.GONE, binding.state1View.visibility)

        binding.setState(4)
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.state3View.visibility)
        assertEquals(View.VISIBLE, binding.state4View.visibility)
    }
}
