/*
 * Builds a dialog group holding one table, Dialog_DevCon$71, with four columns for path address
 * type, address, port and version. The first three columns are generated property classes finished
 * with _$acceptCArgs(). cGtpPathVersion is instead a generic ChoiceImplPropertyDD bound to the
 * result of Dsg.walk on a fixed identifier. The charging groups in Dialog_DevCon$73 and $75 use
 * Dsg.get(...).inst(0) instead. All four public fields are assigned only inside m$construct.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpPathAddressTypeprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpPathAddressprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGtpPathPortprop;

class Dialog_DevCon$70 extends GroupDD {
   public ChoiceImplPropertyDD cGtpPathVersion;
   public Property_cGtpPathAddressTypeprop cGtpPathAddressTypeprop;
   public Property_cGtpPathAddressprop cGtpPathAddressprop;
   public Property_cGtpPathPortprop cGtpPathPortprop;
   private final DialogDevConClosure69 owner;

   Dialog_DevCon$70(DialogDevConClosure69 owner, ElementDD owningElement) throws Exception {
      super(owningElement);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // The array given to h$set lists address type, address and port, then version last, whatever
      // order the fields are declared in. The version column is not passed through _$acceptCArgs.
      this.h$setElements(new ElementDD[]{new Dialog_DevCon$71(this, super._thisElement, new ElmtConstrArg()).h$set(new PropertyDD[]{this.cGtpPathAddressTypeprop = new Property_cGtpPathAddressTypeprop(this._thisElement, (new ElmtConstrArg()).label("cGtpPathAddressTypeprop"))._$acceptCArgs(), this.cGtpPathAddressprop = new Property_cGtpPathAddressprop(this._thisElement, (new ElmtConstrArg()).label("cGtpPathAddressprop"))._$acceptCArgs(), this.cGtpPathPortprop = new Property_cGtpPathPortprop(this._thisElement, (new ElmtConstrArg()).label("cGtpPathPortprop"))._$acceptCArgs(), this.cGtpPathVersion = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cGtpPathVersion"), Dsg.walk(".1.3.6.1.4.1.9.9.188.1.2.7.1.4"))})});
   }
}
