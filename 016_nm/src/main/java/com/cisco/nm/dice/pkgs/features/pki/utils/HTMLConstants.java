/*
 * Shared HTML fragments for building previews: a red font tag for errors, a blue font pair for
 * values, spacing and line-break entities, a thin horizontal rule, and escaped angle brackets.
 */
package com.cisco.nm.dice.pkgs.features.pki.utils;

public class HTMLConstants {
    public static final String ERROR_FONT    = "<FONT COLOR=\"#FF0000\">";
    public static final String VALUE_COLOR   = "\"#0066CC\"";
    public static final String VALUE_BEGIN   = "<FONT COLOR=" + VALUE_COLOR + ">";
    public static final String VALUE_END     = "</FONT>";
    public static final String LABEL_BEGIN   = "";
    public static final String LABEL_END     = "";
    public static final String BSP           = "&nbsp;";
    public static final String TAB           = "&nbsp;&nbsp;&nbsp;&nbsp;";
    public static final String EOL           = "<BR>";
    public static final String LINE          = "<hr width=\"100%\" size=\"1\">";
    public static final String LT            = "&lt;";
    public static final String GT            = "&gt;";
}
