/*
 * Builds a group whose only element is a filtered table holding eight property descriptors. Two
 * are custom Property_ types that receive the dialog instance through _$acceptCArgs. The other six
 * are built-in integer or choice descriptors, each bound by Dsg.walk to its own dotted identifier
 * and given a display alias. The public fields keep references to the descriptors, so the table
 * class Dialog_portConfig$14 can read ccarConfigTypeprop when it filters rows.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;

class DialogPortConfigClosure13 extends GroupDD {
   public Property_ccarConfigDirectiondisp ccarConfigDirectiondisp;
   public Property_ccarConfigTypeprop ccarConfigTypeprop;
   public IntegerImplPropertyDD ccarConfigAccIdx;
   public IntegerImplPropertyDD ccarConfigRate;
   public IntegerImplPropertyDD ccarConfigLimit;
   public IntegerImplPropertyDD ccarConfigExtLimit;
   public ChoiceImplPropertyDD ccarConfigConformAction;
   public ChoiceImplPropertyDD ccarConfigExceedAction;
   /**
    * m$construct reads owner.dialog.inst from this owner and passes it to the two custom
    * properties.
    */
   private final Dialog_portConfig$12 owner;

   DialogPortConfigClosure13(Dialog_portConfig$12 owner, ElementDD parent) throws Exception {
      super(parent);
      this.owner = owner;
   }

   protected void m$construct() throws Exception {
      // Java builds the table before it evaluates the h$set argument array, and it assigns every
      // field inside that array before h$set is called. This includes ccarConfigTypeprop, which
      // the table's filter reads. The array order fixes the order in which the eight properties
      // reach the table.
      ElementDD[] elements = new ElementDD[]{(new Dialog_portConfig$14(this, this._thisElement, new ElmtConstrArg())).h$set(new PropertyDD[]{this.ccarConfigDirectiondisp = (new Property_ccarConfigDirectiondisp(this._thisElement, (new ElmtConstrArg()).label("ccarConfigDirectiondisp").alias("Data Source")))._$acceptCArgs(this.owner.dialog.inst), this.ccarConfigTypeprop = (new Property_ccarConfigTypeprop(this._thisElement, (new ElmtConstrArg()).label("ccarConfigTypeprop").alias("Type")))._$acceptCArgs(this.owner.dialog.inst), this.ccarConfigAccIdx = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ccarConfigAccIdx").alias("Access List Index"), Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.4")), this.ccarConfigRate = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ccarConfigRate").alias("Comitted Access Rate"), Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.5")), this.ccarConfigLimit = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ccarConfigLimit").alias("Rate Limit"), Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.6")), this.ccarConfigExtLimit = new IntegerImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ccarConfigExtLimit").alias("Extended Rate Limit"), Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.7")), this.ccarConfigConformAction = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ccarConfigConformAction").alias("ConformAction"), Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.8")), this.ccarConfigExceedAction = new ChoiceImplPropertyDD(this._thisElement, (new ElmtConstrArg()).label("ccarConfigExceedAction").alias("ExceedAction"), Dsg.walk(".1.3.6.1.4.1.9.9.113.1.1.1.1.9"))})};
      this.h$setElements(elements);
   }
}
