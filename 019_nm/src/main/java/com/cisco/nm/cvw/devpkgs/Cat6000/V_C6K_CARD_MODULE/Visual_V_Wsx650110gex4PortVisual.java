/*
 * Builds one shared descriptor that maps keys 1 to 4 to brown, green, yellow and red images from
 * the port/10gig folder.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_Wsx650110gex4PortVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_V_Wsx650110gex4PortVisual()
    {
    }
    /**
     * Uses the same key-to-colour order as the 6248 port descriptors, with every path starting
     * port/10gig/V_metro10gex4-.
     */
    public static VisualDescriptorDD descr = new Visual_V_Wsx650110gex4PortVisual().h$set("V_Wsx650110gex4PortVisual",
        new VisualItemDD[]
        {
            new VisualImageItemDD(1, "port/10gig/V_metro10gex4-brown.gif"),
            new VisualImageItemDD(2, "port/10gig/V_metro10gex4-green.gif"),
            new VisualImageItemDD(3, "port/10gig/V_metro10gex4-yellow.gif"),
            new VisualImageItemDD(4, "port/10gig/V_metro10gex4-red.gif")
        });
}
