/*
 * Static colour map drawing the value 3 green with no separate item; Visual_RJ45Status_Visual maps
 * the same value but also passes black.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_RJ45Led_Visual extends VisualDescriptorDD implements GeneratedIf
{
    public static VisualDescriptorDD descr = new Visual_RJ45Led_Visual().h$set("RJ45Led_Visual", 
    new VisualItemDD[] 
    {
        new VisualColorItemDD(3, Color.green)   
    });
}
