/*
 * Builds a group of ten device properties. Each property is created from its own generated
 * property class and labelled with its own field name. The whole list is made in m$construct.
 * There, each element is stored in a public field at the moment it is placed into the array. Later
 * code can therefore reach a property directly, while the group holds the same objects in the same
 * order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;

class DialogDevConClosure22 extends GroupDD {
   /**
    * These public fields stay null until m$construct runs. They are filled only as a side effect
    * of building the element array.
    */
   public Property_cgprsGtpT3TunnelTimerprop cgprsGtpT3TunnelTimerprop;
   public Property_cgprsGtpT3ResponseTimerprop cgprsGtpT3ResponseTimerprop;
   public Property_cgprsGtpN3Requestprop cgprsGtpN3Requestprop;
   public Property_cgprsGtpN3BufferSizeprop cgprsGtpN3BufferSizeprop;
   public Property_cgprsGtpEchoRequestTimerprop cgprsGtpEchoRequestTimerprop;
   public Property_cgprsGtpGSNTotalBandwidthResrcprop cgprsGtpGSNTotalBandwidthResrcprop;
   public Property_cgprsGtpMaxNumPDPCxtsprop cgprsGtpMaxNumPDPCxtsprop;
   public Property_cgprsGtpDroppedPktsMonTimeprop cgprsGtpDroppedPktsMonTimeprop;
   public Property_cgprsGtpNoRespToEchoNotifEnableprop cgprsGtpNoRespToEchoNotifEnableprop;
   public Property_cgprsGtpPDPCxtActRejNotifEnableprop cgprsGtpPDPCxtActRejNotifEnableprop;
   private final DialogDevConClosure21 outer;

   DialogDevConClosure22(DialogDevConClosure21 outer, ElementDD parent) throws Exception {
      super(parent);
      this.outer = outer;
   }

   /**
    * Every property is built with _$acceptCArgs(0) and a fresh ElmtConstrArg whose only setting is
    * the label. The array order fixes the order in which h$setElements receives the ten elements,
    * so reordering the entries changes that order. Keep each assignment inside the array
    * expression; moving it out would leave the field and the group element as separate objects.
    */
   protected void m$construct() throws Exception {
      this.h$setElements(new ElementDD[]{this.cgprsGtpT3TunnelTimerprop = (new Property_cgprsGtpT3TunnelTimerprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpT3TunnelTimerprop")))._$acceptCArgs(0), this.cgprsGtpT3ResponseTimerprop = (new Property_cgprsGtpT3ResponseTimerprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpT3ResponseTimerprop")))._$acceptCArgs(0), this.cgprsGtpN3Requestprop = (new Property_cgprsGtpN3Requestprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpN3Requestprop")))._$acceptCArgs(0), this.cgprsGtpN3BufferSizeprop = (new Property_cgprsGtpN3BufferSizeprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpN3BufferSizeprop")))._$acceptCArgs(0), this.cgprsGtpEchoRequestTimerprop = (new Property_cgprsGtpEchoRequestTimerprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpEchoRequestTimerprop")))._$acceptCArgs(0), this.cgprsGtpGSNTotalBandwidthResrcprop = (new Property_cgprsGtpGSNTotalBandwidthResrcprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpGSNTotalBandwidthResrcprop")))._$acceptCArgs(0), this.cgprsGtpMaxNumPDPCxtsprop = (new Property_cgprsGtpMaxNumPDPCxtsprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpMaxNumPDPCxtsprop")))._$acceptCArgs(0), this.cgprsGtpDroppedPktsMonTimeprop = (new Property_cgprsGtpDroppedPktsMonTimeprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpDroppedPktsMonTimeprop")))._$acceptCArgs(0), this.cgprsGtpNoRespToEchoNotifEnableprop = (new Property_cgprsGtpNoRespToEchoNotifEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpNoRespToEchoNotifEnableprop")))._$acceptCArgs(0), this.cgprsGtpPDPCxtActRejNotifEnableprop = (new Property_cgprsGtpPDPCxtActRejNotifEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsGtpPDPCxtActRejNotifEnableprop")))._$acceptCArgs(0)});
   }
}
