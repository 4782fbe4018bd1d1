/*
 * Checks how Health System paths are built from JVM system properties: a base under the data
 * directory property, a per-service directory, its Config subdirectory and a file path. It also
 * checks how data.dir and config.dir replace parts of that layout. Each test sets only the
 * properties it needs, and the cleanup clears all three afterwards. The last two tests cover the
 * exception message for an unset or empty data directory and two facts about the host.
 */
package com.elverel.healthcore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.net.InetAddress;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class HealthEnvironmentSettingsTest {
    private static final String DATA_DIRECTORY_PROPERTY = "tableau.datadirectory";

    @AfterEach
    void clearProperties() {
        // System properties are shared by the whole JVM, so without clearing them a value set in
        // one test would change the paths computed in later tests of the same run.
        System.clearProperty(DATA_DIRECTORY_PROPERTY);
        System.clearProperty("data.dir");
        System.clearProperty("config.dir");
    }

    @Test
    void layoutUnderDataDirectory() {
        System.setProperty(DATA_DIRECTORY_PROPERTY, "/data");
        // With /data as the data directory, each level appends one segment: /data/HealthSystem,
        // then /data/HealthSystem/svc, then /data/HealthSystem/svc/Config, then the file name.
        assertEquals("/data/HealthSystem", HealthEnvironmentSettings.calculateHealthSystemDirectory());
        assertEquals("/data/HealthSystem/svc", HealthEnvironmentSettings.calculateHealthServiceDirectory("svc"));
        assertEquals("/data/HealthSystem/svc/Config",
                HealthEnvironmentSettings.calculateHealthServiceConfigurationDirectory("svc"));
        assertEquals("/data/HealthSystem/svc/Config/app.yml",
                HealthEnvironmentSettings.calculateHealthServiceConfigurationFilePath("svc", "app.yml"));
    }

    @Test
    void dataDirAndConfigDirOverride() {
        System.setProperty("data.dir", "/srv/svc");
        // data.dir replaces the whole service directory, so the service name svc no longer
        // appears, while the Config segment is still appended for the file path.
        assertEquals("/srv/svc", HealthEnvironmentSettings.calculateHealthServiceDirectory("svc"));
        assertEquals("/srv/svc/Config/app.yml",
                HealthEnvironmentSettings.calculateHealthServiceConfigurationFilePath("svc", "app.yml"));

        // config.dir then takes precedence over data.dir for the file path, which becomes
        // config.dir plus the file name with no Config segment.
        System.setProperty("config.dir", "/etc/svc");
        assertEquals("/etc/svc/app.yml",
                HealthEnvironmentSettings.calculateHealthServiceConfigurationFilePath("svc", "app.yml"));
    }

    @Test
    void unsetOrEmptyDataDirectoryThrows() {
        String message = "The Health System environment settings is invalid, "
                + "the JAVA system property: tableau.datadirectory is not defined";
        assertEquals(message, assertThrows(HealthException.class,
                () -> HealthEnvironmentSettings.calculateHealthServiceConfigurationFilePath("svc", "app.yml"))
                .getMessage());

        // An empty value gives the same exception and the same message as an unset property.
        System.setProperty(DATA_DIRECTORY_PROPERTY, "");
        assertEquals(message,
                assertThrows(HealthException.class, HealthEnvironmentSettings::calculateHealthSystemDirectory)
                        .getMessage());
    }

    @Test
    void hostFacts() throws Exception {
        assertEquals(InetAddress.getLocalHost().getHostName(), HealthEnvironmentSettings.getLocalHostName());
        // This asserts a host that is not Windows, so the test passes only when run on another OS.
        assertFalse(HealthEnvironmentSettings.isWindows());
    }
}
