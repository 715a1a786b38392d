package circle.ui;

/**
 * Hilt_ArticleFragment casts its generated component to this before injecting.
 */
public interface ArticleFragmentInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
