/*
 * Lists the error code strings as constants to compare with ApiException.getCode() using equals. A
 * server code not listed here still reaches getCode() unchanged. When the server sends no code,
 * the exception uses "http_" plus the status, or network_error at status 0, and neither value is
 * listed here as such. Blank lines only group the constants; the class has no behavior, and the
 * private constructor prevents instances.
 */
package cz.elvafen.api;

/**
 * Error codes, as carried in the {@code code} member of a problem response.
 */
public final class ErrorCode {
    private ErrorCode() {
    }

    /**
     * None of the codes in this first group makes an exception retryable; retryability depends on
     * the status, and only two codes in the class change the result.
     */
    public static final String MALFORMED_REQUEST = "malformed_request";
    public static final String IDEMPOTENCY_KEY_MISSING = "idempotency_key_missing";
    public static final String INVALID_TOKEN = "invalid_token";
    public static final String INSUFFICIENT_SCOPE = "insufficient_scope";
    public static final String NOT_FOUND = "not_found";
    public static final String METHOD_NOT_ALLOWED = "method_not_allowed";
    public static final String NOT_ACCEPTABLE = "not_acceptable";
    /**
     * At status 409 this code is not retryable; among 409 responses only idempotency_in_progress
     * is.
     */
    public static final String CONFLICT = "conflict";
    /**
     * ApiException.isRetryable treats this code as retryable only with status 409; under any other
     * status, only that status decides.
     */
    public static final String IDEMPOTENCY_IN_PROGRESS = "idempotency_in_progress";
    public static final String EXTERNAL_ID_CONFLICT = "external_id_conflict";
    public static final String CURSOR_EXPIRED = "cursor_expired";
    public static final String PRECONDITION_FAILED = "precondition_failed";
    public static final String PAYLOAD_TOO_LARGE = "payload_too_large";
    public static final String UNSUPPORTED_MEDIA_TYPE = "unsupported_media_type";

    /**
     * The code alone does not decide retryability for these values; for example a 500 is retryable
     * whatever its code.
     */
    public static final String VALIDATION_FAILED = "validation_failed";
    public static final String IDEMPOTENCY_KEY_MISMATCH = "idempotency_key_mismatch";
    public static final String PRECONDITION_REQUIRED = "precondition_required";
    /**
     * Retryable only with status 429; a 429 carrying any other code, or none, is not retryable.
     */
    public static final String RATE_LIMITED = "rate_limited";
    /**
     * Retryability comes from the status alone here: with status 500 the result is true whether or
     * not this code is present.
     */
    public static final String INTERNAL_ERROR = "internal_error";
    public static final String NOT_IMPLEMENTED = "not_implemented";
    /**
     * Likewise, a 503 is retryable whatever code it carries, so this code adds nothing to that
     * decision.
     */
    public static final String SERVICE_UNAVAILABLE = "service_unavailable";

    /**
     * The blocks from here on are matched only by equality with getCode(); none of them appears in
     * the shown retry logic, so each comes back to the caller as a non-retryable error unless its
     * status is 500, 502, 503 or 504.
     */
    public static final String RESTAURANT_CLOSED = "restaurant_closed";
    public static final String ORDERING_DISABLED = "ordering_disabled";
    public static final String DELIVERY_UNAVAILABLE = "delivery_unavailable";
    public static final String PICKUP_UNAVAILABLE = "pickup_unavailable";
    public static final String OUTSIDE_DELIVERY_ZONE = "outside_delivery_zone";
    public static final String TIME_UNAVAILABLE = "time_unavailable";
    public static final String EXPRESS_UNAVAILABLE = "express_unavailable";
    public static final String PRODUCT_UNAVAILABLE = "product_unavailable";
    public static final String QUOTE_EXPIRED = "quote_expired";
    public static final String QUOTE_ALREADY_USED = "quote_already_used";
    public static final String PAYMENT_AMOUNT_MISMATCH = "payment_amount_mismatch";
    public static final String ORDER_NOT_CANCELLABLE = "order_not_cancellable";
    public static final String ORDER_NOT_AWAITING_PAYMENT = "order_not_awaiting_payment";
    public static final String CUSTOMER_NOT_VERIFIED = "customer_not_verified";

    /**
     * These are plain string constants; ApiException never checks them, so a caller must compare
     * getCode() with them to tell such failures apart.
     */
    public static final String VERIFICATION_FAILED = "verification_failed";
    public static final String VERIFICATION_RESEND_TOO_EARLY = "verification_resend_too_early";
    public static final String SMS_QUOTA_EXCEEDED = "sms_quota_exceeded";
    public static final String SMS_COUNTRY_NOT_SUPPORTED = "sms_country_not_supported";
    public static final String VOUCHER_INVALID = "voucher_invalid";
    public static final String VOUCHER_EXPIRED = "voucher_expired";
    public static final String VOUCHER_USED_UP = "voucher_used_up";
    public static final String VOUCHER_BLOCKED = "voucher_blocked";
    public static final String VOUCHER_NOT_ACCEPTED_HERE = "voucher_not_accepted_here";
    public static final String VOUCHER_ATTEMPTS_EXCEEDED = "voucher_attempts_exceeded";
    public static final String PROMO_CODE_INVALID = "promo_code_invalid";
    public static final String PROMO_CODE_EXPIRED = "promo_code_expired";
    public static final String PROMO_CODE_NOT_APPLICABLE = "promo_code_not_applicable";
    public static final String PROMO_CODE_USED_UP = "promo_code_used_up";
    public static final String PROMO_CODE_ATTEMPTS_EXCEEDED = "promo_code_attempts_exceeded";
    public static final String PROMOTION_CHANGED = "promotion_changed";

    /**
     * As with the other blocks, an exception with one of these codes keeps the status the server
     * sent, and getStatus() still reports it.
     */
    public static final String DEVICE_REQUIRED = "device_required";
    public static final String LEGACY_IDENTITY_UNSUPPORTED = "legacy_identity_unsupported";
    public static final String NO_LEGACY_IDENTITY = "no_legacy_identity";
    public static final String STAFF_SESSION_REQUIRED = "staff_session_required";
    public static final String STAFF_SESSION_EXPIRED = "staff_session_expired";
    public static final String LICENSE_EXPIRED = "license_expired";
    public static final String STAFF_CREDENTIALS_INVALID = "staff_credentials_invalid";
    public static final String STAFF_AMBIGUOUS = "staff_ambiguous";
    public static final String STAFF_LOCKED = "staff_locked";
    public static final String STAFF_ROLE_MISSING = "staff_role_missing";

    /**
     * Any extra members the server sends alongside these codes are kept in getProblem(), since the
     * whole envelope is kept.
     */
    public static final String MODULE_NOT_LICENSED = "module_not_licensed";
    public static final String RESERVATION_UNAVAILABLE = "reservation_unavailable";
    public static final String RESERVATION_NOT_ALLOWED = "reservation_not_allowed";
    public static final String RESERVATION_STATE_CONFLICT = "reservation_state_conflict";
    public static final String LODGING_STATE_CONFLICT = "lodging_state_conflict";
    public static final String STAY_STATE_CONFLICT = "stay_state_conflict";
    public static final String LODGING_ROOM_UNAVAILABLE = "lodging_room_unavailable";
    public static final String ATTENDANCE_NOT_ENABLED = "attendance_not_enabled";
    public static final String ATTENDANCE_STATE_CONFLICT = "attendance_state_conflict";
    public static final String OFFLINE_RECORDS_DISABLED = "offline_records_disabled";
    public static final String OCCURRED_AT_OUT_OF_RANGE = "occurred_at_out_of_range";
    public static final String PUNCH_ID_CONFLICT = "punch_id_conflict";
    public static final String ABSENCE_REQUESTS_DISABLED = "absence_requests_disabled";
    public static final String ABSENCE_REQUEST_NOT_ALLOWED = "absence_request_not_allowed";
    public static final String ABSENCE_REQUEST_CONFLICT = "absence_request_conflict";
    public static final String ABSENCE_REQUEST_DECIDED = "absence_request_decided";
    public static final String PORTION_TRACKING_DISABLED = "portion_tracking_disabled";

    /**
     * The order of these declarations has no meaning; nothing iterates over the class.
     */
    public static final String TICKET_CANCELLED = "ticket_cancelled";
    public static final String TICKET_ALREADY_DELIVERED = "ticket_already_delivered";
    public static final String ALREADY_PAID = "already_paid";
    public static final String PAYMENT_METHOD_NOT_CHANGEABLE = "payment_method_not_changeable";
    public static final String AMOUNT_MISMATCH = "amount_mismatch";
    public static final String NOTE_REQUIRED = "note_required";
    public static final String TICKET_NOT_AMENDABLE = "ticket_not_amendable";
    public static final String NOTHING_TO_COMPLETE = "nothing_to_complete";
    public static final String ACTION_ALREADY_UNDONE = "action_already_undone";
    public static final String PRICE_CHANGED = "price_changed";
    public static final String MANAGER_APPROVAL_REQUIRED = "manager_approval_required";

    /**
     * Each constant is a compile-time string, so its value is inlined into code that uses it.
     */
    public static final String RECEIPT_ID_CONFLICT = "receipt_id_conflict";
    public static final String RECEIPT_NUMBER_CONFLICT = "receipt_number_conflict";
    public static final String RECEIPT_ALREADY_CANCELLED = "receipt_already_cancelled";
    public static final String RECEIPT_NOT_CANCELLABLE = "receipt_not_cancellable";
    public static final String RECEIPT_PAYMENT_NOT_CHANGEABLE = "receipt_payment_not_changeable";
    public static final String POS_SHIFT_CLOSED = "pos_shift_closed";
    public static final String ISSUED_AT_OUT_OF_RANGE = "issued_at_out_of_range";
    public static final String POS_SHIFT_EMPTY = "pos_shift_empty";
    public static final String CASH_BOOK_NOT_STARTED = "cash_book_not_started";
    public static final String CASH_BOOK_ALREADY_STARTED = "cash_book_already_started";
    public static final String VOUCHER_NOT_FOR_SALE = "voucher_not_for_sale";

    /**
     * A block of a single code; the grouping has no effect in code.
     */
    public static final String TAB_CLOSED = "tab_closed";

    /**
     * Compared, like the rest, by string equality with the code from the problem body.
     */
    public static final String STOCK_TAKING_ID_CONFLICT = "stock_taking_id_conflict";

    /**
     * The codes from here to the client-side block are received from the server, never produced by
     * the shown factories.
     */
    public static final String TABLE_NOT_FOUND = "table_not_found";
    public static final String VISIT_ENDED = "visit_ended";
    public static final String ORDERING_PAUSED = "ordering_paused";
    public static final String TABLE_NOT_OPEN = "table_not_open";

    /**
     * If the problem body leaves out the code, none of these can match; the code then becomes the
     * http_ status form.
     */
    public static final String DEVICE_NOT_VERIFIED = "device_not_verified";
    public static final String JOIN_CODE_INVALID = "join_code_invalid";
    public static final String JOIN_LOCKED = "join_locked";
    public static final String JOIN_NOT_AVAILABLE = "join_not_available";
    public static final String PRODUCT_NOT_ORDERABLE = "product_not_orderable";
    public static final String TOO_MANY_PENDING_ORDERS = "too_many_pending_orders";
    public static final String ORDER_NOT_PENDING = "order_not_pending";
    public static final String RESTAURANT_OFFLINE = "restaurant_offline";

    /**
     * The last block of server codes, before the ones the SDK sets itself.
     */
    public static final String INBOX_ITEM_CONFLICT = "inbox_item_conflict";
    public static final String MAIN_DEVICE_CONFLICT = "main_device_conflict";
    public static final String UPLOAD_CLOSED = "upload_closed";
    public static final String UPLOAD_INCOMPLETE = "upload_incomplete";

    // Client-side codes, set by the SDK itself.
    public static final String NETWORK_ERROR = "network_error";
    /**
     * With NETWORK_ERROR, the only codes ApiException.network produces; both are retryable, since
     * that factory always uses status 0.
     */
    public static final String TIMEOUT = "timeout";
    /**
     * Set only by ApiException.notPaired, always with status 401.
     */
    public static final String NOT_PAIRED = "not_paired";
    /**
     * Set by ApiException.redirect with the real 3xx status, which is never retryable.
     */
    public static final String UNEXPECTED_REDIRECT = "unexpected_redirect";
    public static final String STREAM_FORBIDDEN = "stream_forbidden";
}
