/*
 * Builds a dialog group of eight property elements owned by the category DialogDevMonClosure203,
 * which creates it with itself and its _category element. Construction runs in two steps. The
 * constructor only passes e to GroupDD and stores the category. m$construct later creates the
 * eight properties, assigns each to its public field and hands them all to h$setElements as one
 * array in field declaration order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faAdmProhibitedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faInsufficientResourceprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faMNAuthenticationFailureprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faPoorlyFormedRequestsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faReasonUnspecifiedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faRegLifetimeTooLongprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faRegRequestsReceivedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_faRegRequestsRelayedprop;

class Dialog_DevMon$204
   extends GroupDD
{
   /**
    * The constructor does not set these. m$construct assigns each field from the value that
    * _$acceptCArgs(0) returns.
    */
   public Property_faRegRequestsReceivedprop faRegRequestsReceivedprop;
   public Property_faRegRequestsRelayedprop faRegRequestsRelayedprop;
   public Property_faReasonUnspecifiedprop faReasonUnspecifiedprop;
   public Property_faAdmProhibitedprop faAdmProhibitedprop;
   public Property_faInsufficientResourceprop faInsufficientResourceprop;
   public Property_faMNAuthenticationFailureprop faMNAuthenticationFailureprop;
   public Property_faRegLifetimeTooLongprop faRegLifetimeTooLongprop;
   public Property_faPoorlyFormedRequestsprop faPoorlyFormedRequestsprop;


   Dialog_DevMon$204(DialogDevMonClosure203 category, final ElementDD e) throws Exception
   {
      super(e);
      this.category = category;

   }

   /**
    * The DialogDevMonClosure203 passed to the constructor, kept for the life of the group.
    */
   private final DialogDevMonClosure203 category;

   /**
    * The array initializer runs left to right. If a Property constructor or _$acceptCArgs throws,
    * the fields before it are already set, later ones keep their old value, and h$setElements is
    * not called.
    */
   protected void m$construct() throws Exception
   {
      // Each label string equals its field name, and every element uses chart(0) and
      // _$acceptCArgs(0). Renaming a field needs its label changed too so the two keep matching.
      h$setElements(new ElementDD[] {
         (faRegRequestsReceivedprop = new Property_faRegRequestsReceivedprop(_thisElement, (new ElmtConstrArg()).label("faRegRequestsReceivedprop").chart(0))._$acceptCArgs(0)),
         (faRegRequestsRelayedprop = new Property_faRegRequestsRelayedprop(_thisElement, (new ElmtConstrArg()).label("faRegRequestsRelayedprop").chart(0))._$acceptCArgs(0)),
         (faReasonUnspecifiedprop = new Property_faReasonUnspecifiedprop(_thisElement, (new ElmtConstrArg()).label("faReasonUnspecifiedprop").chart(0))._$acceptCArgs(0)),
         (faAdmProhibitedprop = new Property_faAdmProhibitedprop(_thisElement, (new ElmtConstrArg()).label("faAdmProhibitedprop").chart(0))._$acceptCArgs(0)),
         (faInsufficientResourceprop = new Property_faInsufficientResourceprop(_thisElement, (new ElmtConstrArg()).label("faInsufficientResourceprop").chart(0))._$acceptCArgs(0)),
         (faMNAuthenticationFailureprop = new Property_faMNAuthenticationFailureprop(_thisElement, (new ElmtConstrArg()).label("faMNAuthenticationFailureprop").chart(0))._$acceptCArgs(0)),
         (faRegLifetimeTooLongprop = new Property_faRegLifetimeTooLongprop(_thisElement, (new ElmtConstrArg()).label("faRegLifetimeTooLongprop").chart(0))._$acceptCArgs(0)),
         (faPoorlyFormedRequestsprop = new Property_faPoorlyFormedRequestsprop(_thisElement, (new ElmtConstrArg()).label("faPoorlyFormedRequestsprop").chart(0))._$acceptCArgs(0)),
      });
   }
}
