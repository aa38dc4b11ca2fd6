/*
 * Stand-in for the FLEXlm licensing library, which is not served: a licence check through it is
 * always refused. See README.md, "Stand-ins".
 */
package com.macrovision.flexlm;

/** The vendor whose licences are checked. */
public abstract class VendorInfo {

    protected VendorInfo() throws FlexlmException {
    }
}
