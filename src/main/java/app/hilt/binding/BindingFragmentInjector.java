package app.hilt.binding;

// Component contract that fills the injected members of PublishArticleFragment.
public interface BindingFragmentInjector {
  void injectPublishArticleFragment(PublishArticleFragment publishArticleFragment);
}
