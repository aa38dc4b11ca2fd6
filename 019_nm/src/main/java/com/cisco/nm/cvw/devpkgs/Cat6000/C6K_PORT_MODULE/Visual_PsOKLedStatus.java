/*
 * Declares the "PsOKLedStatus" visual descriptor, covering two separate code ranges. Codes 2 to 4
 * map to green, yellow and red; codes 11 to 16 map to green, yellow, red, black, black and red.
 * Codes 5 to 10 have no item. The table is built once into the static field descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_PsOKLedStatus extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_PsOKLedStatus().h$set(
        "PsOKLedStatus",
        new VisualItemDD[]{
            new VisualColorItemDD(2, Color.green),
            new VisualColorItemDD(3, Color.yellow),
            new VisualColorItemDD(4, Color.red),
            new VisualColorItemDD(11, Color.green),
            new VisualColorItemDD(12, Color.yellow),
            new VisualColorItemDD(13, Color.red),
            new VisualColorItemDD(14, Color.black),
            new VisualColorItemDD(15, Color.black),
            new VisualColorItemDD(16, Color.red),
        }
    );
}
