/*
 * Builds a flat dialog group of five charging-gateway settings added directly as elements, used as
 * the inline group of DialogDevConClosure74. The first two are generated property classes
 * completed with _$acceptCArgs(0). The last three are generic ChoiceImplPropertyDD objects, each
 * bound to Dsg.get on its own fixed identifier with .inst(0), the same pattern as
 * cgprsCgClearCdrPartialCdr in Dialog_DevCon$73.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgAlarmHistLatestIndexprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cgprsCgCdrSgsnChangeLimitprop;

class Dialog_DevCon$75 extends GroupDD {
   public Property_cgprsCgAlarmHistLatestIndexprop cgprsCgAlarmHistLatestIndexprop;
   public Property_cgprsCgCdrSgsnChangeLimitprop cgprsCgCdrSgsnChangeLimitprop;
   public ChoiceImplPropertyDD cgprsCgRelease;
   public ChoiceImplPropertyDD cgprsCgGtpShortHeaderEnable;
   public ChoiceImplPropertyDD cgprsCgTransFormNumRespEnable;
   private final DialogDevConClosure74 owner;

   Dialog_DevCon$75(DialogDevConClosure74 owner, ElementDD owningElement) throws Exception {
      super(owningElement);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // The three identifiers differ only in their last component, and each label repeats its
      // field name. All five fields are assigned here and stay null until m$construct runs.
      this.h$setElements(new ElementDD[]{this.cgprsCgAlarmHistLatestIndexprop = new Property_cgprsCgAlarmHistLatestIndexprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgAlarmHistLatestIndexprop"))._$acceptCArgs(0), this.cgprsCgCdrSgsnChangeLimitprop = new Property_cgprsCgCdrSgsnChangeLimitprop(this._thisElement, (new ElmtConstrArg()).label("cgprsCgCdrSgsnChangeLimitprop"))._$acceptCArgs(0), this.cgprsCgRelease = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cgprsCgRelease"), Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.26").inst(0)), this.cgprsCgGtpShortHeaderEnable = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cgprsCgGtpShortHeaderEnable"), Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.27").inst(0)), this.cgprsCgTransFormNumRespEnable = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("cgprsCgTransFormNumRespEnable"), Dsg.get(".1.3.6.1.4.1.9.9.192.1.1.28").inst(0))});
   }
}
