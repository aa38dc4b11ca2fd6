/*
 * Builds a flat group of ten interface property descriptors with no table around them. Five are
 * built-in integer, string, choice or octets descriptors, each bound through Dsg.get on a dotted
 * identifier narrowed by .inst(dialog.inst). The other five are custom Property_ descriptors that
 * receive the same instance through _$acceptCArgs. The instance comes from owner.dialog.inst, and
 * the public fields keep each descriptor reachable after m$construct runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StringImplPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogPortConfigClosure2 extends GroupDD {
   public IntegerImplPropertyDD ifIndex;
   public StringImplPropertyDD ifDescr;
   public ChoiceImplPropertyDD ifType;
   public ChoiceImplPropertyDD ifOperStatus;
   public Property_ifMtuprop ifMtuprop;
   public Property_ifSpeedprop ifSpeedprop;
   public OctetsImplPropertyDD ifPhysAddress;
   public Property_ifAdminStatusprop ifAdminStatusprop;
   public Property_ifLastChangeprop ifLastChangeprop;
   public Property_ifAliasprop ifAliasprop;
   /**
    * Every one of the ten descriptors built in m$construct reads dialog.inst from this owner, so
    * all ten are tied to the same instance.
    */
   private final Dialog_portConfig$1 owner;

   DialogPortConfigClosure2(Dialog_portConfig$1 owner, ElementDD parent) throws Exception {
      super(parent);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // h$setElements receives the array order, not the field order. ifOperStatus sits eighth,
      // after ifAdminStatusprop, although its field is declared fourth. Unlike the table-based
      // groups, these properties are bound with Dsg.get plus .inst rather than Dsg.walk.
      ElementDD[] elements = new ElementDD[]{this.ifIndex = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ifIndex").alias("Index"), Dsg.get(".1.3.6.1.2.1.2.2.1.1").inst(this.owner.dialog.inst)), this.ifDescr = new StringImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ifDescr"), Dsg.get(".1.3.6.1.2.1.2.2.1.2").inst(this.owner.dialog.inst)), this.ifType = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ifType"), Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(this.owner.dialog.inst)), this.ifMtuprop = (new Property_ifMtuprop(this._thisElement, (new ElmtConstrArg()).label("ifMtuprop")))._$acceptCArgs(this.owner.dialog.inst), this.ifSpeedprop = (new Property_ifSpeedprop(this._thisElement, (new ElmtConstrArg()).label("ifSpeedprop")))._$acceptCArgs(this.owner.dialog.inst), this.ifPhysAddress = new OctetsImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ifPhysAddress"), Dsg.get(".1.3.6.1.2.1.2.2.1.6").inst(this.owner.dialog.inst)), this.ifAdminStatusprop = (new Property_ifAdminStatusprop(this._thisElement, (new ElmtConstrArg()).label("ifAdminStatusprop")))._$acceptCArgs(this.owner.dialog.inst), this.ifOperStatus = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ifOperStatus"), Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.owner.dialog.inst)), this.ifLastChangeprop = (new Property_ifLastChangeprop(this._thisElement, (new ElmtConstrArg()).label("ifLastChangeprop")))._$acceptCArgs(this.owner.dialog.inst), this.ifAliasprop = (new Property_ifAliasprop(this._thisElement, (new ElmtConstrArg()).label("ifAliasprop")))._$acceptCArgs(this.owner.dialog.inst)};
      this.h$setElements(elements);
   }
}
