/*
 * Describes a four-slot chassis to the device framework. The front view holds two power supplies
 * and the hot-swap component; the rear view holds the fan, four cards and the hot-swap component
 * again. m$isApplicable reads the model string, the Version.name() string and the device address,
 * and clears stored login data through LoginData when isValidCVversion accepts the version. It
 * then builds sw_info for the dialogs and constructor arguments, so it must run before the other
 * methods. m$passCArgs and m$passPArgs share one numbering of the eight components, offset by
 * $scBaseIdx.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Ps;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Menu_DevMenu1;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public
class Device_C6504E extends DeviceDD implements GeneratedIf
{
/* CDD fields BEGIN */
private static final boolean isADP = false;

/**
 * In m$passCArgs each power supply receives 1 or 2, together with sw_info.hiVer and sw_info.loVer.
 */
public Component_Ps power1;
public Component_Ps power2;


/**
 * Four slot components, each given its 1-based number and the shared sw_info.
 */
public Component_Wsx6XXX card1;
public Component_Wsx6XXX card2;
public Component_Wsx6XXX card3;
public Component_Wsx6XXX card4;
public Component_ChassisFan chassisFan;
public Component_HotSwap $sc7;

/**
 * Subtracted in both switch statements so that power1 is case 0 and $sc7 is case 7; nothing in
 * this class assigns it.
 */
public int $scBaseIdx;

/**
 * Created by an immediate read of one scalar in m$isApplicable; its string value becomes model.
 */
public transient ShadowObject $so0;


ViewDD front;
ViewDD rear;

public modSwVer msw;
public String moduleSwVersion;
public SwInfo sw_info;

public String model;
public String Version_2; // version of cv
public String ipaddress; // ipaddress of device

/**
 * False both when the version check fails and when LoginData reports false, so the two cannot be
 * told apart from this field.
 */
public boolean isEmptyData; // result of clearLoginData()

/* CDD fields END */

/* CDD ctors BEGIN */
public Device_C6504E()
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
    
    $so0 = _dc.createImmediateSO( Dsg.get(".1.3.6.1.4.1.9.5.1.2.16.0"));
    model = $so0.scalar().stringVal();

    // Version_2 and ipaddress must be set before clearLoginData, which checks the first and hands
    // the second to LoginData.
    Version_2 = Version.name();
    ipaddress = dc().ipAddress();
    isEmptyData = clearLoginData();
    // sw_info stays null until this point, and m$getDialog, m$getMonitor and m$passCArgs depend on
    // it.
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
    // Keep the case order identical to m$passPArgs: which equal to $scBaseIdx + 5 reaches card4 in
    // both, and other values do nothing.
    switch( which - $scBaseIdx ) {
    case 0:h$initSub(power1,"power1",5,200);   power1._$acceptCArgs(1,sw_info.hiVer,sw_info.loVer); break;
    case 1: h$initSub(power2,"power2",5,4);  power2._$acceptCArgs(2,sw_info.hiVer,sw_info.loVer); break;
    
    // Card rows step the last h$initSub argument by 80: 64, 144, 224, 304.
    case 2: h$initSub( card1, "card1", 52, 64);       card1._$acceptCArgs( 1 , sw_info); break;
    case 3: h$initSub( card2, "card2", 52, 144);       card2._$acceptCArgs( 2 , sw_info); break;
    case 4: h$initSub( card3, "card3", 52, 224);         card3._$acceptCArgs( 3, sw_info ); break;
    case 5:  h$initSub( card4, "card4", 52, 304);         card4._$acceptCArgs( 4 , sw_info); break;
    case 6:     h$initSub(chassisFan,"chassisFan",22,72); chassisFan._$acceptCArgs(); break;
    case 7: h$initSub($sc7); $sc7._$acceptCArgs(); break;
    default: break;
        }
    }

protected void m$constructViews() throws Exception
    {
    // $sc7 is listed in both arrays, so the same component belongs to the front and rear views.
    _views = new ViewDD[] {
                 front = new ViewDD( this, "front", "cvcat:home", "device/ws-x6504E-f.gif",
                            new ComponentDD[]{power1,power2,$sc7}),
                
                rear = new ViewDD(  this, "rear",  "cvcat:home", "device/ws-x6504E-r.gif",
                           new ComponentDD[]{chassisFan, card1, card2, card3, card4,$sc7}),
                };
                
    }

protected void m$passPArgs(int which) throws Exception
    {
    switch( which - $scBaseIdx ) {
    case 0: power1._$acceptPArgs(); break;
    case 1: power2._$acceptPArgs(); break;
    case 2: card1._$acceptPArgs(); break;
    case 3: card2._$acceptPArgs(); break;
    case 4: card3._$acceptPArgs(); break;
    case 5: card4._$acceptPArgs(); break;
    case 6: chassisFan._$acceptPArgs();break;
    case 7: $sc7._$acceptPArgs(); break;
    default:  break;
        }
    }

/* CDD basic methods END */

/* CDD custom methods BEGIN */

boolean clearLoginData(){

    // LoginData's status is returned only when the version check passes; otherwise the result is
    // false and LoginData is never created.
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
    
    // Trace for "5.4.1": 5 is read at index 0, ++i skips the dot to index 2, and minor 4 passes
    // the >= 4 test without the patch being read, so the result is true; "5.2.9" stops at minor 2
    // and returns false.
    while(i<=length){
            
        ch1= Version_2.charAt(i++);
           
        if(Character.isDigit(ch1)){
        
            Version_1 = (int)ch1-48; // reduced since ascii code
            if (Version_1!=5) return false;
            	
            if (Version_1==5){
        
                if(++i < length){
                    ch1= Version_2.charAt(i);
                    Version_1 = (int)ch1-48;
                    while(i+1 < length && Character.isDigit(Version_2.charAt(i+1))) Version_1 = Version_1*10 + (int)Version_2.charAt(++i)-48;
            
                    // With minor 3 the patch decides; with minor 4 or more, such as "5.12", the
                    // method returns true at once.
                    if (Version_1 >=3){
                
                        if(Version_1==3){
                            // "5.3" has no patch and returns false, while "5.3.10" folds its patch
                            // digits to 10 and passes.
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
        // A null Version_2, or a scan that reaches charAt(length) as with a string holding no
        // digit, lands here and gives false.
        return false;
    }
    
}
    
boolean isDottedDecimal( String s )
    {
    int l = s.length();

    for( int i = 0; i < l; i++ ) {
        char c = s.charAt(i);
        if( c != '.' && !Character.isDigit(c) )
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

/* CDD custom methods END */

}
