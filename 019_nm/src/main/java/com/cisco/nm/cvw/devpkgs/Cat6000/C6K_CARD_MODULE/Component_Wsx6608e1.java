/*
 * Models a card with one status LED, eight link LEDs and eight ports, extending Component_Wsx6all.
 * Children are set up one at a time by index. m$passCArgs places each child at fixed pixel
 * coordinates and gives it slot and port data. m$passPArgs then feeds each child one character of
 * the inherited modulePortStatus string. The card also supplies a card menu keyed by slot and a
 * configuration dialog keyed by slot and software version. Any index outside its seventeen
 * children goes to the parent class.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_Wsx6608e1
        extends Component_Wsx6all
        implements GeneratedIf {
    private final static boolean isADP = false;

    public Component_Wsx6608e1() {
        super();
        _descriptor = Descriptor._Object;
    }

    /**
     * The parent's constants are applied first, so the two flags set here take precedence over
     * them.
     */
    protected void m$initConsts() {
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }

    // submodules ...
    public Component_Wsx6608Status $sc0; //led 0
    /**
     * Children $sc0 to $sc16 match the switch offsets: 0 is the status LED, 1 to 8 are link LEDs,
     * and 9 to 16 are ports 1 to 8.
     */
    public Component_Wsx6608Link $sc1;   //led 1
    public Component_Wsx6608Link $sc2;   //led 2
    public Component_Wsx6608Link $sc3;   //led 3
    public Component_Wsx6608Link $sc4;   //led 4
    public Component_Wsx6608Link $sc5;   //led 5
    public Component_Wsx6608Link $sc6;   //led 6
    public Component_Wsx6608Link $sc7;   //led 7
    public Component_Wsx6608Link $sc8;   //led 8
    public Component_Wsx6608Port $sc9;   //port 1
    public Component_Wsx6608Port $sc10;  //port 2
    public Component_Wsx6608Port $sc11;  //port 3
    public Component_Wsx6608Port $sc12;  //port 4
    public Component_Wsx6608Port $sc13;  //port 5
    public Component_Wsx6608Port $sc14;  //port 6
    public Component_Wsx6608Port $sc15;  //port 7
    public Component_Wsx6608Port $sc16;  //port 8
    /**
     * Subtracted from scIdx in both switches, so offset k selects child $sc k.
     */
    public int $scBaseIdx;

    public void _$acceptCArgs(int slotNo, SwInfo sw_info) throws Exception {
        super._$acceptCArgs(slotNo, sw_info);
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/wsx6608e1.gif";
    }

    protected MenuDD m$getMenu()
            throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog()
            throws Exception {
        // Passes the slot and the hiVer and loVer parts of sw_info, then builds the dialog with
        // i$construct.
        return (new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer,
                sw_info.loVer)).i$construct();
    }

    // parent arguments
    public void _$acceptPArgs()
            throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int scIdx)
            throws Exception {
        // All LEDs sit at y 60 and all ports at y 32. For example, scIdx = $scBaseIdx + 12 selects
        // $sc12, placed at (300, 32) as port 4 of this slot, while link LED 4 sits at (312, 60).
        switch (scIdx - $scBaseIdx) {
            case 0:
                // The status LED takes no configuration arguments.
                h$initSub($sc0, 17, 60);
                $sc0._$acceptCArgs();
                break;
            case 1:
                h$initSub($sc1, 65, 60);
                $sc1._$acceptCArgs(slotNo, 1);
                break;
            case 2:
                h$initSub($sc2, 170, 60);
                $sc2._$acceptCArgs(slotNo, 2);
                break;
            case 3:
                h$initSub($sc3, 206, 60);
                $sc3._$acceptCArgs(slotNo, 3);
                break;
            case 4:
                h$initSub($sc4, 312, 60);
                $sc4._$acceptCArgs(slotNo, 4);
                break;
            case 5:
                h$initSub($sc5, 348, 60);
                $sc5._$acceptCArgs(slotNo, 5);
                break;
            case 6:
                h$initSub($sc6, 454, 60);
                $sc6._$acceptCArgs(slotNo, 6);
                break;
            case 7:
                h$initSub($sc7, 490, 60);
                $sc7._$acceptCArgs(slotNo, 7);
                break;
            case 8:
                h$initSub($sc8, 600, 60);
                $sc8._$acceptCArgs(slotNo, 8);
                break;
            case 9:
                h$initSub($sc9, 60, 32);
                // Each port receives the inherited ifMapper and sw_info along with its own 1-based
                // port number.
                $sc9._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                break;
            case 10:
                h$initSub($sc10, 160, 32);
                $sc10._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                break;
            case 11:
                h$initSub($sc11, 200, 32);
                $sc11._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                break;
            case 12:
                h$initSub($sc12, 300, 32);
                $sc12._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                break;
            case 13:
                h$initSub($sc13, 340, 32);
                $sc13._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                break;
            case 14:
                h$initSub($sc14, 440, 32);
                $sc14._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                break;
            case 15:
                h$initSub($sc15, 480, 32);
                $sc15._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                break;
            case 16:
                h$initSub($sc16, 580, 32);
                $sc16._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                break;
            default:
                // Any other offset, including negative ones, is handled by the parent class
                // implementation.
                super.m$passCArgs(scIdx);
                break;
        }
    }

    protected void m$passPArgs(int scIdx)
            throws Exception {
        // Character 0 of modulePortStatus goes to the status LED. Character n, from 1 to 8, goes
        // to both link LED n and port n, so each port and its LED get the same value. The string
        // needs at least nine characters, or charAt throws StringIndexOutOfBoundsException.
        switch (scIdx - $scBaseIdx) {
            case 0:
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                break;
            case 1:
                $sc1._$acceptPArgs(modulePortStatus.charAt(1));
                break;
            case 2:
                $sc2._$acceptPArgs(modulePortStatus.charAt(2));
                break;
            case 3:
                $sc3._$acceptPArgs(modulePortStatus.charAt(3));
                break;
            case 4:
                $sc4._$acceptPArgs(modulePortStatus.charAt(4));
                break;
            case 5:
                $sc5._$acceptPArgs(modulePortStatus.charAt(5));
                break;
            case 6:
                $sc6._$acceptPArgs(modulePortStatus.charAt(6));
                break;
            case 7:
                $sc7._$acceptPArgs(modulePortStatus.charAt(7));
                break;
            case 8:
                $sc8._$acceptPArgs(modulePortStatus.charAt(8));
                break;
            case 9:
                // Port 1 reads character 1, the same one link LED 1 received. The char widens to
                // the int state of Component_Wsx6608Port.
                $sc9._$acceptPArgs(modulePortStatus.charAt(1));
                break;
            case 10:
                $sc10._$acceptPArgs(modulePortStatus.charAt(2));
                break;
            case 11:
                $sc11._$acceptPArgs(modulePortStatus.charAt(3));
                break;
            case 12:
                $sc12._$acceptPArgs(modulePortStatus.charAt(4));
                break;
            case 13:
                $sc13._$acceptPArgs(modulePortStatus.charAt(5));
                break;
            case 14:
                $sc14._$acceptPArgs(modulePortStatus.charAt(6));
                break;
            case 15:
                $sc15._$acceptPArgs(modulePortStatus.charAt(7));
                break;
            case 16:
                $sc16._$acceptPArgs(modulePortStatus.charAt(8));
                break;
            default:
                super.m$passPArgs(scIdx);
                break;
        }
    }

}
