/*
 * Builds an image descriptor in which each key from 1 to 4 selects the V_sc image with the same
 * digit, so key 3 gives port/V_sc3.gif.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxOc12PortVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxOc12PortVisual()
    {
    }
    /**
     * There is no key 0 entry here, unlike the GBIC descriptor.
     */
    public static VisualDescriptorDD descr = new Visual_WsxOc12PortVisual().h$set("WsxOc12PortVisual",
        new VisualItemDD[]
        {
            new VisualImageItemDD(1, "port/V_sc1.gif"),
            new VisualImageItemDD(2, "port/V_sc2.gif"),
            new VisualImageItemDD(3, "port/V_sc3.gif"),
            new VisualImageItemDD(4, "port/V_sc4.gif")
        });
}
