/*
 * Checks that SUCCESS maps to the value 1 and FAILURE to 0.
 */
package com.elverel.healthcore;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class HealthStatusTest {

    @Test
    void valuesAreNotOrdinals() {
        assertEquals(1, HealthStatus.SUCCESS.toValue());
        assertEquals(0, HealthStatus.FAILURE.toValue());
    }
}
