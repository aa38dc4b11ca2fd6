/*
 * Stand-in for the vendor information of the FLEXlm licensing library, which is not served: a
 * licence check through it is always refused. See README.md, "Stand-ins".
 */
package com.cisco.magellan;

import com.macrovision.flexlm.FlexlmException;
import com.macrovision.flexlm.VendorInfo;

/** The vendor whose licences the programs check; it holds no keys. */
public class ciscoInfo extends VendorInfo {

    public ciscoInfo() throws FlexlmException {
    }
}
