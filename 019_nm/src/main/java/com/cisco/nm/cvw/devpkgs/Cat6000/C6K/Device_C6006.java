/*
 * Models a six-card chassis with two power supplies, a chassis fan, six cards and a hot-swap
 * watcher. m$isApplicable accepts every device and builds sw_info from the module software
 * version. The menu, dialog, monitor, power supply and card setup all use sw_info, which only
 * m$isApplicable sets, so it has to run before them. m$passCArgs and m$passPArgs use the same
 * index layout (0–1 power supplies, 2 fan, 3–8 cards, 9 hot swap) relative to $scBaseIdx; the
 * first places each subcomponent and hands it configuration arguments. m$constructViews builds a
 * front view with no components and a rear view listing all ten.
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

/**
 * IMPORTANT NOTICE: GENERATED CODE -- DO NOT MAKE CHANGES HERE
 */
public class Device_C6006 extends DeviceDD implements GeneratedIf {

    private static final boolean isADP = false;

    // subcomponents config
    public Component_Ps power1;

    public Component_Ps power2;

    public Component_ChassisFan chassisFan;

    /**
     * card1 through card6 receive slot numbers 1 through 6 in m$passCArgs.
     */
    public Component_Wsx6XXX card1;

    public Component_Wsx6XXX card2;

    public Component_Wsx6XXX card3;

    public Component_Wsx6XXX card4;

    public Component_Wsx6XXX card5;

    public Component_Wsx6XXX card6;

    // hot swap detection
    public Component_HotSwap $sc9;

    // GENERATED VARS

    public int $scBaseIdx;

    /**
     * Assigned in m$constructViews; front carries no component list.
     */
    ViewDD front, rear;

    public Device_C6006() {

        _descriptor = Descriptor._Object;
    }
    
    public modSwVer msw;
    public String moduleSwVersion;
    public SwInfo sw_info;

    /**
     * Sets the menu, dialog and monitor flags and returns true whatever oid is passed.
     */
    protected boolean m$isApplicable(SnmpOid oid) throws Exception {

        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;

        // decide the applicability
        msw = new modSwVer(dc());
        // The version string read through the device context becomes the SwInfo shared by the
        // dialogs, the power supplies and the cards.
        moduleSwVersion = msw.getModuleSwVersion();
        sw_info = new SwInfo(moduleSwVersion);
        
        return true;
    }

    protected MenuDD m$getMenu() throws Exception {

        return new Menu_DevMenu(_dc);
    }

    protected DialogDD m$getDialog() throws Exception {

        return new Dialog_DevCfg(_dc, sw_info).i$construct();

    }

    protected DialogDD m$getMonitor() throws Exception {

        return new Dialog_DevMon(_dc, sw_info,6).i$construct();
        }

    protected void m$passCArgs(int subIdx) throws Exception {

        // Offsets outside 0–9 are ignored. The offsets here, in m$passPArgs and the order of the
        // rear view's component list must stay aligned.
        switch (subIdx - $scBaseIdx) {

        case 0: // power1

            h$initSub(power1, "power1", 18, 500 + 5); //$NON-NLS-1$

            // Power supplies receive their index plus the major and minor numbers from sw_info,
            // while the cards below receive their slot number and the whole sw_info.
            power1._$acceptCArgs(1, sw_info.hiVer, sw_info.loVer);

            break;

        case 1: // power2

            h$initSub(power2, "power2", 362, 500 + 5); //$NON-NLS-1$

            power2._$acceptCArgs(2, sw_info.hiVer, sw_info.loVer);

            break;

        case 2: // chassisFan

            h$initSub(chassisFan, "chassisFan", 22, 415 + 5); //$NON-NLS-1$
            chassisFan._$acceptCArgs();

            break;

        case 3: // card1

            // The six cards share the first coordinate, 52, and step 81 apart in the second: 7,
            // 88, 169, 250, 331, 412, each with 5 added.
            h$initSub(card1, "card1", 52, 7 + 5); //$NON-NLS-1$

            card1._$acceptCArgs(1, sw_info);

            break;

        case 4: // card2

            h$initSub(card2, "card2", 52, 88 + 5); //$NON-NLS-1$

            card2._$acceptCArgs(2, sw_info);

            break;

        case 5: // card3

            h$initSub(card3, "card3", 52, 169 + 5); //$NON-NLS-1$

            card3._$acceptCArgs(3, sw_info);

            break;

        case 6: // card4

            h$initSub(card4, "card4", 52, 250 + 5); //$NON-NLS-1$

            card4._$acceptCArgs(4, sw_info);

            break;

        case 7: // card5

            h$initSub(card5, "card5", 52, 331 + 5); //$NON-NLS-1$

            card5._$acceptCArgs(5, sw_info);

            break;

        case 8: // card6

            h$initSub(card6, "card6", 52, 412 + 5); //$NON-NLS-1$

            card6._$acceptCArgs(6, sw_info);

            break;

        case 9: // hot swap

            // The hot-swap watcher is initialized without a name or position, unlike the visible
            // subcomponents.
            h$initSub($sc9);

            $sc9._$acceptCArgs();

            break;
        }
    }

    protected void m$constructViews() throws Exception {

        // All ten subcomponents, including the hot-swap watcher, belong to the rear view only.
        _views = new ViewDD[] {

        front = new ViewDD(this, "front", "cvcat:home", "device/ws-x6x06-front.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        null),

                rear = new ViewDD(this, "rear", "cvcat:home", "device/ws-x6x06-rear.gif", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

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

                        $sc9

                        })
        };
    }

    protected void m$passPArgs(int subIdx) throws Exception {

        switch (subIdx - $scBaseIdx) {

        case 0: // power1

            power1._$acceptPArgs();

            break;

        case 1: // power2

            power2._$acceptPArgs();

            break;

        case 2: // chassisFan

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

        case 9: // hot swap

            $sc9._$acceptPArgs();

            break;
        }
    }

    boolean isDottedDecimal(String str) {

        // Returns true only if every character is a '.' or a digit, so "", "." and "1..2" all
        // return true, while a null argument throws from str.length().
        int length = str.length();

        for (int i = 0; i < length; i++) {

            char ch = str.charAt(i);

            if (ch == '.' || Character.isDigit(ch))

                continue;

            return false;
        }
        return true;
    }

    void resetDevice() {
    }

    void clearDevice() {
    }
}
