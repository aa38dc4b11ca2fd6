/*
 * Static image map choosing between two RJ45 images: value 1 selects rj45-nse100-1-h.gif and value
 * 0 selects rj45-nse100-4-h.gif; it is built once at class initialization.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_con_porth_rj45_Visual extends VisualDescriptorDD implements GeneratedIf
{
    public static VisualDescriptorDD descr = new Visual_con_porth_rj45_Visual().h$set("con_porth_rj45_Visual", new VisualItemDD[]
    {
        new VisualImageItemDD(1, "rj45-nse100-1-h.gif"),
        new VisualImageItemDD(0, "rj45-nse100-4-h.gif")
    });
}
