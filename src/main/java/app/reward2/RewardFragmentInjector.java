package app.reward2;

// Component contract that fills the injected members of its fragments.
public interface RewardFragmentInjector {
  void injectRedCoinsAgreementFragment(RedCoinsAgreementFragment fragment);
}
