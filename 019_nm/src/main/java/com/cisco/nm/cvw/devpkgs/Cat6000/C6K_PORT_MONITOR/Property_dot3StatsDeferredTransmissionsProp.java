package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Reports deferred transmissions per interval from dot3StatsDeferredTransmissions for one ifIndex.
 */
public class Property_dot3StatsDeferredTransmissionsProp
extends LongPropertyDD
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
   public Property_dot3StatsDeferredTransmissionsProp(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      // Delta monitoring turns the running counter into a per-poll change.
      _isDeltaMonitoring = true;
      _units = "Frames/interval";
      _isReadonly = true;
   }

   /**
    * Construct and initialize constructor arguments of newly created element.
    *
    * @throws java.lang.Exception a generic exception
    * @return this element's instance
    */
   public Property_dot3StatsDeferredTransmissionsProp _$acceptCArgs(int ifIndex )
   throws Exception
   {
      ifIdx = ifIndex;

      //create shadow objects
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.7").inst(ifIdx));
      // This uses the same OID and instance as $so0, and only $so0 is read.
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.7.2.1.7").inst(ifIdx));


      _label = "dot3StatsDeferredTransmissions";
      // "Deferred Tx" applies only when no alias exists yet, while the label is always
      // overwritten.
      if (_alias == null) {
			_alias = "Deferred Tx";
		}

      if (_label == null) {
         _label = "dot3StatsDeferredTransmissionsProp";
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
      // The counter value is read as a long.
      value=$so0.scalar().longVal();
   }
}
