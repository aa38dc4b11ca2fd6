/*
 * Builds a monitor dialog for one PCF / service-option row, identified by the string index. The
 * dialog has five categories of RP update counters, each holding a single inline group of charted
 * properties. Each property gets a counter name, a display label and the row index. The static
 * create methods wrap the constructor and pass the new instance to Device.getEffDialogDD.
 * m$construct fills in the descriptor, the title and the categories, and it reads dc() and index,
 * so both must be set before it runs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_pcfSo1UpdMon extends DialogDD implements GeneratedIf {
  private static final boolean isADP = false;

  /**
   * Row index given to every property in every category; the anonymous groups read it through the
   * enclosing instance, so they see whatever value the field holds when their m$construct runs.
   */
  public String index;

  /**
   * Returns whatever Device.getEffDialogDD gives back for a freshly built dialog bound to the
   * given device context, not necessarily this new instance.
   */
  public static DialogDD create(DeviceContext dc, String index) throws Exception {
    return Device.getEffDialogDD(new Dialog_pcfSo1UpdMon(dc, index));
  }

  /**
   * Same as the two-argument factory but passes a null DeviceContext to the constructor;
   * m$construct still calls dc().ipAddress() when it builds the title.
   */
  public static DialogDD create(String index) throws Exception {
    return Device.getEffDialogDD(new Dialog_pcfSo1UpdMon(null, index));
  }

  public Dialog_pcfSo1UpdMon(DeviceContext dc, String index) throws Exception {
    super(dc);
    this.index = index;
    // The monitor flag is set here and again in m$construct, so the instance is marked as a
    // monitor as soon as it is constructed.
    _isMonitor = true;
  }

  /**
   * Binds the shared Descriptor object, makes this instance the owning dialog, and builds five
   * categories in display order; it returns this so callers can chain the finished dialog.
   */
  protected DialogDD m$construct() throws Exception {
    _descriptor = Descriptor._Object;
    _dialog = this;
    _isMonitor = true;
    // The title is the device context's IP address followed by " : RP Update Statistics", so dc()
    // must be available when this runs.
    _title = new StringBuffer().append(dc().ipAddress()).append(" : RP Update Statistics").toString();
    final CategoryDD _category0;
    // Each CategoryDD here takes the owning dialog, an empty first string, a visible name and a
    // "monitor:" key; this first one holds six counters, from transmitted through retransmitted
    // updates.
    _category0 = new CategoryDD(_dialog, "", "RP Update Statistics", "monitor:cdma_pdsn_pcf_so_rpupd_stats") {
      protected void m$construct() throws Exception {
        {
          // Each category wraps its properties in one anonymous inline group parented to that
          // category, rather than a named group class.
          final GroupDD _inlGrp0 = new GroupDD(_category) {
            // Only the first element of the array is stored in this field, since it is the only
            // one built with the "GenPdsnMonProp" label; the rest are reachable only through the
            // element array.
            public Property_GenPdsnMonProp GenPdsnMonProp;

            protected void m$construct() throws Exception {
              // Every property uses chart(0), and _$acceptCArgs takes the counter name, its
              // on-screen label and the row index, in that order; the array order is the order the
              // counters are registered in the group.
              h$setElements(new ElementDD[] {
                  GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().label("GenPdsnMonProp").chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdTxdReqs","Updates Transmitted",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdAcptdReqs","Updates Accepted",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdDeniedReqs","Updates Denied",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdNotAckedReqs","Updates Not Acknowledged",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdInitTxdReqs","Initial Updates",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdReTxdReqs","Retransmitted Updates",index)
              });
            }
          };
          // Attaching the group is the last step of the category's construction, after its
          // elements have been set.
          h$setInlineGroup(_inlGrp0);
        }
      }
    };
    final CategoryDD _category1;
    // Second category: five counters covering received and discarded acknowledgements and updates
    // sent for lifetime expiry, PPP termination or other reasons.
    _category1 = new CategoryDD(_dialog, "", "RP Update Additional Statistics", "monitor:cdma_pdsn_pcf_so_rpupd_add_stats") {
      protected void m$construct() throws Exception {
        {
          final GroupDD _inlGrp0 = new GroupDD(_category) {
            public Property_GenPdsnMonProp GenPdsnMonProp;

            protected void m$construct() throws Exception {
              h$setElements(new ElementDD[] {
                  GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().label("GenPdsnMonProp").chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdRcvdAcks","Registration Acknowledgements Recieved",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdDiscardedAcks","Registration Acknowledgements Discarded",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdRpLifeExpReqs","Lifetime Expiry Updates",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdPPPtermReqs","PPP Termination Updates",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdOtherReaReqs","Other Reason Updates",index)
              });
            }
          };
          h$setInlineGroup(_inlGrp0);
        }
      }
    };
    final CategoryDD _category2;
    // Third category: five failure counters, one per failure reason (unspecified, administrative,
    // MN authentication, ID mismatch, bad request).
    _category2 = new CategoryDD(_dialog, "", "RP Update Failures", "monitor:cdma_pdsn_pcf_so_rpupd_failures") {
      protected void m$construct() throws Exception {
        {
          final GroupDD _inlGrp0 = new GroupDD(_category) {
            public Property_GenPdsnMonProp GenPdsnMonProp;

            protected void m$construct() throws Exception {
              h$setElements(new ElementDD[] {
                  GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().label("GenPdsnMonProp").chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdReaUnSpecFails","Unknown Failures",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdAdmnFails","Administrative Failures",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdMNAuthFails","MN Authentication Failures",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdIdMismatFails","ID Mismatch Failures",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaPcfSoRpUpdBadReqFails","Bad Request Failures",index)
              });
            }
          };
          h$setInlineGroup(_inlGrp0);
        }
      }
    };
    final CategoryDD _category3;
    // Fourth category: eight inter-PCF handoff counters, whose names use the cCdmaSoRpUpd prefix
    // instead of cCdmaPcfSoRpUpd.
    _category3 = new CategoryDD(_dialog, "", "RP Update Statistics Contd", "monitor:cdma_pdsn_rp_update_statistics") {
      protected void m$construct() throws Exception {
        {
          final GroupDD _inlGrp0 = new GroupDD(_category) {
            public Property_GenPdsnMonProp GenPdsnMonProp;

            protected void m$construct() throws Exception {
              h$setElements(new ElementDD[] {
                  GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().label("GenPdsnMonProp").chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdPcfHandoffs","Inter Pcf Handoff Update Registrations",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffNotAckedReqs","Unacknowledged Registration Updates",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffReceivedAcks","Acknowledged Registration Updates",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffAcceptedReqs","Accepted Registration Updates",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffDeniedReqs","Denied Registration Updates",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffDiscardedAcks","Acknowledgements Discarded",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffInitTxdReqs","Initial Inter Pcf Handoff Update Registrations",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffReTxdReqs","Initial Retransmitted Update Registrations",index)
              });
            }
          };
          h$setInlineGroup(_inlGrp0);
        }
      }
    };
    final CategoryDD _category4;
    // Fifth category: five handoff failure counters, whose reasons follow the same order as the
    // third category.
    _category4 = new CategoryDD(_dialog, "", "RP Update Registration Failures Contd", "monitor:CDMA_PDSN_Pcf_So_Rpupd_Failures_Contd") {
      protected void m$construct() throws Exception {
        {
          final GroupDD _inlGrp0 = new GroupDD(_category) {
            public Property_GenPdsnMonProp GenPdsnMonProp;

            protected void m$construct() throws Exception {
              h$setElements(new ElementDD[] {
                  GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().label("GenPdsnMonProp").chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffReaUnSpecFails","Unspecified Reasons",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffAdmProhibFails","Administrative Prohibition",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffMNAuthenFails","MN authentication",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffIdMismatchFails","Registration Identity Mismatch",index),
                  new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg().chart(0))
                                        ._$acceptCArgs("cCdmaSoRpUpdHandoffBadReqFails","Poorly Formed Request",index)
              });
            }
          };
          h$setInlineGroup(_inlGrp0);
        }
      }
    };
    // This array sets the order of the categories in the dialog, 0 through 4; a category that is
    // built but left out of this array is not attached.
    h$setCategories(new CategoryDD[] {
        _category0, _category1, _category2, _category3, _category4 });
    return this;
  }
}
