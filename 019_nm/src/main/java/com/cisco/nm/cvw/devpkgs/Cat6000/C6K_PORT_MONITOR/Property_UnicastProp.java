package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Reports unicast packets per interval. It uses the 64-bit ifXTable counters, or the 32-bit
 * ifTable counters when the port is ATM.
 */
public class Property_UnicastProp
extends IntegerPropertyDD
implements GeneratedIf
{
   private static final boolean isADP = false;

   //dependent objects
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public transient ShadowObject $so2;
   public transient ShadowObject $so3;

   //instance variables
   public boolean isAtm;
   public int ifIdx;

   /**
    * Constructor used when element is at first level depth.
    *
    * @param parent element that contains this element
    * @param elmtConstrArg ElementDD constructor arguments
    */
   public Property_UnicastProp(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _isDeltaMonitoring = true;
      _units = "Packets/Interval";
      _isReadonly = true;
   }

   /**
    * Construct and initialize constructor arguments of newly created element.
    *
    * @throws java.lang.Exception a generic exception
    * @return this element's instance
    */
   public Property_UnicastProp _$acceptCArgs(boolean atm, int ifIndex )
   throws Exception
   {
      isAtm = atm;
      ifIdx = ifIndex;

      //create shadow objects
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.11").inst(ifIdx));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.7").inst(ifIdx));
      // All four shadow objects are created regardless of isAtm, though each read uses only one
      // pair.
      $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.11").inst(ifIdx));
      $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.17").inst(ifIdx));


      _label = "Unicasts";
      if (_alias == null) {
			_alias = "Unicasts";
		}

      if (_label == null) {
         _label = "UnicastProp";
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
      if (!isAtm) {
         // intValue() keeps only the low 32 bits of the 64-bit sum, so large totals wrap.
         value=$so1.scalar().bigIntVal().
			add($so0.scalar().bigIntVal()).intValue();
      } else {
         // For ATM the read uses the 32-bit ifInUcastPkts and ifOutUcastPkts counters, whose int
         // sum can overflow.
         value=$so2.scalar().intVal() +
 		    $so3.scalar().intVal();
      }
   }
}
