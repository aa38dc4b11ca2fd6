package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

/**
 * Line state as a colour: the two states the other console and tty port visuals tell apart, 1
 * green and 0 gray; unknown (-1) black.
 */
public class Visual_conportv_Visual extends VisualDescriptorDD implements GeneratedIf {
    public static VisualDescriptorDD descr = new Visual_conportv_Visual().h$set("conportv_Visual",
        new VisualColorItemDD(Color.black),
        new VisualItemDD[] {
            new VisualColorItemDD(1, Color.green),
            new VisualColorItemDD(0, Color.gray)
        });
}
