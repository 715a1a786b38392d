package account;

public interface AppExecutors {

  /** Run the task in main thread. */
  void runOnMainThread(Runnable runnable);

  /**
   * Run the task on the asynchronous executor.
   */
  void runOnAsyncExecutor(Runnable runnable);
}
