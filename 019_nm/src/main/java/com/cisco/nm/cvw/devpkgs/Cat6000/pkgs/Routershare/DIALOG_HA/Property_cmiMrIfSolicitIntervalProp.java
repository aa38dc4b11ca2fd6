/*
 * Lets a user view and change one row's solicit interval as text. _$acceptCArgs must run first: it
 * creates $so0 for reading and $so1 for locating the row, both over the same walked column, and it
 * sets the label and alias. m$read copies the row's string into value. m$write parses value,
 * checks the range, and sends it to that row with an SNMP set as a Gauge32. Bad text, an
 * out-of-range number, or a nonzero error status each ends in a DevApiException, and nothing is
 * sent in the first two cases.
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

public class Property_cmiMrIfSolicitIntervalProp extends StringPropertyDD implements GeneratedIf {
      public transient ShadowObject $so0;
      /**
       * Read only in m$write, where its row supplies the index string for the SNMP set.
       */
      public transient ShadowObject $so1;
      private static final boolean isADP = false;
      public Property_cmiMrIfSolicitIntervalProp(
                  ElementDD parent, ElmtConstrArg elmtConstrArg) {
            super(parent,
                      elmtConstrArg);
                        this._descriptor = Descriptor._Object;
                                          }
                                            
      /**
       * An alias already set before this call is kept, and a null alias gets the default text. The
       * label is always replaced with the fixed name.
       */
      public Property_cmiMrIfSolicitIntervalProp _$acceptCArgs() throws Exception {
            this.$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.6"));
            this.$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.174.1.5.3.6.1.6"));
      
                  this._label = "cmiMrIfSolicitInterval";
                    if (this._alias == null) {
                              this._alias = "Solicition Time interval";
                                    }
                           if (this._label == null) {
                            this._label = "cmiMrIfSolicitIntervalProp";
                             }
            if (this._alias == null) {
                   this._alias = this._label;
                     }
                        return this;
                                      }

      /**
       * The row's value is kept as a string, so the number is only checked when the user writes.
       */
      protected void m$read(int index) throws Exception {
              this.value = this.$so0.row(index).stringVal();
                  }

      protected void m$write(int index) throws Exception {                               
              long val = 0;                      
              try {
                  // Any parse failure, a null value included, becomes the "Invalid number"
                  // exception. For example, "12a" stops here.
                  val = Long.parseLong(this.value);
              } catch (Exception e) {
                  throw new DevApiException("Invalid number." +
                          "Please enter a number between 1 and 65535", 3);
              }       
              // The check accepts 1 through 65535 inclusive. For example, 65535 passes and 0 or 65536
              // is rejected without contacting the device.
              if ( val < 1 || val > 65535) {
                  throw new DevApiException("cmiMrIfSolicitInterval out of range." +
                          "Not between 1 and 65535", 3, (byte) 2);
              }
              else {               
                  // The index string is appended directly onto the object name, so it addresses
                  // the same row that m$read showed.
                  String snmpIndex = this.$so1.row(index).stringIndex();
                  
                  SnmpResult snmpResult = Snmp.snmpSet(dc(), "cmiMrIfSolicitInterval"
                          + snmpIndex, new SnmpGauge32(val));
      
                  // Any nonzero error status is reported as "Modification failed." The device
                  // value is not read back.
                  if (snmpResult.errStatus() != 0) {
                      throw new DevApiException("Modification failed.",
                              3, (byte) 2);
                  }
              }                       
          }
    }
