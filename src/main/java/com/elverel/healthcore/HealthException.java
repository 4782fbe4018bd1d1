package com.elverel.healthcore;

/**
 * This class specifies the unchecked exception thrown when a Health System operation doesn't succeed.
 */
public class HealthException extends RuntimeException {

    /**
     * Constructor
     * 
     * @param message
     *            the error message.
     */
    public HealthException(String message) {
        super(message);
    }

    /**
     * Constructor
     * 
     * @param message
     *            the error message.
     * @param cause
     *            the cause of the error.
     */
    public HealthException(String message, Throwable cause) {
        super(message, cause);
    }
}
