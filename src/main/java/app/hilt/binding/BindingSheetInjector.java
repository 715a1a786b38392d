package app.hilt.binding;

// Component contract that fills the injected members of ArticleEditFragment.
public interface BindingSheetInjector {
  void injectArticleEditFragment(ArticleEditFragment articleEditFragment);
}
