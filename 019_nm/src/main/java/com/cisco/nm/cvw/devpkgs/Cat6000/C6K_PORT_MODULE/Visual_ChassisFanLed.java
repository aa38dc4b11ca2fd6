/*
 * Declares the "ChassisFanLed" visual descriptor, which pairs integer codes with colors: 2 green,
 * 3 yellow, 4 red. The table sits in the static field descr, built once when the class loads;
 * codes without an item, such as 1, have no entry.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_ChassisFanLed extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_ChassisFanLed().h$set(
        "ChassisFanLed",
        new VisualItemDD[]{
            new VisualColorItemDD(2, Color.green),
            new VisualColorItemDD(3, Color.yellow),
            new VisualColorItemDD(4, Color.red),
        }
    );
}
