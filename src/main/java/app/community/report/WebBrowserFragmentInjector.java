package app.community.report;

// Component contract that fills the injected members of its fragments.
public interface WebBrowserFragmentInjector {
  void injectWebBrowserFragment(WebBrowserFragment fragment);
}
