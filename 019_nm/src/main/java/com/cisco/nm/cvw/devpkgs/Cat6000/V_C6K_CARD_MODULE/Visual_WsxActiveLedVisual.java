/*
 * Builds a colour descriptor that maps keys 2, 3 and 4 to green, yellow and red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxActiveLedVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxActiveLedVisual()
    {
    }
    /**
     * Unlike the link LED tables, it has no entries for keys 0 and 1, which those tables map to
     * black.
     */
    public static VisualDescriptorDD descr = new Visual_WsxActiveLedVisual().h$set("WsxActiveLedVisual",
        new VisualItemDD[]
        {
            new VisualColorItemDD(2, Color.green),
            new VisualColorItemDD(3, Color.yellow),
            new VisualColorItemDD(4, Color.red)
        });
}
