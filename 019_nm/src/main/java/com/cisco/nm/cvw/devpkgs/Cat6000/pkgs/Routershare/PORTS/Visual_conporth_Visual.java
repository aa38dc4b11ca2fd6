/*
 * Static image map choosing between two DB25 images, db25f-1-h.gif for value 1 and db25f-4-h.gif
 * for value 0; it is built once when the class initializes.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_conporth_Visual extends VisualDescriptorDD implements GeneratedIf
{
    public static VisualDescriptorDD descr = new Visual_conporth_Visual().h$set("conporth_Visual", new VisualItemDD[]
    {
        new VisualImageItemDD(1, "db25f-1-h.gif"),
        new VisualImageItemDD(0, "db25f-4-h.gif")
    });
}
