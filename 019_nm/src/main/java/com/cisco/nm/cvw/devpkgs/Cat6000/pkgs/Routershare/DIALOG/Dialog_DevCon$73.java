/*
 * Builds a flat dialog group of fourteen charging-gateway settings that are added directly as
 * group elements, with no table around them, unlike the path and address groups. Thirteen are
 * generated property classes, each finished with _$acceptCArgs(0), whereas the table columns
 * elsewhere use the no-argument form. The one generic ChoiceImplPropertyDD,
 * cgprsCgClearCdrPartialCdr, is bound to Dsg.get on a fixed identifier with .inst(0) and does not
 * go through _$acceptCArgs. DialogDevConClosure72 creates this group as its inline group.
 * m$construct both builds the element array and assigns every public field, so all fields are null
 * until it runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAlarmEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAlarmHistTableMaxprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrAggreLimitprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrLocalSeqNumEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrNodeIdEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrNonPrimaryEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrPktsStatEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgChargeForRoamersOnlyprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgEnableprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgFlowControlEchoprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeMaxEntriesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTariffTimeNextIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgTransIntervalprop;

class Dialog_DevCon$73 extends GroupDD {
   public Property_cgprsCgEnableprop cgprsCgEnableprop;
   public Property_cgprsCgCdrLocalSeqNumEnableprop cgprsCgCdrLocalSeqNumEnableprop;
   public Property_cgprsCgCdrNodeIdEnableprop cgprsCgCdrNodeIdEnableprop;
   /**
    * This is the only field typed as the generic ChoiceImplPropertyDD. It sits fourth in the
    * element array, between the node-id and flow-control properties.
    */
   public ChoiceImplPropertyDD cgprsCgClearCdrPartialCdr;
   public Property_cgprsCgFlowControlEchoprop cgprsCgFlowControlEchoprop;
   public Property_cgprsCgCdrPktsStatEnableprop cgprsCgCdrPktsStatEnableprop;
   public Property_cgprsCgCdrNonPrimaryEnableprop cgprsCgCdrNonPrimaryEnableprop;
   public Property_cgprsCgChargeForRoamersOnlyprop cgprsCgChargeForRoamersOnlyprop;
   public Property_cgprsCgCdrAggreLimitprop cgprsCgCdrAggreLimitprop;
   public Property_cgprsCgTransIntervalprop cgprsCgTransIntervalprop;
   public Property_cgprsCgTariffTimeMaxEntriesprop cgprsCgTariffTimeMaxEntriesprop;
   public Property_cgprsCgTariffTimeNextIndexprop cgprsCgTariffTimeNextIndexprop;
   public Property_cgprsCgAlarmEnableprop cgprsCgAlarmEnableprop;
   public Property_cgprsCgAlarmHistTableMaxprop cgprsCgAlarmHistTableMaxprop;
   /**
    * Enclosing category that created this group. It is set once in the constructor.
    */
   private final DialogDevConClosure72 owner;

   /**
    * Only records the owner and passes the owning element to GroupDD. No property objects exist
    * until m$construct runs.
    */
   Dialog_DevCon$73(DialogDevConClosure72 owner, ElementDD owningElement) throws Exception {
      super(owningElement);
      this.owner = owner;
   }

   /**
    * Each call creates fourteen new property objects, overwrites every public field and replaces
    * the group's element array.
    */
   protected void m$construct() throws Exception {
      // Every element is owned by this._thisElement and carries an ElmtConstrArg whose label
      // repeats its field name exactly. The assignments happen inside the array initializer, so
      // each field and its array slot hold the same object. The array order, starting with
      // cgprsCgEnableprop and ending with cgprsCgAlarmHistTableMaxprop, is the order handed to
      // h$setElements.
      this.h$setElements(new ElementDD[]{this.cgprsCgEnableprop = new Property_cgprsCgEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgEnableprop"))._$acceptCArgs(0), this.cgprsCgCdrLocalSeqNumEnableprop = new Property_cgprsCgCdrLocalSeqNumEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgCdrLocalSeqNumEnableprop"))._$acceptCArgs(0), this.cgprsCgCdrNodeIdEnableprop = new Property_cgprsCgCdrNodeIdEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgCdrNodeIdEnableprop"))._$acceptCArgs(0), this.cgprsCgClearCdrPartialCdr = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cgprsCgClearCdrPartialCdr"), Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.23").inst(0)), this.cgprsCgFlowControlEchoprop = new Property_cgprsCgFlowControlEchoprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgFlowControlEchoprop"))._$acceptCArgs(0), this.cgprsCgCdrPktsStatEnableprop = new Property_cgprsCgCdrPktsStatEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgCdrPktsStatEnableprop"))._$acceptCArgs(0), this.cgprsCgCdrNonPrimaryEnableprop = new Property_cgprsCgCdrNonPrimaryEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgCdrNonPrimaryEnableprop"))._$acceptCArgs(0), this.cgprsCgChargeForRoamersOnlyprop = new Property_cgprsCgChargeForRoamersOnlyprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgChargeForRoamersOnlyprop"))._$acceptCArgs(0), this.cgprsCgCdrAggreLimitprop = new Property_cgprsCgCdrAggreLimitprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgCdrAggreLimitprop"))._$acceptCArgs(0), this.cgprsCgTransIntervalprop = new Property_cgprsCgTransIntervalprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgTransIntervalprop"))._$acceptCArgs(0), this.cgprsCgTariffTimeMaxEntriesprop = new Property_cgprsCgTariffTimeMaxEntriesprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgTariffTimeMaxEntriesprop"))._$acceptCArgs(0), this.cgprsCgTariffTimeNextIndexprop = new Property_cgprsCgTariffTimeNextIndexprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgTariffTimeNextIndexprop"))._$acceptCArgs(0), this.cgprsCgAlarmEnableprop = new Property_cgprsCgAlarmEnableprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgAlarmEnableprop"))._$acceptCArgs(0), this.cgprsCgAlarmHistTableMaxprop = new Property_cgprsCgAlarmHistTableMaxprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgAlarmHistTableMaxprop"))._$acceptCArgs(0)});
   }
}
