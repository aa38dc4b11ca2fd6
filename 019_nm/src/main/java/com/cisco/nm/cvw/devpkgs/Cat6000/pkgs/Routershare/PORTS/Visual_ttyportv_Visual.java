/*
 * Registers a visual descriptor named ttyportv_Visual. A new instance of this class calls h$set
 * with that name and two image items, keyed 1 and 0, each naming a GIF file, and the result is
 * held in the static field descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_ttyportv_Visual extends VisualDescriptorDD
    implements GeneratedIf
{
    public static VisualDescriptorDD descr =
        (new Visual_ttyportv_Visual()).h$set("ttyportv_Visual", new VisualItemDD[] {
            new VisualImageItemDD(1,"db25m-1-v.gif"),
            new VisualImageItemDD(0,"db25m-4-v.gif")
        });
}
