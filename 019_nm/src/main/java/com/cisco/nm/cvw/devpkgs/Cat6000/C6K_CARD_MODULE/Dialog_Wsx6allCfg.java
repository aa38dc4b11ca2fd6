/*
 * Builds the configuration dialog for one card slot of a switch. m$construct reads, over SNMP: the
 * slot's module type, the module types of all slots, the interface descriptions and indexes, a VTP
 * domain ID, and an entity ID. It then creates up to seven categories. Each category is kept only
 * when the module type, the software version in hiVer and loVer, or further SNMP probes allow it.
 * The nested group classes read slotNo, scidx, did and entId back through their owner fields, so
 * these values are assigned before h$setCategories. The probe methods return false on SNMP
 * failure, but getDomainId throws instead.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

public class Dialog_Wsx6allCfg extends DialogDD implements GeneratedIf
{

/**
 * Holds the shadow objects created during m$construct, one per initial SNMP read. $so0 and $so4
 * are single-instance gets, and $so1 to $so3 are table walks.
 */
public transient ShadowObject $so0;

public transient ShadowObject $so1;

public transient ShadowObject $so2;

public transient ShadowObject $so3;

public transient ShadowObject $so4;

/**
 * hiVer and loVer hold the major and minor software version that isPanama and hasLANE compare
 * against. For example, hiVer 6 with loVer 3 means 6.3.
 */
public int slotNo;

public int hiVer;

public int loVer;

public int modType;

/**
 * Holds the interface index of the row described as "sc0", or -1 when there is none. The sc0 group
 * uses it as its instance index.
 */
public int scidx;

/**
 * Holds the VTP domain ID parsed from getDomainId. It is used in the VTP mode query and by the
 * private-VLAN property.
 */
public int did;

/**
 * Holds the base entity ID for the slot. The temperature sensors are looked up at entId+1 through
 * entId+4.
 */
public int entId;

public int[] modules;

public String[] ifdescr;

public int[][] ifidx;

public boolean ifscint;

public DeviceContext newDc;

public CategoryDD physical;

private static final boolean isADP = false;

/**
 * Wraps a new dialog with the given device context through Device.getEffDialogDD. Construction of
 * the categories happens later in m$construct.
 */
public static DialogDD create(DeviceContext dc, int slotNo, int hiVer, int loVer)
 throws Exception
{
    return Device.getEffDialogDD(new Dialog_Wsx6allCfg(dc, slotNo, hiVer, loVer));
}

/**
 * Same as the other create, but passes a null device context to the superclass.
 */
public static DialogDD create(int slotNo, int hiVer, int loVer)
 throws Exception
{
    return Device.getEffDialogDD(new Dialog_Wsx6allCfg(null, slotNo, hiVer, loVer));
}

public Dialog_Wsx6allCfg(DeviceContext dc, int slotNo, int hiVer, int loVer)
 throws Exception
{
    super(dc);
    this.slotNo = slotNo;
    this.hiVer = hiVer;
    this.loVer = loVer;
}

protected DialogDD m$construct()
 throws Exception
{
    _descriptor = Descriptor._Object;
    _dialog = this;

//Initializations

// modType
    $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.2").inst(slotNo));
    // The module type decides most of the category checks below, so it must be read before
    // h$setCategories.
    modType = $so0.scalar().intVal();

    $so1 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.5.1.3.1.1.2"));
    // The module types of every slot are walked so that issup2available can check whether any slot
    // holds one of two specific codes.
    modules = $so1.rows().intVal();

    $so2 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
    ifdescr = $so2.rows().stringVal();

    $so3 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.2"));
    // The same column is walked a second time so that the row indexes line up with ifdescr by
    // position. isScInterface relies on this alignment.
    ifidx = $so3.rows().intIndex();

    scidx = isScInterface(ifdescr, ifidx);

    // A found index of 0 still counts as an sc0 interface, since only negative values mean none.
    ifscint = (scidx >= 0);

    // getDomainId throws DevApiException when the walk fails, which aborts dialog construction.
    did = new Integer(getDomainId()).intValue();


// entId
    $so4 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.27").inst(slotNo));
    entId = $so4.scalar().intVal();


    // Opens a per-slot session before the categories are built. On failure, the current context is
    // used instead.
    newDc = getNewDC(slotNo);

    // The conditions use the non-short-circuit &, so every check in a condition runs, including
    // SNMP-free ones, even when isPanama is false. The "Physical" category is always created and
    // kept in physical. The others are null when their condition fails.
    h$setCategories(new CategoryDD[]
    {
        !(isPanama() & issup2available(modules) & isCruxModule()) ? null : new Dialog_Wsx6allCfg$1
        (
        this, _dialog, "", "Banner Configuration", "cvcat:cvcat_conf_dev_lcd" )
        ,

        !(isPanama() & issup2available(modules) & isCplusModule()) ? null : new DialogWsx6allCfgClosure4
        (
        this, _dialog, "", "Crossbar Channel Configuration", "cvcat:cvcat_conf_dev_crossbar_channel" )
        ,

        !(isPanama() & issup2available(modules) & isCplusModule()) ? null : new DialogWsx6allCfgClosure7
        (
        this, _dialog, "", " Crossbar Channel Statistics", "cvcat:cvcat_conf_dev_crossbar_statistics" )
        ,

        !(isPanama() & isSupervisor()) ? null : new Dialog_Wsx6allCfg$10
        (
        this, _dialog, "", "Sc0 Interface", "cvcat:cvcat_conf_sc0_port_interface" )
        ,

        physical = new Dialog_Wsx6allCfg$12
        (
        this, _dialog, "physical", "Physical", "cvcat:cvcat_conf_card_physical" )
        ,

        !isTftpCard() ? null : new DialogWsx6allCfgClosure14
        (
        this, _dialog, "", "Upload/Download", "cvcat:cvcat_conf_card_confile" )
        ,

        !hasLANE() ? null : new DialogWsx6allCfgClosure15
        (
        this, _dialog, "", "Save Configuration", "" )
    }
    );

    return this;
}

DialogDD saveDlg = null;
DialogDD crossBarDlg = null;
/**
 * Returns true for any of seven module type codes and false otherwise.
 */
public boolean isSupervisor() {
    if ((modType != 200) && (modType != 219) && (modType != 237) && (modType != 500) && (modType != 1002)&&(modType!=509)&&(modType!=510)) {
        return false;
    } else {
        return true;
    }
}

/**
 * Scans the descriptions in order and returns the first index component of the first row whose
 * description equals "sc0". If no row matches, it returns -1. It assumes ifidx has at least as
 * many rows as ifdescr.
 */
int isScInterface(String[] ifdescr, int[][] ifidx) {
    int Sc_count = 0;

    for(int i = 0 ; i < ifdescr.length ; i++)
    {
        if (ifdescr[i].equals("sc0"))
            return ifidx[i][0];
    }
    return -1;
}

/**
 * Matches only three of the supervisor codes, and two of these also appear in isCplusModule.
 */
public boolean isSupervisor2() {
    if ((modType != 237) && (modType != 500) && (modType != 1002)) {
        return false;
    } else {
        return true;
    }
}

public boolean isCruxModule() {
    if ((modType != 245) && (modType != 278)) {
        return false;
    } else {
        return true;
    }
}

public boolean isCplusModule() {
    if ((modType != 282) && (modType != 237) && (modType != 239) && (modType != 252) && (modType != 261) && (
    modType != 258) && (modType != 259) && (modType != 1002)) {
        return false;
    } else {
        return true;
    }
}

/**
 * The version counts when it is 6.3 or later. For example, 6.2 gives false, 6.3 gives true and 7.0
 * gives true.
 */
public boolean isPanama() {
    if (hiVer > 6) {
        return true;
    }
    if ((hiVer == 6) && (loVer >= 3)) {
        return true;
    }
    return false;
}

/**
 * Returns true as soon as any slot reports code 237 or 1002. An empty array gives false.
 */
public boolean issup2available(int[] modules) {
    for(int i = 0; i < modules.length; i++) {
        if((modules[i] == 237) || (modules[i] == 1002))
            return true;
    }
    return false;
}

/**
 * Reads cpvlanPrivatePortSecondaryVlan at the interface index. It returns true only when the error
 * status is 0 and the value parses as an integer. Any other outcome returns false after writing a
 * message to standard error.
 */
boolean isPrivateVlanCapabale(int idx)
 {
    int status;

    String mibString = new StringBuffer().append("cpvlanPrivatePortSecondaryVlan.").append(idx).toString();
    try
    {
        SnmpResult result = snmpGet(mibString);
        status = result.errStatus();
        
        System.err.println(new StringBuffer().append("Status = ").append(status).toString());
        if(status!=0)
            return false;
        else
        { 
            try{
                result.intVal();
                return true;
            }catch(Exception ex)    {
                System.err.println("Error getting cpvlanPrivatePortSecondaryVlan.");
                return false;}
        }
    }catch(SnmpException ex)
    {
        System.err.println(new StringBuffer().append("Get cpvlanPrivatePortSecondaryVlan fail! ").append(ex.getMessage()).toString());
        return false;
    }
    
}


/**
 * Reads managementDomainLocalMode for the domain did. If the error status is nonzero, mode stays
 * 0, so the method returns false. It returns true only when the value read is 3.
 */
public boolean VTPistrans()
 {
    String mibstring = new StringBuffer().append("managementDomainLocalMode.").append(did).toString();
    int status;
    int mode=0;
    try {
        SnmpResult result = snmpGet(mibstring);
        status = result.errStatus();
        if(status == 0) 
            mode = result.intVal();
        
        } catch(SnmpException ex) {
            return false;
        }
    if(mode==3)
        return true;
    else
        return false;
}

/**
 * Uses the index component before the VLAN number of the first vtpVlanName row after the table
 * start; with index 1.5 the result is "1".
 */
String getDomainId()
 throws DevApiException
{
    try
    {
        SnmpResult result = snmpGetNext("vtpVlanName");
        int[] VlanIdx = result.intIndex();
        String retVal = String.valueOf(VlanIdx[VlanIdx.length - 2]);
        return retVal;
    }
    catch(SnmpException snmpEx)
    {
        String msg = new StringBuffer().append("Get of vtpVlanName fail! ").append(snmpEx.getMessage()).toString();
        DevApiException ex = new DevApiException(msg);
        ex.setPresentation((byte)2);
        throw ex;
    }
}

/**
 * Gets moduleSubType for the slot. A value other than 2 means true. A failed parse or an SNMP
 * exception means false. The error status is read but not checked, so only intVal decides.
 */
boolean doesItHaveADaughterCard()
 {
    int modulesubtype;
    
    String mibstring = new StringBuffer().append("moduleSubType.").append(slotNo).toString();
    try {
        SnmpResult result = snmpGet(mibstring);
        result.errStatus();

        try {
            modulesubtype = result.intVal();
        } catch (Exception ex) { return false; }
    } catch (SnmpException ex) { return false; }
    if (modulesubtype!=2) return true;
    else return false;
}

/**
 * Only two module type codes count as ATM cards.
 */
public boolean isATMCard() {
    if((modType != 209) && (modType != 210)) {
        return false;
    }
    return true;
}

public boolean isTftpCard() { 
    if (isSupervisor() ) return true;
    else return false;
}

/**
 * Requires an ATM card at version 3.1 or later. For example, 3.0 gives false and 3.1 gives true.
 */
public boolean hasLANE() {
    if( isATMCard() )
    {
        if (hiVer > 3 || (hiVer == 3 && loVer >=1))
            return true;
    }
    return false;
}

// Opens a session whose community strings are suffixed with "@" and the slot number.
public DeviceContext getNewDC(int slotNo)
{
    try
    {
        // With read community X and slot 3, the new read community is "X@3". The write community
        // is built the same way.
        String rdComm = new StringBuffer().append(dc().rdCommunity()).append("@").append(slotNo).toString();
        String wrComm = new StringBuffer().append(dc().wrCommunity()).append("@").append(slotNo).toString();
        return dc().newSession().setRdCommunity(rdComm).setWrCommunity(wrComm);
    }
    catch(Exception e)
    {
        // On any failure, the user sees a message box and the method falls through to return the
        // original context.
        Prompt.showMessageBox("CiscoView", "Unable to set community", 2);
    }
    return dc();
}

boolean isArtemis() {
        if (modType == 252) return true;
        else return false;
}

/**
 * Returns true only when both entPhysicalClass and entSensorType at entityId read 8. A nonzero
 * error status on either get, or an SNMP exception, returns false.
 */
public boolean checkForTempSensor(int entityId)
{

    int entityClass,entitySensor;

    String mibstring1 = new StringBuffer().append("entPhysicalName.").append(entityId).toString();
    String mibstring2 = new StringBuffer().append("entPhysicalClass.").append(entityId).toString();
    String mibstring3 = new StringBuffer().append("entSensorType.").append(entityId).toString();

    try {
        SnmpResult entityClassResult = snmpGet(mibstring2);
        SnmpResult entitySensorResult = snmpGet(mibstring3);
        if (entityClassResult.errStatus()!=0 || 
            entitySensorResult.errStatus()!=0 )
            return false;
        else 
        {	
            entityClass = entityClassResult.intVal();
            entitySensor = entitySensorResult.intVal();
        }
    } catch(SnmpException ex) {return false; }
	
    if (entityClass !=8 || entitySensor != 8)
        return false;
    else
        return true;
}

}
