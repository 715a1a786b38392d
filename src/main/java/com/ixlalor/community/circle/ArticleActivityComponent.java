/*
 * Injection method that Hilt_ArticleActivity calls on its generated component, cast to this type.
 */
package com.ixlalor.community.circle;

public interface ArticleActivityComponent {
  void injectArticleActivity(ArticleActivity articleActivity);
}
