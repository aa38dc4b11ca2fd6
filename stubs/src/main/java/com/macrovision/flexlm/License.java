/*
 * Stand-in for the FLEXlm licensing library, which is not served: a licence check through it is
 * always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm;

/** A licence for one feature, read from a licence file. */
public class License {

    private final FeatureSpecifier feature;
    private final String licenseFile;

    public License(FeatureSpecifier feature, String licenseFile, VendorInfo vendor, Object options) {
        this.feature = feature;
        this.licenseFile = licenseFile;
    }

    /** Always refused: no licence server or key stands behind this stand-in. */
    public void checkout(int count) throws FlexlmException {
        throw new FlexlmException("checkout of " + feature + " from " + licenseFile
                + " refused: no licence server is available");
    }
}
