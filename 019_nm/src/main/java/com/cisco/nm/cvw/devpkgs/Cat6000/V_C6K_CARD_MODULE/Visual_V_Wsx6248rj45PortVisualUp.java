/*
 * Mirrors Visual_V_Wsx6248rj45PortVisual with the same keys 1 to 4 and the same colour order, but
 * points each key at the -Up variant of the image.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_V_Wsx6248rj45PortVisualUp
    extends VisualDescriptorDD
    implements GeneratedIf
{
    public Visual_V_Wsx6248rj45PortVisualUp()
    {
    }
    /**
     * Keys line up with the non-Up descriptor: key 3 maps to V_e10a100BaseTX-yellow-Up.gif here
     * and to V_e10a100BaseTX-yellow.gif there.
     */
    public static VisualDescriptorDD descr = new Visual_V_Wsx6248rj45PortVisualUp().h$set("V_Wsx6248rj45PortVisualUp",
        new VisualItemDD[]
        {
            new VisualImageItemDD(1, "port/e10a100BaseTX/V_e10a100BaseTX-brown-Up.gif"),
            new VisualImageItemDD(2, "port/e10a100BaseTX/V_e10a100BaseTX-green-Up.gif"),
            new VisualImageItemDD(3, "port/e10a100BaseTX/V_e10a100BaseTX-yellow-Up.gif"),
            new VisualImageItemDD(4, "port/e10a100BaseTX/V_e10a100BaseTX-red-Up.gif")
        });
}
