package app.hilt.binding;

// Component contract that fills the injected members of ArticleEditFragment.
public interface ArticleEditFragmentInjector {
  void injectArticleEditFragment(ArticleEditFragment articleEditFragment);
}
