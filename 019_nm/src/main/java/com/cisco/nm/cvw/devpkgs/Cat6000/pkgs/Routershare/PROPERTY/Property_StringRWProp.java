/*
 * Binds one scalar string to an editable property. _$acceptCArgs builds two shadow objects from
 * the same oid and inst: m$read uses $so0 and m$write uses $so1, which sends value back. Unlike
 * the read-only classes beside it, the constructor never sets _isReadonly.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_StringRWProp extends StringPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public String descr;
   public String oid;
   public String alias;
   public int inst;

   public Property_StringRWProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
   }

   public Property_StringRWProp _$acceptCArgs(String descr, String oid, String alias, int inst) throws Exception {
      this.descr = descr;
      this.oid = oid;
      this.alias = alias;
      this.inst = inst;
      this.$so0 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
      // $so0 is only read and $so1 is only written, although both name the same oid and instance.
      this.$so1 = _dc.createSO(Dsg.get("" + oid, Descriptor._Object).inst(inst));
      // A null descr falls back to oid. If both are null, the class-name text is used, and the
      // alias in turn copies whichever label results.
      this._label = descr == null?oid:descr;
      if (this._alias == null) {
         this._alias = alias;
      }

      if (this._label == null) {
         this._label = "StringRWProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read() throws Exception {
      this.value = this.$so0.scalar().stringVal();
   }

   protected void m$write() throws Exception {
      // Sends value as it stands, with no offset, unlike the choice properties that add or
      // subtract one.
      this.$so1.scalar().set(this.value);
   }
}
