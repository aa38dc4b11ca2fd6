package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Reports the PDUs per interval read from one column of a two-index table under the enterprise
 * 9.9.246 subtree.
 */
public class Property_cltcTunnelDeEncapStatsProp
extends IntegerPropertyDD
implements GeneratedIf
{
   private static final boolean isADP = false;

   //dependent objects
   public transient ShadowObject $so0;

   //instance variables
   public int idx1;
   public int idx2;

   /**
    * Constructor used when element is at first level depth.
    *
    * @param parent element that contains this element
    * @param elmtConstrArg ElementDD constructor arguments
    */
   public Property_cltcTunnelDeEncapStatsProp(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Delta monitoring makes the framework show the per-poll change of this counter.
      _isDeltaMonitoring = true;
      _units = "PDUs/interval";
      _isReadonly = true;
   }

   /**
    * Construct and initialize constructor arguments of newly created element.
    *
    * @throws java.lang.Exception a generic exception
    * @return this element's instance
    */
   public Property_cltcTunnelDeEncapStatsProp _$acceptCArgs(int index1, int index2)
   throws Exception
   {
      idx1 = index1;
      idx2 = index2;

      //create shadow objects
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.246.1.5.1.1.3").inst(idx1).inst(idx2));


      // The label is assigned a literal just before it is checked, so the null fallback never
      // applies here.
      _label = "cltcTunnelDeEncapStats";
      if (_label == null) {
         _label = "cltcTunnelDeEncapStatsProp";
      }

      if (_alias == null) {
         _alias = _label;
      }

      return this;
   }

   /**
    * Read value from agent.
    *
    * @throws java.lang.Exception generic exception
    */
   protected void m$read()
   throws Exception
   {
      // The counter is read as a 32-bit int.
      value=$so0.scalar().intVal();
   }
}
