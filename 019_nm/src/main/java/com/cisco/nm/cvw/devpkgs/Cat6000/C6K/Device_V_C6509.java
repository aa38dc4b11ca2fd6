/*
 * Describes a nine-slot chassis device to the viewer. m$isApplicable reads the chassis model
 * string over SNMP, records the viewer version and device address, clears stored login data when
 * the version check passes, and builds sw_info from the module software version. The dialogs and
 * subcomponent arguments use sw_info, and m$constructViews picks its images by calling isNEB on
 * model, so m$isApplicable must run before them. Subcomponents are addressed by an offset from
 * $scBaseIdx in one order: power supplies, fan, cards 1 to 9, then $sc12. m$passCArgs, m$passPArgs
 * and the rear view lists all follow that order.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE.Component_V_Wsx6XXX;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.LoginData;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

/**
 * c6509
 *
 * +-- front view.
 * +-- rear view.
 *     +-- Component [PowerSupply|Fan]
 *     |     ...
 *     |
 *     +--- Component [LineCard]
 *          ...
 */
public class Device_V_C6509 extends DeviceDD implements GeneratedIf {

    //<aggregation>
    public Component_Ps power1; // 0
    public Component_Ps power2; // 1
    public Component_ChassisFan chassisFan; // 2
    public Component_V_Wsx6XXX card1; // 3 - 11
    public Component_V_Wsx6XXX card2;
    public Component_V_Wsx6XXX card3;
    public Component_V_Wsx6XXX card4;
    public Component_V_Wsx6XXX card5;
    public Component_V_Wsx6XXX card6;
    public Component_V_Wsx6XXX card7;
    public Component_V_Wsx6XXX card8;
    public Component_V_Wsx6XXX card9;
    public Component_HotSwap $sc12;
    /**
     * Subtracted from every scIdx before switching: with a base of 10, scIdx 10 is power1, 13 is
     * card1 and 22 is $sc12; offsets outside 0 to 12 match no case and are ignored.
     */
    public int $scBaseIdx;
    //</aggregation>

    public transient ShadowObject $so0; //this is  transient object can't serialize
    /**
     * Only two of these four are non-null after m$constructViews: Front and rear for NEB models,
     * front and Rear for all others.
     */
    ViewDD Front;
    ViewDD front;
    ViewDD rear;
    ViewDD Rear;
    
    
    public modSwVer msw;
    public String moduleSwVersion;
    /**
     * Version_2 holds Version.name() for isValidCVversion, and ipaddress is the key handed to
     * LoginData; both must be set before clearLoginData runs.
     */
    public String model,Version_2,ipaddress;
    public SwInfo sw_info;
    public boolean isEmptyData;


    public Device_V_C6509() {
        super();
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;

    /**
     * Returns true unconditionally once the reads succeed; an exception from the immediate SNMP
     * read propagates instead.
     */
    protected boolean m$isApplicable(SnmpOid jsut) throws Exception {

        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
        // model is the string value of this scalar and is what isNEB, isOSR and isEChassis test.
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.16.0"));
        model = $so0.scalar().stringVal();
        Version_2 = Version.name(); //return cv version
        ipaddress = dc().ipAddress();
        isEmptyData = clearLoginData();
        
        // getModuleSwVersion returns an empty string when its SNMP reads fail, and SwInfo is built
        // from that string either way.
        msw = new modSwVer(dc());
        moduleSwVersion = msw.getModuleSwVersion();
        sw_info = new SwInfo(moduleSwVersion);
        
        return true;
    }

    protected MenuDD m$getMenu() throws Exception {

        return new Menu_DevMenu1(_dc);
    }

    protected DialogDD m$getDialog() throws Exception {

        return new Dialog_DevCfg(_dc, sw_info).i$construct();
       

    }
    protected DialogDD m$getMonitor() throws Exception {

        return new Dialog_DevMon(_dc,sw_info,9).i$construct();
    }

    protected void m$passCArgs(int scIdx) throws Exception {

        switch (scIdx - $scBaseIdx) {
        case 0: {
            h$initSub(power1, "power1", 42, 870);
            power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
            break;
        }
        case 1: {
            h$initSub(power2, "power2", 385, 870);
            power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer); 
            break;
        }
        case 2: {
            h$initSub(chassisFan, "chassisFan", 68, 159);
            chassisFan._$acceptCArgs();
            break;
        }
        case 3: {
            // Every card passes 188 as the last h$initSub number, while the first falls by 82 per
            // slot: 672 for card1, 590 for card2, down to 16 for card9. Each card gets its slot
            // number and the whole sw_info, whereas the power supplies get only hiVer and loVer.
            h$initSub(card1, "card1", 672, 188);
            card1._$acceptCArgs(1, sw_info);
            break;
        }
        case 4: {
            h$initSub(card2, "card2", 590, 188);
            card2._$acceptCArgs(2, sw_info);
            break;
        }
        case 5: {
            h$initSub(card3, "card3", 508, 188);
            card3._$acceptCArgs(3, sw_info);
            break;
        }
        case 6: {
            h$initSub(card4, "card4", 426, 188);
            card4._$acceptCArgs(4, sw_info);
            break;
        }
        case 7: {
            h$initSub(card5, "card5", 344, 188);
            card5._$acceptCArgs(5, sw_info);
            break;
        }
        case 8: {
            h$initSub(card6, "card6", 262, 188);
            card6._$acceptCArgs(6, sw_info);
            break;
        }

        case 9: {
            h$initSub(card7, "card7", 180, 188);
            card7._$acceptCArgs(7, sw_info);
            break;
        }
        case 10: {
            h$initSub(card8, "card8", 98, 188);
            card8._$acceptCArgs(8, sw_info);
            break;
        }
        case 11: {
            h$initSub(card9, "card9", 16, 188);
            card9._$acceptCArgs(9, sw_info);
            break;
        }

        case 12: {
            h$initSub($sc12);
			$sc12._$acceptCArgs();
            break;
        }

        default:
            break;
        }
    }

    protected void m$constructViews() throws Exception {

        // Always four entries, two of them null: a model containing NEB gets Front and rear with
        // the ws-x6000 images, and any other model gets front and Rear with the osr-7609 images.
        // Only the rear-side view lists components, in switch offset order 0 to 12.
        this._views = new ViewDD[] {
            Front       =       !isNEB() ? null :
            new ViewDD(this, "Front", "cvcat:home", "device/chassis_ws-x6000_v_front.gif", null),
            
            front        =      isNEB() ? null :
            new ViewDD(this, "front", "cvcat:home", "device/chassis_osr-7609_v_front.gif", null),

            rear        =       !isNEB() ? null :
            new ViewDD(this, "rear", "cvcat:home", "device/chassis_ws-x6000_v_rear.gif", new ComponentDD[] {
                power1, power2, chassisFan, card1, card2, card3, card4,
                card5, card6, card7, card8, card9,$sc12

            }),
            
            Rear       =       isNEB() ? null :
            new ViewDD(this, "Rear", "cvcat:home", "device/chassis_osr-7609_v_rear.gif", new ComponentDD[] {
                power1, power2, chassisFan, card1, card2, card3, card4,
                card5, card6, card7, card8, card9,$sc12

            }),
         
        };
    }

    protected void m$passPArgs(int scIdx) throws Exception {
        // Mirrors m$passCArgs offset for offset; _$acceptPArgs takes no arguments for any
        // subcomponent.
        switch (scIdx - $scBaseIdx) {
        case 0:
            power1._$acceptPArgs();
            break;
        case 1:
            power2._$acceptPArgs();
            break;
        case 2:
            chassisFan._$acceptPArgs();
            break;
        case 3:
            card1._$acceptPArgs();
            break;
        case 4:
            card2._$acceptPArgs();
            break;
        case 5:
            card3._$acceptPArgs();
            break;
        case 6:
            card4._$acceptPArgs();
            break;
        case 7:
            card5._$acceptPArgs();
            break;
        case 8:
            card6._$acceptPArgs();
            break;
        
        case 9:
            card7._$acceptPArgs();
            break;
        case 10:
            card8._$acceptPArgs();
            break;
        case 11:
            card9._$acceptPArgs();
            break;

		case 12:
			$sc12._$acceptPArgs();
            break;
        default:
            break;
        }
    }

    /**
     * Clears only when isValidCVversion accepts Version_2; otherwise nothing is touched and false
     * is returned.
     */
    boolean clearLoginData(){
        if(isValidCVversion()){
            LoginData LD =  new LoginData();
            boolean flag = LD.clearLoginData(ipaddress);
            return flag;
        }
        return false;
    }
    // true for 5.x versions from 5.3.4 on
    boolean isValidCVversion(){
        // Finds the first digit, which must be 5 on its own, so a major of 15 fails on its 1. Any
        // exception, such as a null Version_2 or scanning past the end without finding a digit,
        // gives false.
        try{
            int len = Version_2.length();
            char c;
            int lv ;
            
            for(int i = 0 ;i<=len ;){
                c = Version_2.charAt(i++);
                
                if (Character.isDigit(c)) {
                    lv = c - '0';
                    if (lv != 5) return false;
                    
                    if(lv == 5){
                        // i is already past the major digit, so ++i skips one separator: in 5.3.4
                        // it moves from the dot at index 1 to the 3 at index 2.
                        if(++i >= len) return false;
                        c = Version_2.charAt(i);
                        lv = c - '0';
                        while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - '0';
                        // A minor below 3 fails and a minor above 3 passes at once: 5.2.9 is
                        // false, 5.10 is true.
                        if(lv < 3) return false ;
                        if(lv == 3){
                            // i is on the last minor digit, so +2 steps over one separator. 5.3.4
                            // reaches the 4 at index 4 and passes, 5.3.3 fails, and 5.3 stops here
                            // because 4 is not below its length of 3.
                            if((i += 2) >= len) return false;
                            c = Version_2.charAt(i);
                            lv = c - '0';
                            while (i+1 < len && Character.isDigit(Version_2.charAt(i+1))) lv = lv*10 + Version_2.charAt(++i) - '0';
                            if(lv >= 4) return true;
                            else return false ;

                        }
                        else if(lv >= 4)
                            return true;
                    }
                }
            }
            return false;
        }catch(Exception ex){
            return false;
        }
    }
    /**
     * True when every character is a digit or a dot, so an empty string passes too.
     */
    boolean isDottedDecimal(String ds){
      int n = ds.length();
      char c;
      for(int i = 0; i< n; i++){
         c = ds.charAt(i);
         if(c != '.' &&  Character.isDigit(c)== false)
            return false;
      }
      return true;
   }
    void resetDevice(){

    }
    void clearDevice(){
        
    }
    /**
     * Substring test; model is null until m$isApplicable sets it, and calling this earlier throws
     * NullPointerException.
     */
    public boolean isNEB(){
        if(model.indexOf("NEB") != -1)
            return true;
        else
            return false;
    }

    /**
     * Exact, case-sensitive match on the whole string, unlike the substring tests beside it.
     */
    public boolean isOSR(){
        if(model.compareTo("OSR-7609") == 0)
            return true;
        else
            return false;
    }

    public boolean isEChassis(){
        if(model.indexOf("-E") != -1)
            return true;
        else
            return false;
    }
}
