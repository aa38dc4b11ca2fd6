/*
 * Describes a monitor dialog of RP update counters for one entry chosen by an index string. The
 * static create methods build an instance and pass it through Device.getEffDialogDD, whose result
 * is returned to callers. m$construct sets the descriptor and title and builds three categories,
 * each holding one inline group of chart-enabled properties. Every property gets a counter name, a
 * display label and the same index, so all sixteen counters read the same entry. The constructor
 * stores the index before the nested m$construct methods read it through the enclosing instance.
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

public class Dialog_pcfSoUpdMon extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false;

	/**
	 * Builds the dialog for a given device context; the returned object is whatever
	 * Device.getEffDialogDD yields, which may differ from the new instance.
	 */
	public static DialogDD create(DeviceContext dc, String index) throws Exception {
		return Device.getEffDialogDD(new Dialog_pcfSoUpdMon(dc,index));
	}
	/**
	 * Same as the other factory but passes a null device context to the constructor.
	 */
	public static DialogDD create(String index) throws Exception {
		return Device.getEffDialogDD(new Dialog_pcfSoUpdMon(null,index));
	}
	/**
	 * Index appended to every counter request, shared by all three categories.
	 */
	public String index;

	/**
	 * Marks the dialog as a monitor at construction, before m$construct sets the same flag again.
	 */
	public Dialog_pcfSoUpdMon(DeviceContext dc, String index) throws Exception {
		super(dc);
		this.index = index;
		_isMonitor = true;
	}

	/**
	 * Fills in the dialog contents and returns this instance.
	 */
	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// The title is the device IP address followed by " : RP Update Statistics", so it depends
		// on dc() returning a usable context here.
		_title = new StringBuffer().append(dc().ipAddress()).append(" : ").append("RP Update Statistics").toString();

		// The three categories cover counts of updates, additional update statistics and update
		// failures, each with its own help tag string.
		h$setCategories(new CategoryDD[] {
			// CATEGORY RP Update Statistics
			new CategoryDD(_dialog, "", "RP Update Statistics", "monitor:cdma_pdsn_pcf_so_rpupd_stats") {
				protected void m$construct() throws Exception {
					h$setInlineGroup(new GroupDD(_category) {
						// Holds only the first property of this group; the other five are
						// reachable only through the element array.
						public Property_GenPdsnMonProp GenPdsnMonProp;

						protected void m$construct() throws Exception {
							// Each property passes chart(0) and three arguments: counter name,
							// visible label and the dialog index.
							h$setElements(new ElementDD[] {
								GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.label("GenPdsnMonProp")
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdTxdReqs", "Updates Transmitted", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdAcptdReqs", "Updates Accepted", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdDeniedReqs", "Updates Denied", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdNotAckedReqs", "Updates Not Acknowledged", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdInitTxdReqs", "Initial Updates", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdReTxdReqs", "Retransmitted Updates", index)

							});
						}
					});
				}
			},
			// CATEGORY RP Update Additional Statistics
			new CategoryDD(_dialog, "", "RP Update Additional Statistics", "monitor:cdma_pdsn_pcf_so_rpupd_add_stats") {
				protected void m$construct() throws Exception {
					h$setInlineGroup(new GroupDD(_category) {
						// Refers only to the first of the five properties built below.
						public Property_GenPdsnMonProp GenPdsnMonProp;

						protected void m$construct() throws Exception {
							h$setElements(new ElementDD[] {
								GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.label("GenPdsnMonProp")
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdRcvdAcks", "Registration Acknowledgements Recieved", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdDiscardedAcks", "Registration Acknowledgements Discarded", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdRpLifeExpReqs", "Lifetime Expiry Updates", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdPPPtermReqs", "PPP Termination Updates", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdOtherReaReqs", "Other Reason Updates", index)
							});
						}
					});
				}
			},
			// CATEGORY RP Update Failures
			new CategoryDD(_dialog, "", "RP Update Failures", "monitor:cdma_pdsn_pcf_so_rpupd_failures") {
				protected void m$construct() throws Exception {
					h$setInlineGroup(new GroupDD(_category) {
						// As in the other groups, this field keeps just the first property; the
						// array holds all five.
						public Property_GenPdsnMonProp GenPdsnMonProp;

						protected void m$construct() throws Exception {
							// Failure counters are split by reason: unspecified, administrative,
							// MN authentication, ID mismatch and bad request.
							h$setElements(new ElementDD[] {
								GenPdsnMonProp = new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.label("GenPdsnMonProp")
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdReaUnSpecFails", "Unknown Failures", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdAdmnFails", "Administrative Failures", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdMNAuthFails", "MN Authentication Failures", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdIdMismatFails", "ID Mismatch Failures", index),
								new Property_GenPdsnMonProp(_thisElement, new ElmtConstrArg()
										.chart(0))._$acceptCArgs("cCdmaPcfSoRpUpdBadReqFails", "Bad Request Failures", index)
							});
						}
					});
				}
			}
		});

		// Returning this lets the caller use the now-populated dialog directly.
		return this;
	}
}
