/*
 * Builds an image descriptor with three PCMCIA images: key 1 red, key 10 brown and key 11 green.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_WsxPcmciaVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxPcmciaVisual()
    {
    }
    /**
     * Keys 2 to 9 are skipped, so the table is sparse, and the array follows key order rather than
     * colour order.
     */
    public static VisualDescriptorDD descr = new Visual_WsxPcmciaVisual().h$set("WsxPcmciaVisual",
        new VisualItemDD[]
        {
            new VisualImageItemDD(1, "PCMCIA/V_PCMCIA-red.gif"),
            new VisualImageItemDD(10, "PCMCIA/V_PCMCIA-brown.gif"),
            new VisualImageItemDD(11, "PCMCIA/V_PCMCIA-green.gif")
        });
}
