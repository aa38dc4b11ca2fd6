package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

/**
 * Port state as a colour, keyed like the other port visuals by ifOperStatus << 2 | ifAdminStatus: up (5),
 * down (9), shut down (10), testing (15), dormant (21); unknown (-1) and any other state black.
 */
public class Visual_rporth_12_Visual extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_rporth_12_Visual().h$set("rporth_12_Visual",
        new VisualColorItemDD(Color.black),
        new VisualItemDD[] {
            new VisualColorItemDD(5, Color.green),
            new VisualColorItemDD(9, Color.red),
            new VisualColorItemDD(10, Color.gray),
            new VisualColorItemDD(15, Color.magenta),
            new VisualColorItemDD(21, Color.blue)
        });
}
