package com.cisco.nm.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A common set of utilities used to read/write the generation information into
 * generated xml files.
 * 
 */
public class XmlVersioningUtils {

    /**
     * Get the version of the SDK that serialized the xml document.
     * 
     * @param doc
     *            the document to get the version from.
     * @return The version of the SDK, or "unknown" if the information is not
     *         available.
     */
    public static String getSdkVersion(Document doc) {

        Element documentElement = doc.getDocumentElement();
        if (documentElement != null) {
            String sdkVersion = XmlUtilities.getAttributeValue(documentElement, "sdkVersion");
            if (sdkVersion != null) {
                return sdkVersion;
            }
        }
        // Returns "unknown" rather than null when the root element or the sdkVersion attribute is
        // missing.
        return "unknown";
    }

    /**
     * Set the version of the SDK to the xml document. Nothing is set if
     * sdkVersion is null.
     * 
     * @param doc
     *            the document to set the version on.
     * @param sdkVersion
     *            the version to append.
     */
    public static void setSdkVersion(Document doc, String sdkVersion) {
        Element documentElement = doc.getDocumentElement();
        if (documentElement != null && sdkVersion != null) {
            // An existing sdkVersion attribute is replaced.
            XmlUtilities.setAttributeValue(doc, documentElement, "sdkVersion", sdkVersion);
        }
    }

    /**
     * Set the format version of the SDK to the xml document.
     * 
     * @param doc
     *            the document to set the version on.
     * @param formatVersion
     *            the format version to use.
     */
    public static void setFormatVersion(Document doc, int formatVersion) {

        Element documentElement = doc.getDocumentElement();
        // Nothing is written when the document has no root element.
        if (documentElement != null) {
            XmlUtilities.setAttributeValue(doc, documentElement, "formatVersion", Integer.toString(formatVersion));
        }
    }

    /**
     * Get the format version of the SDK from the xml document.
     * 
     * @param doc
     *            the document to get the version from.
     * @return The format version of the SDK, or 1 if the information is not
     *         available.
     */
    public static int getFormatVersion(Document doc) {

        Element documentElement = doc.getDocumentElement();
        if (documentElement != null) {
            String attributeValue = XmlUtilities.getAttributeValue(documentElement, "formatVersion");
            if (attributeValue != null) {
                // A non-numeric attribute value throws NumberFormatException instead of falling
                // back to 1.
                return Integer.parseInt(attributeValue);
            }
        }
        // Documents with no formatVersion attribute are treated as format version 1.
        return 1;
    }

}
