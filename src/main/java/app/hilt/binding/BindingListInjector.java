package app.hilt.binding;

// Component contract that fills the injected members of ArticlePublishFragment.
public interface BindingListInjector {
  void injectArticlePublishFragment(ArticlePublishFragment articlePublishFragment);
}
