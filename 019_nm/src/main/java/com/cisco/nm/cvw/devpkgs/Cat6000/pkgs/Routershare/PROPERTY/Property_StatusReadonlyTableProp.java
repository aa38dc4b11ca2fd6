/*
 * Reads a status column row by row as a read-only "enabled"/"disabled" choice. _$acceptCArgs
 * prepares two walks over the same descriptor: $so0 covers every row, and $so1 is bounded to the
 * rows at or under sIndex by an SnmpWalkStopper. m$read(i) chooses between the two walks by
 * whether sIndex is null, then maps the row's integer to a label position. Both walks are created
 * in _$acceptCArgs, so it must run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_StatusReadonlyTableProp extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public String sDescrip;
   public String sAlias;
   public String sIndex;

   public Property_StatusReadonlyTableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._labels = new String[]{"enabled", "disabled"};
      this._isReadonly = true;
   }

   public Property_StatusReadonlyTableProp _$acceptCArgs(final String sDescrip, String sAlias, final String sIndex) throws Exception {
      this.sDescrip = sDescrip;
      this.sAlias = sAlias;
      this.sIndex = sIndex;
      this.$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object));
      // The walk stops at the first row whose index is neither "." plus sIndex nor below it. For
      // example, with sIndex "3", the index ".3.7" continues the walk and ".4.1" ends it. The
      // index ".31" ends it as well.
      this.$so1 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object).inst(sIndex).start("").stop(new SnmpWalkStopper() {
         public boolean stop() throws Exception {
            // Appending a dot to the row index lets the exact row ".3" match ".3." just as ".3.7"
            // does.
            return !(this.stringIndex() + ".").startsWith("." + Property_StatusReadonlyTableProp.this.sIndex + ".");
         }
      }));
      this._label = sDescrip;
      // Fallback order: a preset alias wins, then sAlias. A null label becomes
      // "StatusReadonlyTableProp", and an alias that is still null copies the label.
      if (this._alias == null) {
         this._alias = sAlias;
      }

      if (this._label == null) {
         this._label = "StatusReadonlyTableProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int i) throws Exception {
      // With sIndex null, row i comes from the unbounded walk; otherwise it comes from the walk
      // bounded by sIndex.
      if (this.sIndex == null) {
         // Raw 1 becomes 0, which is "enabled", and raw 2 becomes 1, which is "disabled".
         this.value = this.$so0.row(i).intVal() - 1;
      } else {
         this.value = this.$so1.row(i).intVal() - 1;
      }

   }
}
