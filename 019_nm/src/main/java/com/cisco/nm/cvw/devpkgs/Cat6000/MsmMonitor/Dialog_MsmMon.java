/*
 * Builds the monitoring dialog from three categories, each holding one inline group of property
 * elements bound at instance 0: ten in the summary group, four CPU/memory items with chart
 * settings, and twelve traffic counters. Construction runs in layers. m$construct hands an array
 * of anonymous CategoryDD subclasses to h$setCategories. Each category's own m$construct supplies
 * an anonymous GroupDD, and each group's m$construct builds its elements, parenting them to
 * _thisElement. Every element is created and then given its instance number by _$acceptCArgs
 * before it lands in the array.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.MsmMonitor;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;

/**
* Monitoring dialog
*/
public class Dialog_MsmMon extends DialogDD implements GeneratedIf {
	private static final boolean isADP = false;

	/**
	 * Wraps a new dialog for the given device context with Device.getEffDialogDD and returns that
	 * result rather than the raw instance.
	 */
	public static DialogDD create(DeviceContext dc) throws Exception {
		return Device.getEffDialogDD(new Dialog_MsmMon(dc));
	}

	/**
	 * Same as the context overload, but passes a null DeviceContext to the constructor.
	 */
	public static DialogDD create() throws Exception {
		return Device.getEffDialogDD(new Dialog_MsmMon(null));
	}

	public Dialog_MsmMon(DeviceContext dc) throws Exception {
		super(dc);
		// _isMonitor is set here and again in m$construct, so the flag is assigned both before and
		// during construction.
		_isMonitor = true;
	}

	/**
	 * Sets the descriptor and flags first, then installs the categories, and returns this object.
	 */
	protected DialogDD m$construct() throws Exception {
		_descriptor = Descriptor._Object;
		// _dialog must be set before the category array below is built, because each CategoryDD
		// receives _dialog as its first constructor argument at that moment; moving this line
		// later would hand them whatever _dialog held before.
		_dialog = this;
		_isMonitor = true;
		// The three categories are passed as one array in source order: Summary, CPU/Memory
		// Utilization, SNMP Traffic, each with an empty first string, a title and a key string.
		h$setCategories(new CategoryDD[] {
				new CategoryDD(_dialog, "", "Summary",
						"cvcat:cvcat_router_mon_dev_summary") {
					// The category's own construction step gives it one inline group whose parent
					// is _category.
					protected void m$construct() throws Exception {
						h$setInlineGroup(new GroupDD(_category) {
							protected void m$construct() throws Exception {
								// Each entry is an assignment expression, so the new element is
								// stored in the matching field below and the same reference goes
								// into the array. Every ElmtConstrArg label equals its field name,
								// and every element is bound to instance 0.
								h$setElements(new ElementDD[] {
										IpTrafficProp = new Property_IpTrafficProp(
												_thisElement,
												new ElmtConstrArg()
														.label("IpTrafficProp"))
												._$acceptCArgs(0),
										IpErrorProp = new Property_IpErrorProp(
												_thisElement,
												new ElmtConstrArg()
														.label("IpErrorProp"))
												._$acceptCArgs(0),
										IcmpTrafficProp = new Property_IcmpTrafficProp(
												_thisElement,
												new ElmtConstrArg()
														.label("IcmpTrafficProp"))
												._$acceptCArgs(0),
										IcmpErrorsProp = new Property_IcmpErrorsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("IcmpErrorsProp"))
												._$acceptCArgs(0),
										UdpTrafficProp = new Property_UdpTrafficProp(
												_thisElement,
												new ElmtConstrArg()
														.label("UdpTrafficProp"))
												._$acceptCArgs(0),
										UdpErrorsProp = new Property_UdpErrorsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("UdpErrorsProp"))
												._$acceptCArgs(0),
										TcpTrafficProp = new Property_TcpTrafficProp(
												_thisElement,
												new ElmtConstrArg()
														.label("TcpTrafficProp"))
												._$acceptCArgs(0),
										TcpErrorsProp = new Property_TcpErrorsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("TcpErrorsProp"))
												._$acceptCArgs(0),
										SnmpTrafficProp = new Property_SnmpTrafficProp(
												_thisElement,
												new ElmtConstrArg()
														.label("SnmpTrafficProp"))
												._$acceptCArgs(0),
										SnmpErrorsProp = new Property_SnmpErrorsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("SnmpErrorsProp"))
												._$acceptCArgs(0), });
							}

							// Named handles to the same ten elements held in the array, kept as
							// fields of this anonymous group.
							public Property_IpTrafficProp IpTrafficProp;
							public Property_IpErrorProp IpErrorProp;
							public Property_IcmpTrafficProp IcmpTrafficProp;
							public Property_IcmpErrorsProp IcmpErrorsProp;
							public Property_UdpTrafficProp UdpTrafficProp;
							public Property_UdpErrorsProp UdpErrorsProp;
							public Property_TcpTrafficProp TcpTrafficProp;
							public Property_TcpErrorsProp TcpErrorsProp;
							public Property_SnmpTrafficProp SnmpTrafficProp;
							public Property_SnmpErrorsProp SnmpErrorsProp;
						});
					}
				},
				new CategoryDD(_dialog, "", "CPU/Memory Utilization",
						"cvcat:cvcat_router_mon_dev_util") {
					protected void m$construct() throws Exception {
						h$setInlineGroup(new GroupDD(_category) {
							protected void m$construct() throws Exception {
								// Unlike the summary group, these four arguments also carry an
								// alias and chart(1). For AvgBusy1Prop, whether the alias given
								// here survives depends on _alias being filled before its
								// _$acceptCArgs runs, which sets _alias only when null but
								// replaces _label outright with "1 min busy %".
								h$setElements(new ElementDD[] {
										BusyPercentProp = new Property_BusyPercentProp(
												_thisElement,
												new ElmtConstrArg()
														.label(
																"BusyPercentProp")
														.alias("Busy %")
														.chart(1))
												._$acceptCArgs(0),
										AvgBusy1Prop = new Property_AvgBusy1Prop(
												_thisElement,
												new ElmtConstrArg()
														.label("AvgBusy1Prop")
														.alias("1 min Busy %")
														.chart(1))
												._$acceptCArgs(0),
										AvgBusy5Prop = new Property_AvgBusy5Prop(
												_thisElement,
												new ElmtConstrArg()
														.label("AvgBusy5Prop")
														.alias("5 min Busy %")
														.chart(1))
												._$acceptCArgs(0),
										CpuMemoryUsedProp = new Property_CpuMemoryUsedProp(
												_thisElement,
												new ElmtConstrArg()
														.label(
																"CpuMemoryUsedProp")
														.alias(
																"CPU Memory Used %")
														.chart(1))
												._$acceptCArgs(0), });
							}

							// Handles to the four CPU/memory elements, in the same order as the
							// array.
							public Property_BusyPercentProp BusyPercentProp;
							public Property_AvgBusy1Prop AvgBusy1Prop;
							public Property_AvgBusy5Prop AvgBusy5Prop;
							public Property_CpuMemoryUsedProp CpuMemoryUsedProp;
						});
					}
				},
				new CategoryDD(_dialog, "", "SNMP Traffic",
						"cvcat:cvcat_router_mon_dev_snmp") {
					protected void m$construct() throws Exception {
						h$setInlineGroup(new GroupDD(_category) {
							protected void m$construct() throws Exception {
								// Twelve counter elements, all labelled with their field names and
								// bound to instance 0, with no alias or chart settings in their
								// arguments.
								h$setElements(new ElementDD[] {
										snmpInTotalReqVarsProp = new Property_snmpInTotalReqVarsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpInTotalReqVarsProp"))
												._$acceptCArgs(0),
										snmpInTotalSetVarsProp = new Property_snmpInTotalSetVarsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpInTotalSetVarsProp"))
												._$acceptCArgs(0),
										snmpInGetRequestsProp = new Property_snmpInGetRequestsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpInGetRequestsProp"))
												._$acceptCArgs(0),
										snmpOutGetRequestsProp = new Property_snmpOutGetRequestsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpOutGetRequestsProp"))
												._$acceptCArgs(0),
										snmpInGetNextsProp = new Property_snmpInGetNextsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpInGetNextsProp"))
												._$acceptCArgs(0),
										snmpOutGetNextsProp = new Property_snmpOutGetNextsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpOutGetNextsProp"))
												._$acceptCArgs(0),
										snmpInSetRequestsProp = new Property_snmpInSetRequestsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpInSetRequestsProp"))
												._$acceptCArgs(0),
										snmpOutSetRequestsProp = new Property_snmpOutSetRequestsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpOutSetRequestsProp"))
												._$acceptCArgs(0),
										snmpInGetResponsesProp = new Property_snmpInGetResponsesProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpInGetResponsesProp"))
												._$acceptCArgs(0),
										snmpOutGetResponsesProp = new Property_snmpOutGetResponsesProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpOutGetResponsesProp"))
												._$acceptCArgs(0),
										snmpInTrapsProp = new Property_snmpInTrapsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpInTrapsProp"))
												._$acceptCArgs(0),
										snmpOutTrapsProp = new Property_snmpOutTrapsProp(
												_thisElement,
												new ElmtConstrArg()
														.label("snmpOutTrapsProp"))
												._$acceptCArgs(0), });
							}

							// Fields for the twelve counters, each holding the reference assigned
							// while the array above was built.
							public Property_snmpInTotalReqVarsProp snmpInTotalReqVarsProp;
							public Property_snmpInTotalSetVarsProp snmpInTotalSetVarsProp;
							public Property_snmpInGetRequestsProp snmpInGetRequestsProp;
							public Property_snmpOutGetRequestsProp snmpOutGetRequestsProp;
							public Property_snmpInGetNextsProp snmpInGetNextsProp;
							public Property_snmpOutGetNextsProp snmpOutGetNextsProp;
							public Property_snmpInSetRequestsProp snmpInSetRequestsProp;
							public Property_snmpOutSetRequestsProp snmpOutSetRequestsProp;
							public Property_snmpInGetResponsesProp snmpInGetResponsesProp;
							public Property_snmpOutGetResponsesProp snmpOutGetResponsesProp;
							public Property_snmpInTrapsProp snmpInTrapsProp;
							public Property_snmpOutTrapsProp snmpOutTrapsProp;
						});
					}
				} });
		// Returns this dialog itself, so the categories set above are on the returned object.
		return this;
	}
}
