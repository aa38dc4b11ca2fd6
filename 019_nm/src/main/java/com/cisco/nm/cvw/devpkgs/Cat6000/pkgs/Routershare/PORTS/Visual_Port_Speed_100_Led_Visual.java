/*
 * Static image map, built once at class initialization, that shows gbic_EnLed_green.gif only for
 * the value 100000000; it registers no other value and no separate item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_Port_Speed_100_Led_Visual extends VisualDescriptorDD implements GeneratedIf
{
    public static VisualDescriptorDD descr = new Visual_Port_Speed_100_Led_Visual().h$set("Port_Speed_100_Led_Visual", 
    new VisualItemDD[] 
    {
        new VisualImageItemDD(100000000, "gbic_EnLed_green.gif")
    });
}
