/*
 * Builds once, at class load, the named visual descriptor "BaseTXPortVisual", which pairs the
 * integer keys 1 to 4 with four port images from one folder. Other code reaches it through the
 * static descr field, which holds what h$set returns when called on a fresh instance.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDescriptorDD;
import com.cisco.nm.cvw.cddbase.ct.VisualImageItemDD;
import com.cisco.nm.cvw.cddbase.ct.VisualItemDD;

public class Visual_BaseTXPortVisual extends VisualDescriptorDD
    implements GeneratedIf
{
  public static VisualDescriptorDD descr = new Visual_BaseTXPortVisual().
 h$set("BaseTXPortVisual",
    new VisualItemDD[] {
      new VisualImageItemDD(1, "port/e1000BaseTX/e10a100BaseTXb-brown.gif"),
      new VisualImageItemDD(2, "port/e1000BaseTX/e10a100BaseTXb-green.gif"),
      new VisualImageItemDD(3, "port/e1000BaseTX/e10a100BaseTXb-yellow.gif"),
      new VisualImageItemDD(4, "port/e1000BaseTX/e10a100BaseTXb-red.gif")});

}
