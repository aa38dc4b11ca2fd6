package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Reports unicast packets per interval for one interface as the sum of the ifInUcastPkts and
 * ifOutUcastPkts counters from the IF-MIB 32-bit table.
 */
public class Property_IOSUnicastProp
extends IntegerPropertyDD
implements GeneratedIf
{
   private static final boolean isADP = false;

   //dependent objects
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;

   //instance variables
   public int ifIdx;

   /**
    * Constructor used when element is at first level depth.
    *
    * @param parent element that contains this element
    * @param elmtConstrArg ElementDD constructor arguments
    */
   public Property_IOSUnicastProp(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Delta monitoring is on, so the framework shows the change between polls rather than the
      // raw counter total.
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
   public Property_IOSUnicastProp _$acceptCArgs(int ifIndex )
   throws Exception
   {
      ifIdx = ifIndex;

      //create shadow objects
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.11").inst(ifIdx));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.17").inst(ifIdx));


      _label = "Unicasts";
      // The alias is set only when still null, so an alias supplied earlier is kept, while the
      // label is always overwritten.
      if (_alias == null) {
			_alias = "Unicasts";
		}

      if (_label == null) {
         _label = "IOSUnicastProp";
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
      // Both counters are 32-bit and are added as int, so the sum can wrap negative when their
      // total passes Integer.MAX_VALUE.
      value = $so0.scalar().intVal() + $so1.scalar().intVal();
   }
}
