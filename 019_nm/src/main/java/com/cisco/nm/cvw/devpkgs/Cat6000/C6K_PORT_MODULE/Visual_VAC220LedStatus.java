/*
 * Declares the "VAC220LedStatus" visual descriptor, whose items pair codes 1 and 2 with black and
 * code 3 with green. It is built once at class load and stored in the static field descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_VAC220LedStatus extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_VAC220LedStatus().h$set(
        "VAC220LedStatus",
        new VisualItemDD[]{
            new VisualColorItemDD(1, Color.black),
            new VisualColorItemDD(2, Color.black),
            new VisualColorItemDD(3, Color.green),
        }
    );
}
