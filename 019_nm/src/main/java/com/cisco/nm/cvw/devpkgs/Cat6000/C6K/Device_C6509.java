/*
 * Describes a chassis with two power supplies, a chassis fan, nine cards and a hot-swap component
 * to the device framework. m$isApplicable gathers the chassis model over SNMP, the client version
 * name and the device address, clears stored login data when the version check accepts, and builds
 * the SwInfo shared by dialogs and sub-components. m$constructViews chooses E or plain front and
 * rear images from the model, with the sub-component list attached only to the rear views.
 * m$passCArgs and m$passPArgs dispatch per-slot arguments by index relative to $scBaseIdx, over
 * thirteen offsets. model and sw_info exist only after m$isApplicable, so it must run before any
 * of the other calls.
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

public class Device_C6509 extends DeviceDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_Ps         power1;
    public Component_Ps         power2;
    public Component_ChassisFan chassisFan;
    public Component_Wsx6XXX    card1;
    public Component_Wsx6XXX    card2;
    public Component_Wsx6XXX    card3;
    public Component_Wsx6XXX    card4;
    public Component_Wsx6XXX    card5;
    public Component_Wsx6XXX    card6;
    public Component_Wsx6XXX    card7;
    public Component_Wsx6XXX    card8;
    public Component_Wsx6XXX    card9;
    public Component_HotSwap    $sc12;

    /**
     * Subtracted from each incoming index in the two argument-passing methods, so $scBaseIdx maps
     * to power1 and $scBaseIdx + 12 maps to $sc12.
     */
    public int                $scBaseIdx;

    /**
     * Shadow object for the model read; it is transient, so Java serialization leaves it out.
     */
    public transient ShadowObject $so0;
    /**
     * m$constructViews leaves two of these four fields null, depending on isEChassis.
     */
    ViewDD frontE;
    ViewDD front;
    ViewDD rearE;
    ViewDD rear;

    public modSwVer msw;
    /**
     * Obtained through msw in m$isApplicable and used only to build sw_info.
     */
    public String moduleSwVersion;
    public String model;
    public String versionName;
    public String ipaddress;
    /**
     * Created once in m$isApplicable; the dialogs and the power and card argument calls read it,
     * so they fail with a null value if called earlier.
     */
    public SwInfo sw_info;
    /**
     * Holds the clearLoginData result, false when the version check rejects versionName.
     */
    public boolean isEmptyData;

    public Device_C6509() {_descriptor =Descriptor._Object;}

    /**
     * Returns true whenever it completes; any exception from the SNMP read or the helpers is
     * thrown rather than turned into false.
     */
    protected boolean m$isApplicable(
                                       SnmpOid   oid
                                    ) throws Exception
    {
        //only For C6509 and C6509E
        _hasMenu    = true;
        _hasDialog  = true;
        _hasMonitor = true;
        // Reads the model right away; isEChassis relies on this value during m$constructViews.
        $so0          = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.16.0")); //Model
        model         = $so0.scalar().stringVal();
        // Both versionName and ipaddress are read by clearLoginData, so they have to be assigned
        // before it is called.
        versionName   = Version.name();
        ipaddress     = dc().ipAddress();
        // clear stored login data for this device on supported CV versions
        isEmptyData = clearLoginData();
        // The module version string becomes SwInfo, whose hiVer and loVer are passed on to the
        // power supplies.
        msw           = new modSwVer(dc());
        moduleSwVersion =  msw.getModuleSwVersion();
        sw_info       = new SwInfo(moduleSwVersion);

        return true;
    }

    protected MenuDD m$getMenu() throws Exception
    {
        return new Menu_DevMenu1(_dc);
    }

    protected DialogDD m$getDialog() throws Exception
    {
        // A new configuration dialog is built on every call from the current sw_info.
        return new Dialog_DevCfg(_dc, sw_info).i$construct();
    }

    protected  DialogDD m$getMonitor() throws Exception
    {
        // Same construction as the configuration dialog plus an integer, 9 here and 6 in
        // Device_C6506.
        return new Dialog_DevMon(_dc, sw_info, 9).i$construct();
    }

    /**
     * Sends construction arguments to the sub-component at offset index minus $scBaseIdx; offsets
     * outside 0..12 hit no case and do nothing. Case order matches the component order in the rear
     * views. Example: with $scBaseIdx 100, index 111 gives offset 11, so card9 is initialised with
     * slot number 9.
     */
    protected void m$passCArgs(
                                int    $scIdx
                              ) throws Exception
    {
        switch ($scIdx - $scBaseIdx)
        {
          case 0:
              // Power supplies receive their number and the hiVer and loVer fields of sw_info, so
              // sw_info must be set first.
              h$initSub(power1,
                        "power1",
                        20,
                        757
                       );
              power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
              break;

          case 1:
              h$initSub(power2,
                        "power2",
                        365,
                        757
                       );
              power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
              break;

          case 2:
              h$initSub(chassisFan,
                        "chassisFan",
                        22,
                        664
                       );
              chassisFan._$acceptCArgs();
              break;

          case 3:
              // Every card uses 52 for the first value, and the second grows by 81 per slot from
              // 12 up to 660 for card9.
              h$initSub(card1,
                        "card1",
                        52,
                        12
                       );
              card1._$acceptCArgs(1, sw_info);
              break;

          case 4:
              h$initSub(card2,
                        "card2",
                        52,
                        93
                       );
              card2._$acceptCArgs(2, sw_info);
              break;

          case 5:
              h$initSub(card3,
                        "card3",
                        52,
                        174
                       );
              card3._$acceptCArgs(3, sw_info);
              break;

          case 6:
              h$initSub(card4,
                        "card4",
                        52,
                        255
                       );
              card4._$acceptCArgs(4, sw_info);
              break;

          case 7:
              h$initSub(card5,
                        "card5",
                        52,
                        336
                       );
              card5._$acceptCArgs(5, sw_info);
              break;

          case 8:
              h$initSub(card6,
                        "card6",
                        52,
                        417
                       );
              card6._$acceptCArgs(6, sw_info);
              break;

          case 9:
              h$initSub(card7,
                        "card7",
                        52,
                        498
                       );
              card7._$acceptCArgs(7, sw_info);
              break;

          case 10:
              h$initSub(card8,
                        "card8",
                        52,
                        579
                       );
              card8._$acceptCArgs(8, sw_info);
              break;

          case 11:
              h$initSub(card9,
                        "card9",
                        52,
                        660
                       );
              card9._$acceptCArgs(9, sw_info);
              break;

          case 12:
              // The hot-swap component is initialised without a name or numbers and takes no
              // arguments.
              h$initSub($sc12);
              $sc12._$acceptCArgs();
              break;
        }
    }

    protected void m$constructViews() throws Exception
    {
        // Always four entries with two null: for an E chassis the first and third entries are
        // built from the E images, otherwise the second and fourth use the plain images. Only rear
        // views get the thirteen sub-components; front views pass null. model must be non-null
        // because isEChassis is called for every entry.
        _views = new ViewDD[] {
                                 (front   =  !isEChassis()? null:
                                     new ViewDD(this,
                                                "front",
                                                "cvcat:home",
                                                "device/ws-x6509E-front.gif",
                                                null
                                               )
                                 ),
                                 (frontE  = isEChassis()? null:
                                     new ViewDD(this,
                                                "Front",
                                                "cvcat:home",
                                                "device/ws-x6509-front.gif",
                                                null
                                               )
                                 ),
                                 (rearE   = !isEChassis()? null:
                                     new ViewDD(this,
                                                "Rear",
                                                "cvcat:home",
                                                "device/ws-x6509E-rear.gif",
                                                new ComponentDD[] {
                                                                     power1,
                                                                     power2,
                                                                     chassisFan,
                                                                     card1,
                                                                     card2,
                                                                     card3,
                                                                     card4,
                                                                     card5,
                                                                     card6,
                                                                     card7,
                                                                     card8,
                                                                     card9,
                                                                     $sc12
                                                }
                                               )
                                 ),
                                 (rear    =  isEChassis()? null:
                                     new ViewDD(this,
                                                "rear",
                                                "cvcat:home",
                                                "device/ws-x6509-rear.gif",
                                                new ComponentDD[] {
                                                                     power1,
                                                                     power2,
                                                                     chassisFan,
                                                                     card1,
                                                                     card2,
                                                                     card3,
                                                                     card4,
                                                                     card5,
                                                                     card6,
                                                                     card7,
                                                                     card8,
                                                                     card9,
                                                                     $sc12
                                                }
                                               )
                                 )
        };
    }

    protected void m$passPArgs(
                                int    $scIdx
                              ) throws Exception
    {
        // Mirrors the offset mapping of m$passCArgs, calling each component's parameterless
        // P-argument hook; offsets outside 0..12 are ignored.
        switch ($scIdx - $scBaseIdx)
        {
        case 0: // power1
          power1._$acceptPArgs();
          break;

        case 1: // power2
          power2._$acceptPArgs();
          break;

        case 2: // chassis fan
          chassisFan._$acceptPArgs();
          break;

        case 3: // card1
          card1._$acceptPArgs();
          break;

        case 4: // card2
          card2._$acceptPArgs();
          break;

        case 5: // card3
          card3._$acceptPArgs();
          break;

        case 6: // card4
          card4._$acceptPArgs();
          break;

        case 7: // card5
          card5._$acceptPArgs();
          break;

        case 8: // card6
          card6._$acceptPArgs();
          break;

            case 9: // card7
          card7._$acceptPArgs();
          break;

            case 10: // card8
          card8._$acceptPArgs();
          break;

            case 11: // card9
          card9._$acceptPArgs();
          break;

        case 12: // hot swap
          $sc12._$acceptPArgs();
          break;
        }
    }

    /**
     * Leaves stored data alone and returns false unless isValidCVversion accepts versionName;
     * otherwise the result is what LoginData.clearLoginData returns for ipaddress.
     */
    boolean clearLoginData(){
        LoginData loginData;
        boolean flag = false;

        if(isValidCVversion()){
            loginData = new LoginData();
            flag = loginData.clearLoginData(ipaddress);
        }

        return flag;
    }

    // true when the CV version is 5.3.4 or later within the 5.x line
    boolean isValidCVversion(){
        // Finds the first digit, which must be 5, steps over one separator and reads the second
        // number; a value below 3 rejects, above 3 accepts, and exactly 3 moves past that number
        // and one separator to test whether the third number is at least 4. Example "5.4.0": 5 at
        // index 0, then 4 read at index 2, so true without looking at the third part.
        try{
            int len = versionName.length();
            int i = 0;
            char c;
            int lv;
            // An exception anywhere in the scan, for example from a null versionName, is caught
            // below and turns into false.
            while(i <= len){
                c = versionName.charAt(i++);
                if(Character.isDigit(c)){
                    lv = c - '0';
                    if(lv != 5) return false;
                    if(lv ==5){
                        i++;
                        if(i >= len) return false;
                        c = versionName.charAt(i);
                        lv = c - '0';
                        while(i+1 < len && Character.isDigit(versionName.charAt(i+1))) lv = lv*10 + versionName.charAt(++i) - '0';
                        if(lv < 3) return false ;
                        if(lv == 3){
                            i += 2;
                            if(i >= len) return false;
                            c = versionName.charAt(i);
                            lv = c - '0';
                            while(i+1 < len && Character.isDigit(versionName.charAt(i+1))) lv = lv*10 + versionName.charAt(++i) - '0';
                            // Example "5.3.10": the third number accumulates to 10 and the method
                            // returns true; "5.3.2" returns false.
                            if(lv >= 4) return true;
                            return false;
                        }
                        if(lv >= 4) return true;
                    }
                }
            }
            }catch(Exception e){
            return false;
            }
            return false;
    }

    // true if the string consists only of digits and dots
    boolean isDottedDecimal(String ip) {
        // Returns true for an empty string; a null argument throws NullPointerException from
        // length().
        int len = ip.length();
        char c;
        for(int i=0;i<len;i++){
            c=ip.charAt(i);
            if(c !='.' && ! Character.isDigit(c)){
                return false;
            }
        }
        return true;
    }

    void resetDevice() {
    }

    void clearDevice() {
    }

    public boolean isEChassis() {
        // Checks for an uppercase E anywhere in model, case-sensitively; a lowercase e is not
        // matched, and a null model throws.
        if (model.indexOf("E") != -1)
            return true;
        return false;
    }
}
