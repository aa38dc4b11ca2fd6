/*
 * Builds a monitor dialog that shows current-interval SRP higher-layer traffic counters for one
 * interface index and side of a device. The static create methods build an instance and hand it to
 * Device.getEffDialogDD. The constructor stores the index and side in public fields. m$construct
 * reads those fields to set the title and to build four categories: receive low priority, receive
 * high priority, transmit low priority and transmit high priority. Each category holds one inline
 * group of four Property_srpStatDualArgUnitNos elements, one per counter, and every element gets
 * the same index and side.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG_SRP;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY_SRP.Property_srpStatDualArgUnitNos;
import com.cisco.nm.cvw.ucl.DeviceContext;

// Generated for com/cisco/nm/cvw/devpkgs/Cat6000/pkgs/Routershare/DIALOG_SRP/Dialog_srpCurIntStatHiLyrDlg
public class Dialog_srpCurIntStatHiLyrDlg extends DialogDD implements GeneratedIf {
	private static final boolean	isADP		= false;
	/**
	 * DA-mechanism to create the dialog with opened device context (from
	 * device-context-aware view)
	 */
	public static DialogDD create( DeviceContext dc, int ifIndex, int ifside )
		throws Exception {
		// Wraps a new instance with Device.getEffDialogDD and casts the result back to DialogDD;
		// if that call returns anything that is not a DialogDD, the cast throws
		// ClassCastException.
		return ( DialogDD ) Device.getEffDialogDD( new Dialog_srpCurIntStatHiLyrDlg( dc, ifIndex,ifside ) );
	}
	
	/** DA-mechanism to create the dialog with ambient device context */
	public static DialogDD create(int ifIndex, int ifside )
		throws Exception {
		// Works like the other factory, except that null goes to the constructor as the device
		// context.
		return ( DialogDD ) Device.getEffDialogDD( new Dialog_srpCurIntStatHiLyrDlg( null , ifIndex,ifside ) );
	}
	
	public Dialog_srpCurIntStatHiLyrDlg( DeviceContext dc, int ifIndex, int ifside)
		throws Exception {
		super( dc );
		// These two values are kept only so that m$construct can pass them unchanged to every
		// counter element and use the side in the title.
		this.IfIndex = ifIndex;
		this.Ifside = ifside;
		// Marks the dialog as a monitor from creation onward; m$construct sets the same flag
		// again.
		_isMonitor = true;
	}
	
	protected DialogDD m$construct() throws Exception {
		// Ties the dialog to the Routershare package descriptor shared by this device package.
		_descriptor = Descriptor._Object;
		_dialog = this;
		_isMonitor = true;
		// Switches the device context to SNMP v2c and keeps the returned context in _dc; the title
		// line below calls dc() again to read the address.
		_dc = dc().setSnmpVersionV2c();
		// The side letter comes from getSide, so with Ifside 1 the title ends "Current Interval
		// for Side:A", and with Ifside 2 it ends "Side:B".
		_title = dc().ipAddress() + " : Higher Layer Interval Statistics - Current Interval for Side:"+getSide(Ifside);
					
		// The order of the categories is fixed: Rx low, Rx high, Tx low, Tx high. Each CategoryDD
		// gets the dialog, an empty string, a visible heading and a "monitor:" key that differs
		// per category.
		h$setCategories( new CategoryDD[] {
					new CategoryDD( _dialog, "", "Rx Higher Layer - Low Priority Traffic Statistics", "monitor:SRP_Rx_Higher_Layer_Low_Priority_Curr_Int_Stat" )
					{
										// Runs when the category is built and gives it a single
										// inline group rather than named subgroups.
										protected void m$construct() throws Exception {
											h$setInlineGroup( new GroupDD(_category) {
												// Top-level Elements
												public Property_srpStatDualArgUnitNos	srpStatDualArgUnitNos;
												
												// In this group and in each of the three groups
												// below, the four elements cover unicast packets,
												// unicast octets, multicast packets and multicast
												// octets, in that order.
												protected void m$construct() throws Exception {
													// Only the first element is assigned to the group's
													// field and given a label; the other three exist
													// only in the array. Every element uses chart(0) and
													// gets a counter name, display text, IfIndex and
													// Ifside through _$acceptCArgs.
													h$setElements( new ElementDD[] {	
														srpStatDualArgUnitNos =  new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .label( "srpStatDualArgUnitNos" )
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurUcastLowPriPktsIn", "Unicast Low Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurUcastLowPriOctetsIn", "Unicast Low Priority Octets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastLowPriPktsIn", "Multicast Low Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastLowPriOctetsIn", "Multicast Low Priority Octets", IfIndex,Ifside) } ); 	
												}
											} );
											
										}
										
					}
					,	
					new CategoryDD( _dialog, "", "Rx Higher Layer - High Priority Traffic Statistics", "monitor:SRP_Rx_Higher_Layer_High_Priority_Curr_Int_Stat" )
					{
										// Same layout as the receive low-priority category; only
										// the counter names change, from LowPri to HighPri, still
										// with the In suffix.
										protected void m$construct() throws Exception {
											h$setInlineGroup( new GroupDD(_category) {
												// Top-level Elements
												public Property_srpStatDualArgUnitNos	srpStatDualArgUnitNos;
												
												protected void m$construct() throws Exception {
													// The counter names here end in HighPriPktsIn or
													// HighPriOctetsIn, which pairs them with the receive
													// high-priority heading.
													h$setElements( new ElementDD[] {	
														srpStatDualArgUnitNos =  new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .label( "srpStatDualArgUnitNos" )
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurUcastHighPriPktsIn", "Unicast High Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurUcastHighPriOctetsIn", "Unicast High Priority Octets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastHighPriPktsIn", "Multicast High Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastHighPriOctetsIn", "Multicast High Priority Octets", IfIndex,Ifside) } ); 	
												}
											} );
											
										}
										
					}
					,	
					new CategoryDD( _dialog, "", "Tx Higher Layer - Low Priority Traffic Statistics", "monitor:SRP_Tx_Higher_Layer_Low_Priority_Curr_Int_Stat" )
					{
										// Transmit categories reuse the receive layout but read
										// counters whose names end in Out instead of In.
										protected void m$construct() throws Exception {
											h$setInlineGroup( new GroupDD(_category) {
												// Top-level Elements
												public Property_srpStatDualArgUnitNos	srpStatDualArgUnitNos;
												
												protected void m$construct() throws Exception {
													// The first element again fills the group field and
													// carries the label, so code that reaches this group
													// through that field sees only the unicast
													// low-priority packet counter.
													h$setElements( new ElementDD[] {	
														srpStatDualArgUnitNos =  new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .label( "srpStatDualArgUnitNos" )
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurUcastLowPriPktsOut", "Unicast Low Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurUcastLowPriOctetsOut", "Unicast Low Priority Octets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastLowPriPktsOut", "Multicast Low Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastLowPriOctetsOut", "Multicast Low Priority Octets", IfIndex,Ifside) } ); 
												}
											} );
											
										}
										
					}
					,	
					new CategoryDD( _dialog, "", "Tx Higher Layer -  High Priority Traffic Statistics", "monitor:SRP_Tx_Higher_Layer_High_Priority_Curr_Int_Stat" )
					{
										// Last category: transmit high priority, built with the
										// same four-element pattern.
										protected void m$construct() throws Exception {
											h$setInlineGroup( new GroupDD(_category) {
												// Top-level Elements
												public Property_srpStatDualArgUnitNos	srpStatDualArgUnitNos;
												
												protected void m$construct() throws Exception {
													// The counter names end in HighPriPktsOut or
													// HighPriOctetsOut and match the transmit
													// high-priority heading.
													h$setElements( new ElementDD[] {	
														srpStatDualArgUnitNos =  new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .label( "srpStatDualArgUnitNos" )
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs("srpHostCurUcastHighPriPktsOut", "Unicast High Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurUcastHighPriOctetsOut", "Unicast High Priority Octets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastHighPriPktsOut", "Multicast High Priority Packets", IfIndex,Ifside),
																														new Property_srpStatDualArgUnitNos(
																																 _thisElement,
																																		 new ElmtConstrArg()
																																						 .chart( 0 ) )
																																						 ._$acceptCArgs( "srpHostCurMcastHighPriOctetsOut", "Multicast High Priority Octets", IfIndex,Ifside) } ); 	
												}
											} );
											
										}
										
					} }
		 			
					);
		
		// Returns the same instance that was configured, not a copy.
		return this;
	}//construct
	/**
	 * Maps the numeric side to a letter for the title. Only the value 1 gives "A"; every other
	 * value gives "B", for example 2, 0 or -1.
	 */
	String getSide(int iIfside)
  {
    if (iIfside==1)
      return "A";
    else
      return "B";
  }

	/**
	 * Interface index from the constructor, passed unchanged as an argument to all sixteen counter
	 * elements.
	 */
	public int IfIndex;
	/**
	 * Interface side from the constructor. It goes to all sixteen elements and to getSide for the
	 * title letter.
	 */
	public int Ifside;
}//Dialog_srpCurIntStatHiLyrDlg
