/*
 * Shows a waiting-time column as an editable text property that is checked before it is written to
 * the device by an SNMP set. _$acceptCArgs binds $so0 for reads and $so1 for writes to the same
 * walked column and sets the label and alias; it must run before m$read or m$write. Reads take the
 * row's text form directly, while writes first parse the text and check its range.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.xms.xdi.transport.shadob.SnmpDesignator;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cmiMrIfHoldDownProp extends StringPropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;

   public Property_cmiMrIfHoldDownProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
   }

   public Property_cmiMrIfHoldDownProp _$acceptCArgs()
     throws Exception
   {
     		SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.3");
         
           this.$so0 = this._dc.createSO(localDsg);
           this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.3"));
           this._label = "cmiMrIfHoldDown";
           if (this._alias == null)
           this._alias = "Waiting time" ;
           if (this._label == null) {
           this._label = "cmiMrIfHoldDownProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   protected void m$read(int paramInt) throws Exception
   {
           
           this.value = this.$so0.row(paramInt).stringVal();
   }

   /**
    * Accepts whole numbers from 0 to 3600 inclusive, so "0" and "3600" are sent and "3601" and
    * "-1" are refused. Text that cannot be parsed, such as "ten" or an empty string, fails before
    * any device access.
    */
   protected void m$write(int paramInt) throws Exception
   {
   	   
           long l;
           try
           {
             l = Long.parseLong(this.value);
           } catch (Exception localException) {
             throw new DevApiException("Invalid number.Please enter a number between 0 and 3600", 3);
           }
           if ((l >= 0L) && (l <= 3600L)) {
             // Appending the row's index text to the column name names the exact instance to set,
             // and the number is sent as a Gauge32.
             String str = this.$so1.row(paramInt).stringIndex();
             SnmpResult localSnmpResult = Snmp.snmpSet(dc(), "cmiMrIfHoldDown" + str, new SnmpGauge32(l));
             // A zero error status returns normally, and any other status raises the failure
             // exception.
             if (localSnmpResult.errStatus() == 0)
               return;
             throw new DevApiException("Modification failed.", 3, (byte)2);
           }
           throw new DevApiException(" cmiMrIfHoldDown out of range.Not between 0 and 3600", 3, (byte)2);
   }
}
