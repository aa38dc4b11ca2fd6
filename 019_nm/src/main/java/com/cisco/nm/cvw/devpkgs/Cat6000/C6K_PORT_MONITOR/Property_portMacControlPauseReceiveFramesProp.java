/*
 * Exposes one read-only long property for a port addressed by slot and port numbers. The
 * constructor sets units, the read-only flag and delta monitoring, _$acceptCArgs stores the two
 * indices and builds the shadow objects, and m$read copies the value out of the first one.
 * _$acceptCArgs returns this so it can be chained, and it must run before m$read.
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
//                            Pause Frames Received Property
//
public class Property_portMacControlPauseReceiveFramesProp
   extends LongPropertyDD
   implements GeneratedIf
{
   public Property_portMacControlPauseReceiveFramesProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Delta monitoring is enabled, consistent with the frames-per-interval unit below.
      _isDeltaMonitoring = true;
      _units = "Frames/interval";
      _isReadonly = true;
   }

   public Property_portMacControlPauseReceiveFramesProp _$acceptCArgs(int slot, int port) throws Exception
   {
      this.slot = (slot);
      this.port = (port);

      // The order of the inst calls sets the instance: slot 2, port 14 qualifies the OID with 2
      // and then 14, so swapped arguments would address a different port.
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.20").inst(slot).inst(port));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.20").inst(slot).inst(port));

      _label = "portMacControlPauseReceiveFrames";

      // A non-null alias is left as it is; only a null one receives this display text.
      if (_alias == null){
   	   _alias = "Pause Frames Received";
      }
      if (_label == null){
         _label =  "portMacControlPauseReceiveFramesProp";
      }
      if (_alias == null) {
         _alias =  _label;
      }

      return this;
   }

   protected void m$read() throws Exception
   {
      // Reads the long from $so0, which stays null, and so throws NullPointerException, unless
      // _$acceptCArgs has run.
      value = ($so0.scalar().longVal());
   }
public int slot;
public int port;
   /**
    * Transient fields are skipped by serialization and must be rebuilt through _$acceptCArgs.
    */
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
private static final boolean isADP = false;
}    // endof _portMacControlPauseReceiveFramesProp
