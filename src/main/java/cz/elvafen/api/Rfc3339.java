/*
 * Parses RFC 3339 timestamps into UNIX milliseconds with a regex and plain arithmetic, so it does
 * not depend on java.time. It returns null instead of throwing on input that does not parse.
 */
package cz.elvafen.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** SDK 内部専用の RFC3339 解析。解析できなければ null。 */
final class Rfc3339 {

  private static final Pattern PATTERN = Pattern.compile(
      "^(\\d{4})-(\\d{2})-(\\d{2})[Tt ](\\d{2}):(\\d{2}):(\\d{2})(?:\\.(\\d+))?(?:([Zz])|([+-])(\\d{2}):?(\\d{2}))$");

  private Rfc3339() {}

  /**
   * 時刻文字列を UNIX ms へ変換する。解析できなければ {@code null}。
   *
   * <p>小数秒は上位3桁までを使い、それ以下は切り捨てる。閏秒（60秒）は受け付ける。</p>
   */
  static Long parse(Object value) {
    if (!(value instanceof String)) {
      return null;
    }
    Matcher m = PATTERN.matcher(((String) value).trim());
    if (!m.matches()) {
      return null;
    }
    int year = Integer.parseInt(m.group(1));
    int month = Integer.parseInt(m.group(2));
    int day = Integer.parseInt(m.group(3));
    int hour = Integer.parseInt(m.group(4));
    int minute = Integer.parseInt(m.group(5));
    int second = Integer.parseInt(m.group(6));
    if (month < 1 || month > 12 || day < 1 || day > 31 || hour > 23 || minute > 59 || second > 60) {
      return null;
    }
    int millis = 0;
    if (m.group(7) != null) {
      // Example: ".5" is padded to "5000" and gives 500 ms; ".123456" gives 123.
      millis = Integer.parseInt((m.group(7) + "000").substring(0, 3));
    }
    long epochSeconds = ((daysFromCivil(year, month, day) * 24 + hour) * 60 + minute) * 60 + second;
    if (m.group(8) == null) {
      int offsetMinutes = Integer.parseInt(m.group(10)) * 60 + Integer.parseInt(m.group(11));
      int sign = "+".equals(m.group(9)) ? 1 : -1;
      // Local time minus its offset gives UTC: "+01:00" at 00:00 on 1970-01-01 gives -3600 s, so
      // the result is -3_600_000.
      epochSeconds -= sign * offsetMinutes * 60L;
    }
    return epochSeconds * 1000L + millis;
  }

  /** 1970-01-01起算の日数（Howard Hinnant のアルゴリズム）。 */
  static long daysFromCivil(long year, long month, long day) {
    // Years start in March here, so 29 February falls at the end of the year; 146_097 is the
    // number of days in one 400-year cycle. Example: 1970-01-01 gives y 1969, era 4, yoe 369, doy
    // 306, doe 135080, and 584388 + 135080 - 719468 = 0.
    long y = year - (month <= 2 ? 1 : 0);
    long era = (y >= 0 ? y : y - 399) / 400;
    long yoe = y - era * 400;
    long doy = (153 * (month + (month > 2 ? -3 : 9)) + 2) / 5 + day - 1;
    long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
    return era * 146_097 + doe - 719_468;
  }
}
