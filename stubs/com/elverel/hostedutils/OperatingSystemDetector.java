// Replacement for the maker's hostedutils library, which no registry serves: only the member
// that healthcore calls, written from its caller.
package com.elverel.hostedutils;

/**
 * This class detects the operating system that the JVM runs on.
 */
public final class OperatingSystemDetector {

    /**
     * Indicates whether the OS is Windows, from the <tt>os.name</tt> system property.
     * 
     * @return <tt>true</tt> if the OS is Windows.
     */
    public static boolean isWindows() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }

    private OperatingSystemDetector() {
    }
}
