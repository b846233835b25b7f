package app.consent;

/**
 * Status của consent cho từng loại
 */

public enum ConsentStatus {
    /** User đã đồng ý */
    GRANTED,

    /** User đã từ chối */
    DENIED
}
