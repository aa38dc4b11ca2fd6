/*
 * Computes one interface's link utilization as a percentage from the change in octet counters
 * between two reads. _$acceptCArgs must run before m$read, because it stores the ATM flag,
 * interface index and duplex mode and creates the six shadow objects that m$read uses. Each m$read
 * adds two counters and compares the sum with the sample kept from the previous read.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MONITOR;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_UtilOctetsProp
extends IntegerPropertyDD
implements GeneratedIf
{
   private static final boolean isADP = false;

   //dependent objects
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;
   public transient ShadowObject $so2;
   public transient ShadowObject $so3;
   public transient ShadowObject $so4;
   public transient ShadowObject $so5;

   //instance variables
   public boolean isAtm;
   public int ifIdx;
   /**
    * When 2, m$read halves the final percentage.
    */
   public int dupMode;

   /**
    * Stays 0 until the first m$read has stored a baseline, then stays 1.
    */
   public int first_flag;
   /**
    * Counter sum and uptime ticks from the previous m$read.
    */
   public double pre_val;
   public double pre_time;

   /**
    * Constructor used when element is at first level depth.
    *
    * @param parent element that contains this element
    * @param elmtConstrArg ElementDD constructor arguments
    */
   public Property_UtilOctetsProp(ElementDD parent, ElmtConstrArg elmtConstrArg )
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
   public Property_UtilOctetsProp _$acceptCArgs(boolean atm, int ifIndex, int dupModeIn)
   throws Exception
   {
      isAtm = atm;
      ifIdx = ifIndex;
      dupMode = dupModeIn;

      //create shadow objects
      $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.6").inst(ifIdx));
      $so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.31.1.1.1.10").inst(ifIdx));
      $so2 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.10").inst(ifIdx));
      $so3 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.16").inst(ifIdx));
      // Created without .inst(ifIdx), so this shadow object does not depend on the interface;
      // m$read treats its value as ticks.
      $so4 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.1.3.0"));
      $so5 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.5").inst(ifIdx));

      _label = "Utilization %";
      if (_alias == null) {
			_alias = "Utilization %";
		}

      _min = 0;
      _max = 100;
      _alert = _max;
      _warning = _alert;
      _hasClassifier = true;

      if (_label == null) {
         _label = "UtilOctetsProp";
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
      double val;
      // Non-ATM ports add two BigInteger counters as doubles, and ATM ports add two int counters.
      if (!isAtm) {
         val = $so0.scalar().bigIntVal().doubleValue() +
        		$so1.scalar().bigIntVal().doubleValue();
      } else {
         val = $so2.scalar().intVal() +
        		$so3.scalar().intVal();                      
      }

      double uptime = $so4.scalar().intVal();
      // The mask reads the speed as unsigned 32-bit, so a value above Integer.MAX_VALUE does not
      // become negative.
      double ifspeed = $so5.scalar().intVal() & 0xFFFFFFFFL;

      // The first read has no earlier sample, so it only records a baseline and reports 0.
      if (first_flag == 0) {
         pre_val = val;
         pre_time = uptime;
         value = 0;
         first_flag = 1;
      }
      else 
      {
         double val_delta = val-pre_val;
         // Ticks are hundredths of a second, converted to fractional seconds.
         double time_delta = (uptime-pre_time)/100;
         // For example, 75,000,000 octets over 6000 ticks (60 s) at speed 100,000,000 gives
         // 800*75e6/(60*1e8) = 10.
         value = (int)(800*val_delta/((time_delta*ifspeed)));

         pre_time = uptime;
         pre_val = val;

         // A counter that went backwards gives a negative delta, which is reported as 0.
         if (value < 0)
         {
            value = 0;
         }
      }

      // This also runs on the first read, where 0 stays 0.
      if (dupMode == 2) {
        value /= 2;
      }
   }
}
