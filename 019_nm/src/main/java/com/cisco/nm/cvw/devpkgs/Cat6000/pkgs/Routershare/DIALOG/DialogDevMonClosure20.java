/*
 * Builds a dialog group of three property elements tied to a DialogDevMonClosure19 category. The
 * constructor hands e to GroupDD and keeps the category. m$construct later creates each property,
 * stores it in its public field and passes all three to h$setElements in declaration order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSentGPDUOctetsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSentGPDUsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnSentSigMessagesprop;

class DialogDevMonClosure20
   extends GroupDD
{
   /**
    * The constructor does not set these fields; m$construct assigns them.
    */
   public Property_cGgsnSentSigMessagesprop cGgsnSentSigMessagesprop;
   public Property_cGgsnSentGPDUsprop cGgsnSentGPDUsprop;
   public Property_cGgsnSentGPDUOctetsprop cGgsnSentGPDUOctetsprop;


   DialogDevMonClosure20(DialogDevMonClosure19 category, final ElementDD e) throws Exception
   {
      super(e);
      this.category = category;

   }

   private final DialogDevMonClosure19 category;

   protected void m$construct() throws Exception
   {
      // Each element is labelled with its own field name, uses chart(0) and then calls
      // _$acceptCArgs() with no argument. The array order is the order handed to the group.
      h$setElements(new ElementDD[] {
         (cGgsnSentSigMessagesprop = new Property_cGgsnSentSigMessagesprop(_thisElement, (new ElmtConstrArg()).label("cGgsnSentSigMessagesprop").chart(0))._$acceptCArgs()),
         (cGgsnSentGPDUsprop = new Property_cGgsnSentGPDUsprop(_thisElement, (new ElmtConstrArg()).label("cGgsnSentGPDUsprop").chart(0))._$acceptCArgs()),
         (cGgsnSentGPDUOctetsprop = new Property_cGgsnSentGPDUOctetsprop(_thisElement, (new ElmtConstrArg()).label("cGgsnSentGPDUOctetsprop").chart(0))._$acceptCArgs()),
      });
   }
}
