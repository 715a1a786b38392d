package member.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import app.comment.BindableItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * A paged member list: the whole list from createDataSource, with the separators and labels of
 * getSeparatorsGenerator between rows, and a search over the members.
 */
abstract class MemberPresenter<D> : ViewModel() {

    abstract fun createDataSource(): PagingSource<Int, BindableItem<D>>

    open fun getSeparatorsGenerator(): (suspend (before: BindableItem<D>?, after: BindableItem<D>?) -> BindableItem<D>?)? = null

    abstract fun searchMembers(query: String): Flow<PagingData<D & Any>>

    val pagingData: Flow<PagingData<BindableItem<D>>> by lazy {
        Pager(PagingConfig(pageSize = PAGE_SIZE)) { createDataSource() }.flow
            .map { data -> getSeparatorsGenerator()?.let { data.insertSeparators(generator = it) } ?: data }
            .cachedIn(viewModelScope)
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
