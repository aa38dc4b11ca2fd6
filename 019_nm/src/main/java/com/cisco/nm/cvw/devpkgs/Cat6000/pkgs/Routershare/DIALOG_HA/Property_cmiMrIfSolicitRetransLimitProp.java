/*
 * Lets a user view and change one row's solicitation retransmission limit as text. _$acceptCArgs
 * must run first: it creates $so0 for reading and $so1 for locating the row over the same walked
 * column, and it sets the label and alias. m$read copies the row's string into value. m$write
 * parses value, requires 0 to 10, and sends it to that row as a Gauge32 with an SNMP set. Text
 * that is not a number, a number out of range, or a nonzero error status each raises a
 * DevApiException.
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

public class Property_cmiMrIfSolicitRetransLimitProp extends StringPropertyDD implements GeneratedIf {
      public transient ShadowObject $so0;
      /**
       * Used only by m$write, where its row supplies the index string.
       */
      public transient ShadowObject $so1;
      private static final boolean isADP = false;
      public Property_cmiMrIfSolicitRetransLimitProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                                          }
                                            
      /**
       * An alias already set before this call is kept, and a null alias gets the default text.
       */
      public Property_cmiMrIfSolicitRetransLimitProp _$acceptCArgs() throws Exception {
            this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.9"));
            this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.9"));
      
                  this._label = "cmiMrIfSolicitRetransLimit";
                    if (this._alias == null) {
                              this._alias = "Soliciation retransmission limit";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfSolicitRetransLimitProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

      /**
       * The value is copied as text, so no range check applies when reading.
       */
      protected void m$read(int index) throws Exception {
              this.value = this.$so0.row(index).stringVal();
                  }

      protected void m$write(int index) throws Exception {                               
          long val = 0;                      
          try {
              // Any parse failure, a null value included, becomes the "Invalid number" exception.
              // For example, "ten" stops here.
              val = Long.parseLong(this.value);
          } catch (Exception e) {
              throw new DevApiException("Invalid number." +
                      "Please enter a number between 0 and 10", 3);
          }       
          // Both bounds are inclusive: 0 and 10 pass, while 11 or -1 is rejected without
          // contacting the device.
          if ( val < 0 || val > 10) {
              throw new DevApiException("cmiMrIfSolicitRetransLimit out of range." +
                      "Not between 0 and 10", 3, (byte) 2);
          }
          else {               
              // The index string is appended straight onto the object name to address the row
              // being edited.
              String snmpIndex = this.$so1.row(index).stringIndex();
              
              SnmpResult snmpResult = Snmp.snmpSet(dc(), "cmiMrIfSolicitRetransLimit"
                      + snmpIndex, new SnmpGauge32(val));
  
              // Any nonzero error status is reported as "Modification failed." The device value is
              // not read back.
              if (snmpResult.errStatus() != 0) {
                  throw new DevApiException("Modification failed.",
                          3, (byte) 2);
              }
          }                       
      }  
    }
