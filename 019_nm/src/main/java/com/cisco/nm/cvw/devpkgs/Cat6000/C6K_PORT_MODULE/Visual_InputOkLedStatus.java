/*
 * Declares the "InputOkLedStatus" visual descriptor: code 1 pairs with black, and codes 2 and 3
 * both pair with green. It is built once at class load into the static field descr, passing the
 * name and the item array to h$set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_InputOkLedStatus extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_InputOkLedStatus().h$set(
        "InputOkLedStatus",
        new VisualItemDD[]{
            new VisualColorItemDD(1, Color.black),
            new VisualColorItemDD(2, Color.green),
            new VisualColorItemDD(3, Color.green),
        }
    );
}
