package app.consent;

/**
 * Các loại consent theo Google Consent Mode V2
 */

public enum ConsentType {
    /** Quảng cáo cơ bản */
    AD_STORAGE,

    /** Đo lường và phân tích */
    ANALYTICS_STORAGE,

    /** Chia sẻ dữ liệu user với Google cho ads */
    AD_USER_DATA,

    /** Quảng cáo cá nhân hóa */
    AD_PERSONALIZATION
}
