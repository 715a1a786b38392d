package app.hilt.binding;

// Component contract that fills the injected members of ArticlePublishFragment.
public interface ArticlePublishFragmentInjector {
  void injectArticlePublishFragment(ArticlePublishFragment articlePublishFragment);
}
