/*
 * Exposes one read-only long property for a port addressed by slot and port numbers. The
 * constructor sets the unit, delta monitoring and the read-only flag, then _$acceptCArgs binds
 * slot and port to shadow objects built from a fixed OID, and m$read reads the value from the
 * first of them. _$acceptCArgs must precede m$read and returns this for chaining.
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
//                            MAC Control Frames Received Property
//
public class Property_portMacControlReceiveFramesProp
   extends LongPropertyDD
   implements GeneratedIf
{
   public Property_portMacControlReceiveFramesProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Delta monitoring is on, matching the frames-per-interval unit.
      _isDeltaMonitoring = true;
      _units = "Frames/interval";
      _isReadonly = true;
   }

   public Property_portMacControlReceiveFramesProp _$acceptCArgs(int slot, int port) throws Exception
   {
      this.slot = (slot);
      this.port = (port);

      // The instance is the OID qualified by slot then port (slot 1, port 3 gives 1 then 3); both
      // shadow objects use it.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.18").inst(slot).inst(port));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.18").inst(slot).inst(port));

      _label = "portMacControlReceiveFrames";

      // Only a null alias is replaced; a non-null alias survives.
      if (_alias == null){
   	   _alias = "MAC Control Frames Received";
      }
      if (_label == null){
         _label =  "portMacControlReceiveFramesProp";
      }
      if (_alias == null) {
         _alias =  _label;
      }

      return this;
   }

   protected void m$read() throws Exception
   {
      // Takes the long from $so0; before _$acceptCArgs, $so0 is null and the call throws
      // NullPointerException.
      value = ($so0.scalar().longVal());
   }
public int slot;
public int port;
   /**
    * Transient, so they are absent after deserialization until _$acceptCArgs rebuilds them.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
private static final boolean isADP = false;
}    // endof _portMacControlReceiveFramesProp
