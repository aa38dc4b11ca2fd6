package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Reports interface utilization in percent from the 32-bit in and out octet counters, sysUpTime
 * and ifSpeed.
 */
public class Property_IOSUtilOctetsProp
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
   public int ifIdx;
   public int first_flag;
   public double pre_val;
   public double pre_time;

   /**
    * Constructor used when element is at first level depth.
    *
    * @param parent element that contains this element
    * @param elmtConstrArg ElementDD constructor arguments
    */
   public Property_IOSUtilOctetsProp(ElementDD parent, ElmtConstrArg elmtConstrArg )
   {
      super(parent, elmtConstrArg);
      _descriptor = Descriptor._Object;
      _units = "%";
      _isReadonly = true;
   }

   /**
    * Construct and initialize constructor arguments of newly created element.
    *
    * @throws java.lang.Exception a generic exception
    * @return this element's instance
    */
   public Property_IOSUtilOctetsProp _$acceptCArgs(int ifIndex )
   throws Exception
   {
      ifIdx = ifIndex;

      //create shadow objects
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.10").inst(ifIdx));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.16").inst(ifIdx));
      // sysUpTime has a fixed instance and takes no ifIndex suffix.
      $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.1.3.0"));
      $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(ifIdx));

      _label = "Utilization %";
      if (_alias == null) {
			_alias = "Utilization %";
		}

      // The range is 0 to 100, and alert and warning both sit at 100, so only full utilization
      // crosses either threshold.
      _min = 0;
      _max = 100;
      _alert = _max;
      _warning = _alert;
      _hasClassifier = true;

      if (_label == null) {
         _label = "IOSUtilOctetsProp";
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
      double val = $so0.scalar().intVal() + $so1.scalar().intVal();
      double uptime = $so2.scalar().intVal();
      double ifspeed = $so3.scalar().intVal() & 0xFFFFFFFFL;

      // The first read has no earlier sample, so it stores a baseline and reports 0.
      if (first_flag == 0) {
         pre_val = val;
         pre_time = uptime;
         value = 0;
         first_flag = 1;
      }
      else
      {
         double val_delta = val-pre_val;
         // sysUpTime is in hundredths of a second, converted to fractional seconds.
         double time_delta = (uptime-pre_time)/100;
         // The factor 800 is 8 bits per octet times 100 percent. For example, 1,250,000 octets
         // over 10 s at 1,000,000 bps gives 800*1250000/(10*1000000) = 100.
         value = (int)(800*val_delta/((time_delta*ifspeed)));

         pre_time = uptime;
         pre_val = val;

         // A counter wrap or reset makes the delta negative, so the result is clamped to 0.
         if (value < 0)
         {
            value = 0;
         }
      }
   }
}
