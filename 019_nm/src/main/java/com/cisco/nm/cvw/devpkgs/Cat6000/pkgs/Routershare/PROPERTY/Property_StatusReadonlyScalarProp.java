/*
 * Shows one status value as a read-only choice between "enabled" and "disabled". The constructor
 * fixes the two labels and the read-only flag. _$acceptCArgs stores its arguments, builds $so0 for
 * descriptor sDescrip at instance sIndex, and settles the label and alias. m$read then turns the
 * fetched integer into a position in the label list. _$acceptCArgs has to run before m$read,
 * because m$read dereferences $so0.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_StatusReadonlyScalarProp extends ChoicePropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public String sDescrip;
   public String sAlias;
   public String sIndex;

   public Property_StatusReadonlyScalarProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._labels = new String[]{"enabled", "disabled"};
      this._isReadonly = true;
   }

   public Property_StatusReadonlyScalarProp _$acceptCArgs(String sDescrip, String sAlias, String sIndex) throws Exception {
      this.sDescrip = sDescrip;
      this.sAlias = sAlias;
      this.sIndex = sIndex;
      this.$so0 = _dc.createSO(Dsg.get("" + sDescrip, Descriptor._Object).inst(sIndex));
      this._label = sDescrip;
      // An alias that is already set is kept, and sAlias only fills a null one.
      if (this._alias == null) {
         this._alias = sAlias;
      }

      if (this._label == null) {
         this._label = "StatusReadonlyScalarProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read() throws Exception {
      // Subtracting one maps raw 1 to 0 and raw 2 to 1, which are the positions of "enabled" and
      // "disabled" in _labels.
      this.value = this.$so0.scalar().intVal() - 1;
   }
}
