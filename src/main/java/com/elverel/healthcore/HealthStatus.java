package com.elverel.healthcore;

/**
 * 
 * 
 * This enum specifies the health system status.
 *
 */
public enum HealthStatus {
    /**
     * Represents a successful operation.
     */
    SUCCESS {
        /**
         * Returns the integer value of the health status.
         * 
         * @return 1.
         */
        @Override
        public Integer toValue() {
            // SUCCESS is 1 and FAILURE is 0, the reverse of the ordinals, so callers must use
            // toValue() rather than ordinal().
            return 1;
        }
},

    /**
     * Represents a failed operation.
     */
FAILURE {
        /**
         * Returns the integer value of the health status.
         * 
         * @return 0.
         */
        @Override
        public Integer toValue() {
            return 0;
        }
};

    /**
     * Return the integer value of the current health status.
     * 
     * @return the integer value of the current health status.
     * 
     */
    public abstract Integer toValue();
}
