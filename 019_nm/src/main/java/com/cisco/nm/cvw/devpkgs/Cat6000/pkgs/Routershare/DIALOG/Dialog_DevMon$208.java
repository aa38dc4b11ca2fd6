/*
 * Builds a dialog group of eight property elements for the category DialogDevMonClosure207, which
 * creates it with itself and its _category element. The constructor only passes e to GroupDD and
 * keeps the category. m$construct then creates each property, assigns it to its public field and
 * passes the eight, in field order, to h$setElements. Each element is labelled with its field name
 * and uses chart(0).
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haAdmProhibitedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haFAAuthenticationFailureprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haIDMismatchprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haInsufficientResourceprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haMNAuthenticationFailureprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haMultiBindingUnsupportedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haReasonUnspecifiedprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_haRegistrationAccepRatioprop;

class Dialog_DevMon$208
   extends GroupDD
{
   /**
    * The constructor leaves these unset. Each is assigned in m$construct from the value that
    * _$acceptCArgs returns.
    */
   public Property_haRegistrationAccepRatioprop haRegistrationAccepRatioprop;
   public Property_haMultiBindingUnsupportedprop haMultiBindingUnsupportedprop;
   public Property_haReasonUnspecifiedprop haReasonUnspecifiedprop;
   public Property_haAdmProhibitedprop haAdmProhibitedprop;
   public Property_haInsufficientResourceprop haInsufficientResourceprop;
   public Property_haMNAuthenticationFailureprop haMNAuthenticationFailureprop;
   public Property_haFAAuthenticationFailureprop haFAAuthenticationFailureprop;
   public Property_haIDMismatchprop haIDMismatchprop;


   Dialog_DevMon$208(DialogDevMonClosure207 category, final ElementDD e) throws Exception
   {
      super(e);
      this.category = category;

   }

   /**
    * The category passed to the constructor; DialogDevMonClosure207 passes itself.
    */
   private final DialogDevMonClosure207 category;

   /**
    * The array initializer evaluates in order, so a failure while creating any element leaves
    * earlier fields assigned and h$setElements uncalled. The exception propagates out of the
    * method.
    */
   protected void m$construct() throws Exception
   {
      // The first element, haRegistrationAccepRatioprop, calls _$acceptCArgs() with no argument,
      // while the other seven pass 0. Keep that difference when copying a line, and keep each
      // label equal to its field name.
      h$setElements(new ElementDD[] {
         (haRegistrationAccepRatioprop = new Property_haRegistrationAccepRatioprop(_thisElement, (new ElmtConstrArg()).label("haRegistrationAccepRatioprop").chart(0))._$acceptCArgs()),
         (haMultiBindingUnsupportedprop = new Property_haMultiBindingUnsupportedprop(_thisElement, (new ElmtConstrArg()).label("haMultiBindingUnsupportedprop").chart(0))._$acceptCArgs(0)),
         (haReasonUnspecifiedprop = new Property_haReasonUnspecifiedprop(_thisElement, (new ElmtConstrArg()).label("haReasonUnspecifiedprop").chart(0))._$acceptCArgs(0)),
         (haAdmProhibitedprop = new Property_haAdmProhibitedprop(_thisElement, (new ElmtConstrArg()).label("haAdmProhibitedprop").chart(0))._$acceptCArgs(0)),
         (haInsufficientResourceprop = new Property_haInsufficientResourceprop(_thisElement, (new ElmtConstrArg()).label("haInsufficientResourceprop").chart(0))._$acceptCArgs(0)),
         (haMNAuthenticationFailureprop = new Property_haMNAuthenticationFailureprop(_thisElement, (new ElmtConstrArg()).label("haMNAuthenticationFailureprop").chart(0))._$acceptCArgs(0)),
         (haFAAuthenticationFailureprop = new Property_haFAAuthenticationFailureprop(_thisElement, (new ElmtConstrArg()).label("haFAAuthenticationFailureprop").chart(0))._$acceptCArgs(0)),
         (haIDMismatchprop = new Property_haIDMismatchprop(_thisElement, (new ElmtConstrArg()).label("haIDMismatchprop").chart(0))._$acceptCArgs(0)),
      });
   }
}
