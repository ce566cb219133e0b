/*
 * Base of the SDK's unchecked failures, giving each subclass an HTTP status and an optional retry
 * delay.
 */
package cz.elvafen.api;

/**
 * SDKの失敗例外の親。
 */
public abstract class ProfirestException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  protected ProfirestException(String message, Throwable cause) {
    super(message, cause);
  }

  /** HTTP ステータス。 */
  public abstract int getStatus();

  /** 再試行までの待ち。なければ {@code null}。 */
  public abstract Long getRetryAfter();
}
