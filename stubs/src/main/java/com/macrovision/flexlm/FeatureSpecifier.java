/*
 * Stand-in for the FLEXlm licensing library, which is not served: a licence check through it is
 * always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm;

/** The licensed feature and version a check-out asks for. */
public class FeatureSpecifier {

    private final String name;
    private final String version;

    public FeatureSpecifier(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public String toString() {
        return name + " " + version;
    }
}
