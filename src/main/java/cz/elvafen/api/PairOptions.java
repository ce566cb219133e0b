/*
 * Immutable holder for optional pairing settings, filled through Builder. Any setter that is never
 * called leaves its field null. The fields are package-private so code in this package reads them
 * directly.
 */
package cz.elvafen.api;

/**
 * ペアリングへ渡す任意オプション（不変値オブジェクト）。
 */
public final class PairOptions {

  final String scope;
  final String deviceName;
  final String devicePlatform;
  final String appVersion;

  /**
   * Values are copied out of the builder, so later builder calls do not change an instance already
   * built; one builder may build several instances.
   */
  private PairOptions(Builder builder) {
    scope = builder.scope;
    deviceName = builder.deviceName;
    devicePlatform = builder.devicePlatform;
    appVersion = builder.appVersion;
  }

  public static Builder builder() {
    return new Builder();
  }

  /** {@link PairOptions} のビルダ。 */
  public static final class Builder {
    private String scope;
    private String deviceName;
    private String devicePlatform;
    private String appVersion;

    private Builder() {}

    /** 端末に持たせるトークンの権限（scope）。 */
    public Builder scope(String scope) {
      this.scope = scope;
      return this;
    }

    /** 端末の表示名。 */
    public Builder deviceName(String deviceName) {
      this.deviceName = deviceName;
      return this;
    }

    /** 端末のプラットフォーム。 */
    public Builder devicePlatform(String devicePlatform) {
      this.devicePlatform = devicePlatform;
      return this;
    }

    /** アプリ版数。 */
    public Builder appVersion(String appVersion) {
      this.appVersion = appVersion;
      return this;
    }

    /** 不変の {@link PairOptions} を生成する。 */
    public PairOptions build() {
      return new PairOptions(this);
    }
  }
}
