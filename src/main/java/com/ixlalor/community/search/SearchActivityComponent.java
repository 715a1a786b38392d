package com.ixlalor.community.search;

/**
 * inject() casts generatedComponent() to this type, so the component object must implement it.
 */
public interface SearchActivityComponent {
  /** Injects the dependencies into the given {@link SearchActivity} instance. */
  void injectSearchActivity(SearchActivity instance);
}
