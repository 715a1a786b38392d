package com.ixlalor.community.publisher.ui.activity;

/**
 * The cast in inject() expects generatedComponent() to return an object that implements this
 * interface.
 */
public interface PublishArticleActivityComponent {
  /** Injects the dependencies into the given {@link PublishArticleActivity} instance. */
  void inject(PublishArticleActivity instance);
}
