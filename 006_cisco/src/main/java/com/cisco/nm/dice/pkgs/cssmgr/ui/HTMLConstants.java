/*
 * HTML fragments for building formatted text: colored font tags, spacing and line-break markup,
 * and escaped angle brackets.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui;

public class HTMLConstants {
    
    public static final String ERROR_FONT = "<FONT COLOR=\"#FF0000\">";
    public static final String VALUE_COLOR =  "\"#0066CC\"";
    /**
     * VALUE_COLOR already carries its quotes, so this yields a quoted COLOR attribute. VALUE_END
     * closes a tag opened by either font constant.
     */
    public static final String VALUE_BEGIN = "<FONT COLOR=" + VALUE_COLOR + ">";
    public static final String VALUE_END = "</FONT>";
    public static final String LABEL_BEGIN = "";
    public static final String LABEL_END = "";
    public static final String BSP = "&nbsp;";
    public static final String TAB = "&nbsp;&nbsp;&nbsp;&nbsp;";
    public static final String EOL = "<BR>";
    public static final String LINE = "<hr width=\"100%\" size=\"1\">";
    public static final String LT = "&lt;";
    public static final String GT = "&gt;";
    
}
