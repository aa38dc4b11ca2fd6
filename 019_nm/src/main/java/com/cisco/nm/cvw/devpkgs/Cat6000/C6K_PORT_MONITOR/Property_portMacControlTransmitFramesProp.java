/*
 * Exposes one read-only long property for a port addressed by slot and port. The constructor fixes
 * the unit, delta monitoring and read-only state, _$acceptCArgs stores the indices and creates the
 * shadow objects for the OID instance they select, and m$read reads the value through the first
 * object. The only required order is _$acceptCArgs before m$read; the method returns this so it
 * can be chained.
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
//                            MAC Control Frames Transmitted Property
//
public class Property_portMacControlTransmitFramesProp
   extends LongPropertyDD
   implements GeneratedIf
{
   public Property_portMacControlTransmitFramesProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Enables delta monitoring, which fits the per-interval unit below.
      _isDeltaMonitoring = true;
      _units = "Frames/interval";
      _isReadonly = true;
   }

   public Property_portMacControlTransmitFramesProp _$acceptCArgs(int slot, int port) throws Exception
   {
      this.slot = (slot);
      this.port = (port);

      // The inst calls run slot first, then port: slot 5, port 2 qualifies the OID with 5 then 2,
      // and that same instance backs both objects.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.17").inst(slot).inst(port));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.17").inst(slot).inst(port));

      _label = "portMacControlTransmitFrames";

      // A non-null alias is kept; a null one becomes this display text.
      if (_alias == null){
   	   _alias = "MAC Control Frames Trasmitted";
      }
      if (_label == null){
         _label =  "portMacControlTransmitFramesProp";
      }
      if (_alias == null) {
         _alias =  _label;
      }

      return this;
   }

   protected void m$read() throws Exception
   {
      // Copies $so0's long into value; if _$acceptCArgs has not run, $so0 is null and this throws
      // NullPointerException.
      value = ($so0.scalar().longVal());
   }
public int slot;
public int port;
   /**
    * Transient fields are not serialized, so a deserialized instance needs _$acceptCArgs again
    * before reading.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
private static final boolean isADP = false;
}    // endof _portMacControlTransmitFramesProp
