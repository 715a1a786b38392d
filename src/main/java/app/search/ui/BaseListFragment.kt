/*
 * Serves as the base for fragments that show one RecyclerView. onCreateView inflates layoutId
 * without attaching it. onViewCreated finds the list, gives it a LinearLayoutManager only if it
 * has none, and sets a fresh adapter from createAdapter. It then calls onViewInflated, once the
 * adapter is in place.
 */
package app.search.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlalor.community.search.R

/**
 * A fragment whose layout is one list (the root or R.id.recycler_view) showing [adapter];
 * onViewInflated runs once the list has its adapter.
 */
abstract class BaseListFragment<A : RecyclerView.Adapter<*>> : Fragment() {

    abstract val layoutId: Int

    /**
     * This is assigned only in onViewCreated, so reading it before then throws. Each new view gets
     * a new adapter.
     */
    protected lateinit var adapter: A
        private set

    protected abstract fun createAdapter(): A

    open fun onViewInflated() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the root when it is itself a RecyclerView; otherwise requireViewById throws if
        // R.id.recycler_view is missing.
        val list: RecyclerView = view as? RecyclerView ?: view.requireViewById(R.id.recycler_view)
        if (list.layoutManager == null) list.layoutManager = LinearLayoutManager(view.context)
        adapter = createAdapter()
        list.adapter = adapter
        onViewInflated()
    }
}
