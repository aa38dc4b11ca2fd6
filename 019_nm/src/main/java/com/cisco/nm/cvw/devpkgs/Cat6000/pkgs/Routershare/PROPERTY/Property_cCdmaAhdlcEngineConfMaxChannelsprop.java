/*
 * Presents one read-only long figure for a single instance. _$acceptCArgs binds a shadow object to
 * one identifier at that instance and sets label and alias. m$read then copies the object's scalar
 * into value, so setup must run first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cCdmaAhdlcEngineConfMaxChannelsprop extends LongPropertyDD implements GeneratedIf {

   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   /**
    * Instance chosen in _$acceptCArgs and appended to the identifier, so each object reads exactly
    * one value.
    */
   public int inst;

   public Property_cCdmaAhdlcEngineConfMaxChannelsprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
      super(parent, elmtConstrArg);
      this._descriptor = Descriptor._Object;
      this._isReadonly = true;
   }

   public Property_cCdmaAhdlcEngineConfMaxChannelsprop _$acceptCArgs(int instance) throws Exception {
      this.inst = instance;
      this.$so0 = this._dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.997.1.1.1.1.6").inst(this.inst));
      this._label = "cCdmaAhdlcEngineConfMaxChannels";
      // An alias set before this call is kept; only a missing one gets the display text.
      if(this._alias == null) {
         this._alias = "Configured Maximum Channels";
      }

      if(this._label == null) {
         this._label = "cCdmaAhdlcEngineConfMaxChannelsprop";
      }

      if(this._alias == null) {
         this._alias = this._label;
      }

      return this;
   }

   protected void m$read()throws Exception {
      this.value = this.$so0.scalar().longVal();
   }
}
