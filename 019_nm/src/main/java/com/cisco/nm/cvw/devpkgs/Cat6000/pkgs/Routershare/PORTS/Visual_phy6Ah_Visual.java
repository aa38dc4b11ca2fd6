package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

/**
 * FDDI port connect state as a colour, as the package's default status colours give it; an
 * unknown state (-1) black.
 */
public class Visual_phy6Ah_Visual extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_phy6Ah_Visual().h$set("phy6Ah_Visual",
        new VisualColorItemDD(Color.black),
        new VisualItemDD[] {
            new VisualColorItemDD(1, Color.red),
            new VisualColorItemDD(2, Color.orange),
            new VisualColorItemDD(3, Color.cyan),
            new VisualColorItemDD(4, Color.yellow),
            new VisualColorItemDD(5, Color.green),
            new VisualColorItemDD(6, Color.magenta)
        });
}
