/*
 * Lets waiting be replaced, for example in tests; awaitConnected sleeps through api.sleeper() and
 * not Thread.sleep directly.
 */
package cz.elvafen.api;

/** 待ちの差し替え口。 */
public interface Sleeper {
  /** {@code millis} ミリ秒待つ。 */
  void sleep(long millis) throws InterruptedException;

  /** 既定の実装。{@link Thread#sleep(long)} へ委譲し、0以下なら割り込みだけを確かめる。 */
  Sleeper SYSTEM = new Sleeper() {
    @Override
    public void sleep(long millis) throws InterruptedException {
      if (millis > 0) {
        Thread.sleep(millis);
      } else if (Thread.interrupted()) {
        throw new InterruptedException();
      }
    }
  };
}
