/*
 * Per-request overrides built through Builder and frozen at build. The query and header maps are
 * copied into unmodifiable insertion-ordered maps, so a builder can be reused without changing
 * instances already built. toBuilder copies every field back, so a variant can be made from an
 * existing instance. Paired "Set" flags tell an explicit null body or Idempotency-Key apart from
 * one never set, and staff holds a mode object rather than a plain flag.
 */
package cz.elvafen.api;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 1リクエストごとの上書きを載せるイミュータブルなオプション。認証は既定で有効。
 */
public final class RequestOptions {

  /** スタッフ認証の自動選択（{@link Builder#staffAuto()}）を表すセンチネル。 */
  static final Object STAFF_AUTO = new Object();

  /** 既定のリクエストオプション。 */
  public static final RequestOptions DEFAULT = RequestOptions.builder().build();

  final Map<String, Object> query;
  final Object body;
  /**
   * True after body(...) even with a null argument, which sets it apart from "no body given".
   */
  final boolean bodySet;
  final String contentType;
  final String idempotencyKey;
  /**
   * True after idempotencyKey(...) or noIdempotencyKey(), so an explicit null means "send no key"
   * rather than "not set".
   */
  final boolean idempotencyKeySet;
  final String ifMatch;
  final String ifNoneMatch;
  /**
   * Holds a Boolean, a token string, or the STAFF_AUTO sentinel, depending on which staff method
   * was called last.
   */
  final Object staff;
  /**
   * Null when this request did not set a value.
   */
  final Integer retries;
  final Integer timeoutMillis;
  final String accept;
  final Map<String, String> headers;
  final boolean withResponse;
  final boolean auth;

  private RequestOptions(Builder builder) {
    // Copied so later query calls on the same builder do not reach this instance.
    query = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(builder.query));
    body = builder.body;
    bodySet = builder.bodySet;
    contentType = builder.contentType;
    idempotencyKey = builder.idempotencyKey;
    idempotencyKeySet = builder.idempotencyKeySet;
    ifMatch = builder.ifMatch;
    ifNoneMatch = builder.ifNoneMatch;
    staff = builder.staff;
    retries = builder.retries;
    timeoutMillis = builder.timeoutMillis;
    accept = builder.accept;
    headers = Collections.unmodifiableMap(new LinkedHashMap<String, String>(builder.headers));
    withResponse = builder.withResponse;
    auth = builder.auth;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** 現在値を引き継いだ新しい {@link Builder} を返す。 */
  public Builder toBuilder() {
    Builder builder = new Builder();
    // Fresh maps are filled, so changes to the new builder leave this instance untouched.
    builder.query.putAll(query);
    builder.body = body;
    builder.bodySet = bodySet;
    builder.contentType = contentType;
    builder.idempotencyKey = idempotencyKey;
    builder.idempotencyKeySet = idempotencyKeySet;
    builder.ifMatch = ifMatch;
    builder.ifNoneMatch = ifNoneMatch;
    builder.staff = staff;
    builder.retries = retries;
    builder.timeoutMillis = timeoutMillis;
    builder.accept = accept;
    builder.headers.putAll(headers);
    builder.withResponse = withResponse;
    builder.auth = auth;
    return builder;
  }

  /** このリクエストでのクエリ上書き。 */
  public Map<String, Object> getQuery() {
    return query;
  }

  /** {@link RequestOptions} のビルダ。 */
  public static final class Builder {
    private final Map<String, Object> query = new LinkedHashMap<String, Object>();
    private Object body;
    private boolean bodySet;
    private String contentType;
    private String idempotencyKey;
    private boolean idempotencyKeySet;
    private String ifMatch;
    private String ifNoneMatch;
    private Object staff = STAFF_AUTO;
    private Integer retries;
    private Integer timeoutMillis;
    private String accept;
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private boolean withResponse;
    private boolean auth = true;

    private Builder() {}

    /** クエリ値を追加する。 */
    public Builder query(String name, Object value) {
      // Putting the same name again replaces the earlier value but keeps its original position.
      query.put(name, value);
      return this;
    }

    /** クエリ値をまとめて追加する。 */
    public Builder query(Map<String, ?> values) {
      // A null map is ignored rather than throwing.
      if (values != null) {
        query.putAll(values);
      }
      return this;
    }

    /** 明示したリクエスト本文。 */
    public Builder body(Object body) {
      this.body = body;
      this.bodySet = true;
      return this;
    }

    /** 本文のContent-Type。 */
    public Builder contentType(String contentType) {
      this.contentType = contentType;
      return this;
    }

    /** このリクエストだけのIdempotency-Key。 */
    public Builder idempotencyKey(String idempotencyKey) {
      this.idempotencyKey = idempotencyKey;
      this.idempotencyKeySet = true;
      return this;
    }

    /** Idempotency-Keyを付けない。 */
    public Builder noIdempotencyKey() {
      return idempotencyKey(null);
    }

    /** If-Match ヘッダー。 */
    public Builder ifMatch(String ifMatch) {
      this.ifMatch = ifMatch;
      return this;
    }

    /** If-None-Match ヘッダー。 */
    public Builder ifNoneMatch(String ifNoneMatch) {
      this.ifNoneMatch = ifNoneMatch;
      return this;
    }

    /** スタッフ認証を明示的に有効／無効にする。 */
    public Builder staff(boolean enabled) {
      this.staff = enabled;
      return this;
    }

    /** 使うスタッフトークン。{@code null} や空なら無効にする。 */
    public Builder staffToken(String staffToken) {
      // An empty token is treated like null and turns staff authentication off (Boolean.FALSE)
      // instead of sending an empty token.
      this.staff = (staffToken == null || staffToken.isEmpty()) ? Boolean.FALSE : staffToken;
      return this;
    }

    /** スタッフ認証を自動選択する既定の動作に戻す。 */
    public Builder staffAuto() {
      this.staff = STAFF_AUTO;
      return this;
    }

    /** このリクエストだけのリトライ上限（負は0）。 */
    public Builder retries(int retries) {
      // Example: retries(-3) stores 0.
      this.retries = Math.max(0, retries);
      return this;
    }

    /** このリクエストだけのタイムアウト（ミリ秒、負は0）。 */
    public Builder timeoutMillis(int timeoutMillis) {
      this.timeoutMillis = Math.max(0, timeoutMillis);
      return this;
    }

    /** Accept ヘッダー（例 {@code image/png}）。 */
    public Builder accept(String accept) {
      this.accept = accept;
      return this;
    }

    /** 追加のリクエストヘッダー。 */
    public Builder header(String name, String value) {
      // Names are matched exactly as given, so headers that differ only in letter case are kept as
      // separate entries.
      headers.put(name, value);
      return this;
    }

    /** ステータス／ヘッダー付きの応答を返させる。 */
    public Builder withResponse(boolean withResponse) {
      this.withResponse = withResponse;
      return this;
    }

    /** {@code false} で認証なしの呼び出しにする。 */
    public Builder auth(boolean auth) {
      this.auth = auth;
      return this;
    }

    /** イミュータブルな {@link RequestOptions} を組み立てる。 */
    public RequestOptions build() {
      return new RequestOptions(this);
    }
  }
}
