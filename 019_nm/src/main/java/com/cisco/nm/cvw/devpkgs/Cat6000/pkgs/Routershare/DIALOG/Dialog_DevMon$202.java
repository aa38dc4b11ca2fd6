/*
 * Builds a dialog group of three property elements for the category DialogDevMonClosure201, which
 * creates it with itself and its _category element. The constructor only passes e to GroupDD and
 * keeps the category. m$construct creates each property, keeps it in a public field and hands all
 * three to h$setElements in field order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvertisementsSentprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maAdvsSentForSolicitationprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_maSolicitationsReceivedprop;

class Dialog_DevMon$202
   extends GroupDD
{
   public Property_maAdvertisementsSentprop maAdvertisementsSentprop;
   public Property_maAdvsSentForSolicitationprop maAdvsSentForSolicitationprop;
   public Property_maSolicitationsReceivedprop maSolicitationsReceivedprop;


   Dialog_DevMon$202(DialogDevMonClosure201 category, final ElementDD e) throws Exception
   {
      super(e);
      this.category = category;

   }

   private final DialogDevMonClosure201 category;

   /**
    * Unlike DialogDevMonClosure20, every element here calls _$acceptCArgs(0). Each label string
    * matches its field name, so rename both together.
    */
   protected void m$construct() throws Exception
   {
      h$setElements(new ElementDD[] {
         (maAdvertisementsSentprop = new Property_maAdvertisementsSentprop(_thisElement, (new ElmtConstrArg()).label("maAdvertisementsSentprop").chart(0))._$acceptCArgs(0)),
         (maAdvsSentForSolicitationprop = new Property_maAdvsSentForSolicitationprop(_thisElement, (new ElmtConstrArg()).label("maAdvsSentForSolicitationprop").chart(0))._$acceptCArgs(0)),
         (maSolicitationsReceivedprop = new Property_maSolicitationsReceivedprop(_thisElement, (new ElmtConstrArg()).label("maSolicitationsReceivedprop").chart(0))._$acceptCArgs(0)),
      });
   }
}
