/*
 * Describes a three-slot chassis that comes in two variants, told apart by the model string read
 * from the device. It holds two power supplies, two pems, three cards, a chassis fan and a
 * hot-swap component, laid out in front and rear views whose names and images depend on the
 * variant. m$isApplicable gathers what the rest of the class reads: model for isEChassis,
 * Version_2 and ipaddress for clearLoginData, and sw_info for the dialogs and constructor
 * arguments. It must therefore run first. Along the way it asks LoginData to clear stored login
 * data for this device's address, but only when the Version.name() string passes isValidCVversion.
 * m$passCArgs and m$passPArgs share one $scBaseIdx-offset numbering of the nine components.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.Version;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.ct.ViewDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_ChassisFan;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Pem;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Ps_H;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Menu_DevMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public
class Device_C6503 extends DeviceDD implements GeneratedIf
{
/* CDD fields BEGIN */
private static final boolean isADP = false;

/**
 * In m$passCArgs both power supplies and both pems get a position number plus sw_info.hiVer and
 * sw_info.loVer.
 */
public Component_Ps_H power1;
public Component_Ps_H power2;
public Component_Pem pem1;
public Component_Pem pem2;
public Component_Wsx6XXX card1;
public Component_Wsx6XXX card2;
public Component_Wsx6XXX card3;
public Component_ChassisFan chassisFan;
public Component_HotSwap $sc8;

public int $scBaseIdx;

/**
 * Filled by an immediate read of a single scalar in m$isApplicable; transient, so Java
 * serialization skips it.
 */
public transient ShadowObject $so0;

/**
 * Two pairs of view fields: the capitalized pair holds the views built when isEChassis is true,
 * the lowercase pair the others, and m$constructViews leaves one field of each pair null.
 */
ViewDD Front;
ViewDD front;
ViewDD Rear;
ViewDD rear;

public modSwVer msw;
public String moduleSwVersion;
public SwInfo sw_info;

public String model;
public String Version_2; // version of cv
public String ipaddress; // ipaddress of device

/**
 * False both when the version check fails and when LoginData reports false, so this field alone
 * cannot tell the two cases apart.
 */
public boolean isEmptyData; // result of clearLoginData()

/* CDD fields END */

/* CDD ctors BEGIN */
public Device_C6503()
    {
    _descriptor = Descriptor._Object;
    }
/* CDD ctors END */

/* CDD basic methods BEGIN */
protected boolean m$isApplicable(SnmpOid dev) throws Exception
    {
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;
    
    // model must be set before m$constructViews, whose isEChassis calls read it; it is taken from
    // the string value of the returned scalar.
    $so0 = _dc.createImmediateSO( Dsg.get(".1.3.6.1.4.1.9.5.1.2.16.0"));
    model = $so0.scalar().stringVal();

    // Version_2 and ipaddress are assigned before clearLoginData, because isValidCVversion reads
    // Version_2 and LoginData receives ipaddress.
    Version_2 = Version.name();
    ipaddress = dc().ipAddress();
    isEmptyData = clearLoginData();
    // sw_info is null until here, and m$getDialog, m$getMonitor and m$passCArgs all use it.
    msw = new modSwVer(dc());
    moduleSwVersion = msw.getModuleSwVersion();
    sw_info = new SwInfo(moduleSwVersion);
    
    return true;
    }

protected MenuDD m$getMenu() throws Exception
    {
    return new Menu_DevMenu1(_dc);
    }
    
protected DialogDD m$getDialog() throws Exception {
    return new Dialog_DevCfg(_dc,sw_info).i$construct();
    }

protected DialogDD m$getMonitor()throws Exception{
    return new Dialog_DevMon(_dc,sw_info,9).i$construct();
    }

protected void m$passCArgs(int which) throws Exception
    {
    // Numbering must match m$passPArgs case for case, e.g. case 7 is chassisFan in both; values
    // outside 0 to 8 are ignored.
    switch( which - $scBaseIdx ) {
    case 0: h$initSub(power1,"power1",14,155);   power1._$acceptCArgs(1,sw_info.hiVer,sw_info.loVer); break;
    case 1: h$initSub(power2,"power2",14,14);  power2._$acceptCArgs(2,sw_info.hiVer,sw_info.loVer); break;
    case 2: h$initSub(pem1,"pem1",54,9);  pem1._$acceptCArgs(1,sw_info.hiVer,sw_info.loVer); break;
    case 3: h$initSub(pem2,"pem2",220,9);  pem2._$acceptCArgs(2,sw_info.hiVer,sw_info.loVer); break;
    // Card rows step the last h$initSub argument by 80: 64, 144, 224.
    case 4:     h$initSub( card1, "card1", 52, 64);       card1._$acceptCArgs( 1 , sw_info); break;
    case 5: h$initSub( card2, "card2", 52, 144);       card2._$acceptCArgs( 2 , sw_info); break;
    case 6: h$initSub( card3, "card3", 52, 224);         card3._$acceptCArgs( 3, sw_info ); break;
    case 7:    h$initSub(chassisFan,"chassisFan",22,73); chassisFan._$acceptCArgs(); break;
    case 8: h$initSub($sc8); $sc8._$acceptCArgs(); break;
    default: break;
        }
    }
    
protected void m$constructViews() throws Exception
    {
    // Each of the four slots calls isEChassis on its own; with an E in model the array is {Front,
    // null, Rear, null}, otherwise {null, front, null, rear}. Both layouts list the same
    // components, and $sc8 appears in the front and rear views alike.
    _views = new ViewDD[] {
	            Front = isEChassis()? new ViewDD( this, "Front", "cvcat:home", "device/ws-x6503E-front.gif",
                            new ComponentDD[] {
                                            power1, power2,$sc8}) : null,
                front = isEChassis()? null : new ViewDD( this, "front", "cvcat:home", "device/ws-x6503-front.gif",
                            new ComponentDD[] {
                                            power1, power2,$sc8})	 ,
                Rear =	isEChassis()? new ViewDD( this,   "Rear",  "cvcat:home", "device/ws-x6503E-rear.gif",
                            new ComponentDD[]{chassisFan,pem1,pem2, card1, card2, card3,$sc8}) : null,
                rear = isEChassis()? null : new ViewDD( this,   "rear",  "cvcat:home", "device/ws-x6503-rear.gif",
                            new ComponentDD[]{chassisFan,pem1,pem2,card1, card2, card3,$sc8}),
           };
    }
    

protected void m$passPArgs(int which) throws Exception
    {
    switch( which - $scBaseIdx ) {
    case 0: power1._$acceptPArgs(); break;
    case 1: power2._$acceptPArgs(); break;
    case 2: pem1._$acceptPArgs(); break;
    case 3: pem2._$acceptPArgs(); break;
    case 4: card1._$acceptPArgs(); break;
    case 5: card2._$acceptPArgs(); break;
    case 6: card3._$acceptPArgs(); break;
    case 7: chassisFan._$acceptPArgs();break;
    case 8: $sc8._$acceptPArgs(); break;
    default:  break;
        }
    }

/* CDD basic methods END */

/* CDD custom methods BEGIN */

boolean clearLoginData(){

    // Only a version that passes isValidCVversion reaches LoginData, whose status is returned
    // unchanged; any other version gives false without touching stored data.
    if (isValidCVversion()) {
        LoginData ld = new LoginData();
        boolean status = ld.clearLoginData(ipaddress);
        return status;
    }
    else
        return false;
    }
    
boolean isValidCVversion(){
    
    int Version_1=0;
    try {
    
    // Takes the first digit as the major number, which must be 5, then reads the minor and patch
    // numbers after it; accepts 5.3.4 and later, or 5.4 and later.
    
    int length= Version_2.length();
    int i=0;
    char ch1;
    
    // Trace for "5.3.4": 5 is read at index 0, ++i skips the dot to read minor 3 at index 2, i +=
    // 2 jumps to index 4 for patch 4, and 4 >= 4 returns true. Characters before the first digit
    // are skipped, so "v5.4" is read like "5.4".
    while(i<=length){
            
        ch1= Version_2.charAt(i++);
           
        if(Character.isDigit(ch1)){
        
            Version_1 = (int)ch1-48; // reduced since ascii code
            if (Version_1!=5) return false;
            	
            if (Version_1==5){
        
                // ++i steps over the character after the major digit without checking it, so "5-4"
                // reads as 5.4; a bare "5" fails this test and returns false.
                if(++i < length){
                    ch1= Version_2.charAt(i);
                    // Later digits are folded in base ten, so "5.10" gives minor 10 and passes at
                    // the >= 4 test without a patch.
                    Version_1 = (int)ch1-48;
                    while(i+1 < length && Character.isDigit(Version_2.charAt(i+1))) Version_1 = Version_1*10 + (int)Version_2.charAt(++i)-48;
            
                    if (Version_1 >=3){
                
                        if(Version_1==3){
                            // i += 2 jumps past the last minor digit and one separator to the
                            // first patch digit; "5.3" has no patch and returns false.
                            if((i +=2) < length){
                                ch1= Version_2.charAt(i);
                                Version_1 = (int)ch1-48;
                                while(i+1 < length && Character.isDigit(Version_2.charAt(i+1))) Version_1 = Version_1*10 + (int)Version_2.charAt(++i)-48;
                        
                                if(Version_1 >=4 ){
                                    return true;
                                }
                                else
                                    return false;
                            }
                            else 
                                return false;
                        }
                        if(Version_1 >=4 )
                            return true;
                        else
                            return false;
                    }
                    else
                        return false;
                }
                else
                    return false;
            }
        }
    }
    return false;
    }
    catch(Exception ex){
        // Any exception ends in false, including a null Version_2 or a string with no digit, whose
        // scan reaches charAt(length).
        return false;
    }
    
}
    
boolean isDottedDecimal( String s )
    {
    // An empty string yields true; the first character that is neither a digit nor '.' yields
    // false.
    int l = s.length();

    for( int i = 0; i < l; i++ ) {
        char c = s.charAt( i );
        if( c != '.' && !Character.isDigit( c ))
            {
            return false;
            }
        }
    return true;
    }

void resetDevice()
    {
    }

    void clearDevice()
    {
    }
    
// the E chassis variants report a model string containing "E"
public boolean isEChassis(){

// The test is case-sensitive and looks anywhere in the string: an uppercase E counts, a lowercase
// e does not, and a null model throws if m$isApplicable has not set it.
if (model.indexOf("E") != -1)
    return true;
else
 return false;
}

/* CDD custom methods END */

}
