/*
 * Builds a colour descriptor whose single entry maps key 2 to green, not key 1 as in the other two
 * ATM LED descriptors.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxATMNewSignalLedVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxATMNewSignalLedVisual()
    {
    }
    /**
     * Key 0, key 1 and any key above 2 have no entry here.
     */
    public static VisualDescriptorDD descr = new Visual_WsxATMNewSignalLedVisual().h$set("WsxATMNewSignalLedVisual",
        new VisualItemDD[]
        {
            new VisualColorItemDD(2, Color.green)
        });
}
