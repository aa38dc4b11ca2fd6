/*
 * Builds the read-only port monitor dialog for one interface and chooses which statistic
 * categories it shows. A factory builds an instance from the caller's port data and returns what
 * Device.getEffDialogDD yields for it, while the constructor only stores arguments. m$construct
 * then reads the interface type and a SONET flag through shadow objects and an ATM description
 * through common. It tests these values together with cardType and sEntPhyVendorType to build each
 * category or leave null in its slot. Failed reads fall back to -1, 0 and null, which hide the
 * categories that depend on those reads.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_portMonitor extends DialogDD implements GeneratedIf {

	/**
	 * This is the interface index. It selects the instance of both shadow objects, is passed to
	 * common, appears in the title and is read by child groups through their category's reference
	 * to this dialog.
	 */
	public int inst;
	public int slot;
	public int cardType;
	public int portNo;
	public int parentSlot;
	public int dummy_ifType;
	/**
	 * Interface type read in m$construct, or -1 when the read fails; many category conditions test
	 * it.
	 */
	public int Iftype;
	/**
	 * SONET flag read in m$construct. Only the values 1 or 2 let SONET categories appear, and a
	 * failed read yields 0.
	 */
	public int iIsSONET;
	private static final boolean isADP = false;
	public String sEntPhyVendorType;
	/**
	 * ATM description fetched through common; when it is non-null the AAL5 VCC Performance
	 * category is added.
	 */
	public String sATMIfDescr;
	public procs common;

	/**
	 * These shadow objects are created in m$construct; being transient, they are left out of Java
	 * serialization.
	 */
	public transient ShadowObject $so1;
	public transient ShadowObject $so0;

	// This is the factory create method

	public static DialogDD create(DeviceContext deviceContextArg,
			int instArg,
			int dummy_ifTypeArg,
			int cardTypeArg,
			int slotArg,
			int portNoArg,
			procs commonArg,
			int parentSlotArg,
			String sEntPhyVendorTypeARg)
	throws Exception
	{		
		// Builds the dialog with the given device context and returns the result of
		// Device.getEffDialogDD for it, not the constructed object directly.
		Dialog_portMonitor waldo = new Dialog_portMonitor(deviceContextArg, instArg, dummy_ifTypeArg,cardTypeArg,
				slotArg,portNoArg,commonArg,parentSlotArg,sEntPhyVendorTypeARg);

		return Device.getEffDialogDD(waldo);
	}

	// This is the other factory create method, without a device context

	public static DialogDD create(int instArg,int dummy_ifTypeArg,int cardTypeArg,
			int slotArg,int portNoArg,procs commonArg,int parentSlotArg,
			String sEntPhyVVendorTypeARg)
	throws Exception
	{
		// Same as the other factory, except that null is passed to the constructor as the device
		// context.
		Dialog_portMonitor waldo = new Dialog_portMonitor(null, instArg, dummy_ifTypeArg,cardTypeArg,
				slotArg,portNoArg, commonArg,parentSlotArg,sEntPhyVVendorTypeARg);
		return Device.getEffDialogDD(waldo);
	}

	/**
	 * Only stores arguments and touches no device, so Iftype, iIsSONET and sATMIfDescr keep their
	 * defaults of 0, 0 and null until m$construct runs.
	 */
	public Dialog_portMonitor(DeviceContext deviceContextArg, int instArg, int dummy_ifTypeArg,
			int cardTypeArg, int slotArg,int portNoArg,
			procs commonArg,int parentSlotArg,String sEntPhyVendorTypeArg)
	throws Exception
	{

		super(deviceContextArg);
		inst = instArg;
		dummy_ifType = dummy_ifTypeArg;
		cardType  = cardTypeArg;
		slot = slotArg;
		portNo = portNoArg;
		common = commonArg;
		parentSlot = parentSlotArg;
		sEntPhyVendorType = sEntPhyVendorTypeArg;
		// Marks the dialog as a monitor; m$construct sets this flag again.
		_isMonitor = true;

	}

	/**
	 * Any exception, including one from a $so0 that was never created, yields -1. That matches no
	 * Iftype test, so among the categories tested on Iftype alone only Interface stays.
	 */
	private int readIfType(){
		try {
			return $so0.scalar().intVal();
		}
		catch(Exception e){ return -1;}
	};

	/**
	 * Calls common with inst, parentSlot, slot and portNo. Any exception, including one from a
	 * null common, becomes null, which drops the AAL5 category.
	 */
	private String readAtmIfDescr()
	{
		try{
			return common.GetATMIfDescr(inst,parentSlot, slot, portNo);
		}
		catch(Exception e){ return null;}
	}


	/**
	 * Like readIfType, but it defaults to 0 on failure, a value that no SONET condition accepts.
	 */
	private int readIsSonet(){
		try {
			return $so1.scalar().intVal();
		}
		catch(Exception e){ return 0;}
	};

	protected DialogDD m$construct() throws Exception {
		this._descriptor = Descriptor._Object;
		// The dialog is its own _dialog, which is passed to every category constructor below.
		this._dialog = this;
		_isMonitor = true;
		// read ifType		
		$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(inst));
		// $so0 is created just above this line so that readIfType sees a live object; reading it
		// first would always give -1.
		Iftype = readIfType();
		// Uses only constructor fields and common, so its place between the two shadow-object
		// reads does not affect the result.
		sATMIfDescr = readAtmIfDescr();
		$so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.10.39.1.1.1.1.1").inst(inst));
		// iIsSONET gates the six SONET categories, which all share one condition: the flag is 1 or
		// 2, and the interface type is 171 or 39 or the card type or vendor type is in the listed
		// set. With iIsSONET at 0, even Iftype 171 shows none of them.
		iIsSONET = readIsSonet();
		// Example: inst 12 gives a title of the device address followed by " : Port Monitor :
		// ifIndex = 12".
		_title = dc().ipAddress()+ " : Port Monitor : ifIndex = " + inst;

		// Builds the category list in a fixed order, where each entry is a new category when its
		// condition holds and null otherwise. sEntPhyVendorType must be non-null because several
		// conditions call equals on it once the card-type tests before it fail, and common must be
		// non-null for the four checks on dc(). For example, Iftype 9 gives Interface plus both
		// TokenRing categories, and Iftype 18 drops Interface and adds the DS1 categories. Iftype
		// 30 adds DS3 Current and Total plus one DS3 Channel Info, which is Closure46 when
		// cardType is 247 and Closure45 otherwise.
		h$setCategories(new CategoryDD[] {

				/*
				 * Port Adapter
				 */
				(cardType == 160  ||
						cardType == 425   ||
						cardType == 426   || cardType == 192  ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.28.3") ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.28.4"))
				? new Dialog_portMonitor$1(this, _dialog, "", "Port Adapter", "cvsna:cvsna_cip_mon_daughter")
				: null,

				/*
				 * Interface
				 */
				(Iftype != 18 && Iftype != 19 && Iftype != 30)
				? new DialogPortMonitorClosure3(this, _dialog, "", "Interface", "monitor:Typical_Interface_Information")
				: null,

				/*
				 * Ethernet Statistics
				 */
				(Iftype == 6 || Iftype == 7 || Iftype == 11 || Iftype == 26)
				? new DialogPortMonitorClosure5(this, _dialog, "", "Ethernet Statistics",
						"monitor:Ethernet_Packet_Anomalies")
				: null,

				/*
				 * Ethernet Errors
				 */
				(Iftype == 6 || Iftype == 7 || Iftype == 11 || Iftype == 26)
				? new DialogPortMonitorClosure7(this, _dialog, "", "Ethernet Errors", "monitor:Ethernet_Errors")
				: null,

				/*
				 * TokenRing Errors
				 */
				(Iftype == 9)
				? new DialogPortMonitorClosure9(this, _dialog, "", "TokenRing Errors", "monitor:Token_Ring_Errors")
				: null,

				/*
				 * TokenRing Unusual Errors
				 */
				(Iftype == 9)
				? new Dialog_portMonitor$11(this, _dialog, "", "TokenRing Unusual Errors",
						"monitor:Unusual_Token_Ring_Errors")
				: null,

				/*
				 * Serial Interface Statistics
				 */
				(Iftype == 2 || Iftype == 3 || Iftype == 4 || Iftype == 5 ||
						Iftype == 16 || Iftype == 17 || Iftype == 20 || Iftype == 21
						|| Iftype == 22  || Iftype == 23 || Iftype == 28 || Iftype == 29
						|| Iftype == 31 || Iftype == 32)
				? new Dialog_portMonitor$13(this, _dialog, "", "Serial Statistics", "monitor:Serial_Port_Statistics")
				: null,

				/*
				 * SONET Interface Statistics
				 */
				((iIsSONET == 1 || iIsSONET == 2) &&
						(Iftype == 171 || Iftype == 39
								|| cardType == 401  || cardType == 2103  || cardType == 2106  ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.32") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.33") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.36")))
				? new Dialog_portMonitor$15(this, _dialog, "", "SONET Section Current Statistics",
						"if:Monitoring_SONET_Section_Current_Statistics")
				: null,

				((iIsSONET == 1 || iIsSONET == 2) &&
						(Iftype == 171 || Iftype == 39 || cardType == 401       ||
						 cardType == 2103       || cardType == 2106       ||
						 sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.32") ||
						 sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.33") ||
						 sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.36") ) )
				? new DialogPortMonitorClosure17(this, _dialog, "", "SONET Path Current Statistics",
						"if:Monitoring_SONET_Path_Current_Statistics")
				: null,

				((iIsSONET == 1 || iIsSONET == 2) &&
						(Iftype == 171 || Iftype == 39
								|| cardType == 401  || cardType == 2103  || cardType == 2106  ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.32") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.33") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.36")))
				? new DialogPortMonitorClosure19(this, _dialog, "", "SONET Line Current Statistics",
						"if:Monitoring_SONET_Line_Current_Statistics")
				: null,

				/* DS1 Controller Errors */
				((Iftype == 18 || Iftype == 19 ))
				? new DialogPortMonitorClosure21(this, _dialog, "", "Performance Statistics",
						"if:Monitoring_DS1_Performance_Statistics")
				: null,

				((Iftype == 18 || Iftype == 19 ))
				? new DialogPortMonitorClosure23(this, _dialog, "", "DS1 Current Statistics",
						"if:Monitoring_DS1_Current_Statistics")
				: null,

				((Iftype == 18 || Iftype == 19 ))
				? new DialogPortMonitorClosure25(this, _dialog, "", "DS1 Total Statistics",
						"if:Monitoring_DS1_Total_Statistics")
				: null,

				/*
				 * DS3 Controller Errors
				 */
				((Iftype == 30 || cardType==418 ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.46")))
				? new DialogPortMonitorClosure27(this, _dialog, "", "DS3 Current Statistics",
						"if:Monitoring_DS3_Current_Statistics")
				: null,

				((Iftype == 30 || cardType==418 ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.46")))
				? new DialogPortMonitorClosure29(this, _dialog, "", "DS3 Total Statistics",
						"if:Monitoring_DS3_Total_Statistics")
				: null,

				/*
				 * IMA Link Statistics */
				((cardType == 569 || cardType == 570 ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.78") ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.77") ) &&
						Iftype == 1)
				? new DialogPortMonitorClosure31(this, _dialog, "", "IMA Link Statistics", "monitor:IMA_Link_Statistics")
				: null,

				// IP Precedence Statistics
				(common.IsC7100(dc()))
				? new DialogPortMonitorClosure33(this, _dialog, "", "IP Precedence Statistics", "")
				: null,
				// IP MAC Statistics
				(common.IsC7100(dc()))
				? new DialogPortMonitorClosure34(this, _dialog, "", "IP MAC Statistics", "")
				: null,
				// Rate Limit Statistics
				(common.IsC7100(dc()))
				? new DialogPortMonitorClosure35(this, _dialog, "", "Rate Limit Statistics", "")
				: null,
				// Sub-Queue Statistics Table
				(common.IsC7100(dc()))
				? new DialogPortMonitorClosure36(this, _dialog, "", "Sub-Queue Statistics Table", "")
				: null,

				/* X25 circuits */
				( Iftype == 5 || Iftype == 16)
				? new DialogPortMonitorClosure37(this, _dialog, "", "X25 Circuits ...", "")
				: null,

				/* SONET Section Interval Statistics */
				((iIsSONET == 1 || iIsSONET == 2) &&
						(Iftype == 171 || Iftype == 39
								|| cardType == 401  || cardType == 2103  || cardType == 2106  ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.32") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.33") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.36")))
				? new DialogPortMonitorClosure38(this, _dialog, "", "SONET Section Interval Statistics", "")
				: null,

				/*  SONET Line Interval Statistics */
				((iIsSONET == 1 || iIsSONET == 2) &&
						(Iftype == 171 || Iftype == 39
								|| cardType == 401  || cardType == 2103  || cardType == 2106  ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.32") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.33") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.36")))
				? new DialogPortMonitorClosure39(this, _dialog, "", "SONET Line Interval Statistics", "")
				: null,

				/* SONET Path Interval Statistics */
				((iIsSONET == 1 || iIsSONET == 2) &&
						(Iftype == 171 || Iftype == 39
								|| cardType == 401  || cardType == 2103  || cardType == 2106  ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.32") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.33") ||
								sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.7.36")))
				? new DialogPortMonitorClosure40(this, _dialog, "", "SONET Path Interval Statistics", "")
				: null,

				/* SDLC circuits */
				( Iftype == 17)
				? new DialogPortMonitorClosure41(this, _dialog, "", "SDLC ...", "")
				: null,

				/* FRAME 
				 * circuits */
				( Iftype == 32)
				? new DialogPortMonitorClosure42(this, _dialog, "", "Frame Relay Circuits...", "")
				: null,

				/* DS1 Interval Stats */
				(( Iftype == 18 || Iftype == 19))
				? new DialogPortMonitorClosure43(this, _dialog, "", "DS1 Interval Statistics...", "")
				: null,

				/* DS1 Channel Info */
				( (cardType != 820 && cardType != 821 &&
						!sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.95") &&
						!sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.4.96"))&&
						(Iftype == 18 || Iftype == 19))
				? new DialogPortMonitorClosure44(this, _dialog, "", "DS1 Channel  Info", "")
				: null,

				/*DS3 Channel info */
				((Iftype == 30)
						&& (cardType != 247))
				? new DialogPortMonitorClosure45(this, _dialog, "", "DS3 Channel Info", "")
				: null,

				/* DS3 Channel Info */
				(((Iftype == 30)
						&& (cardType == 247 )
				))
				? new DialogPortMonitorClosure46(this, _dialog, "", "DS3 Channel  Info", "")
				: null,

				/* SUB CHANNEL INFO */
				(cardType == 160  ||
						cardType == 425   ||
						cardType == 426   || cardType == 192  ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.28.3") ||
						sEntPhyVendorType.equals(".1.3.6.1.4.1.9.12.3.1.9.28.4"))
				? new DialogPortMonitorClosure47(this, _dialog, "", "SubChannels", "")
				: null,

				/* Error Statistics - Current Interval */
				(Iftype == 151)
				? new DialogPortMonitorClosure48(this, _dialog, "", "Error Statistics - Current Interval", "")
				: null,

				(sATMIfDescr != null)
				? new DialogPortMonitorClosure49(this, _dialog, "", "AAL5 VCC Performance", "")
				: null
		});
		// Returns this dialog once every category slot has been filled.
		return this;
	}

}
