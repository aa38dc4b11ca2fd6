/*
 * Registers a visual descriptor named MtRjPortVisual that maps four integer keys to port images.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_MtRjPortVisual extends VisualDescriptorDD implements GeneratedIf
{

    
    /**
     * Keys run from 1 to 4 in brown, green, yellow, red order, with no entry for 0. The static
     * descr is built once when the class initializes.
     */
    public static VisualDescriptorDD descr = new Visual_MtRjPortVisual().h$set("MtRjPortVisual",
        new VisualItemDD[]
            {
                 new VisualImageItemDD( 1, "port/e1000BaseSX/V_e1000BaseSX-brown.gif")
                ,new VisualImageItemDD( 2, "port/e1000BaseSX/V_e1000BaseSX-green.gif")
                ,new VisualImageItemDD( 3, "port/e1000BaseSX/V_e1000BaseSX-yellow.gif")
                ,new VisualImageItemDD( 4, "port/e1000BaseSX/V_e1000BaseSX-red.gif")
            }
        );

    
}
