package com.elverel.healthcore;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.elverel.hostedutils.JsonHelper;

/**
 * This class specifies the Health System error information.
 */
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public final class HealthServiceError {
    private final String m_errorType;

    private final String m_errorDetails;

    /**
     * Constructor
     * 
     * @param errorType
     *            the error type
     * @param errorDetails
     *            the error details
     */
    public HealthServiceError(String errorType, String errorDetails) {
        m_errorType = errorType;
        m_errorDetails = errorDetails;
    }

    String getErrorType() {
        return m_errorType;
    }

    String getErrorDetails() {
        return m_errorDetails;
    }

    /**
     * Returns the JSON representation of this error.
     * 
     * @return a JSON string representation of this object.
     */
    @Override
    public String toString() {
        // The JSON text is what HealthControllerBase writes as the response body, so changing this
        // changes the wire format. The class annotation asks for null fields to be omitted.
        return JsonHelper.objectToJsonString(this);
    }
}
