/*
 * Checks that the Spring-managed exception controller turns a throwable into a JSON 500 response
 * with no-cache headers, while the stack trace goes only to its log. handle builds a fresh context
 * by scanning the package on each call, so each test gets its own controller.
 */
package com.elverel.healthcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.web.MockHttpServletResponse;

class HealthExceptionControllerTest {

    private static MockHttpServletResponse handle(Throwable throwable) {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // try-with-resources closes the context right after the call; the mock response is a plain
        // object and stays readable after that.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
                "com.elverel.healthcore")) {
            context.getBean(HealthExceptionController.class).handleThrowable(throwable, response);
        }
        return response;
    }

    @Test
    void unhandledExceptionBecomesJson500WithStackTraceInLogOnly() throws Exception {
        MockHttpServletResponse response;
        // The capture must stay open around handle so that the record logged during handling is
        // collected.
        try (LogCapture log = new LogCapture(HealthExceptionController.class)) {
            response = handle(new IllegalStateException("boom"));
            String logged = log.getRecords().get(0).getMessage();
            // A frame naming this test class proves the full stack trace reached the log.
            assertTrue(logged.contains("at com.elverel.healthcore.HealthExceptionControllerTest"), logged);
        }
        String body = response.getContentAsString();
        assertEquals(500, response.getStatus());
        assertEquals("text/javascript; charset=UTF-8", response.getContentType());
        // The content length counts UTF-8 bytes, not characters.
        assertEquals(body.getBytes("UTF-8").length, response.getContentLength());
        assertEquals("", response.getHeader("Pragma"));
        assertEquals("private, max-age=0, must-revalidate", response.getHeader("Cache-Control"));
        assertEquals("{\"errorDetails\":\"boom\",\"errorType\":\"Internal Service Error\"}", body);
        assertFalse(body.contains("at com."));
    }

    @Test
    void nullMessageLeavesOutErrorDetails() throws Exception {
        // A null message drops the errorDetails key entirely rather than writing it as null.
        assertEquals("{\"errorType\":\"Internal Service Error\"}",
                handle(new IllegalStateException()).getContentAsString());
    }
}
