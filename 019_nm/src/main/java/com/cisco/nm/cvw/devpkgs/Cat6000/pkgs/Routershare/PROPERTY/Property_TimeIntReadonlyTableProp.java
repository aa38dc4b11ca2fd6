/*
 * Reads a column of longs, row by row, as read-only values labelled in "sec". _$acceptCArgs builds
 * an unbounded walk $so0 and a walk $so1 limited to rows at or under sIndex. m$read(i) chooses one
 * by whether sIndex is null and stores the row's value without conversion. Both walks are built in
 * _$acceptCArgs, so it has to run before reading.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpWalkStopper;

public class Property_TimeIntReadonlyTableProp extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public String sDescrip;
   public String sAlias;
   public String sIndex;

   public Property_TimeIntReadonlyTableProp(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._units = "sec";
      this._isReadonly = true;
   }

   public Property_TimeIntReadonlyTableProp _$acceptCArgs(final String sDescrip, String sAlias, final String sIndex) throws Exception {
      this.sDescrip = sDescrip;
      this.sAlias = sAlias;
      this.sIndex = sIndex;
      this.$so0 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object));
      this.$so1 = _dc.createSO(Dsg.walk("" + sDescrip, Descriptor._Object).inst(sIndex).start("").stop(new SnmpWalkStopper() {
         public boolean stop() throws Exception {
            // Unlike the other table walks here, an empty sIndex makes the stopper always answer
            // false, so the walk is never cut short by index. With sIndex "2", the rows ".2" and
            // ".2.5" pass, while ".20" stops the walk.
            return !"".equals(Property_TimeIntReadonlyTableProp.this.sIndex) && !(this.stringIndex() + ".").startsWith("." + Property_TimeIntReadonlyTableProp.this.sIndex + ".");
         }
      }));
      this._label = sDescrip;
      if (this._alias == null) {
         this._alias = sAlias;
      }

      if (this._label == null) {
         this._label = "TimeIntReadonlyTableProp";
      }

      if (this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read(int i) throws Exception {
      // A null sIndex reads row i of the unbounded walk. An empty or non-empty sIndex reads from
      // $so1.
      if (this.sIndex == null) {
         this.value = this.$so0.row(i).longVal();
      } else {
         this.value = this.$so1.row(i).longVal();
      }

   }
}
