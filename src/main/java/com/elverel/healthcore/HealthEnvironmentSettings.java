package com.elverel.healthcore;

import com.google.common.base.Strings;
import com.elverel.hostedutils.OperatingSystemDetector;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.lang.exception.ExceptionUtils;

/**
 * This class specifies the Health System environment settings. 
 */
public final class HealthEnvironmentSettings {
    private static final String SYSTEM_PROPERTY_TABLEAU_DATA_DIRECTORY = "tableau.datadirectory";
    private static final String HEALTH_SYSTEM_DIRECTORY = "HealthSystem";

    private static final String CONFIGURATION_DIRECTORY_NAME = "Config";

    /**
     * Returns the local host name.
     * 
     * @return the local host name.
     */    
    public static String getLocalHostName() {
        try {
            // An UnknownHostException becomes an unchecked HealthException that carries the root
            // cause message.
            return InetAddress.getLocalHost().getHostName();
        } 
        catch (UnknownHostException e) {
            String errorMessage = String.format(
                    "Failed to retrieve the local host name due to the following error: %s",
                    ExceptionUtils.getRootCauseMessage(e));
            throw new HealthException(errorMessage, e);
        }
    }
    
    /**
     * Indicates whether the OS is Windows.
     * 
     * @return <tt>true</tt> if the OS is Windows.
     */
    public static boolean isWindows() {
        return OperatingSystemDetector.isWindows();
    }
    
    /**
     * Returns the Health System directory.
     * 
     * @return the Health System directory.
     * @throws HealthException
     *             if the operation doesn't succeed.
     */
    public static String calculateHealthSystemDirectory() {
        // The property is required here, and a null or empty value throws a HealthException. For
        // example, "/data" gives "/data/HealthSystem".
        String tableauDataDirectory = System.getProperty(SYSTEM_PROPERTY_TABLEAU_DATA_DIRECTORY);
        if (Strings.isNullOrEmpty(tableauDataDirectory)) {
            String errorMessage = String.format(
                    "The Health System environment settings is invalid, the JAVA system property: %s is not defined",
                    SYSTEM_PROPERTY_TABLEAU_DATA_DIRECTORY);
            throw new HealthException(errorMessage);
        } else {
            String directory = tableauDataDirectory;
            // The separator is always "/", whatever the operating system.
            directory += "/";
            directory += HEALTH_SYSTEM_DIRECTORY;
            return directory;
        }
    }

    /**
     * Returns the specified service's directory.
     * 
     * @param serviceDirectoryName
     *            the service's directory name.
     * @return the service's directory.
     * @throws HealthException
     *             if the operation doesn't succeed.
     */
    public static String calculateHealthServiceDirectory(final String serviceDirectoryName) {
        // A non-null data.dir wins outright: serviceDirectoryName is ignored and
        // tableau.datadirectory is not read. An empty value is returned as is.
        String dataDir = System.getProperty("data.dir");
        if (dataDir != null) {
            return dataDir;
        }

        String directory = calculateHealthSystemDirectory();
        directory += "/";
        directory += serviceDirectoryName;

        return directory;
    }

    /**
     * Returns the specified service's configuration directory.
     * 
     * @param serviceDirectoryName
     *            the service directory name.
     * @return the service's configuration directory.
     * @throws HealthException
     *             if the operation doesn't succeed.
     */
    public static String calculateHealthServiceConfigurationDirectory(final String serviceDirectoryName) {
        // A non-null config.dir is returned unchanged, with no "Config" appended and data.dir not
        // consulted.
        String configDir = System.getProperty("config.dir");
        if (configDir != null) {
            return configDir;
        }

        String directory = calculateHealthServiceDirectory(serviceDirectoryName);
        directory += "/";
        directory += CONFIGURATION_DIRECTORY_NAME;

        return directory;
    }

    /**
     * Returns the specified service's configuration file's path.
     * 
     * @param serviceDirectoryName
     *            the service directory name.
     * @param configurationFileName
     *            the configuration file name.
     * @return the service's configuration file's path.
     * @throws HealthException
     *             if the operation doesn't succeed.
     */
    public static String calculateHealthServiceConfigurationFilePath(final String serviceDirectoryName,
            final String configurationFileName) {
        // For example, "/data", "svc" and "app.yml" give "/data/HealthSystem/svc/Config/app.yml"
        // when neither override is set.
        String filePath = calculateHealthServiceConfigurationDirectory(serviceDirectoryName);
        filePath += "/";
        filePath += configurationFileName;
        return filePath;
    }

    /**
     * The class only holds static helpers and is never instantiated.
     */
    private HealthEnvironmentSettings() {
    }
}
