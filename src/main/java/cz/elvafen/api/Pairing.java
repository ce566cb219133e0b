/*
 * Runs the device side of a device-code pairing. The constructor records the codes and turns
 * expires_in into a device-clock deadline. poll makes one token request and maps OAuth errors to
 * "keep waiting", "slow down" or a thrown failure; on success it stores the tokens through
 * api.paired and fetches connection info. awaitConnected loops sleep-then-poll on the calling
 * thread, and cancel from another thread sets a flag and interrupts the waiter registered under
 * this object's lock.
 */
package cz.elvafen.api;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * 認可中のペアリング（デバイス認可グラント）。
 *
 * <p>操作者に {@link #getUserCode} を見せるか {@link #getVerificationUriComplete} を開かせ、
 * {@link #awaitConnected()}／{@link #poll()} で確定を待つ。確定すると接続情報（{@link #getConnection}）を返す。</p>
 */
public final class Pairing {

  static final String DEVICE_GRANT = "urn:ietf:params:oauth:grant-type:device_code";

  private final ProfirestApi api;
  /**
   * Sent on every poll; it is never shown to the operator, unlike userCode.
   */
  private final String deviceCode;

  private final String userCode;
  private final String verificationUri;
  private final String verificationUriComplete;
  private final long expiresAt;
  /**
   * Volatile because poll can raise it while awaitConnected reads it for the next sleep.
   */
  private volatile long interval;

  private volatile boolean cancelled;
  private volatile boolean connected;
  private volatile Map<String, Object> connection;
  /**
   * Guarded by this object's lock together with interruptedByCancel, so cancel interrupts only a
   * thread that is still waiting.
   */
  private Thread waitingThread;
  private boolean interruptedByCancel;

  Pairing(ProfirestApi api, Map<String, Object> authorized, long nowMillis) {
    this.api = api;
    deviceCode = ProfirestApi.string(authorized.get("device_code"));
    userCode = ProfirestApi.string(authorized.get("user_code"));
    verificationUri = ProfirestApi.string(authorized.get("verification_uri"));
    verificationUriComplete = ProfirestApi.string(authorized.get("verification_uri_complete"));
    // 期限は端末側のクロックで覚える（サーバー時刻に依拠しない）。
    expiresAt = nowMillis + ProfirestApi.positiveLong(authorized.get("expires_in"), 600L) * 1000L;
    // 壊れた応答で刻みが1秒を切らないよう下限を保つ。
    interval = Math.max(1L, ProfirestApi.positiveLong(authorized.get("interval"), 5L));
  }

  /** 操作者に見せる短いコード。 */
  public String getUserCode() {
    return userCode;
  }

  public String getVerificationUri() {
    return verificationUri;
  }

  /** コード入力済みの確認URL。 */
  public String getVerificationUriComplete() {
    return verificationUriComplete;
  }

  /** コードが切れる時刻（UNIX ms）。{@code expires_in} + 端末の現在。サーバー時刻に依拠しない。 */
  public long getExpiresAt() {
    return expiresAt;
  }

  /** ポーリングの刻み（秒）。{@code slow_down} で伸びる。 */
  public long getInterval() {
    return interval;
  }

  /** 確定して端末が接続済みなら {@code true}。 */
  public boolean isConnected() {
    return connected;
  }

  /** 確定したときの接続情報。未確定または取得できなければ {@code null}。 */
  public Map<String, Object> getConnection() {
    return connection;
  }

  /**
   * 確定を一度だけ確認する。確定したらトークンを保存し（{@link #isConnected} が {@code true} になる）、
   * {@code true} を返す。既に接続済みなら何もせず {@code true}、未確定や一過性の障害なら {@code false}。
   * 取り消し・期限到達・拒否では例外を投げる。
   */
  public boolean poll() {
    // Checked before cancellation and expiry, so a pairing that has already succeeded keeps
    // returning true.
    if (connected) {
      return true;
    }
    if (cancelled) {
      throw new CancellationException("The pairing was cancelled.");
    }
    // Expiry is checked before any network call, so no request is sent with an outdated code.
    if (api.now() >= expiresAt) {
      throw new OAuthException("expired_token", "The code expired before it was confirmed.", 400, null);
    }
    Map<String, Object> form = new LinkedHashMap<String, Object>();
    form.put("grant_type", DEVICE_GRANT);
    form.put("client_id", api.getClientId());
    form.put("device_code", deviceCode);
    Map<String, Object> tokens;
    try {
      tokens = api.oauth("/oauth/token", form);
    } catch (OAuthException e) {
      // Pending and temporary unavailability just mean "not yet"; any other error, such as a
      // denial or expiry from the server, is rethrown.
      if ("authorization_pending".equals(e.getError()) || "temporarily_unavailable".equals(e.getError())) {
        return false;
      }
      if ("slow_down".equals(e.getError())) {
        // RFC 8628：刻みを5秒伸ばし、以後もその刻みを保つ。
        interval += 5;
        return false;
      }
      throw e;
    } catch (IOException e) {
      // 一過性の障害ではペアリングを畳まない。
      return false;
    }
    // The tokens are stored before connection is fetched, since that call may need them.
    api.paired(tokens);
    Map<String, Object> connectionInfo;
    try {
      connectionInfo = api.connection();
    } catch (RuntimeException absentOnOlderServers) {
      connectionInfo = null;
    }
    // connection is written before the volatile connected flag, so a thread that sees connected as
    // true also sees connection.
    connection = connectionInfo;
    connected = true;
    return true;
  }

  /**
   * 確定するまで {@link #getInterval()} 秒刻みで待つ。呼び出しスレッドをブロックするので UI スレッドでは使わない。
   * 期限到達・{@link #cancel()}・拒否で例外を投げる。
   */
  public Map<String, Object> awaitConnected() {
    synchronized (this) {
      // The thread is registered before the first sleep so cancel can wake it at any later point.
      waitingThread = Thread.currentThread();
    }
    try {
      while (!connected) {
        if (cancelled) {
          throw new CancellationException("The pairing was cancelled.");
        }
        try {
          // It sleeps first and then polls, so the first check happens one interval after the
          // call; a slow_down takes effect on the next turn.
          api.sleeper().sleep(interval * 1000L);
        } catch (InterruptedException e) {
          // cancel() による割り込みと外からの割り込みを区別する。
          if (!cancelled) {
            Thread.currentThread().interrupt();
          }
          throw new CancellationException(cancelled ? "The pairing was cancelled." : "Interrupted.");
        }
        if (cancelled) {
          throw new CancellationException("The pairing was cancelled.");
        }
        poll();
      }
      return connection;
    } finally {
      synchronized (this) {
        waitingThread = null;
        // A cancel that interrupts after the sleep has ended still leaves the flag set; clearing
        // it here keeps it from reaching the caller's next blocking call.
        if (interruptedByCancel) {
          interruptedByCancel = false;
          // cancel() が立てた割り込みを次の呼び出しへ残さない。
          Thread.interrupted();
        }
      }
    }
  }

  /** ペアリングを取り消し、待っているスレッドを起こす。 */
  public void cancel() {
    // The flag is set before taking the lock, so awaitConnected sees it on its next check even if
    // no thread is interrupted.
    cancelled = true;
    synchronized (this) {
      Thread waiting = waitingThread;
      // A thread that cancels itself is not interrupted, because the flag alone stops its loop.
      if (waiting != null && waiting != Thread.currentThread()) {
        interruptedByCancel = true;
        waiting.interrupt();
      }
    }
  }

  public boolean isCancelled() {
    return cancelled;
  }
}
