/*
 * Serves paged article search results and lets the user like or unlike an article from those
 * results, sending each change to the search repository.
 */
package com.ixlalor.community.search.ui.viewmodels

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingSource
import app.post.attachment.LikeHelper
import app.post.attachment.LikeState
import app.model.CircleArticle
import paging.vm.PagedViewModel
import app.search.repository.ArticleSearchRepository
import app.search.repository.ArticlesPagingSource
import app.search.model.SearchItem

class ArticleSearchPageViewModel(private val repository: ArticleSearchRepository) :
    PagedViewModel<CircleArticle>() {

    private val articleLiker = LikeHelper()

    override fun createPagingSource(query: String): PagingSource<Int, SearchItem<CircleArticle>> =
        ArticlesPagingSource(query, repository)

    fun executeArticleLike(article: CircleArticle, response: (LikeState) -> Unit) {
        // The view model's scope is passed to the helper; the lambda maps the requested liked
        // value to the matching repository call, and response receives the resulting LikeState.
        articleLiker.articleLike(article, viewModelScope, { liked ->
            if (liked)
                repository.like(article.id)
            else
                repository.unlike(article.id)
        }, response)
    }
}
