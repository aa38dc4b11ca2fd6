/*
 * Builds a colour descriptor with a single entry, key 1 mapped to green; no other key appears in
 * the table.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualColorItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

import java.awt.Color;

public class Visual_WsxATMActiveLedVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_WsxATMActiveLedVisual()
    {
    }
    /**
     * Its table is identical to Visual_WsxATMLINKLedVisual's; the two differ only in name.
     */
    public static VisualDescriptorDD descr = new Visual_WsxATMActiveLedVisual().h$set("WsxATMActiveLedVisual",
        new VisualItemDD[]
        {
            new VisualColorItemDD(1, Color.green)
        });
}
