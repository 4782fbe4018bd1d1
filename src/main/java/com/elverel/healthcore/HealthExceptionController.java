package com.elverel.healthcore;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.springframework.stereotype.Component;

/**
 * This class specifies the exception handler class for all the thrown exceptions from the controller's endpoints.
 */
@Component
public final class HealthExceptionController extends HealthControllerBase {
    
    /**
     * Handles the given throwable.  
     * 
     * @param throwable
     *            The thrown exception.
     * @param response
     *            the http servlet response.
     */
    public void handleThrowable(Throwable throwable, HttpServletResponse response) {
        // The response is written before logging. Because setResponse swallows its own failures,
        // the log line below always runs, and only the message reaches the client.
        setResponse(response, HttpServletResponse.SC_INTERNAL_SERVER_ERROR, "Internal Service Error",
                throwable.getMessage());

        // The full stack trace goes to the log only, never into the response body.
        String errorMessage = String
                .format("Unhandled exception was thrown in the service, "
                        + "error message = %s, error cause = %s, stack trace = %s",
                        ExceptionUtils.getMessage(throwable), ExceptionUtils.getCause(throwable),
                        ExceptionUtils.getFullStackTrace(throwable));
        getLogger().error(errorMessage);
    }
}
