/*
 * Read-only result of staff authentication. The employee map is kept as given, and the id and name
 * are read from it on demand.
 */
package cz.elvafen.api;

import java.util.Map;

/**
 * スタッフ認証の成功応答。
 */
public final class StaffInfo {

  private final Map<String, Object> employee;
  private final String restaurantId;
  private final Long expiresAt;
  private final Long maxExpiresAt;

  /**
   * The map is stored without copying.
   */
  StaffInfo(Map<String, Object> employee, String restaurantId, Long expiresAt, Long maxExpiresAt) {
    this.employee = employee;
    this.restaurantId = restaurantId;
    this.expiresAt = expiresAt;
    this.maxExpiresAt = maxExpiresAt;
  }

  /** 従業員カード。{@code null} なら入っていない。 */
  public Map<String, Object> getEmployee() {
    return employee;
  }

  /** 従業員の {@code id}。{@code employee} が含まれなければ {@code null}。 */
  public String getEmployeeId() {
    Object id = employee == null ? null : employee.get("id");
    // String.valueOf turns a numeric id into text, so a number 42 becomes "42".
    return id == null ? null : String.valueOf(id);
  }

  /** 従業員の {@code name}。{@code employee} が含まれなければ {@code null}。 */
  public String getEmployeeName() {
    Object name = employee == null ? null : employee.get("name");
    return name == null ? null : String.valueOf(name);
  }

  /** 応答された {@code restaurant_id}。 */
  public String getRestaurantId() {
    return restaurantId;
  }

  /** 有効期限（UNIX ms）。 */
  public Long getExpiresAt() {
    // May be null.
    return expiresAt;
  }

  /** 延長できる上限（UNIX ms）。 */
  public Long getMaxExpiresAt() {
    return maxExpiresAt;
  }
}
