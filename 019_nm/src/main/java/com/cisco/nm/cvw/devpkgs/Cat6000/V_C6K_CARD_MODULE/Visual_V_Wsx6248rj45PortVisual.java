/*
 * Builds one shared descriptor pairing integer keys 1 to 4 with port images whose file names end
 * brown, green, yellow and red.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_Wsx6248rj45PortVisual
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_V_Wsx6248rj45PortVisual()
    {
    }
    /**
     * Set once at class initialization from an instance made with the empty constructor; the name
     * string equals the class name minus its Visual_ prefix.
     */
    public static VisualDescriptorDD descr = new Visual_V_Wsx6248rj45PortVisual().h$set("V_Wsx6248rj45PortVisual",
        new VisualItemDD[]
        {
            new VisualImageItemDD(1, "port/e10a100BaseTX/V_e10a100BaseTX-brown.gif"),
            new VisualImageItemDD(2, "port/e10a100BaseTX/V_e10a100BaseTX-green.gif"),
            new VisualImageItemDD(3, "port/e10a100BaseTX/V_e10a100BaseTX-yellow.gif"),
            new VisualImageItemDD(4, "port/e10a100BaseTX/V_e10a100BaseTX-red.gif")
        });
}
