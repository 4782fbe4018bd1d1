package com.elverel.healthcore;

/**
 * This class specifies the validation result.
 */
public final class ValidationResult {
    private final boolean m_valid;
    /**
     * This field is not final because the success constructor leaves it unset, so a success result
     * always reports a null reason.
     */
    private String m_reason;

    /**
     * Creates a success instance of the validation result.
     * 
     * @return the success instance.
     */
    public static ValidationResult createSuccessResult() {
        return new ValidationResult(true);
    }

    /**
     * Creates a failure instance of the validation result.
     * 
     * @param reason
     *            the reason of the failure.
     * @return the failure instance.
     */
    public static ValidationResult createFailureResult(String reason) {
        // The reason is stored as given; null is not rejected, so a failure may also report a null
        // reason.
        return new ValidationResult(false, reason);
    }

    /**
     * Indicates whether the current instance is valid.
     * 
     * @return <tt>true</tt> if the current instance is valid.
     */
    public boolean isValid() {
        return m_valid;
    }

    /**
     * Returns the reason of the current instance.
     * 
     * @return the reason of the current instance.
     */
    public String getReason() {
        return m_reason;
    }

    private ValidationResult(boolean valid) {
        m_valid = valid;
    }

    private ValidationResult(boolean valid, String reason) {
        m_valid = valid;
        m_reason = reason;
    }

}
