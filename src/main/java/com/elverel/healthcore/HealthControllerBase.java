package com.elverel.healthcore;

import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class is the base class for health system controllers.
 */
public abstract class HealthControllerBase {
    private static final String CHARSET = "UTF-8";
    private static final String JAVA_SCRIPT = "javascript";
    private final Log m_logger;

    /**
     * Constructor
     */
    protected HealthControllerBase() {
        // getClass() gives the runtime subclass, so log entries are attributed to the concrete
        // controller rather than to this base class.
        m_logger = LogFactory.getLog(this.getClass());
    }

    /**
     * Gets the instance of the logger.
     * 
     * @return the instance of the logger.
     */
    protected Log getLogger() {
        return m_logger;
    }

    /**
     * Configures the response instance with the given status
     * 
     * @param response
     *            the instance of the HttpServletResponse.
     * @param status
     *            the http status to use.
     */
    protected void setResponse(HttpServletResponse response, int status) {
        response.setStatus(status);
    }

    /**
     * Configures the response instance with the given parameters
     * 
     * @param response
     *            the instance of the HttpServletResponse
     * @param status
     *            the http status to use.
     * @param errorType
     *            the error type
     * @param errorDetails
     *            the error details
     */
    protected void setResponse(HttpServletResponse response, int status, String errorType, String errorDetails) {
        // Any failure, including one from the status call, is only logged and never rethrown, so
        // error handlers can call this without failing in turn.
        try {
            setResponse(response, status);
            HealthServiceError error = new HealthServiceError(errorType, errorDetails);
            writeJsonToResponse(error.toString(), response);
        } catch (Throwable e) {
            getLogger().error("Error while setting the error information in the http servlet response object", e);
        }
    }

    private static void writeJsonToResponse(String json, HttpServletResponse response) throws IOException {
        writeTextToResponse(json, CHARSET, JAVA_SCRIPT, response);
    }

    private static void writeTextToResponse(String text, String charSet, String contentType,
            HttpServletResponse response) throws IOException {
        // The JDK's "UnicodeLittle" encoder is used for "utf-16", while the Content-Type header
        // still announces the caller's charset name.
        String cs = charSet.equalsIgnoreCase("utf-16") ? "UnicodeLittle" : charSet;

        // Set Headers
        response.setHeader("Pragma", "");
        response.setHeader("Cache-Control", "private, max-age=0, must-revalidate");

        // Set Content
        response.setContentLength(text.getBytes(cs).length);
        response.setContentType(String.format("text/%s; charset=%s", contentType, charSet));
        OutputStreamWriter writer = new OutputStreamWriter(response.getOutputStream(), cs);
        writer.write(text);
        // Flushing pushes buffered characters to the servlet stream; the writer is left open, so
        // the container still owns the stream.
        writer.flush();
    }

}
