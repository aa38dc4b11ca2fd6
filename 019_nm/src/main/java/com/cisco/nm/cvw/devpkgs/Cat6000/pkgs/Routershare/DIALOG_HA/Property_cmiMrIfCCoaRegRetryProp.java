/*
 * Shows one table column as an editable text property and checks the input before writing it to
 * the device by an SNMP set. _$acceptCArgs must run first. It binds $so0 for reads and $so1 for
 * writes to the same walked column and sets the label and alias. m$read copies the row's text form
 * into value. m$write parses value, checks its range and only then contacts the device.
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

public class Property_cmiMrIfCCoaRegRetryProp extends StringPropertyDD implements GeneratedIf
{
   private static final boolean isADP = false;
   public transient ShadowObject $so0;
   public transient ShadowObject $so1;

   public Property_cmiMrIfCCoaRegRetryProp(ElementDD paramElementDD, ElmtConstrArg paramElmtConstrArg)
   {
           super(paramElementDD, paramElmtConstrArg);
           this._descriptor = Descriptor._Object;
   }

   public Property_cmiMrIfCCoaRegRetryProp _$acceptCArgs()
     throws Exception
   {
     		SnmpDesignator localDsg;
           localDsg = Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.17");
         
           this.$so0 = this._dc.createSO(localDsg);
           this.$so1 = this._dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.17"));
           this._label = "cmiMrIfCCoaRegRetry";
           if (this._alias == null)
           this._alias = "CCoA Registration Retry" ;
           if (this._label == null) {
           this._label = "cmiMrIfCCoaRegRetryProp";
           }
           if (this._alias == null) this._alias = this._label;

           return this;
   }

   protected void m$read(int paramInt) throws Exception {
            
           this.value = this.$so0.row(paramInt).stringVal();
   }

   /**
    * Rejects text that Long.parseLong cannot parse, such as "abc", an empty string or null. It
    * also rejects values outside 1 to 65535, so "70" is sent while "0" or "70000" is refused
    * without any device access.
    */
   protected void m$write(int paramInt) throws Exception
   {
   	   
           long l;
           try
           {
             l = Long.parseLong(this.value);
           } catch (Exception localException) {
             throw new DevApiException("Invalid number.Please enter a number between 1 and 65535", 3);
           }
           if ((l >= 1L) && (l <= 65535L)) {
             // The row's index, in text form, is appended to the column name to name the exact
             // instance being set.
             String str = this.$so1.row(paramInt).stringIndex();
             SnmpResult localSnmpResult = Snmp.snmpSet(dc(), "cmiMrIfCCoaRegRetry" + str, new SnmpGauge32(l));
             // An error status of zero counts as success, and any other status becomes a failure
             // exception.
             if (localSnmpResult.errStatus() == 0)
               return;
             throw new DevApiException("Modification failed.", 3, (byte)2);
           }
           throw new DevApiException("cmiMrIfCCoaRegRetry out of range.Not between 1 and 65535", 3, (byte)2);
   }
}
