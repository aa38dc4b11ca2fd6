/*
 * Decodes a column of integers, row by row, into read-only flag strings. _$acceptCArgs sets up an
 * unbounded walk $so0 and a walk $so1 that stops once a row index leaves sIndex. m$read(i) chooses
 * one walk by whether sIndex is null, takes the row's integer, and renders bits 16, 8 and 4 as the
 * D, T and R markers. Both walks are built in _$acceptCArgs, so it must run before any read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_TOSTypeReadonlyTableProp extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public String sDescrip;
   public String sAlias;
   public String sIndex;

   public Property_TOSTypeReadonlyTableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_TOSTypeReadonlyTableProp _$acceptCArgs(final String sDescrip, String sAlias, final String sIndex) throws Exception {
      this.sDescrip = sDescrip;
      this.sAlias = sAlias;
      this.sIndex = sIndex;
      this.$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object));
      // The stopper reads sIndex through the enclosing instance, so it sees the value assigned
      // just above. Rows ".3" and ".3.7" pass for sIndex "3", while ".31" stops the walk.
      this.$so1 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object).inst(sIndex).start("").stop(new SnmpWalkStopper() {
         public boolean stop() throws Exception {
            return !(this.stringIndex() + ".").startsWith("." + Property_TOSTypeReadonlyTableProp.this.sIndex + ".");
         }
      }));
      this._label = sDescrip;
      if (this._alias == null) {
         this._alias = sAlias;
      }

      if (this._label == null) {
         this._label = "TOSTypeReadonlyTableProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int i) throws Exception {
      int tmp;
      // A null sIndex selects the unbounded walk. Any other value, including an empty string,
      // selects the bounded one.
      if (this.sIndex == null) {
         tmp = this.$so0.row(i).intVal();
      } else {
         tmp = this.$so1.row(i).intVal();
      }

      // Decoding matches the scalar form. For example, raw 12 (8 + 4) gives "D-0  T-1  R-1  ".
      int iRoute = tmp & 4;
      int iBandwidth = tmp & 8;
      int iDelay = tmp & 16;
      String sTmpVal = "";
      if (iDelay == 16) {
         sTmpVal = sTmpVal + "D-1  ";
      } else {
         sTmpVal = sTmpVal + "D-0  ";
      }

      if (iBandwidth == 8) {
         sTmpVal = sTmpVal + "T-1  ";
      } else {
         sTmpVal = sTmpVal + "T-0  ";
      }

      if (iRoute == 4) {
         sTmpVal = sTmpVal + "R-1  ";
      } else {
         sTmpVal = sTmpVal + "R-0  ";
      }

      this.value = sTmpVal;
   }
}
