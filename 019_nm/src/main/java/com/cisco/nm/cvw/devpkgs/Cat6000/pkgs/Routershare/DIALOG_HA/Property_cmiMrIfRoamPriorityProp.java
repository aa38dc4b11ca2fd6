/*
 * Lets a user view and change one row's roam priority as text. _$acceptCArgs must run first: it
 * builds $so0 for reading and $so1 for finding the row index, both over the same walked column.
 * m$read copies the row's string into value. m$write parses value, checks that it lies in 0 to
 * 255, and sends it with an SNMP set. It raises DevApiException on text that is not a number, on a
 * number out of range, or on a nonzero error status.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_HA;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpGauge32;

public class Property_cmiMrIfRoamPriorityProp extends StringPropertyDD implements GeneratedIf{
    public transient ShadowObject $so0;
    /**
     * Used only by m$write, to get the row's index string for the SNMP set.
     */
    public transient ShadowObject $so1;       
    private static final boolean isADP = false;
    public Property_cmiMrIfRoamPriorityProp(
            ElementDD parent, ElmtConstrArg elmtConstrArg) {
        super(parent,
        elmtConstrArg);
        this._descriptor = Descriptor._Object;
    }
    
    /**
     * An alias already set before this call is kept. Only a null alias gets the default text.
     */
    public Property_cmiMrIfRoamPriorityProp _$acceptCArgs() throws Exception {
        this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.4"));
        this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.4"));
        this._label = "cmiMrIfRoamPriority";
        if (this._alias == null) {
            this._alias = "Roam Priority Value";
        }
        if (this._label == null) {
            this._label = "cmiMrIfRoamPriorityProp";
        }
        if (this._alias == null) {
            this._alias = this._label;
        }
        return this;
    }
    
   protected void m$read(int i) throws Exception {
       value = $so0.row(i).stringVal();
   }
   
   protected void m$write(int i) throws Exception {                               
       // Any parse failure, a null value included, ends in the "Invalid number" exception. For
       // example, "abc" never reaches the range check.
       long val = 0;                      
       try {
           val = Long.parseLong(value);
       } catch (Exception e) {
           throw new DevApiException("Invalid number." +
           		"Please enter a number between 0 and 255", 3);
       }       
       // Both ends are allowed: 0 and 255 pass, while 256 or -1 is rejected before the device is
       // contacted.
       if ( val < 0 || val > 255) {
           throw new DevApiException("cmiMrIfRoamPriority out of range." +
           		"Not between 0 and 255", 3, (byte) 2);
       }
       else {               
           // The row's index string is appended straight onto the object name to address the set.
           // A value of 200 is then sent as a Gauge32 to that row.
           String snmpIndex = $so1.row(i).stringIndex();
           
           SnmpResult snmpResult = Snmp.snmpSet(dc(), "cmiMrIfRoamPriority"
                   + snmpIndex, new SnmpGauge32(val));

           // Any nonzero error status counts as failure. The value on the device is not read back
           // here.
           if (snmpResult.errStatus() != 0) {
               throw new DevApiException("Modification failed.",
                       3, (byte) 2);
           }
       }                       
   }
}
