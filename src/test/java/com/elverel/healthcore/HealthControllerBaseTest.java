/*
 * Checks, through an empty subclass and Spring's mock response, the two forms of setResponse. With
 * a status alone it leaves the body empty and the content type unset; with an error type and
 * details it writes them as JSON. A failure while writing is logged under the subclass's logger
 * instead of thrown.
 */
package com.elverel.healthcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.servlet.ServletOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

class HealthControllerBaseTest {
    /**
     * No members are needed, since only the inherited setResponse is tested; the class name also
     * becomes the logger name that the second test listens on.
     */
    private static final class SampleController extends HealthControllerBase {
    }

    private final SampleController m_controller = new SampleController();

    @Test
    void statusAloneThenErrorAsJsonBody() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        m_controller.setResponse(response, 404);
        assertEquals(404, response.getStatus());
        assertEquals("", response.getContentAsString());
        assertNull(response.getContentType());

        response = new MockHttpServletResponse();
        m_controller.setResponse(response, 400, "Invalid Request", "name is empty");
        assertEquals(400, response.getStatus());
        // The expected text fixes the key order, errorDetails before errorType, so it matches only
        // when the properties are written sorted by name.
        assertEquals("{\"errorDetails\":\"name is empty\",\"errorType\":\"Invalid Request\"}",
                response.getContentAsString());
    }

    @Test
    void failingResponseIsLoggedUnderSubclassNotThrown() {
        IllegalStateException failure = new IllegalStateException("stream closed");
        // Overriding getOutputStream makes every attempt to write the body throw this one
        // exception, which reaches the failure path without a real closed stream.
        MockHttpServletResponse response = new MockHttpServletResponse() {
            @Override
            public ServletOutputStream getOutputStream() {
                throw failure;
            }
        };
        try (LogCapture log = new LogCapture(SampleController.class)) {
            m_controller.setResponse(response, 400, "Invalid Request", "name is empty");
            // assertSame proves the logged record carries this exact exception object, and
            // reaching this line at all shows that setResponse did not rethrow it.
            assertSame(failure, log.getRecords().get(0).getThrown());
        }
    }
}
