/*
 * Builds a device-configuration dialog whose list of categories depends on what the managed device
 * answers. The static create methods construct the dialog and pass it through
 * Device.getEffDialogDD. m$construct then creates one immediate shadow object per probed value and
 * reads each one through a private helper. Every helper turns any failure into a fallback: -1, the
 * string "-1", or a one-byte zero array. The results land in public flag fields, together with
 * bits masked out of two octet strings and a major version parsed from a version string, and these
 * decide which entries of the array given to h$setCategories become closure objects and which stay
 * null.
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

import java.util.StringTokenizer;

/**
 * Keeps both the probe handles and the derived flags as public instance fields, so after
 * m$construct returns they hold the answers read for this instance. The ShadowObject fields are
 * transient, so Java serialization leaves them out while the plain flag fields are kept.
 */
public class Dialog_DevCon extends DialogDD implements GeneratedIf {

    private static final boolean isADP = false;

    /**
     * Each ShadowObject field below is assigned in m$construct just before its read helper runs. A
     * helper called while its field is still null hits a NullPointerException inside its try block
     * and quietly returns its fallback, so the assign-then-read order in m$construct matters.
     */
    public transient ShadowObject oldFlashSo;
    public transient ShadowObject newFlashSo;
    public transient ShadowObject gprsSo;
    public transient ShadowObject ggsnVerSo;
    public transient ShadowObject gtpServiceSo;
    public transient ShadowObject servAwareSo;
    public transient ShadowObject pdsnSo;
    public transient ShadowObject pdsnVersionSo;
    public transient ShadowObject pdsnConSo;
    public transient ShadowObject slbSo;
    public transient ShadowObject ssgSo;
    public transient ShadowObject moIpSo;
    public transient ShadowObject moIpEntitySo;
    public transient ShadowObject haVerSo;
    public transient ShadowObject pdsnVerSo;
    public transient ShadowObject pdsnRoleSo;
    public transient ShadowObject rfMibSo;
    public transient ShadowObject ssgTalSo;
    public transient ShadowObject pdsnCrpSo;
    public transient ShadowObject vpdnL2fSo;
    public transient ShadowObject vpdnL2tpSo;
    /**
     * Unlike the others, this handle is created with Dsg.walk, so it stands for a table rather
     * than a single scalar value.
     */
    public transient ShadowObject vpdnFailHistSo;
    public procs common;

    /**
     * Builds the dialog for the given device context and returns what Device.getEffDialogDD yields
     * for the new instance rather than the instance itself. Any exception thrown by the
     * constructor propagates to the caller.
     */
    public static DialogDD create(DeviceContext dc, procs common) throws Exception {
        return Device.getEffDialogDD(new Dialog_DevCon(dc, common));
    }

    /**
     * Passes null as the device context to the constructor; otherwise it behaves like the
     * two-argument factory.
     */
    public static DialogDD create(procs common) throws Exception {
        return Device.getEffDialogDD(new Dialog_DevCon(null, common));
    }

    /**
     * Only hands the context to DialogDD and keeps common. No device reads happen here; they all
     * wait until m$construct runs.
     */
    public Dialog_DevCon(DeviceContext dc, procs common) throws Exception {
        super(dc);
        this.common = common;
    }

    /**
     * Returns the probed integer, or -1 when the read or the conversion throws. Because -1 doubles
     * as the failure marker, a device that really reports -1 cannot be told apart from a failed
     * read. Every int helper below follows this same contract.
     */
    private int readOldFlash() {
        try {
            return oldFlashSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Same -1 contract as readOldFlash. The result alone decides whether the newer flash category
     * is offered, and it also suppresses the older one whenever it is not -1.
     */
    private int readNewFlash() {
        try {
            return newFlashSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure. The caller only compares the result against -1, so any successful
     * value, including 0, counts as present.
     */
    private int readGprs() {
        try {
            return gprsSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure, which is below every version tier tested in the category list. A
     * failed read therefore drops all version-gated GGSN categories, while IsGgsn1_4 is then
     * decided by the IsGgsn bit alone.
     */
    private int readGgsnVer() {
        try {
            return ggsnVerSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the raw octet string, but swaps an empty result or any exception for a one-byte zero
     * array. Callers can therefore always index element 0.
     */
    private byte[] readGtpService() {
        try {
            byte[] value = gtpServiceSo.scalar().octetVal();
            // Without this length check an empty array would make GtpService[0] throw
            // ArrayIndexOutOfBoundsException in m$construct.
            return value.length > 0 ? value : new byte[] { 0 };
        } catch (Exception e) {
            return new byte[] { 0 };
        }
    }

    /**
     * Returns -1 on failure. Only the exact value 1 enables the two service-aware categories, so
     * 0, -1 or any other number leaves them out.
     */
    private int readServAware() {
        try {
            return servAwareSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure. IsPDSN is compared only with -1, and only in entries that also test
     * IsPDSN_1_1.
     */
    private int readPdsn() {
        try {
            return pdsnSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns the version text, or the string "-1" on failure. m$construct compares the result
     * with equals against "-1", "1.1" and "1.2", so a failed read takes the same branches as a
     * device that reports "-1".
     */
    private String readPdsnVersion() {
        try {
            return pdsnVersionSo.scalar().stringVal();
        } catch (Exception e) {
            return "-1";
        }
    }

    /**
     * Returns -1 on failure. The cluster categories test only 0, 1 and 2, so -1 or any other value
     * shows none of them.
     */
    private int readPdsnCon() {
        try {
            return pdsnConSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure. Any other value shows the SLB statistics category.
     */
    private int readSlb() {
        try {
            return slbSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure. m$construct uses the result in two ways: != -1 for the general SSG
     * tables and == 1 for the status and TAL entries. A value of 0 therefore shows the tables but
     * no status category.
     */
    private int readSsg() {
        try {
            return ssgSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure. Most Mobile IP entries need only != -1, but two configuration entries
     * need exactly 1.
     */
    private int readMoIp() {
        try {
            return moIpSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Same empty-or-failure replacement as readGtpService. With the zero fallback both masked bits
     * read clear, so IsMoFA and IsMoHA come out false.
     */
    private byte[] readMoIpEntity() {
        try {
            byte[] value = moIpEntitySo.scalar().octetVal();
            return value.length > 0 ? value : new byte[] { 0 };
        } catch (Exception e) {
            return new byte[] { 0 };
        }
    }

    /**
     * The fallback "-1" never equals the release string tested in m$construct. A failed read
     * therefore drops every entry gated on that string.
     */
    private String readHaVer() {
        try {
            return haVerSo.scalar().stringVal();
        } catch (Exception e) {
            return "-1";
        }
    }

    /**
     * Its result feeds getPDSNMajVer, which parses the fallback "-1" as -1. That value is below
     * both the >= 2 and the >= 3 tests.
     */
    private String readPdsnVer() {
        try {
            return pdsnVerSo.scalar().stringVal();
        } catch (Exception e) {
            return "-1";
        }
    }

    /**
     * Returns -1 on failure. The result matters only when PDSNMajVer is at least 2, and only the
     * values 0, 1 and 2 select an entry.
     */
    private int readPdsnRole() {
        try {
            return pdsnRoleSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Any successful value, even 0, enables the three redundancy categories. Only the -1 fallback
     * removes them.
     */
    private int readRfMib() {
        try {
            return rfMibSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Three outcomes matter. With IsSSG == 1, -1 picks the first SSG status variant, any other
     * value picks the second, and exactly 1 also adds the two TAL categories.
     */
    private int readSsgTal() {
        try {
            return ssgTalSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure. Any other value shows the closed RP information category, whatever
     * the other PDSN flags say.
     */
    private int readPdsnCrp() {
        try {
            return pdsnCrpSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns -1 on failure. VPDN entries are hidden only when this and readVpdnL2tp both fail.
     */
    private int readVpdnL2f() {
        try {
            return vpdnL2fSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    private int readVpdnL2tp() {
        try {
            return vpdnL2tpSo.scalar().intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Reads the first row of a walked table rather than a scalar. If that row cannot be read or
     * converted, the catch yields -1.
     */
    private int readVpdnFailHist() {
        try {
            return vpdnFailHistSo.row(0).intVal();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Probes the device in a fixed order, derives the flags, sets the title, installs the category
     * array and returns this dialog. The read helpers catch every Exception, so a throw from here
     * comes from Dsg, createImmediateSO, dc() or getPDSNMajVer.
     */
    protected DialogDD m$construct() throws Exception {

        // _dialog must point at this instance before the array below is built, because every
        // closure receives it.
        _descriptor = Descriptor._Object;
        _dialog = this;

        // Each probe is created through _dc and read straight away. Dsg.get and createImmediateSO
        // sit outside the helpers' try blocks, so an exception from either ends m$construct.
        oldFlashSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.2.10.2.0"));
        // At most one Flash Memory entry is non-null. The older one needs IsOldFlash != -1 and
        // IsNewFlash == -1, while the newer one needs only IsNewFlash != -1. Example: old 5 and
        // new -1 give the older entry; old 5 and new 3 give only the newer one.
        IsOldFlash = readOldFlash();

        newFlashSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.10.1.1.1.0"));
        IsNewFlash = readNewFlash();

        gprsSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.10.48.1.1.1.1.0"));
        // IsGPRS != -1 together with IsGgsn1_4 gates the six earlier GPRS tables, from the
        // configuration parameters through the APN table.
        IsGPRS = readGprs();

        ggsnVerSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.4.1.0"));
        // GgsnVer chooses among variants of the same category. For system information, 2 or 4, 3
        // or 5, and 6 and up each pick a different closure. The repeated test (2, 3, 4 or >= 5) is
        // equivalent to GgsnVer >= 2. Example: version 5 with IsGgsn gets the 3-or-5 system entry,
        // its continuation, the PLMN table and the version-5 charging profile, but none of the >=
        // 6 entries.
        GgsnVer = readGgsnVer();

        gtpServiceSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.188.1.1.1.0"));
        // GtpService has to be read before IsGgsn and IsGtpDirector, since both of them mask its
        // first byte.
        GtpService = readGtpService();

        // The fallback for a failed read or an empty octet string is a one-byte zero array, so
        // both GtpService bits are then clear. Bit 0x20 of the first byte sets IsGgsn and bit 0x10
        // sets IsGtpDirector.
        IsGgsn = ((GtpService[0] & 0x20) == 0x20) ? true : false;

        servAwareSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.497.1.3.1.0"));
        // IsServAware is used only when the categories are built, and only together with GgsnVer
        // >= 6 and IsGgsn.
        IsServAware = readServAware();

        // The GTP Director entry tests only this bit, with no GgsnVer or IsGgsn condition.
        // Example: a first byte of 0x30 sets both IsGgsn and IsGtpDirector, while 0x10 sets only
        // IsGtpDirector.
        IsGtpDirector = ((GtpService[0] & 0x10) == 0x10) ? true : false;

        // Needs IsGgsn computed first. It is true only when the version is below 2 and the GGSN
        // bit is clear, and a failed version read (-1) counts as below 2. Since every
        // version-gated GGSN entry requires IsGgsn, the older GPRS tables never appear alongside
        // them.
        IsGgsn1_4 = ((GgsnVer < 2) && (IsGgsn == false)) ? true : false;

        pdsnSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.11.0"));
        IsPDSN = readPdsn();

        pdsnVersionSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.16.0"));
        // With IsPDSN != -1, the value "-1" selects the first PDSN system information variant plus
        // the session, IP flow and fail history tables. "1.1" and "1.2" select other variants, and
        // "1.2" is further split by IsPDSN_CON: 1 versus 0 or 2.
        IsPDSN_1_1 = readPdsnVersion();

        pdsnConSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.1.2.0"));
        // The values 0, 1 and 2 all show the cluster category. Value 2 adds the member-general and
        // controller tables, and value 1 adds the controller-general and member tables.
        IsPDSN_CON = readPdsnCon();

        slbSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.161.1.8.1.0"));
        IsSLB = readSlb();

        ssgSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.260.1.1.1.0"));
        // Example: IsSSG 1 with IsSSGTalSupported 1 gives the second status variant, all fourteen
        // general SSG tables and both TAL entries. IsSSG 0 gives the fourteen tables only.
        IsSSG = readSsg();

        moIpSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.44.1.1.2.0"));
        IsMoIP = readMoIp();

        moIpEntitySo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.44.1.1.1.0"));
        // Must come before IsMoFA and IsMoHA, which mask its first byte.
        moipentity = readMoIpEntity();

        // Example: a first byte of 0x60 sets both IsMoFA and IsMoHA, while 0x40 sets only IsMoFA.
        IsMoFA = ((moipentity[0] & 0x40) == 0x40) ? true : false;

        // Foreign-agent entries need IsMoFA and home-agent entries need IsMoHA, each also with
        // IsMoIP != -1.
        IsMoHA = ((moipentity[0] & 0x20) == 0x20) ? true : false;

        haVerSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.174.1.2.4.1.0"));
        // HaVer is compared with equals against one fixed release string. Any other text,
        // including the "-1" fallback, hides the home-agent, mobile router and IP pool entries.
        HaVer = readHaVer();

        pdsnVerSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.16.0"));
        PDSNVer = readPdsnVer();

        // Must follow the PDSNVer read. Example: "2.1" gives 2 and "-1" gives -1. An exception
        // from getPDSNMajVer is not caught here and ends m$construct.
        PDSNMajVer = getPDSNMajVer(PDSNVer);

        pdsnRoleSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.8.2.1.2.0"));
        // Used only with PDSNMajVer >= 2: role 0 or 2 selects one system information variant and
        // role 1 selects the other.
        PDSNRole = readPdsnRole();

        rfMibSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.176.1.1.1.0"));
        IsRFMibSupported = readRfMib();

        ssgTalSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.260.1.1.27.0"));
        IsSSGTalSupported = readSsgTal();

        pdsnCrpSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.9.453.1.1.1.0"));
        IsPDSNCrpSupported = readPdsnCrp();

        vpdnL2fSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.10.24.1.1.4.1.2.1"));
        // System information, tunnels and sessions are shown when either isVpdnl2f or isVpdnl2tp
        // is not -1. Failure history also appears when only the fail-history walk succeeds.
        isVpdnl2f = readVpdnL2f();
        vpdnL2tpSo = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.10.24.1.1.4.1.2.2"));
        isVpdnl2tp = readVpdnL2tp();
        // readVpdnFailHist looks only at the first row of this walk.
        vpdnFailHistSo = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.10.24.1.4.1.1.4"));
        isVpdnFailHist = readVpdnFailHist();

        // Built after the probes. For an address A, the title is "A : Device Configuration " with
        // a trailing space.
        _title = new StringBuffer().append(dc().ipAddress()).append(" : Device Configuration ").toString();

        // Each entry is either a closure built with this dialog, _dialog, an empty string, a
        // display name and a help key, or null when its test fails. The array length is therefore
        // fixed, and the positions follow this source order. Chassis, software, configuration
        // files, IP table, status, history and protocols have no test and are always built.
        h$setCategories(new CategoryDD[] {

            /* Chassis */

            new DialogDevConClosure(this, _dialog, "", "Chassis", "config:Displaying_Chassis_Configuration_Information"),

            /* Software */

            new DialogDevConClosure3(this, _dialog, "", "System Software", "config:Displaying_System_Software_Information"),

            /* Configuration Files */

            new DialogDevConClosure5(this, _dialog, "", "Configuration Files", "config:Displaying_Configuration_File_Information"),

            /* Flash Memory */

            ((IsOldFlash == -1) || (IsNewFlash != -1)) ? null : new DialogDevConClosure7(this, _dialog, "", "Flash Memory", "flash:Displaying_Flash_Memory_Information"),

            (IsNewFlash == -1) ? null : new DialogDevConClosure9(this, _dialog, "", "Flash Memory", "flash:Displaying_Flash_Memory_Information"),

            /* IP Table */

            new DialogDevConClosure12(this, _dialog, "", "IP Table", "config:IP_Port_Address_Table"),

            /* Configuration Status */

            new DialogDevConClosure15(this, _dialog, "", "Configuration Status", "config:Configuration_Status"),

            /* Configuration History */
            new DialogDevConClosure17(this, _dialog, "", "Configuration History", "config:Configuration_History"),

            /* Protocols */
            new DialogDevConClosure20(this, _dialog, "", "Protocols", "Dev:Con:Protocols"),

            /* GGSN Configuration Parameters */
            ((IsGPRS != -1) && (IsGgsn1_4)) ? new DialogDevConClosure21(this, _dialog, "", "GGSN Configuration Parameters", "config:GPRS_Configuration_Parameters") : null,

            /* Charging Gateway Table for GGSN */
            ((IsGPRS != -1) && (IsGgsn1_4)) ? new DialogDevConClosure23(this, _dialog, "", "Charging Gateway Table for GGSN",
                    "config:GPRS_Charging_Gateway_Table") : null,

            /* GSN Table for GGSN */
            ((IsGPRS != -1) && (IsGgsn1_4)) ? new DialogDevConClosure26(this, _dialog, "", "GSN Table for GGSN", "config:GPRS_GSN_Table") : null,

            /* GTP Status information for GGSN */
            ((IsGPRS != -1) && (IsGgsn1_4)) ? new DialogDevConClosure29(this, _dialog, "", "GTP Status information for GGSN", "config:GPRS_GTP_Status_information") : null,

            /* Ip Address table for GGSN */
            ((IsGPRS != -1) && (IsGgsn1_4)) ? new DialogDevConClosure31(this, _dialog, "", "Ip Address table for GGSN", "config:GPRS_IP_Address_Table") : null,

            /* APN Table for GGSN */
            ((IsGPRS != -1) && (IsGgsn1_4)) ? new DialogDevConClosure34(this, _dialog, "", "APN Table for GGSN", "config:APN_Table_For_GGSN") : null,

            /* GGSN System Information */
            (((GgsnVer == 2) || (GgsnVer == 4)) && IsGgsn) ? new DialogDevConClosure37(this, _dialog, "", "GGSN System Information",
                    "config:GGSN_System_Information") : null,

            (((GgsnVer == 3) || (GgsnVer == 5)) && IsGgsn) ? new DialogDevConClosure39(this, _dialog, "", "GGSN System Information",
                    "config:GGSN_System_Information") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure41(this, _dialog, "", "GGSN System Information", "config:GGSN_System_Information") : null,

            ((GgsnVer == 5) && (IsGgsn)) ? new DialogDevConClosure43(this, _dialog, "", "GGSN System Information (contd.)", "config:ggsn_sysinfo_cont") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure44(this, _dialog, "", "GGSN System Information (contd.)", "config:ggsn_sysinfo_cont") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure45(this, _dialog, "", "GGSN - SGSN Throughput", "config:ggsn_sgsn") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure46(this, _dialog, "", "GGSN Virtual Server Table", "config:ggsn_Virtual_Server_table") : null,

            /* GGSN History Table */
            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure47(this, _dialog, "", "GGSN History Table",
                    "config:GGSN_History_Table") : null,

            /* Address Duplication */
            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure50(this, _dialog, "",
                    "GGSN Address Duplication", "config:GGSN_Address_Duplication") : null,

            /* Aggregate Routes Table */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure54(this, _dialog, "",
                    "GGSN Aggregate Routes Table", "config:GGSN_Aggregate_Routes_Table") : null,

            /* GGSN PLMN Address Range */

            (((GgsnVer == 3) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure58(this, _dialog, "", "GGSN PLMN Address Range", "config:GGSN_PLMN_Address_Range") : null,

            /* GGSN PLMN Table */
            ((GgsnVer >= 5) && (IsGgsn)) ? new DialogDevConClosure62(this, _dialog, "", "GGSN PLMN Table", "config:ggsn_plmn_table") : null,

            /* GTP Info */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure63(this, _dialog, "", "GGSN GTP Info", "config:GGSN_GTP_Info") : null,

            /* GTP Timers */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure65(this, _dialog, "", "GGSN GTP Timer", "config:GGSN_GTP_Timer") : null,

            /* GTP Addressing */
            ((GgsnVer == 2) && (IsGgsn)) ? new DialogDevConClosure66(this, _dialog, "", "GGSN GSN Addressing", "config:GGSN_GTP_Addressing") : null,

            /* GGSN GTP Path Table */

            (((GgsnVer == 3) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure69(this, _dialog, "", "GGSN GTP Path Table", "config:GGSN_GTP_Path_Table") : null,

            /* Charging Info */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure72(this, _dialog, "", "GGSN Charging Info",
                    "config:GGSN_Charging_Info") : null,

            ((GgsnVer == 3) && (IsGgsn)) ? new DialogDevConClosure74(this, _dialog, "", "GGSN Charging Info Extension", "config:GGSN_Charging_Info_Ext") : null,

            ((GgsnVer >= 5) && (IsGgsn)) ? new DialogDevConClosure76(this, _dialog, "", "GGSN Charging Info Extension", "config:GGSN_Charging_Info_Ext") : null,

            /* Charging Transission Details */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure77(this, _dialog, "",
                    "GGSN Charging Transmission Details", "config:GGSN_Charging_Transmission_details") : null,

            /* Charging Tariff Details */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure79(this, _dialog, "",
                    "GGSN Charging Tariff Details", "config:GGSN_Charging_Tariff_Details") : null,

            /* Charging Gateways */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure83(this, _dialog, "",
                    "GGSN Charging Gateways", "config:GGSN_Charging_Gateways") : null,

            ((GgsnVer == 5) && IsGgsn) ? new DialogDevConClosure87(this, _dialog, "", "GGSN Charging Profile Table", "config:ggsn_chrg_profile_table") : null,

            ((GgsnVer >= 6) && IsGgsn) ? new DialogDevConClosure88(this, _dialog, "", "GGSN Charging Profile Table", "config:ggsn_chrg_profile_table") : null,

            ((GgsnVer >= 5) && IsGgsn) ? new DialogDevConClosure89(this, _dialog, "", "GGSN Default Charging Profile Map Table", "config:ggsn_def_chrg_profile") : null,

            ((GgsnVer >= 5) && IsGgsn) ? new DialogDevConClosure90(this, _dialog, "", "GGSN Charging Gateway Status", "config:ggsn_chrg_gwstatus") : null,

            ((GgsnVer >= 6) && IsGgsn) ? new DialogDevConClosure91(this, _dialog, "", "GGSN Charging Gateway Status Contd", "config:ggsn_chrg_gwstatus_Contd") : null,

            /* Charging Alarms */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure92(this, _dialog, "", "GGSN Charging Alarms",
                    "config:GGSN_Charging_Alarms") : null,

            /* QOS */

            (((GgsnVer == 2) || (GgsnVer == 4)) && IsGgsn) ? new DialogDevConClosure95(this, _dialog, "", "GGSN QOS", "config:GGSN_QOS") : null,

            (((GgsnVer == 3) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure97(this, _dialog, "", "GGSN QOS", "config:GGSN_QOS") : null,

            (((GgsnVer == 3) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure99(this, _dialog, "", "GGSN Traffic & DS PHB Group", "config:Traffic_DS_PHB_Group") : null,

            (((GgsnVer == 3) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure102(this, _dialog, "", "GGSN DiffServ Code Point Map Table",
                    "config:DiffServ_Code_Point_Map_Table") : null,

            /* QOS Mapping */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure105(this, _dialog, "", "GGSN QOS Mapping",
                    "config:GGSN_QOS_Mapping") : null,

            ((GgsnVer >= 5) && IsGgsn) ? new DialogDevConClosure109(this, _dialog, "", "GGSN CAC Policy Table", "config:ggsn_cac_policy_table") : null,

            ((GgsnVer >= 5) && IsGgsn) ? new DialogDevConClosure110(this, _dialog, "", "GGSN CAC Virtual BW Pool", "config:ggsn_cac_virtual_bw") : null,

            IsGtpDirector ? new DialogDevConClosure111(this, _dialog, "", "GGSN GTP Director", "config:GGSN_GTP_Director") : null,

            /* Access Point Statistics */

            ((GgsnVer == 2) && (IsGgsn)) ? new DialogDevConClosure113(this, _dialog, "", "Access Point Statistics", "config:GGSN_Access_Point_Info") : null,

            (((GgsnVer == 4) || (GgsnVer == 3)) && IsGgsn) ? new DialogDevConClosure118(this, _dialog, "", "GGSN Access Point Statistics", "config:GGSN_Access_Point_Info") : null,

            /* Access Point */

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure124(this, _dialog, "", "GGSN Access Point",
                    "config:GGSN_Access_Point") : null,

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure128(this, _dialog, "", "GGSN APN Generic",
                    "config:GGSN_Access_Point_Generic") : null,

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure130(this, _dialog, "", "GGSN APN Aggregrate Routes",
                    "config:GGSN_Access_Point_Aggre_Route") : null,

            (((GgsnVer == 2) || (GgsnVer == 3) || (GgsnVer == 4) || (GgsnVer >= 5)) && IsGgsn) ? new DialogDevConClosure134(this, _dialog, "", "GGSN APN History",
                    "config:GGSN_Access_History") : null,

            /* Access Point Extension */

            ((GgsnVer == 2) && (IsGgsn)) ? new DialogDevConClosure137(this, _dialog, "", "GGSN Access Point Extension", "config:GGSN_Access_Point_Extn") : null,

            (((GgsnVer == 4) || (GgsnVer == 3)) && IsGgsn) ? new DialogDevConClosure140(this, _dialog, "", "GGSN Access Point Extension", "config:GGSN_Access_Point_Extn") : null,

            ((GgsnVer == 5) && (IsGgsn)) ? new DialogDevConClosure141(this, _dialog, "", "GGSN Access Point Extension", "config:GGSN_Access_Point_Extn") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure142(this, _dialog, "", "GGSN Access Point Extension", "config:GGSN_Access_Point_Extn") : null,

            ((GgsnVer >= 5) && (IsGgsn)) ? new DialogDevConClosure143(this, _dialog, "", "GGSN Access Point Generic Server Table",
                    "config:ggsn_accpt_gen_server") : null,

            ((GgsnVer == 5) && (IsGgsn)) ? new DialogDevConClosure144(this, _dialog, "", "GGSN Access Point Charging Parameters", "config:ggsn_accpt_chrg_params") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure145(this, _dialog, "", "GGSN Access Point Charging Parameters", "config:ggsn_accpt_chrg_params") : null,

            ((GgsnVer >= 5) && (IsGgsn)) ? new DialogDevConClosure146(this, _dialog, "", "GGSN Access Point CAC Configuration", "config:ggsn_accpt_cac_config") : null,

            ((GgsnVer >= 5) && (IsGgsn)) ? new DialogDevConClosure147(this, _dialog, "", "GGSN Access Point Route Probe Table", "config:ggsn_accpt_route_probe") : null,

            ((GgsnVer >= 6) && (IsGgsn) && (IsServAware == 1)) ? new DialogDevConClosure148(this, _dialog, "", "Service Aware Configuration", "config:Service_Aware_Config") : null,

            ((GgsnVer >= 6) && (IsGgsn) && (IsServAware == 1)) ? new DialogDevConClosure149(this, _dialog, "", "DCCA Profile", "config:DCCA_Profile") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure150(this, _dialog, "", "PSD Configuration", "config:PSD_Config") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure151(this, _dialog, "", "PSD Data Store & Auto-retrieval", "config:PSD_Data_Store_auto") : null,

            ((GgsnVer >= 6) && (IsGgsn)) ? new DialogDevConClosure152(this, _dialog, "", "PSD Server", "config:PSD_Server") : null,

            (IsRFMibSupported == -1) ? null : new DialogDevConClosure153(this, _dialog, "", "Redundancy Status", "config:ggsn_redundancy_status"),

            (IsRFMibSupported == -1) ? null : new DialogDevConClosure154(this, _dialog, "", "Redundancy Configuration", "config:ggsn_redundancy_config"),

            (IsRFMibSupported == -1) ? null : new DialogDevConClosure155(this, _dialog, "", "Redundancy History Table", "config:ggsn_redundancy_hist_table"),

            ((IsPDSN != -1) && (IsPDSN_1_1.equals("-1"))) ? new DialogDevConClosure156(this, _dialog, "", "CDMA PDSN System Information",
                                                                                    "config:CDMA_PDSN_System_Information") : null,
            (IsPDSN_1_1.equals("1.1")) ? new DialogDevConClosure158(this, _dialog, "", "CDMA PDSN System Information", "config:CDMA_PDSN_System_Information") : null,
            (IsPDSN_1_1.equals("1.2") && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? new DialogDevConClosure160(this, _dialog, "", "CDMA PDSN System Information",
                                                                                                               "config:CDMA_PDSN_System_Information") : null,

            ((IsPDSN_1_1.equals("1.2")) && (IsPDSN_CON == 1)) ? new DialogDevConClosure162(this, _dialog, "", "CDMA PDSN System Information",
                                                                                             "config:CDMA_PDSN_System_Information") : null,
            ((PDSNMajVer >= 2) && ((PDSNRole == 0) || (PDSNRole == 2))) ? new DialogDevConClosure164(this, _dialog, "", "CDMA PDSN System Information",
                                                                                                      "config:CDMA_PDSN_System_Information") : null,

            ((PDSNMajVer >= 2) && (PDSNRole == 1)) ? new DialogDevConClosure165(this, _dialog, "", "CDMA PDSN System Information", "config:CDMA_PDSN_System_Information") : null,

            ((IsPDSN_CON == 1) || (IsPDSN_CON == 2) || (IsPDSN_CON == 0)) ? new DialogDevConClosure166(this, _dialog, "", "CDMA PDSN Cluster", "config:PDSN_Cluster") : null,

            (IsPDSN_CON == 2) ? new DialogDevConClosure168(this, _dialog, "", "CDMA PDSN Member General", "config:Member_General") : null,

            (IsPDSN_CON == 2) ? new DialogDevConClosure170(this, _dialog, "", "CDMA PDSN Cluster Controller Table", "config:Cluster_Controller_Table") : null,

            (IsPDSN_CON == 1) ? new DialogDevConClosure173(this, _dialog, "", "CDMA PDSN Controller General", "config:Controller_General") : null,

            (IsPDSN_CON == 1) ? new DialogDevConClosure175(this, _dialog, "", "CDMA PDSN Cluster Member Table", "config:Cluster_Member_Table") : null,

            ((PDSNMajVer >= 3) && ((IsPDSN_CON == 0) || (IsPDSN_CON == 2))) ? new DialogDevConClosure178(this, _dialog, "",
                                                                                                           "CDMA PDSN PCF and Service Option based RP Session Update",
                                                                                                           "config:cdma_pdsn_Service_RP_Session_Update") : null,
           (((IsPDSN != -1) && (IsPDSN_1_1.equals("-1"))) || (((IsPDSN != -1)) && ((IsPDSN_1_1.equals("1.2") || PDSNMajVer >= 2) && (IsPDSN_CON == 0 || IsPDSN_CON == 2)))) ? new DialogDevConClosure179(this, _dialog, "", "CDMA PDSN PCF Table", "config:CDMA_PDSN_PCF_Information") : null,
           (((IsPDSN != -1) && (IsPDSN_1_1.equals("-1"))) || (((IsPDSN != -1)) && ((IsPDSN_1_1.equals("1.2")|| (PDSNMajVer >= 2)) && (IsPDSN_CON == 0 || IsPDSN_CON == 2 || IsPDSN_CON == 0)))) ? new DialogDevConClosure183(this, _dialog, "", "CDMA PDSN Service Option Table", "config:Service_Option_Table") : null,
           (((IsPDSN != -1) && (IsPDSN_1_1.equals("-1")))) ? new DialogDevConClosure186(this, _dialog, "", "CDMA PDSN Session Table", "config:CDMA_PDSN_Session_Table") : null,
           (((IsPDSN != -1) && (IsPDSN_1_1.equals("-1")))) ? new DialogDevConClosure190(this, _dialog, "", "CDMA PDSN IP Flows Table", "config:CDMA_PDSN_IP_Flows_Table") : null,
           (((IsPDSN != -1) && (IsPDSN_1_1.equals("-1")))) ? new DialogDevConClosure193(this, _dialog, "", "CDMA PDSN Fail History Table", "config:CDMA_Mobile_User_Failure_Info") : null,
           (IsPDSNCrpSupported == -1) ? null : new DialogDevConClosure196(this, _dialog, "", "CDMA PDSN Closed RP Information", "config:cdma_pdsn_closed_rp_info"),

            ((IsPDSN_1_1.equals("1.2")) || (PDSNMajVer >= 2)) ? new DialogDevConClosure197(this, _dialog, "", "AHDLC Engine Details", "config:AHDLC_ENGINE_DETAILS") : null,

            (IsSLB == -1) ? null : new DialogDevConClosure203(this, _dialog, "", "SLB Statistics", "config:SLB_Statistics"),

            (IsMoIP == -1) ? null : new DialogDevConClosure213(this, _dialog, "", "Mobile IP System Group", "config:Mip_System_Group"),

            (IsMoIP == -1) ? null : new DialogDevConClosure214(this, _dialog, "", "MIP Security Associations table", "config:Mip_Security_Associations_Table"),

            (IsMoIP == -1) ? null : new DialogDevConClosure217(this, _dialog, "", "MIP Security Violations", "config:Mip_Security_Violations"),

            (IsMoIP == -1) ? null : new DialogDevConClosure219(this, _dialog, "", "MIP Security Violations Table", "config:Mip_Security_Violations_Table"),

            ((IsMoIP != -1) && (IsMoFA)) ? new DialogDevConClosure223(this, _dialog, "", "Mobility Agent Advertisement Table", "config:MA_Advertisement_Table") : null,

            ((IsMoIP != -1) && (IsMoFA)) ? new DialogDevConClosure226(this, _dialog, "", "Foreign Agent System Table", "config:FA_System_Table") : null,

            ((IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure229(this, _dialog, "", "Home Agent Registration Table", "config:HA_Registration_Table") : null,

            ((isVpdnl2f == -1) && (isVpdnl2tp == -1)) ? null : new DialogDevConClosure233(this, _dialog, "", "VPDN System Information", "configure:vpdn_system_info"),

            ((isVpdnl2f == -1) && (isVpdnl2tp == -1)) ? null : new DialogDevConClosure234(this, _dialog, "", "VPDN Tunnels", "configure:vpdn_tunnel_attri"),

            ((isVpdnl2f == -1) && (isVpdnl2tp == -1)) ? null : new DialogDevConClosure235(this, _dialog, "", "VPDN Sessions", "configure:vpdn_sessions"),

            ((isVpdnl2f == -1) && (isVpdnl2tp == -1) && (isVpdnFailHist == -1)) ? null : new DialogDevConClosure236(this, _dialog, "", "VPDN Failure History", "configure:vpdn_failure_hist"),

            ((IsSSG == 1) && (IsSSGTalSupported == -1)) ? new DialogDevConClosure237(this, _dialog, "", "SSG Status", "config:SSG_Status") : null,

            ((IsSSG == 1) && (IsSSGTalSupported != -1)) ? new DialogDevConClosure238(this, _dialog, "", "SSG Status", "config:SSG_Status") : null,

            (IsSSG == -1) ? null : new DialogDevConClosure239(this, _dialog, "", "SSG General Information", "config:SSG_General_Information"),

            (IsSSG == -1) ? null : new DialogDevConClosure240(this, _dialog, "", "SSG Service  Table", "config:SSG_Service_Table"),

            (IsSSG == -1) ? null : new DialogDevConClosure241(this, _dialog, "", "SSG Service Route Table", "config:Service_Route_Table"),

            (IsSSG == -1) ? null : new DialogDevConClosure242(this, _dialog, "", "SSG Excluded  APN Table", "config:Excluded_APN_Table"),

            (IsSSG == -1) ? null : new DialogDevConClosure243(this, _dialog, "", "SSG Excluded Domain Table", "config:Excluded_Domain_Table"),

            (IsSSG == -1) ? null : new DialogDevConClosure244(this, _dialog, "", "SSG Service Bind Table", "config:Service_Bind_Table"),

            (IsSSG == -1) ? null : new DialogDevConClosure245(this, _dialog, "", "SSG TCP Redirect Group", "config:TCP_Redirect_Group"),

            (IsSSG == -1) ? null : new DialogDevConClosure246(this, _dialog, "", "SSG Network Group", "config:Network_Group"),

            (IsSSG == -1) ? null : new DialogDevConClosure247(this, _dialog, "", "SSG Port Group", "config:Port_Group"),

            (IsSSG == -1) ? null : new DialogDevConClosure248(this, _dialog, "", "SSG Network & Server Group", "config:Network_Server_Group"),

            (IsSSG == -1) ? null : new DialogDevConClosure249(this, _dialog, "", "SSG Server & Port Group", "config:Server_Port_Group"),

            (IsSSG == -1) ? null : new DialogDevConClosure250(this, _dialog, "", "SSG Port Server Association", "config:Port_Server_Association"),

            (IsSSG == -1) ? null : new DialogDevConClosure251(this, _dialog, "", "SSG Radius Client Table", "config:Radius_Client_Table"),

            (IsSSG == -1) ? null : new DialogDevConClosure252(this, _dialog, "", "SSG Port Maps", "config:Port_Maps"),

            ((IsSSG == 1) && (IsSSGTalSupported == 1)) ? new DialogDevConClosure253(this, _dialog, "", "SSG TAL Information", "config:ssg_tal_info") : null,

            ((IsSSG == 1) && (IsSSGTalSupported == 1)) ? new DialogDevConClosure254(this, _dialog, "", "SSG TAL User Info Table", "config:ssg_tal_user_info_table") : null,

            (IsMoFA && (IsMoIP != -1)) ? new DialogDevConClosure255(this, _dialog, "", "Foreign Agent Visitors List", "config:fa_visitor_list") : null,

            (IsMoFA && (IsMoIP != -1)) ? new DialogDevConClosure256(this, _dialog, "", "Foreign agent advertisement configurations", "config:fa_advt_conf") : null,

            (IsMoFA && (IsMoIP != -1)) ? new DialogDevConClosure257(this, _dialog, "", "Foreign Agent Advertisement Challenge Values", "config:fa_advt_challenge") : null,

            (IsMoFA && (IsMoIP != -1)) ? new DialogDevConClosure258(this, _dialog, "", "Foreign Agent System Configs", "config:fa_sys_conf") : null,

            (IsMoFA && (IsMoIP != -1)) ? new DialogDevConClosure259(this, _dialog, "", "Foreign Agent Interface Configs", "config:fa_int_conf") : null,

            (IsMoFA && (IsMoIP != -1)) ? new DialogDevConClosure260(this, _dialog, "", "Foreign Agent Asymmetric Link Support Configs", "config:fa_asymmetric") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure261(this, _dialog, "",
                    "Home Agent Registration Group- Mobile Binding Configs", "config:ha_reg_binding") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure262(this, _dialog, "",
                   "Home Agent Registration Request Configs", "config:ha_reg_req") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure263(this, _dialog, "",
                   "Home Agent Registration Processing Configs", "config:ha_reg_proc") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure264(this, _dialog, "",
                   "Home Agent Mobile Network group Configs", "config:ha_mn_configs") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure265(this, _dialog, "",
                   "Information of Mobile Networks associated with HA", "config:mn_ha_info") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP == 1)) ? new DialogDevConClosure266(this, _dialog, "", "Mobility Security Association Configs", "config:mobile_sa_conf") : null ,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP == 1)) ? new DialogDevConClosure267(this, _dialog, "", "Mobile IP Security Violation Configs", "config:mobile_security_violation") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure268(this, _dialog, "", "Mobile Node Registration Flags Configs", "config:mn_dis_reg") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure269(this, _dialog, "", "Mobile Router System and Mobile Agent Registration Configs", "config:mr_ma_reg") : null,

            (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure270(this, _dialog, "", "Mobile Network Configs", "config:mn_config") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure271(this, _dialog, "", "Mobile Router's Home agent address list", "config:mr_ha_addr") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure272(this, _dialog, "", "Mobile Router interface Configs", "config:mr_int_conf") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure273(this, _dialog, "", "Mobile Router Configs", "config:mr_config") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure274(this, _dialog, "", "Mobile Router Discovery Configs", "config:mr_dis_config") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure275(this, _dialog, "", "Mobile Router Registration Configs", "config:mr_reg_config") : null,

            (IsMoFA && (IsMoIP != -1)) ? new DialogDevConClosure276(this, _dialog, "", "Mobility Agent Advertisement Configurations", "config:ma_advt_conf") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure277(this, _dialog, "", "IP Pool Config", "config:ip_pool_config") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure278(this, _dialog, "", "IP Pool Group Config", "config:ip_pool_group") : null,

           (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure279(this, _dialog, "", "IP Pool Containment", "config:ip_pool_containment") : null,

          (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure280(this, _dialog, "", "New IP Pool Config ", "config:New_ip_pool_config") : null,

         (HaVer.equals("Mobile Wireless Home Agent R3.0") && (IsMoIP != -1) && (IsMoHA)) ? new DialogDevConClosure281(this, _dialog, "", "Address Allocated Config", "config:Address_Allocated_config") : null

        });

        // Returns this dialog, now carrying the flags and categories set above.
        return this;
    }

    /**
     * Major version from getPDSNMajVer; it is -1 when the version read failed.
     */
    public int PDSNMajVer;

   /**
    * Derived from bit tests and version comparisons in m$construct rather than read directly from
    * the device.
    */
   public boolean IsGgsn, IsGtpDirector, IsGgsn1_4, IsMoFA, IsMoHA;

   /**
    * These strings keep the "-1" fallback as text, and the tests on them use equals rather than
    * numeric comparison.
    */
   public String IsPDSN_1_1, HaVer, PDSNVer;
    public int  PDSNRole, IsRFMibSupported,  IsSSGTalSupported,  IsPDSNCrpSupported, isVpdnl2f, isVpdnl2tp, isVpdnFailHist;

    /**
     * Each array has at least one element once m$construct has run, because the read helpers
     * replace empty or failed results.
     */
    public byte[] GtpService, moipentity;
    /**
     * Each int flag holds -1 when its probe failed. Most tests compare against -1, while a few
     * need an exact value such as 1 or 2.
     */
    public int IsOldFlash, IsNewFlash, IsGPRS, GgsnVer, IsServAware, IsPDSN, IsPDSN_CON, IsSLB, IsSSG, IsMoIP ;
    /**
     * Returns the integer before the first dot of a version string, for example 3 for "3.0.1".
     */
    int getPDSNMajVer(String ver){


          // Splitting on '.' alone keeps a leading minus sign in the first token, so "-1" parses
          // to -1.
          StringTokenizer st = new StringTokenizer(ver, ".");
          // Only the first token is used. An empty string makes nextToken throw
          // NoSuchElementException, and a non-numeric first token makes parseInt throw
          // NumberFormatException; neither is caught in this method.
          int majVer = Integer.parseInt(st.nextToken());
          return majVer;

    }
}
