/*
 * Stand-in for the licence-text classes of the FLEXlm licensing library, which is not served: a
 * licence check through it is always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm.lictext;

/** A SERVER line: SERVER host hostid [port]. */
public class ServerLine extends LicenseElement {

    ServerLine(String[] words) {
        super(words);
    }

    public String getServerName() {
        return word(1);
    }
}
