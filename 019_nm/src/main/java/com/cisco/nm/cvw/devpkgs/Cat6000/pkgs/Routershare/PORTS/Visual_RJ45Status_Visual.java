/*
 * Static colour map drawing the value 3 green, with black passed as a separate item with no value
 * ahead of the table, as in Visual_LedStatus_Visual.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_RJ45Status_Visual extends VisualDescriptorDD implements GeneratedIf
{
    public static VisualDescriptorDD descr = new Visual_RJ45Status_Visual().h$set("RJ45Status_Visual", 
    new VisualColorItemDD(Color.black), 
    new VisualItemDD[] 
    {
        new VisualColorItemDD(3, Color.green)   
    });
}
