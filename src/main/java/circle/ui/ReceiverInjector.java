package circle.ui;

/**
 * HiltBindingFragmentB casts its generated component to this before injecting.
 */
public interface ReceiverInjector {
  void injectReceiver(ArticleFragment articleFragment);
}
