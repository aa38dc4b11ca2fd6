/*
 * Stand-in for the licence-text classes of the FLEXlm licensing library, which is not served: a
 * licence check through it is always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm.lictext;

/** One line of a licence file: its keyword and the words after it. */
public class LicenseElement {

    protected final String[] words;

    LicenseElement(String[] words) {
        this.words = words;
    }

    /** The vendor daemon named on the line (VENDOR name, or the third word of a FEATURE line). */
    public String getVendorName() {
        return word(words[0].equals("VENDOR") ? 1 : 2);
    }

    /** The host id: the third word of a SERVER line, the HOSTID= value of a feature line. */
    public String getHostIdString() {
        if (words[0].equals("SERVER"))
            return word(2);
        for (int i = 1; i < words.length; i++)
            if (words[i].startsWith("HOSTID="))
                return words[i].substring(7);
        return "";
    }

    String word(int i) {
        return i < words.length ? words[i] : "";
    }

    public String toString() {
        return String.join(" ", words);
    }
}
