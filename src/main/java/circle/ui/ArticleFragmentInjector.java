package circle.ui;

/**
 * HiltBindingFragmentB casts its generated component to this before injecting.
 */
public interface ArticleFragmentInjector {
  void injectArticleFragment(ArticleFragment articleFragment);
}
