/*
 * Presents one read-only long figure for a single instance. _$acceptCArgs records the instance,
 * binds a shadow object to one identifier at it through _dc, and sets label and alias. m$read
 * copies the scalar as a long into value and needs that setup first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaAhdlcEngineMaxChannelsprop extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public int inst;

   public Property_cCdmaAhdlcEngineMaxChannelsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cCdmaAhdlcEngineMaxChannelsprop _$acceptCArgs(int instance) throws Exception {
      this.inst = instance;
      // get with inst addresses a single value, unlike the walk used by the row-based properties.
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.997.1.1.1.1.5").inst(this.inst));
      this._label = "cCdmaAhdlcEngineMaxChannels";
      if(this._alias == null) {
         this._alias = "Maximum Channels";
      }

      if(this._label == null) {
         this._label = "cCdmaAhdlcEngineMaxChannelsprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read()throws Exception {
      // Throws a NullPointerException if _$acceptCArgs has not yet set $so0.
      this.value = this.$so0.scalar().longVal();
   }
}
