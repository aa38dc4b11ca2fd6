/*
 * Declares the "PsFailLedStatus" visual descriptor, whose items pair codes 1 and 2 with black and
 * codes 3 and 4 with red. The table is held in the static field descr, created once when the class
 * loads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_PsFailLedStatus extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_PsFailLedStatus().h$set(
        "PsFailLedStatus",
        new VisualItemDD[]{
            new VisualColorItemDD(1, Color.black),
            new VisualColorItemDD(2, Color.black),
            new VisualColorItemDD(3, Color.red),
            new VisualColorItemDD(4, Color.red),
        }
    );
}
