/*
 * Builds the monitoring dialog for a router. It probes a fixed set of device objects once and
 * turns the answers into flags and version numbers, which decide which monitoring categories
 * appear. m$construct drives the whole flow. For each probe it creates an immediate shadow object
 * on the device context, keeps it in one of the $so fields, and reads it through a matching
 * private reader that turns any failure into a fallback value. Derived flags come from bit tests
 * and a parsed major version, so each read must come before the flags built from it. The final
 * step passes one array to h$setCategories: a category closure for every condition that held, and
 * null for every one that did not.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.Env;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

import java.util.StringTokenizer;

/**
 * Monitor-mode dialog whose public fields hold the probe results. Every category closure created
 * in m$construct receives this instance as its first constructor argument. The probe fields are
 * filled only during m$construct; before that they keep Java defaults (null, false, 0).
 */
public class Dialog_DevMon extends DialogDD implements GeneratedIf
{
	private static final boolean isADP = false;

	/**
	 * One shadow object per probe, $so0 through $so18, each assigned in m$construct just before
	 * its reader uses it. transient keeps them out of Java serialization of the dialog.
	 */
	public transient ShadowObject $so0, $so1, $so2, $so3, $so4, $so5, $so6, $so7, $so8, $so9, $so10, $so11, $so12,
			$so13, $so14, $so15, $so16, $so17, $so18;

	/**
	 * Environment object handed to the constructor and stored by reference.
	 */
	public Env EnvInfo;

	/**
	 * Raw octet values of two probes. Their readers always return at least one byte, so the bit
	 * tests on element 0 in m$construct cannot go out of bounds.
	 */
	public byte[] GtpService, moipentity;

	/**
	 * String probe results. On a failed read the PDSN and home agent strings become "-1" and sysid
	 * becomes "none". Neither value equals any string the category conditions compare against.
	 */
	public String IsPDSN_1_1, HaVer, PDSNVer, sysid;

	/**
	 * Flags derived in m$construct. isFreeMemValid and isMemPoolValid are always set as exact
	 * opposites; the other six come from bit tests on the octet probes or from GgsnVer combined
	 * with IsGgsn.
	 */
	public boolean isFreeMemValid, isMemPoolValid, IsGgsn, IsGtpDirector, IsGgsn1_4, IsMoFA, IsMoHA, IsMoRtr;

	/**
	 * Integer probe results, where -1 marks a failed read. EnvMonP and EnvP come from the
	 * constructor instead, PDSNMajVer is parsed from PDSNVer rather than read, and dummy only
	 * receives the 1 that printvalue returns.
	 */
	public int IsGPRS, GgsnVer, IsServAware, QosMapMethod, IsPDSN, IsPDSN_CON, PDSNMajVer, PDSNRole,
			IsSSGTalSupported, IsPDSNCrpSupported, dummy, IsSSG, IsSLB, IsMoIP, ciscoMemPoolVar, EnvMonP, EnvP;

	/**
	 * Builds the dialog for the given device context and returns the result of
	 * Device.getEffDialogDD for it, rather than the new instance directly.
	 */
	static public DialogDD create(DeviceContext dc, Env env, int envMon, int envP) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_DevMon(dc, env, envMon, envP));
	}

	/**
	 * Same as the other factory, but passes a null device context to the constructor.
	 */
	static public DialogDD create(Env env, int envMon, int envP) throws Exception
	{
		return Device.getEffDialogDD(new Dialog_DevMon(null, env, envMon, envP));
	}

	/**
	 * Only stores the environment arguments and sets monitor mode; no device probing happens here,
	 * since all of it waits for m$construct.
	 */
	public Dialog_DevMon(DeviceContext dc, Env env, int envMon, int envP) throws Exception
	{
		// The device context goes to DialogDD, and m$construct later creates every shadow object
		// through _dc.
		super(dc);
		EnvInfo = env;
		// EnvMonP 5 with the one sysid value compared in m$construct adds the temperature and
		// voltage categories. EnvMonP 4 or 5 with any other sysid adds the single "Environment..."
		// category instead, so value 5 yields one set or the other, never both.
		EnvMonP = envMon;
		// EnvP 3 adds the "Environment" category whatever sysid and EnvMonP are, so it can appear
		// alongside the EnvMonP categories.
		EnvP = envP;
		// Monitor mode is set here and again in m$construct, so it holds both right after
		// construction and after the dialog is built.
		_isMonitor = true;
	}

	/**
	 * Reads the first probe as an int. Any exception, including a NullPointerException when $so0
	 * has not been created yet, yields -1. m$construct treats -1 as the memory pool being absent.
	 */
	private int readCiscoMemPool()
	{
		try
		{
			return $so0.scalar().intVal();
		}
		catch (Exception e)
		{
			// -1 selects the free-memory category over the memory-pool one in m$construct.
			return -1;
		}

	}

	/**
	 * Same pattern for $so1. A -1 result hides the three GPRS status categories, because each
	 * needs IsGPRS != -1.
	 */
	private int readGprs()
	{
		try
		{
			return $so1.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * A failed read gives -1, which is below 2. So a failed version read can still make IsGgsn1_4
	 * true when the GGSN bit is clear.
	 */
	private int readGgsnVer()
	{
		try
		{
			return $so2.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Returns the octet value of $so3, replacing an empty array or any failure with a one-byte
	 * zero array. GtpService[0] therefore always exists, and a missing value clears every bit
	 * test. Example: an empty reply becomes {0}, making both IsGgsn and IsGtpDirector false.
	 */
	private byte[] readGtpService()
	{
		try
		{
			byte[] value = $so3.scalar().octetVal();
			// An empty array would make GtpService[0] throw in m$construct, so it is padded to a
			// single zero byte.
			return value.length > 0 ? value : new byte[1];
		}
		catch (Exception e)
		{
			// A null from octetVal also lands here, because value.length throws and the exception
			// is caught.
			return new byte[1];
		}

	}

	/**
	 * Only the value 1 enables the CSG, quota server and service-aware categories, so the -1
	 * fallback hides them along with any other value.
	 */
	private int readServAware()
	{
		try
		{
			return $so4.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Only the value 2 enables the GGSN QOS category; the -1 fallback and every other value leave
	 * it out.
	 */
	private int readQosMapMethod()
	{
		try
		{
			return $so5.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * A -1 result hides only the PDSN categories that test IsPDSN != -1. Categories guarded only
	 * by the version strings or PDSNMajVer do not look at it.
	 */
	private int readPdsn()
	{
		try
		{
			return $so6.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * The string fallback "-1" is unequal to both "1.1" and "1.2", so every category that needs
	 * one of those versions is left out after a failed read.
	 */
	private String readPdsnVer11()
	{
		try
		{
			return $so7.scalar().stringVal();
		}
		catch (Exception e)
		{
			return "-1";
		}
	}

	/**
	 * IsPDSN_CON values 0 and 2 enable most PDSN statistics categories, and 1 enables only the
	 * cluster category. The -1 fallback matches none of 0, 1 or 2.
	 */
	private int readPdsnCon()
	{
		try
		{
			return $so8.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * A -1 result hides "SSG General Information"; any other value shows it. "SSG TAL Statistics"
	 * needs exactly 1 here plus TAL support.
	 */
	private int readSsg()
	{
		try
		{
			return $so9.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Same int pattern for $so10, with -1 on any failure; the result is stored in IsSLB.
	 */
	private int readSlb()
	{
		try
		{
			return $so10.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * A -1 result hides every mobility agent category, since each one requires IsMoIP != -1.
	 */
	private int readMoIp()
	{
		try
		{
			return $so11.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Pads and falls back exactly like readGtpService, so moipentity[0] always exists for the
	 * three mobility bit tests.
	 */
	private byte[] readMoIpEntity()
	{
		try
		{
			byte[] value = $so12.scalar().octetVal();
			return value.length > 0 ? value : new byte[1];
		}
		catch (Exception e)
		{
			return new byte[1];
		}
	}

	/**
	 * The home agent string is later compared for exact equality with a single release string. The
	 * "-1" fallback never matches it, which hides the extended home agent categories.
	 */
	private String readHaVer()
	{
		try
		{
			return $so13.scalar().stringVal();
		}
		catch (Exception e)
		{
			return "-1";
		}
	}

	/**
	 * The "-1" fallback parses to major version -1 in getPDSNMajVer. Every PDSNMajVer >= 2 or >= 3
	 * test then fails, while the <= 2 tests pass.
	 */
	private String readPdsnVer()
	{
		try
		{
			return $so14.scalar().stringVal();
		}
		catch (Exception e)
		{
			return "-1";
		}
	}

	/**
	 * PDSNRole values 0 and 2 enable the role-gated PDSN categories; the -1 fallback enables none
	 * of them.
	 */
	private int readPdsnRole()
	{
		try
		{
			return $so15.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * TAL support counts only when this returns exactly 1 and IsSSG is also 1.
	 */
	private int readSsgTalSupported()
	{
		try
		{
			return $so16.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Exactly 1 adds the closed RP registration category. -1 or any other value leaves it out.
	 */
	private int readPdsnCrpSupported()
	{
		try
		{
			return $so17.scalar().intVal();
		}
		catch (Exception e)
		{
			return -1;
		}
	}

	/**
	 * Falls back to "none" instead of "-1". This string equals no sysid the category conditions
	 * compare against, so the model-specific temperature and voltage categories drop out.
	 */
	private String readSysid()
	{
		try
		{
			return $so18.scalar().stringVal();
		}
		catch (Exception e)
		{
			return new String("none");
		}
	}

	/**
	 * Probes the device in a fixed order, derives flags from the results, prints through
	 * printvalue, registers the categories and returns this. Reader failures are absorbed as
	 * fallbacks, but exceptions from createImmediateSO, Dsg.get, getPDSNMajVer or printvalue
	 * propagate to the caller and abort construction.
	 */
	protected DialogDD m$construct() throws Exception
	{
		_descriptor = com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor._Object;

		// Each category closure receives both this and _dialog, so _dialog must be set before
		// h$setCategories builds them.
		_dialog = this;

		/* Monitor mode */
		_isMonitor = true;

		// The only probe built with inst(1) on its Dsg descriptor; every other probe uses a
		// literal identifier ending in .0.
		$so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.48.1.1.1.6").inst(1));
		ciscoMemPoolVar = readCiscoMemPool();
		// Exactly one memory category is added. A failed read (-1) picks the free-memory closure,
		// and any other value picks the memory-pool closure. Example: a pool value of 5 gives
		// isFreeMemValid false and isMemPoolValid true.
		isFreeMemValid = ciscoMemPoolVar == -1 ? true : false;
		isMemPoolValid = ciscoMemPoolVar == -1 ? false : true;

		$so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.1.0"));
		IsGPRS = readGprs();
		$so2 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.1.0"));
		// With IsGgsn true, GgsnVer 2 to 4 adds one Transmitted/Received pair and 5 or more adds
		// the other. Versions 3 or 5+ add incoming PDP, GTP vs PDP and access point categories,
		// and 6+ adds redundancy, charging and PSD. GgsnVer 1 adds none of these.
		GgsnVer = readGgsnVer();
		$so3 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.1.0"));
		GtpService = readGtpService();
		// Tests bit 0x20 of the first byte. Example: a first byte of 0x30 sets both IsGgsn and
		// IsGtpDirector, while 0x10 sets only IsGtpDirector.
		IsGgsn = ((GtpService[0] & 32) == 32) ? true : false;
		$so4 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.497.1.3.1.0"));
		IsServAware = readServAware();
		// Bit 0x10 alone enables the GTP director status category, independent of GgsnVer and
		// IsGgsn.
		IsGtpDirector = ((GtpService[0] & 16) == 16) ? true : false;
		// Needs GgsnVer and IsGgsn already read. Example: GgsnVer 1 with bit 0x20 clear gives
		// true, so with IsGPRS != -1 the three GPRS categories appear. GgsnVer 5 with the bit set
		// gives false, and the version 5+ GGSN categories appear instead.
		IsGgsn1_4 = ((this.GgsnVer < 2) && (this.IsGgsn == false)) ? true : false;

		$so5 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.241.1.1.1.0"));
		QosMapMethod = readQosMapMethod();
		$so6 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.11.0"));
		// IsPDSN is tested only by the "1.1" and "1.2" system statistics and the "1.1"
		// registration and RP update categories.
		IsPDSN = readPdsn();
		$so7 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.16.0"));
		// Exact string matches on "1.1" and "1.2" pick between two families of PDSN categories.
		// Registration categories 86 to 92 are left out only when this holds the "-1" fallback and
		// PDSNMajVer is below 2.
		IsPDSN_1_1 = readPdsnVer11();
		$so8 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.1.2.0"));
		// Most "1.2" and PDSNMajVer >= 2 categories also require IsPDSN_CON 0 or 2, while value 1
		// adds only the cluster category.
		IsPDSN_CON = readPdsnCon();
		$so9 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.260.1.1.1.0"));
		// SSG categories depend only on IsSSG and IsSSGTalSupported, with no link to the GGSN or
		// PDSN flags.
		IsSSG = readSsg();
		$so10 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.8.1.0"));
		IsSLB = readSlb();
		$so11 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.44.1.1.2.0"));
		IsMoIP = readMoIp();
		$so12 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.44.1.1.1.0"));
		moipentity = readMoIpEntity();
		// Bit 0x40 of the first byte gives the foreign agent flag and bit 0x20 the home agent
		// flag. Example: a first byte of 0x60 sets both, so the foreign agent categories and the
		// two basic home agent categories are added when IsMoIP != -1.
		IsMoFA = ((moipentity[0] & 64) == 64) ? true : false;
		IsMoHA = ((moipentity[0] & 32) == 32) ? true : false;
		// The byte is signed, but the & promotes it to int before masking. Example: 0xE0 is stored
		// as -32, and -32 & 0x80 yields 128, so IsMoRtr is true.
		IsMoRtr = ((moipentity[0] & 0x80) == 128) ? true : false;
		$so13 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.2.4.1.0"));
		// The extended home agent categories need HaVer to equal one exact release string, plus
		// IsMoIP != -1 and IsMoHA. "MR Statistics" additionally needs IsMoRtr.
		HaVer = readHaVer();
		// Uses the same identifier as $so7, so PDSNVer and IsPDSN_1_1 come from the same object
		// read through separate shadow objects.
		$so14 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.16.0"));
		PDSNVer = readPdsnVer();
		// Must follow the PDSNVer read. Example: "2.0" gives 2, and the role-gated categories
		// become eligible; "3.1" gives 3, which also enables the session flow, A11 and RP error
		// categories when IsPDSN_CON is 0 or 2.
		PDSNMajVer = getPDSNMajVer(PDSNVer);
		// Uses the same identifier as $so8, so PDSNRole and IsPDSN_CON come from the same object
		// read twice.
		$so15 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.1.2.0"));
		PDSNRole = readPdsnRole();

		$so16 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.260.1.1.27.0"));
		// Read only to combine with IsSSG. TAL statistics appear when both values are exactly 1.
		IsSSGTalSupported = readSsgTalSupported();
		$so17 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.453.1.1.1.0"));
		IsPDSNCrpSupported = readPdsnCrpSupported();

		$so18 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.1.2.0"));
		// Compared by equals in the temperature, voltage and environment conditions, so this read
		// must precede h$setCategories.
		sysid = readSysid();

		// Runs after GtpService and IsGgsn are set, because printvalue reads both; its return
		// value 1 is only stored in dummy.
		dummy = printvalue();

		// Each entry is either a closure or null, decided by its condition, in a fixed order.
		// Inside the negated PDSN tests, && binds tighter than ||, so !(A || (B || C) && D) adds
		// the closure when A holds whatever D is. Example: IsPDSN_1_1 "1.1" with IsPDSN_CON 1
		// still adds the update statistics closure, while "1.2" with IsPDSN_CON 1 gives null.
		h$setCategories(new CategoryDD[]
		{

				isFreeMemValid ? new DialogDevMonClosure(this, _dialog, "", "Device", "monitor:Monitoring_the_Device") : null,
				isMemPoolValid ? new DialogDevMonClosure3(this, _dialog, "", "Device", "monitor:Monitoring_the_Device") : null,
				sysid.equals(".1.3.6.1.4.1.9.1.439")
						&& ((EnvMonP == 5)) ? new DialogDevMonClosure5(this, _dialog, "", "Temperature Status",
						"monitor:7304_monitor_temperature_status") : null,
				sysid.equals(".1.3.6.1.4.1.9.1.439")
						&& ((EnvMonP == 5)) ? new DialogDevMonClosure7(this, _dialog, "", "Voltage Status",
						"monitor:7304_monitor_voltage_status") : null,

				(((EnvMonP == 4) || (EnvMonP == 5)) && (!sysid
						.equals(".1.3.6.1.4.1.9.1.439"))) ? new DialogDevMonClosure9(this, _dialog, "", "Environment...",
						"monitor:Monitoring_the_Device_Environment") : null,

				(EnvP == 3) ? new DialogDevMonClosure11(this, _dialog, "", "Environment",
						"monitor:Monitoring_the_Device_Environment") : null,
				(IsGPRS != -1) && IsGgsn1_4 ? new DialogDevMonClosure13(this, _dialog, "", "Status Information for GGSN",
						"monitor:GPRS_Status_Information") : null,
				(IsGPRS != -1) && IsGgsn1_4 ? new DialogDevMonClosure15(this, _dialog, "", "Status Information for GGSN Ratio",
						"monitor:GPRS_Status_Information_ratio") : null,
				(IsGPRS != -1) && IsGgsn1_4 ? new DialogDevMonClosure17(this, _dialog, "", "GTP Statistics for GGSN",
						"monitor:GPRS_GTP_Statistics") : null,
				(((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4)) && (IsGgsn == true)) ? new DialogDevMonClosure19(this, _dialog, "",
						"GGSN  Transmitted", "monitor:GGSN_Transmitted") : null,
				(GgsnVer >= 5 && (IsGgsn == true)) ? new DialogDevMonClosure21(this, _dialog, "", "GGSN  Transmitted",
						"monitor:GGSN_Transmitted") : null,
				(((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4)) && (IsGgsn == true)) ? new DialogDevMonClosure23(this, _dialog, "",
						"GGSN  Received", "monitor:GGSN_Received") : null,
				(GgsnVer >= 5 && (IsGgsn == true)) ? new DialogDevMonClosure25(this, _dialog, "", "GGSN  Received",
						"monitor:GGSN_Received") : null,
				(((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && (IsGgsn == true))
						? new DialogDevMonClosure27(this, _dialog, "", "GGSN Statistics", "monitor:GGSN_current_state") : null,
				(((GgsnVer == 3) || (GgsnVer >= 5)) && (IsGgsn == true)) ? new DialogDevMonClosure29(this, _dialog, "",
						"GGSN Incoming PDP Statistics", "monitor:Incoming_PDP_Statistics") : null,
				((GgsnVer >= 5) && (IsGgsn == true)) ? new DialogDevMonClosure31(this, _dialog, "",
						"Rejected PDP Statistics per Cause - 1", "monitor:rejected_pdp_stat_per_cause_1") : null,
				((GgsnVer >= 5) && (IsGgsn == true)) ? new DialogDevMonClosure33(this, _dialog, "",
						"Rejected PDP Statistics per Cause - 2", "monitor:rejected_pdp_stat_per_cause_2") : null,
				((GgsnVer >= 5) && (IsGgsn == true)) ? new DialogDevMonClosure35(this, _dialog, "",
						"GGSN - SGSN Throughput Statistics", "") : null,
				(((GgsnVer == 3) || (GgsnVer >= 5)) && (IsGgsn == true)) ? new DialogDevMonClosure36(this, _dialog, "",
						"GGSN GTP VS PDP Context", "monitor:GTP_PDP_Context") : null,
				(((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && (IsGgsn == true))
						? new DialogDevMonClosure38(this, _dialog, "", "GGSN GTP", "monitor:GGSN_GTP") : null,
				(((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && (IsGgsn == true))
						? new DialogDevMonClosure40(this, _dialog, "", "GGSN Charging", "monitor:GGSN_Charging") : null,
				(((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && (IsGgsn == true)
						&& (QosMapMethod == 2)) ? new DialogDevMonClosure42(this, _dialog, "", "GGSN QOS", "monitor:GGSN_QOS") : null,

				((GgsnVer == 3 || (GgsnVer >= 5)) && (IsGgsn == true)) ? new DialogDevMonClosure44(this, _dialog, "",
						"GGSN Access Point Statistics", "") : null,
				(((GgsnVer >= 5) && (IsGgsn == true))) ? new DialogDevMonClosure45(this, _dialog, "",
						"GGSN Access Point Throughput Statistics", "")
						: null,

				((IsGtpDirector == true)) ? new DialogDevMonClosure46(this, _dialog, "", "GGSN GTP Director Status",
						"config:GGSN_GTP_Director_Status") : null,

				((GgsnVer >= 6) && (IsGgsn == true)) ? new DialogDevMonClosure48(this, _dialog, "", "GGSN Redundancy Statistics",
						"monitor:GGSN_Redundancy_Stats") : null,
				((GgsnVer >= 6) && (IsGgsn == true)) ? new DialogDevMonClosure50(this, _dialog, "", "GGSN Redundancy Statistics Contd",
						"monitor:GGSN_Redundancy_Stats_contd") : null,
				((GgsnVer >= 6) && (IsGgsn == true)) ? new DialogDevMonClosure52(this, _dialog, "", "GGSN Charging Statistics Contd",
						"monitor:GGSN_Charging_Stats_Contd") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure54(this, _dialog, "",
						"GGSN CSG Statistics", "monitor:GGSN_CSG_Stats") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure56(this, _dialog, "",
						"GGSN CSG Statistics Contd", "monitor:GGSN_CSG_Stats_Contd") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure58(this, _dialog, "",
						"GGSN Quota Server Statistics", "monitor:GGSN_Quota_Server_Stats") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure60(this, _dialog, "",
						"GGSN Quota Server Error Statistics", "monitor:GGSN_Quota_Server_Error_Stats") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure62(this, _dialog, "",
						"GGSN Quota Server Error  Statistics Contd", "monitor:GGSN_Quota_Server_Stats_Contd") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure64(this, _dialog, "",
						"GGSN Service Aware Statistics 1", "monitor:GGSN_Serv_Aware_Stats1") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure66(this, _dialog, "",
						"GGSN Service Aware Statistics 2", "monitor:GGSN_Ser_aware_Stats2") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure68(this, _dialog, "",
						"GGSN Service Aware Statistics 3", "monitor:GGSN_Serv_Aware_Stats3") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true) && (IsServAware == 1)) ? new DialogDevMonClosure70(this, _dialog, "",
						"GGSN Service Aware Failure Statistics", "monitor:GGSN_Service_Aware_Fail_Stats") : null,
				((GgsnVer >= 6) && (this.IsGgsn == true)) ? new DialogDevMonClosure72(this, _dialog, "", "GGSN PSD Statistics",
						"monitor:GGSN_PSD_Stats") : null,

				(IsPDSN != -1) && (IsPDSN_1_1.equals("1.1")) ? new DialogDevMonClosure74(this, _dialog, "", "CDMA PDSN System Statistics",
						"monitor:CDMA_PDSN_System_Statistics") : null,
				(IsPDSN != -1) && (IsPDSN_1_1.equals("1.2")) && ((IsPDSN_CON == 2) || (IsPDSN_CON == 0)) ? new DialogDevMonClosure76(
						this, _dialog, "", "CDMA PDSN System Statistics", "monitor:CDMA_PDSN_System_Statistics") : null,
				(PDSNMajVer >= 2) && ((PDSNRole == 0) || (PDSNRole == 2)) ? new DialogDevMonClosure78(this, _dialog, "",
						"CDMA PDSN System Statistics", "monitor:CDMA_PDSN_System_Statistics") : null,
				(IsPDSN != -1) && (IsPDSN_1_1.equals("1.1")) ? new DialogDevMonClosure80(this, _dialog, "",
						"CDMA PDSN Registration Accepted Stats", "monitor:CDMA_PDSN_Reg_Accpt") : null,
				(IsPDSN != -1) && (IsPDSN_1_1.equals("1.1")) ? new DialogDevMonClosure82(this, _dialog, "",
						"CDMA PDSN Registration Failures", "monitor:CDMA_PDSN_Reg_Fail") : null,
				(IsPDSN != -1) && (IsPDSN_1_1.equals("1.1")) ? new DialogDevMonClosure84(this, _dialog, "",
						"RP Update Statistics Info", "monitor:CDMA_PDSN_RP_update_Statistics") : null,
				(IsPDSN_1_1 == "-1" && PDSNMajVer < 2) ? null : new DialogDevMonClosure86(this, _dialog, "",
						"CDMA PDSN Registration Accepted Stats", "monitor:CDMA_PDSN_RP_Reg_Stat"),
				(IsPDSN_1_1 == "-1" && PDSNMajVer < 2) ? null : new DialogDevMonClosure88(this, _dialog, "",
						"CDMA PDSN Registration Denied Stats", "monitor:CDMA_PDSN_RP_Reg_Den_Stat"),
				(IsPDSN_1_1 == "-1" && PDSNMajVer < 2) ? null : new DialogDevMonClosure90(this, _dialog, "",
						"CDMA PDSN Registration Failures", "monitor:CDMA_PDSN_Reg_Fail"),
				(IsPDSN_1_1 == "-1" && PDSNMajVer < 2) ? null : new DialogDevMonClosure92(this, _dialog, "",
						"CDMA PDSN Registration Failures (contd..)", "monitor:CDMA_PDSN_Reg_Fail_contd"),

				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 2) || (IsPDSN_CON == 0))) ? null : new DialogDevMonClosure94(this, _dialog, "",
						"CDMA PDSN Update Statistics", "monitor:CDMA_PDSN_RP_Update_Statistics"),
				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 2) || (IsPDSN_CON == 0))) ? null : new DialogDevMonClosure96(this, _dialog, "",
						"CDMA PDSN Update Additional Statistics", "monitor:CDMA_PDSN_RP_Update_Add_Statistics"),

				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure98(this, _dialog, "",
						"CDMA PDSN Update Failures", "monitor:CDMA_PDSN_RP_Update_Fail"),
				((PDSNMajVer >= 2)) && ((PDSNRole == 0) || (PDSNRole == 2)) ? new DialogDevMonClosure100(this, _dialog, "",
						"CDMA PDSN Inter PCF Handoff Registration Update Statistics",
						"monitor:cdma_pdsn_interpcf_rgnupdate_stats") : null,
				((PDSNMajVer >= 2)) && ((PDSNRole == 0) || (PDSNRole == 2)) ? new DialogDevMonClosure102(this, _dialog, "",
						"CDMA PDSN Inter PCF Handoff Registration Update Failures",
						"monitor:cdma_pdsn_interpcf_rgnupdate_failures") : null,
				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure104(this, _dialog, "",
						"CDMA PDSN PPP Setup Statistics", "monitor:CDMA_PDSN_Ppp_Setup_Statistics"),

				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2")) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null
						: new DialogDevMonClosure106(this, _dialog, "", "CDMA PDSN PPP Setup Failures",
								"monitor:CDMA_PDSN_Ppp_Setup_Failures"),
				(PDSNMajVer >= 2) && ((PDSNRole == 0) || (PDSNRole == 2)) ? new DialogDevMonClosure108(this, _dialog, "",
						"CDMA PDSN PPP Setup Failures", "monitor:CDMA_PDSN_Ppp_Setup_Failures") : null,

				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2")) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null
						: new DialogDevMonClosure110(this, _dialog, "", "CDMA PDSN PPP Renegotiation Statistics",
								"monitor:CDMA_PDSN_Ppp_Reneg_Statistics"),

				(PDSNMajVer >= 2) && ((PDSNRole == 0) || (PDSNRole == 2)) ? new DialogDevMonClosure112(this, _dialog, "",
						"CDMA PDSN PPP Renegotiation Statistics", "monitor:CDMA_PDSN_Ppp_Reneg_Statistics") : null,

				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure114(this, _dialog, "",
						"CDMA PDSN PPP Authentication Stats", "monitor:CDMA_PDSN_Ppp_Auth_Statistics"),
				!(IsPDSN_1_1.equals("1.1")) ? null : new DialogDevMonClosure116(this, _dialog, "",
						"CDMA PDSN PPP Authentication Failures", "monitor:CDMA_PDSN_Ppp_Auth_Failures"),

				((IsPDSN_1_1.equals("1.2")) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? new DialogDevMonClosure118(this, _dialog, "",
						"CDMA PDSN PPP Authentication Failures", "monitor:CDMA_PDSN_Ppp_Auth_Failures") : null,

				(PDSNMajVer >= 2) && ((PDSNRole == 0) || (PDSNRole == 2)) ? new DialogDevMonClosure120(this, _dialog, "",
						"CDMA PDSN PPP Authentication Failures", "monitor:CDMA_PDSN_Ppp_Auth_Failures") : null,

				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer <= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure122(this, _dialog, "",
						"CDMA PDSN PPP Normal Release Statistics", "monitor:CDMA_PDSN_Ppp_Normal_Release_Statistics"),
				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure124(this, _dialog, "",
						"CDMA PDSN PPP Abnormal Release Statistics", "monitor:CDMA_PDSN_Ppp_Release_Statistics"),
				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure126(this, _dialog, "",
						"CDMA PDSN PPP Compression Stats", "monitor:CDMA_PDSN_Ppp_Comp_Statistics"),
				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure128(this, _dialog, "",
						"CDMA PDSN PPP Miscellaneous Stats", "monitor:CDMA_PDSN_Ppp_Misc_Statistics"),
				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer <= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure130(this, _dialog, "",
						"CDMA PDSN Traffic (Octets) Statistics", "monitor:CDMA_PDSN_Traffic_Statistics"),
				!((IsPDSN_1_1.equals("1.1")) || (IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2)
						&& ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? null : new DialogDevMonClosure132(this, _dialog, "",
						"CDMA PDSN Traffic (Pkts) Statistics", "monitor:CDMA_PDSN_Traffic_Pkts_Statistics"),

				!(IsPDSN_1_1.equals("1.1")) ? null : new DialogDevMonClosure134(this, _dialog, "", "CDMA PDSN Flow Type Statistics",
						"monitor:CDMA_PDSN_Flow_Type_Statistics"),
				(IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure136(
						this, _dialog, "", "CDMA PDSN Flow Type Statistics", "monitor:CDMA_PDSN_Flow_Type_Statistics") : null,
				(IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure138(
						this, _dialog, "", "CDMA PDSN Handoff Statistics", "monitor:Hand_off_Statistics") : null,
				(IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2) ? new DialogDevMonClosure140(this, _dialog, "",
						"CDMA PDSN Status Change Statistics", "monitor:Status_Change_Statistics") : null,
				(IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure142(
						this, _dialog, "", "CDMA PDSN Addressing Schema Statistics", "monitor:Addressing_Schema_Satistics") : null,
				(IsPDSN_CON == 1) ? new DialogDevMonClosure144(this, _dialog, "", "CDMA PDSN Cluster", "monitor:PDSN_Cluster") : null,
				(PDSNMajVer <= 2) && ((PDSNRole == 0) || (PDSNRole == 2)) ? new DialogDevMonClosure146(this, _dialog, "",
						"CDMA PDSN PCF & SO Based Statistics", "monitor:cdma_pdsn_pcf_so_table") : null,
				IsPDSNCrpSupported == 1 ? new DialogDevMonClosure147(this, _dialog, "", "CDMA PDSN Closed RP Registration Statistics", "") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure148(this, _dialog, "",
						"CDMA PDSN SESSION  FLOW Statistics", "monitor:cdma_pdsn_session_flow_stat") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure150(this, _dialog, "",
						"CDMA PDSN A11 Registration Statistics", "monitor:cdma_pdsn_A11_reg_stat") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure152(this, _dialog, "",
						"CDMA PDSN A11 Registration Denial Statistics", "monitor:cdma_pdsn_A11_reg_den_stat") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure154(this, _dialog, "",
						"CDMA PDSN  Session Update Statistics", "monitor:cdma_pdsn_Session_update_stat") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure156(this, _dialog, "",
						"CDMA PDSN  Session Update Denial Statistics", "monitor:cdma_pdsn_Sess_update_den_stat") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure158(this, _dialog, "",
						"CDMA PDSN PPP Setup Stats Contd", "monitor:cdma_pdsn_ppp_set_stat_contd") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure160(this, _dialog, "",
						"CDMA PDSN  PPP Setup Connection Termination Stats",
						"monitor:cdma_pdsn_ppp_set_conn_Term_stat") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure162(this, _dialog, "",
						"CDMA PDSN  PPP Setup A10 Release Stats", "monitor:cdma_pdsn_ppp_set_A10_Rel_stat") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure164(this, _dialog, "",
						"CDMA PDSN PPP Renegotiation Statistics cont", "monitor:cdma_pdsn_PPP_Reneg_Stat_cont") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure166(this, _dialog, "",
						"CDMA PDSN PPP Authentication Statistics Contd", "monitor:cdma_pdsn_ppp_Auth_stat_Contd") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure168(this, _dialog, "",
						"CDMA PDSN PPP Normal Release Statistics", "monitor:CDMA_PDSN_Ppp_Normal_Release_Statistics") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure170(this, _dialog, "",
						"CDMA PDSN PPP Miscellaneous Stats Contd", "monitor:CDMA_PDSN_Ppp_Misc_Statistics_contd") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure172(this, _dialog, "",
						"CDMA PDSN Traffic (Octets) Statistics", "monitor:CDMA_PDSN_Traffic_Statistics") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure174(this, _dialog, "",
						"CDMA PDSN Traffic (Pkts) Statistics Contd", "monitor:CDMA_PDSN_Traffic_Pkts_Statistics_contd") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure176(this, _dialog, "",
						"RP Registration Request Errors of Invalid Reasons", "monitor:RP_Reg_Req_Invalid_Reasons") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure178(this, _dialog, "",
						"RP Registration Request Errors of Invalid Reasons Contd",
						"monitor:RP_Reg_Req_Invalid_Reasons_Contd") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure180(this, _dialog, "",
						"Airlink  RP Registration Request Errors", "monitor:Airlink_RP_Reg_Req_Errors") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure182(this, _dialog, "",
						"RP Registration Request Errors Stats 1", "monitor:RP_Reg_Req_Stats1") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure184(this, _dialog, "",
						"RP Registration Request Errors Stats 2", "monitor:RP_Reg_Req_Stats2") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure186(this, _dialog, "",
						"Invalid RP Registration Update Ack Errors Stats",
						"monitor:Invalid_RP_Reg_upd_Ack_Error_stats") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure188(this, _dialog, "",
						"RP Registration Update Ack Errors Stats", "monitor:RP_Reg_upd_Ack_Error_stats") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure190(this, _dialog, "",
						"Invalid RP Session Update Ack Errors Stats", "monitor:Invalid_RP_Sess_upd_Ack_Error_stats") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure192(this, _dialog, "",
						"RP Session Update Ack Errors Stats", "monitor:RP_Session_upd_Ack_Error_stats") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure194(this, _dialog, "",
						"RP Registration Reply Errors", "monitor:RP_Reg_Reply_stats") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure196(this, _dialog, "",
						"RP Registration Update Errors", "monitor:RP_Reg_Update_Errors") : null,
				(PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2)) ? new DialogDevMonClosure198(this, _dialog, "",
						"RP Session Update Errors", "monitor:RP_Sess_Update_Errors") : null,
				((PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? new DialogDevMonClosure200(this, _dialog, "",
						"CDMA PDSN PCF & SO Based Statistics", "monitor:cdma_pdsn_pcf_so_table") : null,
				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure201(this, _dialog, "",
						"Mobility Agent Advertisement Group Statistics", "monitor:MA_Advertisement_Group_Statistics") : null,
				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure203(this, _dialog, "",
						"Foreign Agent Registration Statistics1", "monitor:FA_Registration_Statistics") : null,
				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure205(this, _dialog, "",
						"Foreign Agent Registration Statistics2", "monitor:FA_Registration_Statistics") : null,
				(IsMoIP != -1) && (IsMoHA == true) ? new DialogDevMonClosure207(this, _dialog, "",
						"Home Agent Registration Statistics1", "monitor:HA_Registration_Statistics") : null,
				(IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure209(this, _dialog, "", "Home Agent Registration Statistics2",
						"monitor:HA_Registration_Statistics") : null,
				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure211(this, _dialog, "",
						"Foreign Agent Visitors Statistics-Initial Registration", "monitor:Fa_visitor_initial") : null,

				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure212(this, _dialog, "",
						"Foreign Agent Visitors Statistics Re-Registration", "monitor:Fa_Visitor_ReReg") : null,
				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure213(this, _dialog, "",
						"Foreign Agent Visitors Statistics-De-Registration", "monitor:FA_Visitor_DeReg") : null,
				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure214(this, _dialog, "",
						"Foreign Agent Visitors Statistics Registration Requests Deny", "monitor:FA_Visitor_RegDeny") : null,
				(IsMoIP != -1) && (IsMoFA == true) ? new DialogDevMonClosure215(this, _dialog, "",
						"Foreign Agent Visitors Statistics - Registration Request from Entity",
						"monitor:FA_Visitor_RegEntity") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure216(
						this, _dialog, "", "Home Agent registration Processing Statistics-RegistrationRequests",
						"monitor:HA_Reg_Proc_Req") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure217(
						this, _dialog, "", "Home Agent registration Processing Statistics -Initial Registration",
						"monitor:HA_Reg_Proc_InitReg") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure218(
						this, _dialog, "", "Home Agent registration Processing Statistics -Re-registration",
						"monitor:HA_Reg_Proc_ReReg") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure219(
						this, _dialog, "", "Home Agent registration Processing Statistics -Reverse Tunnel",
						"monitor:HA_Reg_Proc_ReverseTunnel") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure220(
						this, _dialog, "", "Home Agent registration Processing Statistics -Registration Request-Deny",
						"monitor:HA_Reg_Proc_RegReqDeny") : null,

				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure221(
						this, _dialog, "", "Home Agent Redundancy Statistics-Binding Updates",
						"monitor:HA_Red_BindingUpdate") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure222(
						this, _dialog, "", "Home Agent Redundancy Statistics -Binding Information",
						"monitor:HA_Red_BindingInfo") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure223(
						this, _dialog, "", "Home Agent Redundancy Statistics -Acknowledgement",
						"monitor:HA_Red_Acknowledgement") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA) ? new DialogDevMonClosure224(
						this, _dialog, "", "Mobility Agent and Mobile Router Registration Statistics",
						"monitor:MA_MR_Reg") : null,
				((HaVer.equals("Mobile Wireless Home Agent R3.0"))) && (IsMoIP != -1) && (IsMoHA)
						&& (IsMoRtr) ? new DialogDevMonClosure225(this, _dialog, "", "MR Statistics", "monitor:MR_Statistics") : null,
				(IsSSG == -1) ? null : new DialogDevMonClosure226(this, _dialog, "", "SSG General Information",
						"monitor:SSG_General_Information"),

				((IsSSG == 1) && (IsSSGTalSupported == 1)) ? new DialogDevMonClosure227(this, _dialog, "", "SSG TAL Statistics",
						"monitor:ssg_tal_stats") : null


		});
		// Returns the same instance after its categories are registered.
		return this;
	}

	/**
	 * Writes four lines to standard output: a fixed header, GtpService, its 0x20 bit and IsGgsn.
	 * It needs GtpService to be non-null with at least one element, which readGtpService
	 * guarantees once m$construct has assigned it.
	 */
	int printvalue() throws Exception
	{
		System.out.println("Inside Config Dialogue");

		System.out.println("The GtpService is " + GtpService);
		// Prints the masked int, 32 or 0, not a boolean.
		System.out.println("(GtpService[0]&0x20)" + (GtpService[0] & 32));
		System.out.println("The IsGgsn is " + IsGgsn);
		return 1;
	}

	/**
	 * Parses the major version as the integer before the first dot. Example: "3.5.1" gives 3 and
	 * the "-1" fallback gives -1. An empty string makes nextToken throw NoSuchElementException,
	 * and a first token such as "R3" makes parseInt throw NumberFormatException; either one aborts
	 * m$construct.
	 */
	int getPDSNMajVer(String version)
	{
		// The dot is the only delimiter, so a string with no dot yields the whole string as its
		// single token.
		StringTokenizer st = new StringTokenizer(version, ".");
		int majVer = Integer.parseInt(st.nextToken());
		return majVer;
	}

}
