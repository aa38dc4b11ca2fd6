/*
 * Shows one scalar string value as read-only. _$acceptCArgs records its four arguments, builds
 * $so0 for oid at the integer instance inst, and derives the label and alias. m$read copies the
 * fetched string into value, so it depends on _$acceptCArgs having run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_StringROProp extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public String descr;
   public String oid;
   public String alias;
   public int inst;

   public Property_StringROProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_StringROProp _$acceptCArgs(String descr, String oid, String alias, int inst) throws Exception {
      this.descr = descr;
      this.oid = oid;
      this.alias = alias;
      this.inst = inst;
      this.$so0 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
      // descr is preferred as the label. When descr is null the oid is shown instead, for example
      // descr null and oid "x" give the label "x". Only when both are null does the class-name
      // text below apply.
      this._label = descr == null?oid:descr;
      if (this._alias == null) {
         this._alias = alias;
      }

      if (this._label == null) {
         this._label = "StringROProp";
      }

      // The label is non-null by this point, so this step guarantees the alias is never null when
      // the method returns.
      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read() throws Exception {
      this.value = this.$so0.scalar().stringVal();
   }
}
