package com.cisco.nm.util;

/**
 * Exception thrown when a document is read in that has a format version that
 * exceeds the known format version.
 * 
 */
public class XmlVersioningRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     * 
     * @param messagePrefix
     *            the prefix to use for the message same as document root
     *            element.
     * @param knownFormatVersion
     *            the known format version.
     * @param documentFormatVersion
     *            the document format version.
     * @param currentIntegrationVersion
     *            current integration version.
     * @param documentSDKVersion
     *            Document SDK version
     */
    public XmlVersioningRuntimeException(String messagePrefix, int knownFormatVersion, int documentFormatVersion,
            String currentIntegrationVersion, String documentSDKVersion) {
        // Example: ("root", 3, 5, null, "x") gives "root format version 5 exceeds known version 3.
        // Document SDK version: x". The integration part is added only when it is not null.
        super(messagePrefix + " format version " + documentFormatVersion + " exceeds known version "
                + knownFormatVersion + ". Document SDK version: " + documentSDKVersion
                + ((currentIntegrationVersion != null) ? ", Current integration version: " + currentIntegrationVersion
                        : ""));
    }
}
