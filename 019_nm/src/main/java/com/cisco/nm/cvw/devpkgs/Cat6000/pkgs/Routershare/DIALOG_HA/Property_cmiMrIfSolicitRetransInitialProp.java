/*
 * Lets a user view and change one row's initial solicit retransmission value as text.
 * _$acceptCArgs must run first: it creates $so0 for reading and $so1 for locating the row over the
 * same walked column, and it names the property. m$read copies the row's string into value.
 * m$write parses value, requires 10 to 10000, and sends it as a Gauge32 with an SNMP set. Any
 * failure along that path is raised as a DevApiException.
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

public class Property_cmiMrIfSolicitRetransInitialProp extends StringPropertyDD implements GeneratedIf {
      public transient ShadowObject $so0;
      /**
       * Read only in m$write, to get the row's index string.
       */
      public transient ShadowObject $so1;
      private static final boolean isADP = false;
      public Property_cmiMrIfSolicitRetransInitialProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                                          }
                                            
      /**
       * The label is always replaced with the fixed name. The alias gets the default text only
       * when it is still null.
       */
      public Property_cmiMrIfSolicitRetransInitialProp _$acceptCArgs() throws Exception {
            this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.7"));
            this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.7"));
      
                  this._label = "cmiMrIfSolicitRetransInitial";
                    if (this._alias == null) {
                              this._alias = "Initial Solicit  Retransmission";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfSolicitRetransInitialProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

      /**
       * The value stays a string, so it is only validated when the user writes.
       */
      protected void m$read(int index) throws Exception {
              this.value = this.$so0.row(index).stringVal();
                  }

      protected void m$write(int index) throws Exception {                               
              long val = 0;                      
              try {
                  // Any parse failure, a null value included, becomes the "Invalid number"
                  // exception, and the device is not contacted.
                  val = Long.parseLong(this.value);
              } catch (Exception e) {
                  throw new DevApiException("Invalid number." +
                          "Please enter a number between 10 and 10000", 3);
              }       
              // Both bounds are inclusive: 10 and 10000 pass, while 9 or 10001 is rejected before
              // any SNMP traffic.
              if ( val < 10 || val > 10000) {
                  throw new DevApiException("cmiMrIfSolicitRetransInitial out of range." +
                          "Not between 10 and 10000", 3, (byte) 2);
              }
              else {               
                  // The index string is appended directly onto the object name, so the set reaches
                  // the same row that m$read showed.
                  String snmpIndex = this.$so1.row(index).stringIndex();
                  
                  SnmpResult snmpResult = Snmp.snmpSet(dc(), "cmiMrIfSolicitRetransInitial"
                          + snmpIndex, new SnmpGauge32(val));
      
                  // Any nonzero error status is reported as "Modification failed."
                  if (snmpResult.errStatus() != 0) {
                      throw new DevApiException("Modification failed.",
                              3, (byte) 2);
                  }
              }                       
          }   
    }
