/*
 * Builds one visual descriptor named MtRjPortVisual that maps keys 1 to 4 to GIF paths under
 * port/e1000BaseSX.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_MtRjPortVisual extends VisualDescriptorDD implements GeneratedIf {
    /**
     * There are four entries in ascending key order. As the inline comment says, key 0 is left
     * without an entry.
     */
    public static VisualDescriptorDD descr=new Visual_MtRjPortVisual().h$set(
	    "MtRjPortVisual", 
	    new VisualItemDD[] {
	       //value 0 is not defined
	       new VisualImageItemDD(1,"port/e1000BaseSX/e1000BaseSX-brown.gif"),
	       new VisualImageItemDD(2,"port/e1000BaseSX/e1000BaseSX-green.gif"),
	       new VisualImageItemDD(3,"port/e1000BaseSX/e1000BaseSX-yellow.gif"),
	       new VisualImageItemDD(4,"port/e1000BaseSX/e1000BaseSX-red.gif")
	                });
}
