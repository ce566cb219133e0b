/*
 * Minimal string key-value store for tokens.
 */
package cz.elvafen.api;

/** トークンの保管先に求める最小限の口。値は名前付きキーで指す。 */
public interface TokenStorage {
  String get(String key);

  void set(String key, String value);

  void remove(String key);
}
