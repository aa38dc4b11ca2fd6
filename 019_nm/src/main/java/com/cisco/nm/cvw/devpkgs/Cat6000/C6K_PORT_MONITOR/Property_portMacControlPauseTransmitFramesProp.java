/*
 * Exposes one read-only long property for a port addressed by slot and port. Construction fixes
 * the metadata, _$acceptCArgs records slot and port and creates the shadow objects from a fixed
 * OID qualified by both, and m$read later stores the long held by the first shadow object into
 * value. Because m$read relies on $so0, _$acceptCArgs has to be called first; it returns this for
 * chaining.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//---------------------------------------------------------------------------
//                            Pause Frames Transmitted Property
//
public class Property_portMacControlPauseTransmitFramesProp
   extends LongPropertyDD
   implements GeneratedIf
{
   public Property_portMacControlPauseTransmitFramesProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Marks the property for delta monitoring, in line with the per-interval unit.
      _isDeltaMonitoring = true;
      _units = "Frames/interval";
      _isReadonly = true;
   }

   public Property_portMacControlPauseTransmitFramesProp _$acceptCArgs(int slot, int port) throws Exception
   {
      this.slot = (slot);
      this.port = (port);

      // Slot is applied before port: slot 4, port 1 qualifies the OID with 4 then 1, and both
      // objects get that same instance.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.19").inst(slot).inst(port));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.19").inst(slot).inst(port));

      _label = "portMacControlPauseTransmitFrames";

      // Keeps any alias that is already non-null and fills in this text only when it is null.
      if (_alias == null){
   	   _alias = "Pause Frames Trasmitted";
      }
      if (_label == null){
         _label =  "portMacControlPauseTransmitFramesProp";
      }
      if (_alias == null) {
         _alias =  _label;
      }

      return this;
   }

   protected void m$read() throws Exception
   {
      // Copies the long from $so0 into value; with $so0 still null this throws
      // NullPointerException.
      value = ($so0.scalar().longVal());
   }
public int slot;
public int port;
   /**
    * Being transient, these are lost on serialization and must be recreated by _$acceptCArgs.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
private static final boolean isADP = false;
}    // endof _portMacControlPauseTransmitFramesProp
