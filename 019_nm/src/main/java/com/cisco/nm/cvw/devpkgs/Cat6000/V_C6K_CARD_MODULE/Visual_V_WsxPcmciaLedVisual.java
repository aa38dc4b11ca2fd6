/*
 * Builds a colour descriptor with two keyed entries, key 0 green and key 99 black, and also passes
 * black as the leading keyless item.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_V_WsxPcmciaLedVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_V_WsxPcmciaLedVisual()
    {
    }
    /**
     * Keys 1 to 98 have no entry of their own.
     */
    public static VisualDescriptorDD descr = new Visual_V_WsxPcmciaLedVisual().h$set("V_WsxPcmciaLedVisual",
        new VisualColorItemDD(Color.black), // default
        new VisualItemDD[]
        {
            new VisualColorItemDD(0, Color.green),
            new VisualColorItemDD(99, Color.black)
        });
}
