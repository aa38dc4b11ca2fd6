/*
 * Describes a nine-slot chassis with two fan subcomponents to the viewer. m$isApplicable reads the
 * model string over SNMP, records the viewer version and device address, clears stored login data
 * when the version check passes, and derives sw_info from the module software version; the dialogs
 * and subcomponent arguments then depend on sw_info. Subcomponents are addressed by an offset from
 * $scBaseIdx in one order: power supplies, two fans, cards 1 to 9, then $sc13. m$passCArgs,
 * m$passPArgs and the rear view list all share that order. The two views are built the same way
 * for every model.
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
public class Device_V_C6509_A extends DeviceDD implements GeneratedIf {

    //<aggregation>
    public Component_Ps power1; // 0
    public Component_Ps power2; // 1
    public Component_ChassisFan chassisFan1; // 2
    public Component_ChassisFan chassisFan2; // 3
    public Component_V_Wsx6XXX card1; // 4 - 12
    public Component_V_Wsx6XXX card2;
    public Component_V_Wsx6XXX card3;
    public Component_V_Wsx6XXX card4;
    public Component_V_Wsx6XXX card5;
    public Component_V_Wsx6XXX card6;
    public Component_V_Wsx6XXX card7;
    public Component_V_Wsx6XXX card8;
    public Component_V_Wsx6XXX card9;
    public Component_HotSwap $sc13;
    /**
     * Subtracted from scIdx in both switches: with a base of 20, scIdx 22 is chassisFan1, 24 is
     * card1 and 33 is $sc13; offsets outside 0 to 13 do nothing.
     */
    public int $scBaseIdx;
    //</aggregation>

    public transient ShadowObject $so0; //this is  transient object can't serialize
    /**
     * Both views are always built; front carries no components.
     */
    ViewDD front;
    ViewDD rear;

    public modSwVer msw;
    public String moduleSwVersion;
    /**
     * Version_2 and ipaddress feed clearLoginData and must be set before it runs; no view choice
     * in this class depends on model.
     */
    public String model,Version_2,ipaddress;
    public SwInfo sw_info;
    public boolean isEmptyData;

  

    public Device_V_C6509_A() {
        super();
        _descriptor = Descriptor._Object;
    }

    private static final boolean isADP = false;

    /**
     * Returns true unconditionally once the immediate SNMP read succeeds; sw_info must be built
     * here before the dialogs or subcomponent arguments can use it.
     */
    protected boolean m$isApplicable(SnmpOid jsut) throws Exception {

        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
        $so0 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.16.0"));
        model = $so0.scalar().stringVal();
        Version_2 = Version.name(); //return cv version
        ipaddress = dc().ipAddress();
        isEmptyData = clearLoginData();
       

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
            // Power supplies get their slot number and only the hiVer and loVer parts of sw_info.
            power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);
            break;
        }
        case 1: {
            h$initSub(power2, "power2", 385, 870);
            power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);
            break;
        }
        case 2: {
            // The two fans share 68 as the first h$initSub number and differ only in the second,
            // 44 and 100.
            h$initSub(chassisFan1, "chassisFan1", 68, 44);
            chassisFan1._$acceptCArgs();
            break;
        }
        case 3: {
            h$initSub(chassisFan2, "chassisFan2", 68, 100);
            chassisFan2._$acceptCArgs();
            break;
        }
        case 4: {
            // Every card passes 129 as the second number, while the first drops by 82 per slot,
            // from 672 for card1 to 16 for card9. Each card also gets its slot number and the
            // whole sw_info.
            h$initSub(card1, "card1", 672, 129);
            card1._$acceptCArgs(1, sw_info);
            break;
        }
        case 5: {
            h$initSub(card2, "card2", 590, 129);
            card2._$acceptCArgs(2, sw_info);
            break;
        }
        case 6: {
            h$initSub(card3, "card3", 508, 129);
            card3._$acceptCArgs(3, sw_info);
            break;
        }
        case 7: {
            h$initSub(card4, "card4", 426, 129);
            card4._$acceptCArgs(4, sw_info);
            break;
        }
        case 8: {
            h$initSub(card5, "card5", 344, 129);
            card5._$acceptCArgs(5, sw_info);
            break;
        }
        case 9: {
            h$initSub(card6, "card6", 262, 129);
            card6._$acceptCArgs(6, sw_info);
            break;
        }

        case 10: {
            h$initSub(card7, "card7", 180, 129);
            card7._$acceptCArgs(7, sw_info);
            break;
        }
        case 11: {
            h$initSub(card8, "card8", 98, 129);
            card8._$acceptCArgs(8, sw_info);
            break;
        }
        case 12: {
            h$initSub(card9, "card9", 16, 129);
            card9._$acceptCArgs(9, sw_info);
            break;
        }

        case 13: {
            h$initSub($sc13);
			$sc13._$acceptCArgs();
            break;
        }

        default:
            break;
        }
    }

    protected void m$constructViews() throws Exception {

        // Component order here matches offsets 0 to 13 of both switches, so adding a subcomponent
        // means shifting every later case in m$passCArgs and m$passPArgs too.
        this._views = new ViewDD[] {
            front =  new ViewDD(this, "front", "cvcat:home", "device/chassis_ws-x6000_vA_front.gif", null),

            rear  =   new ViewDD(this, "rear", "cvcat:home", "device/chassis_ws-x6000_vA_rear.gif", new ComponentDD[] {
                power1, power2, chassisFan1, chassisFan2, card1, card2, card3, card4,
                card5, card6, card7, card8, card9,$sc13

            })


        };
    }

    protected void m$passPArgs(int scIdx) throws Exception {
        // Mirrors m$passCArgs; unmatched offsets are ignored.
        switch (scIdx - $scBaseIdx) {
        case 0:
            power1._$acceptPArgs();
            break;
        case 1:
            power2._$acceptPArgs();
            break;
        case 2:
            chassisFan1._$acceptPArgs();
            break;
        case 3:
            chassisFan2._$acceptPArgs();
            break;
        case 4:
            card1._$acceptPArgs();
            break;
        case 5:
            card2._$acceptPArgs();
            break;
        case 6:
            card3._$acceptPArgs();
            break;
        case 7:
            card4._$acceptPArgs();
            break;
        case 8:
            card5._$acceptPArgs();
            break;
        case 9:
            card6._$acceptPArgs();
            break;

        case 10:
            card7._$acceptPArgs();
            break;
        case 11:
            card8._$acceptPArgs();
            break;
        case 12:
            card9._$acceptPArgs();
            break;

	case 13:
			$sc13._$acceptPArgs();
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
      // Reads whole numbers between separators. The first run of digits must equal 5, so 15.0
      // fails, and the next must be at least 3. If it is exactly 3, a third number must exist and
      // be at least 4. Any exception, such as a null Version_2 or scanning past the end with no
      // digit, gives false.
      try{
         int len = Version_2.length();
         char c;
         int lv ;

         for(int i = 0 ;i<=len ;){
            c = Version_2.charAt(i++);

            if (Character.isDigit(c)) {
               lv = c - '0';
               while(i < len && Character.isDigit(Version_2.charAt(i)))
                  lv = lv * 10 + (Version_2.charAt(i++) - '0');

               if(lv != 5) return false;
               // After the major's digits, i sits on the separator and ++i skips it. Tracing
               // 5.3.4: the major 5 ends at i=1, skip to 2, the minor 3 ends at 3, skip to 4, the
               // patch 4 ends at 5, so the result is true.
               if(++i >= len) return false;
               // A non-digit where the minor should start leaves lv at 0, which fails the check
               // below.
               lv = 0;
               while(i < len && Character.isDigit(Version_2.charAt(i)))
                  lv = lv * 10 + (Version_2.charAt(i++) - '0');
               if(lv < 3) return false ;
               if(lv == 3){
                  // 5.3 has nothing after the minor, so it returns false here; 5.3.10 reads the
                  // whole 10 and passes.
                  if(++i >= len) return false;
                  lv = 0;
                  while(i < len && Character.isDigit(Version_2.charAt(i)))
                     lv = lv * 10 + (Version_2.charAt(i++) - '0');
                  if(lv >= 4) return true;
                  else return false ;
               }
               // A minor above 3, such as 5.4, passes without reading further.
               return true;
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

}
