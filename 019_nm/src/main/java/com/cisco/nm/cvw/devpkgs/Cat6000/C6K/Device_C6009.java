/*
 * Describes a nine-card chassis to the device framework: two power supplies, a fan tray, nine
 * module slots and a hot-swap component. The front view lists no components, and the rear view
 * holds all thirteen. sw_info is null until m$isApplicable builds it from the module software
 * version, so the dialog, the monitor and m$passCArgs depend on that call coming first.
 * m$passCArgs and m$passPArgs share one numbering, offset by $scBaseIdx, so the same index reaches
 * the same component in both.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.DeviceDD;
import com.cisco.nm.cvw.cddbase.ct.ViewDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_ChassisFan;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_MODULE.Component_Ps;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Dialog_DevMon;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.Menu_DevMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.lib.snmp.lib.SnmpOid;

public
class Device_C6009 extends DeviceDD implements GeneratedIf
{
/* CDD fields BEGIN */
private static final boolean isADP = false;

/**
 * Power supplies; in m$passCArgs each receives its number (1 or 2) together with hiVer and loVer
 * taken from sw_info.
 */
public Component_Ps power1;
public Component_Ps power2;
public Component_ChassisFan chassisFan;
/**
 * Nine slot components; m$passCArgs gives each its 1-based slot number and the one shared sw_info
 * object.
 */
public Component_Wsx6XXX card1;
public Component_Wsx6XXX card2;
public Component_Wsx6XXX card3;
public Component_Wsx6XXX card4;
public Component_Wsx6XXX card5;
public Component_Wsx6XXX card6;
public Component_Wsx6XXX card7;
public Component_Wsx6XXX card8;
public Component_Wsx6XXX card9;
public Component_HotSwap $sc12;

/**
 * Offset subtracted from the index in both switch statements, so an index equal to $scBaseIdx maps
 * to case 0 (power1); nothing in this class assigns it.
 */
public int $scBaseIdx;

ViewDD front;
ViewDD rear;

/**
 * Chain built in m$isApplicable: msw is made from the device connection, its module software
 * version string is kept, and sw_info is constructed from that string.
 */
public modSwVer msw;
public String moduleSwVersion;
public SwInfo sw_info;

/* CDD fields END */

/* CDD ctors BEGIN */
public Device_C6009()
    {
    _descriptor = Descriptor._Object;
    }
/* CDD ctors END */

/* CDD basic methods BEGIN */
protected boolean m$isApplicable(SnmpOid dev) throws Exception
    {
    // These flags are set alongside the three getters below, each of which builds a new menu or
    // dialog object on every call.
    _hasMenu = true;
    _hasDialog = true;
    _hasMonitor = true;

    // From here sw_info exists for m$getDialog, m$getMonitor and m$passCArgs; the method returns
    // true for any dev value unless one of these steps throws.
    msw = new modSwVer(dc());
    moduleSwVersion = msw.getModuleSwVersion();
    sw_info = new SwInfo(moduleSwVersion);
    return true;
    }

protected MenuDD m$getMenu() throws Exception
    {
    return new Menu_DevMenu(_dc);
    }
    
protected DialogDD m$getDialog() throws Exception {
    return new Dialog_DevCfg(_dc,sw_info).i$construct();
    }

protected DialogDD m$getMonitor()throws Exception{
    return new Dialog_DevMon(_dc,sw_info,9).i$construct();
    }

protected void m$passCArgs(int which) throws Exception
    {
    // Cases must stay in step with m$passPArgs: with $scBaseIdx 20, which 23 gives case 3 and
    // reaches card1 in both methods; values outside 0 to 12 fall to default and do nothing.
    switch( which - $scBaseIdx ) {
    case 0: h$initSub(power1,"power1",18,748); power1._$acceptCArgs(1,sw_info.hiVer,sw_info.loVer); break;
    case 1: h$initSub(power2,"power2",362,748); power2._$acceptCArgs(2,sw_info.hiVer,sw_info.loVer); break;
    case 2: h$initSub(chassisFan,"chassisFan",22,664); chassisFan._$acceptCArgs(); break;
    // The last h$initSub argument climbs by 81 per slot, from 12 for card1 to 660 for card9.
    case 3:   h$initSub( card1, "card1", 52, 12);   card1._$acceptCArgs( 1, sw_info); break;
    case 4:   h$initSub( card2, "card2", 52, 93);   card2._$acceptCArgs( 2, sw_info); break;
    case 5:   h$initSub( card3, "card3", 52, 174);   card3._$acceptCArgs( 3, sw_info); break;
    case 6:   h$initSub( card4, "card4", 52, 255);   card4._$acceptCArgs( 4, sw_info); break;
    case 7:   h$initSub( card5, "card5", 52, 336);   card5._$acceptCArgs( 5, sw_info); break;
    case 8:   h$initSub( card6, "card6", 52, 417);   card6._$acceptCArgs( 6, sw_info); break;
    case 9:   h$initSub( card7, "card7", 52, 498);   card7._$acceptCArgs( 7, sw_info); break;
    case 10:   h$initSub( card8, "card8", 52, 579);   card8._$acceptCArgs( 8, sw_info); break;
    case 11:   h$initSub( card9, "card9", 52, 660);   card9._$acceptCArgs( 9, sw_info); break;
    // $sc12 takes the one-argument h$initSub form, with no name or numbers, and an empty-argument
    // _$acceptCArgs.
    case 12: h$initSub($sc12); $sc12._$acceptCArgs(); break;
    default: break;
        }
    }

protected void m$constructViews() throws Exception
    {
    // The front view passes null for its component array, so every component, $sc12 included, is
    // listed only in the rear view.
    _views = new ViewDD[] {
           front = new ViewDD( this, "front", "cvcat:home", "device/ws-x6x09-front.gif", null),
           rear = new ViewDD(  this, "rear",  "cvcat:home", "device/ws-x6x09-rear.gif",
                new ComponentDD[]{power1,power2,chassisFan,card1, card2, card3,
                      card4, card5,card6,card7,card8,card9,$sc12})
           };
    }

protected void m$passPArgs(int which) throws Exception
    {
    switch( which - $scBaseIdx ) {
    case 0: power1._$acceptPArgs(); break;
    case 1: power2._$acceptPArgs(); break;
    case 2: chassisFan._$acceptPArgs();break;
    case 3: card1._$acceptPArgs(); break;
    case 4: card2._$acceptPArgs(); break;
    case 5: card3._$acceptPArgs(); break;
    case 6: card4._$acceptPArgs(); break;
    case 7: card5._$acceptPArgs(); break;
    case 8: card6._$acceptPArgs(); break;
    case 9: card7._$acceptPArgs(); break;
    case 10: card8._$acceptPArgs(); break;
    case 11: card9._$acceptPArgs(); break;

    case 12: $sc12._$acceptPArgs(); break;
    default:  break;
        }
    }

/* CDD basic methods END */

/* CDD custom methods BEGIN */

boolean isDottedDecimal( String s )
    {
    // Accepts any mix of digits and dots in any order: "1.2.3" and ".." return true, "1.2a"
    // returns false at its last character, and an empty string returns true because the loop never
    // runs.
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
