package app.hilt.binding;

// Component contract that fills the injected members of PublishArticleFragment.
public interface PublishArticleFragmentInjector {
  void injectPublishArticleFragment(PublishArticleFragment publishArticleFragment);
}
