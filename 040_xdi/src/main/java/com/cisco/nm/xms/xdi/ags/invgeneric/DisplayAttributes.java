/*
 * Holds the display name and additional display text for a device attribute.
 */
package com.cisco.nm.xms.xdi.ags.invgeneric;

public class DisplayAttributes  {
    String displayName;
    String additionaldisplayinformation;
}
