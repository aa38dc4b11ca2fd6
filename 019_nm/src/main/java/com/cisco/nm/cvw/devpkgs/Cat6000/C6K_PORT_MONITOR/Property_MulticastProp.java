package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.BigIntPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Reports multicast packets per interval as the sum of the 64-bit ifHCInMulticastPkts and
 * ifHCOutMulticastPkts counters.
 */
public class Property_MulticastProp
extends BigIntPropertyDD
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
   public Property_MulticastProp(ElementDD parent, ElmtConstrArg elmtConstrArg )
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
   public Property_MulticastProp _$acceptCArgs(int ifIndex )
   throws Exception
   {
      ifIdx = ifIndex;

      //create shadow objects
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.12").inst(ifIdx));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.8").inst(ifIdx));


      _label = "Multicasts";
      if (_alias == null) {
			_alias = "Multicasts";
		}

      if (_label == null) {
         _label = "MulticastProp";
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
      // The BigInteger addition keeps full 64-bit precision and cannot overflow.
      value = $so1.scalar().bigIntVal().
		add($so0.scalar().bigIntVal());
   }
}
