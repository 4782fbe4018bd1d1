/*
 * Checks both factory results: a success is valid and has a null reason, and a failure is invalid
 * and returns the reason it was given unchanged.
 */
package com.elverel.healthcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ValidationResultTest {

    @Test
    void successAndFailure() {
        ValidationResult success = ValidationResult.createSuccessResult();
        assertTrue(success.isValid());
        assertNull(success.getReason());

        ValidationResult failure = ValidationResult.createFailureResult("too old");
        assertFalse(failure.isValid());
        assertEquals("too old", failure.getReason());
    }
}
