/*
 * Static colour map for a status LED, built once at class initialization. The value 1 is drawn
 * green, and black is passed to h$set as a separate item with no value, ahead of the mapped table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_LedStatus_Visual extends VisualDescriptorDD implements GeneratedIf
{
    public static VisualDescriptorDD descr = new Visual_LedStatus_Visual().h$set("LedStatus_Visual", 
    new VisualColorItemDD(Color.black), 
    new VisualItemDD[] 
    {
        new VisualColorItemDD(1, Color.green)   
    });
}
