package app.community.report;

// Component contract that fills the injected members of its fragments.
public interface ReportPageFragmentInjector {
  void injectReportSubmitFragment(ReportSubmitFragment fragment);
}
