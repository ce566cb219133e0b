/*
 * Approves receipts on the register without the server. data pulls the server's key material
 * (salt, iterations, check) out of a staff member or JSON. verifyPin compares one HMAC byte with
 * check, key stretches the PIN through pbkdf2, and sign MACs the canonical text built by message.
 * message copies JavaScript string and number coercion through jsString, jsNumber and
 * numberToString, so its output follows those rules. The class keeps no state: every call re-reads
 * the material from source.
 */
package cz.elvafen.api;

import cz.elvafen.api.json.ModelSupport;
import cz.elvafen.api.model.StaffMember;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * オフライン時の管理者承認。
 *
 * <p>署名鍵はPINとサーバーが配った {@link Data}（salt・iterations）から PBKDF2-HMAC-SHA-256 で作る。
 * PINの確認は {@code HMAC-SHA256(salt, "profirest-offline-check|" + pin)[0]} を check と突き合わせる。</p>
 */
public final class OfflineApprovals {

  private OfflineApprovals() {}

  private static final Charset UTF_8 = Charset.forName("UTF-8");
  /**
   * The whole trimmed string must match: "12", "-3.", ".5" and "1e3" pass, while hex, "Infinity"
   * or trailing letters do not, and jsNumber then gives 0.
   */
  private static final Pattern DECIMAL =
      Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");
  /**
   * Map.get returns null both for an absent key and for a key mapped to null, so callers pass this
   * sentinel for the absent case; jsString then prints "undefined" rather than "null".
   */
  private static final Object MISSING = new Object();

  /** サーバーが {@code offline_approval} として配る鍵素材。 */
  private static final class Data {
    byte[] salt;
    int iterations;
    double check;
  }

  /** 入力されたPINが管理者のものか端末内だけで確かめる。 */
  public static boolean verifyPin(Object source, String pin) {
    Data data = data(source);
    // The salt is the HMAC key here, not the PIN, and only the first of the 32 MAC bytes is
    // compared.
    byte[] mac = hmac(data.salt, ("profirest-offline-check|" + pin).getBytes(UTF_8));
    // The left side is always 0..255, so only a check that holds a whole number in that range can
    // ever match.
    return (mac[0] & 0xff) == data.check;
  }

  /**
   * PINで承認しレシートに添える署名（base64url・パディングなし）。
   *
   * @param pin {@code verifyPin} を通したものを渡す。
   */
  public static String sign(Object source, String pin, Object receipt) {
    // The key is re-derived with the full iteration count on every call, so each signature pays
    // the PBKDF2 cost again.
    byte[] key = key(source, pin);
    byte[] mac = hmac(key, message(receipt).getBytes(UTF_8));
    String encoded = Base64.encode(mac);
    // base64url に変換し、末尾の '=' を落とす。
    String normalized = encoded.replace('+', '-').replace('/', '_');
    // A 32-byte MAC ends as 43 characters once the trailing '=' is dropped.
    int end = normalized.length();
    while (end > 0 && normalized.charAt(end - 1) == '=') {
      end--;
    }
    return normalized.substring(0, end);
  }

  /**
   * 署名対象となる正準メッセージ。改行区切りで
   * ドメイン名・id・number・issued_at・approved_by_id・各支払いの金額の合計。
   *
   * <p>金額は JS の Number() と同じく変換する：欠落と {@code null} は0、真偽値は1/0、
   * 前後空白を除いた数値文字列は数値に、それ以外は0。</p>
   *
   * @param receipt ReceiptCreate または JSON オブジェクト({@link Map})。
   */
  @SuppressWarnings("unchecked")
  public static String message(Object receipt) {
    Object json = ModelSupport.toJson(receipt);
    if (!(json instanceof Map)) {
      throw new IllegalArgumentException("ProfirestApi: the receipt must be a ReceiptCreate or a Map.");
    }
    Map<Object, Object> data = (Map<Object, Object>) json;
    double total = 0;
    Object payments = data.get("payments");
    if (payments != null) {
      if (!(payments instanceof Collection)) {
        throw new IllegalArgumentException("ProfirestApi: payments must be a list.");
      }
      for (Object payment : (Collection<Object>) payments) {
        // Payments that are not Maps, or whose amount is not a nested Map, are skipped without
        // error and add nothing to the total.
        Object amount = payment instanceof Map ? ((Map<Object, Object>) payment).get("amount") : null;
        if (amount instanceof Map) {
          Map<Object, Object> money = (Map<Object, Object>) amount;
          // Each payment's amount is a nested money object whose own "amount" is coerced; a
          // missing key counts as 0.
          total += jsNumber(money.containsKey("amount") ? money.get("amount") : MISSING);
        }
      }
    }
    // Example: id "r1", number 7, no issued_at, approved_by_id null, amounts 100 and "50.5" give
    // six lines: the domain, "r1", "7", "undefined", "null", "150.5".
    List<String> lines = new ArrayList<String>();
    lines.add("profirest-offline-approval");
    for (String field : new String[] {"id", "number", "issued_at", "approved_by_id"}) {
      lines.add(jsString(data.containsKey(field) ? data.get(field) : MISSING));
    }
    lines.add(numberToString(total));
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < lines.size(); i++) {
      // Lines are joined with "\n" and there is no trailing newline, so the signed bytes are
      // exact.
      sb.append(i == 0 ? "" : "\n").append(lines.get(i));
    }
    return sb.toString();
  }

  /** PINと鍵素材から署名鍵を導出する。 */
  static byte[] key(Object source, String pin) {
    Data data = data(source);
    return pbkdf2(pin.getBytes(UTF_8), data.salt, data.iterations);
  }

  /** PBKDF2-HMAC-SHA-256（出力は1ブロック分）。 */
  static byte[] pbkdf2(byte[] password, byte[] salt, int iterations) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      // SecretKeySpec rejects an empty key array, and HMAC pads short keys with zero bytes, so one
      // zero byte gives the same MAC as an empty password.
      mac.init(new SecretKeySpec(password.length == 0 ? new byte[1] : password, "HmacSHA256"));
      mac.update(salt);
      mac.update(new byte[] {0, 0, 0, 1}); // INT(1)：最初の（かつ唯一の）ブロック。
      byte[] u = mac.doFinal();
      byte[] t = u.clone();
      // With iterations 0 or 1 the result is U1 alone; with 3 it is U1 ^ U2 ^ U3.
      for (int i = 1; i < iterations; i++) {
        // doFinal resets the Mac but keeps its key, so each round is HMAC(password, previous U).
        u = mac.doFinal(u);
        for (int j = 0; j < t.length; j++) {
          t[j] ^= u[j];
        }
      }
      return t;
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("HmacSHA256 is not available", e);
    }
  }

  private static byte[] hmac(byte[] key, byte[] message) {
    try {
      Mac mac = Mac.getInstance("HmacSHA256");
      // An empty key becomes one zero byte, which HMAC treats the same as an empty key, because
      // SecretKeySpec rejects empty arrays.
      mac.init(new SecretKeySpec(key.length == 0 ? new byte[1] : key, "HmacSHA256"));
      return mac.doFinal(message);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("HmacSHA256 is not available", e);
    }
  }

  /** サーバーが配った鍵素材を取り出し、足りなければ案内する。 */
  @SuppressWarnings("unchecked")
  private static Data data(Object source) {
    Object current = source;
    if (current instanceof StaffMember) {
      // A StaffMember is replaced by its offlineApproval field before conversion.
      current = ((StaffMember) current).offlineApproval;
    }
    Object json = ModelSupport.toJson(current);
    if (json instanceof Map) {
      // The source may be a wrapper holding "offline_approval" or the material itself; both lead
      // to the same map.
      Object approval = ((Map<String, Object>) json).get("offline_approval");
      if (approval != null) {
        json = ModelSupport.toJson(approval);
      }
    }
    if (json instanceof Map) {
      Map<String, Object> approval = (Map<String, Object>) json;
      Object salt = approval.get("salt");
      Object iterations = approval.get("iterations");
      Object check = approval.get("check");
      // All three entries must have these types or the method throws; iterations is cut to int by
      // intValue.
      if (salt instanceof String && iterations instanceof Number && check instanceof Number) {
        Data data = new Data();
        data.salt = fromBase64url((String) salt);
        data.iterations = ((Number) iterations).intValue();
        data.check = ((Number) check).doubleValue();
        return data;
      }
    }
    throw new IllegalArgumentException(
        "ProfirestApi: the employee has no offline_approval (only register managers with a PIN, only on a paired register).");
  }

  /** base64url → バイト列。'+' と '/' も受け付け、末尾の '=' と余ったビットは捨てる。 */
  static byte[] fromBase64url(String value) {
    String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
    String clean = value.replace('+', '-').replace('/', '_');
    int end = clean.length();
    while (end > 0 && clean.charAt(end - 1) == '=') {
      end--;
    }
    // Example: 22 characters carry 132 bits, which gives 16 bytes; the 4 leftover bits are
    // dropped.
    byte[] bytes = new byte[(end * 6) / 8];
    int buffer = 0;
    int bits = 0;
    int outIndex = 0;
    for (int i = 0; i < end; i++) {
      int index = alphabet.indexOf(clean.charAt(i));
      if (index < 0) {
        throw new IllegalArgumentException("ProfirestApi: offline_approval.salt is not base64url.");
      }
      // The int keeps shifting left and loses its high bits, but each byte reads only the low
      // bits, so the output is unaffected.
      buffer = (buffer << 6) | index;
      bits += 6;
      if (bits >= 8) {
        bits -= 8;
        if (outIndex < bytes.length) {
          // The guard stops leftover bits at the end from writing past the computed length.
          bytes[outIndex++] = (byte) (buffer >> bits);
        }
      }
    }
    return bytes;
  }

  /** JS のテンプレート文字列と同じ文字列化。欠落は {@code undefined}、{@code null} は {@code null}。 */
  private static String jsString(Object value) {
    if (value == MISSING) {
      return "undefined";
    }
    if (value == null) {
      return "null";
    }
    // Integer and Long fall through to String.valueOf; a Double 7.0 prints "7" here rather than
    // Java's "7.0".
    if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
      return numberToString(((Number) value).doubleValue());
    }
    return String.valueOf(value);
  }

  /** JS の Number() に倣う変換。数値にならないもの・欠落・NaN は0。 */
  private static double jsNumber(Object value) {
    if (value == MISSING || value == null) {
      return 0;
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).booleanValue() ? 1 : 0;
    }
    if (value instanceof Number) {
      double number = ((Number) value).doubleValue();
      // Infinities pass through unchanged; only NaN becomes 0.
      return Double.isNaN(number) ? 0 : number;
    }
    if (value instanceof String) {
      String text = ((String) value).trim();
      if (text.isEmpty()) {
        return 0;
      }
      return DECIMAL.matcher(text).matches() ? Double.parseDouble(text) : 0;
    }
    return 0;
  }

  /** 数値の文字列化。2^53 未満の整数は小数点なしで出す。 */
  private static String numberToString(double number) {
    if (Double.isInfinite(number)) {
      return number > 0 ? "Infinity" : "-Infinity";
    }
    // 3.0 prints "3", -0.0 prints "0" through the long cast, and 150.5 is laid out as in JS below.
    if (Math.floor(number) == number && Math.abs(number) < 9.007199254740992E15) {
      return Long.toString((long) number);
    }
    if (Double.isNaN(number)) {
      return "NaN";
    }
    BigDecimal decimal = new BigDecimal(Double.toString(Math.abs(number))).stripTrailingZeros();
    String digits = decimal.unscaledValue().toString();
    int k = digits.length();
    int n = k - decimal.scale();
    StringBuilder out = new StringBuilder(number < 0 ? "-" : "");
    if (k <= n && n <= 21) {
      out.append(digits);
      for (int i = k; i < n; i++) {
        out.append('0');
      }
    } else if (0 < n && n <= 21) {
      out.append(digits, 0, n).append('.').append(digits, n, k);
    } else if (-6 < n && n <= 0) {
      out.append("0.");
      for (int i = n; i < 0; i++) {
        out.append('0');
      }
      out.append(digits);
    } else {
      out.append(digits.charAt(0));
      if (k > 1) {
        out.append('.').append(digits, 1, k);
      }
      out.append('e').append(n - 1 >= 0 ? "+" : "-").append(Math.abs(n - 1));
    }
    return out.toString();
  }
}
