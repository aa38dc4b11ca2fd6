/*
 * Edits one scalar integer as a choice between "true" and "false". _$acceptCArgs builds two shadow
 * objects for the same oid and inst: $so0 feeds m$read and $so1 receives m$write. m$read subtracts
 * one to get a label position, and m$write adds it back, so the two methods are exact inverses.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TruthValRWProp extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public String descr;
   public String oid;
   public String alias;
   public int inst;

   public Property_TruthValRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._labels = new String[]{"true", "false"};
   }

   public Property_TruthValRWProp _$acceptCArgs(String descr, String oid, String alias, int inst) throws Exception {
      this.descr = descr;
      this.oid = oid;
      this.alias = alias;
      this.inst = inst;
      this.$so0 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
      // $so1 is used only for writing, while $so0 is used only for reading.
      this.$so1 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
      // descr is preferred as the label. A null descr falls back to oid, and if both are null the
      // label becomes "TruthValRWProp".
      this._label = descr == null?oid:descr;
      if (this._alias == null) {
         this._alias = alias;
      }

      if (this._label == null) {
         this._label = "TruthValRWProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read() throws Exception {
      // Raw 1 reads as position 0 ("true") and raw 2 reads as position 1 ("false").
      this.value = this.$so0.scalar().intVal() - 1;
   }

   protected void m$write() throws Exception {
      // Adds back the one that m$read took off, so choosing "false" (1) writes 2. A read followed
      // by an unchanged write sends the raw value back as it was.
      this.$so1.scalar().set(this.value + 1);
   }
}
