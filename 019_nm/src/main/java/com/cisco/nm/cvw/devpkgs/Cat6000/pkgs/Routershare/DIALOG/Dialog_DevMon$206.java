/*
 * Builds a dialog group of seven property elements for the category DialogDevMonClosure205, which
 * creates it with itself and its _category element. The constructor passes e to GroupDD and stores
 * the category. m$construct then creates the seven properties, each labelled with its field name
 * and set up with chart(0) and _$acceptCArgs(0), and hands them to h$setElements in field order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faEncapsulationUnavailableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faHAAuthenticationFailureprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faHAUnreachableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faPoorlyFormedRepliesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faRegRepliesRecievedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faRegRepliesRelayedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faVJCompressionUnavailableprop;

class Dialog_DevMon$206
   extends GroupDD
{
   /**
    * The constructor leaves these unset and m$construct assigns them, so read them only after it
    * has run.
    */
   public Property_faEncapsulationUnavailableprop faEncapsulationUnavailableprop;
   public Property_faVJCompressionUnavailableprop faVJCompressionUnavailableprop;
   public Property_faHAUnreachableprop faHAUnreachableprop;
   public Property_faRegRepliesRecievedprop faRegRepliesRecievedprop;
   public Property_faRegRepliesRelayedprop faRegRepliesRelayedprop;
   public Property_faHAAuthenticationFailureprop faHAAuthenticationFailureprop;
   public Property_faPoorlyFormedRepliesprop faPoorlyFormedRepliesprop;


   Dialog_DevMon$206(DialogDevMonClosure205 category, final ElementDD e) throws Exception
   {
      super(e);
      this.category = category;

   }

   /**
    * The category given to the constructor; DialogDevMonClosure205 passes itself here.
    */
   private final DialogDevMonClosure205 category;

   /**
    * Elements are created left to right inside the array initializer. A throw from any of them
    * leaves the earlier fields set and skips h$setElements.
    */
   protected void m$construct() throws Exception
   {
      // The array order sets the order of elements given to the group. Moving a line changes that
      // order, while each field stays bound to the same property.
      h$setElements(new ElementDD[] {
         (faEncapsulationUnavailableprop = new Property_faEncapsulationUnavailableprop(_thisElement, (new ElmtConstrArg()).label("faEncapsulationUnavailableprop").chart(0))._$acceptCArgs(0)),
         (faVJCompressionUnavailableprop = new Property_faVJCompressionUnavailableprop(_thisElement, (new ElmtConstrArg()).label("faVJCompressionUnavailableprop").chart(0))._$acceptCArgs(0)),
         (faHAUnreachableprop = new Property_faHAUnreachableprop(_thisElement, (new ElmtConstrArg()).label("faHAUnreachableprop").chart(0))._$acceptCArgs(0)),
         (faRegRepliesRecievedprop = new Property_faRegRepliesRecievedprop(_thisElement, (new ElmtConstrArg()).label("faRegRepliesRecievedprop").chart(0))._$acceptCArgs(0)),
         (faRegRepliesRelayedprop = new Property_faRegRepliesRelayedprop(_thisElement, (new ElmtConstrArg()).label("faRegRepliesRelayedprop").chart(0))._$acceptCArgs(0)),
         (faHAAuthenticationFailureprop = new Property_faHAAuthenticationFailureprop(_thisElement, (new ElmtConstrArg()).label("faHAAuthenticationFailureprop").chart(0))._$acceptCArgs(0)),
         (faPoorlyFormedRepliesprop = new Property_faPoorlyFormedRepliesprop(_thisElement, (new ElmtConstrArg()).label("faPoorlyFormedRepliesprop").chart(0))._$acceptCArgs(0)),
      });
   }
}
