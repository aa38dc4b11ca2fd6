/*
 * Turns one integer into a read-only text summary of three flags. _$acceptCArgs builds $so0 for
 * descriptor sDescrip at instance sIndex and settles the label and alias. m$read fetches the
 * integer, tests the bits worth 16, 8 and 4, and writes a string marking each one as D, T or R
 * with 1 for set and 0 for clear.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_TOSTypeReadonlyScalarProp extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public String sDescrip;
   public String sAlias;
   public String sIndex;

   public Property_TOSTypeReadonlyScalarProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_TOSTypeReadonlyScalarProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
      this.sDescrip = sDescrip;
      this.sAlias = sAlias;
      this.sIndex = sIndex;
      this.$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
      this._label = sDescrip;
      if (this._alias == null) {
         this._alias = sAlias;
      }

      if (this._label == null) {
         this._label = "TOSTypeReadonlyScalarProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read() throws Exception {
      int tmp = this.$so0.scalar().intVal();
      // Only the bits worth 4, 8 and 16 are examined and every other bit is ignored. For example,
      // raw 2 or raw 32 reads as all zeros.
      int iRoute = tmp & 4;
      int iBandwidth = tmp & 8;
      int iDelay = tmp & 16;
      String sTmpVal = "";
      // The output order is always D, T, R, and each part ends in two spaces. For example, raw 20
      // (16 + 4) gives "D-1  T-0  R-1  ".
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

      // The trailing two spaces stay in value, so every result is the same length.
      this.value = sTmpVal;
   }
}
