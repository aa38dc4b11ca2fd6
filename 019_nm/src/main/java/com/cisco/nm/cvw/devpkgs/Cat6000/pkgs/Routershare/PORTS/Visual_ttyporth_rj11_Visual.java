/*
 * Registers a visual descriptor named ttyporth_rj11_Visual. A new instance of this class calls
 * h$set with that name and two image items, keyed 1 and 0, each naming a GIF file, and the result
 * is held in the static field descr.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_ttyporth_rj11_Visual extends VisualDescriptorDD
    implements GeneratedIf
{
    public static VisualDescriptorDD descr =
        (new Visual_ttyporth_rj11_Visual()).h$set("ttyporth_rj11_Visual", new VisualItemDD[] {
            new VisualImageItemDD(1,"rj11-1-h-rotate.gif"),
            new VisualImageItemDD(0,"rj11-4-h-rotate.gif")
        });
}
