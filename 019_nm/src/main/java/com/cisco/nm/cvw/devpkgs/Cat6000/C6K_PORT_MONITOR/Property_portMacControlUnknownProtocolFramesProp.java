/*
 * Exposes one read-only long property for a port addressed by slot and port numbers. The
 * constructor sets the per-interval unit, delta monitoring and the read-only flag, _$acceptCArgs
 * records slot and port and builds the shadow objects from a fixed OID qualified by them, and
 * m$read later fills value from the first one. _$acceptCArgs must run before m$read and returns
 * this for chaining.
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
//                            Unknown Protocol Frames Received Property
//
public class Property_portMacControlUnknownProtocolFramesProp
   extends LongPropertyDD
   implements GeneratedIf
{
   public Property_portMacControlUnknownProtocolFramesProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Delta monitoring is switched on, matching the frames-per-interval unit.
      _isDeltaMonitoring = true;
      _units = "Frames/interval";
      _isReadonly = true;
   }

   public Property_portMacControlUnknownProtocolFramesProp _$acceptCArgs(int slot, int port) throws Exception
   {
      this.slot = (slot);
      this.port = (port);

      // The OID is qualified by slot and then port, so slot 6, port 9 selects instance 6 then 9;
      // both objects share it.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.21").inst(slot).inst(port));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.21").inst(slot).inst(port));

      _label = "portMacControlUnknownProtocolFrames";

      // An alias that is already set is left alone; only a null alias takes this text.
      if (_alias == null){
   	   _alias = "Unknown Protocol Frames Received";
      }
      if (_label == null){
         _label =  "portMacControlUnknownProtocolFramesProp";
      }
      if (_alias == null) {
         _alias =  _label;
      }

      return this;
   }

   protected void m$read() throws Exception
   {
      // Reads the long held by $so0; $so0 is null, and this throws NullPointerException, until
      // _$acceptCArgs has run.
      value = ($so0.scalar().longVal());
   }
public int slot;
public int port;
   /**
    * Transient, so serialization drops them and _$acceptCArgs must recreate them before the next
    * read.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
private static final boolean isADP = false;
}    // endof _portMacControlUnknownProtocolFramesProp
