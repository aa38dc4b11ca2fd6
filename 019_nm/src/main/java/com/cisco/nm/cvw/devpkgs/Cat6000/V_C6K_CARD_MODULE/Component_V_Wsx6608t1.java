/*
 * Builds a card view on Component_Wsx6all with a menu, a configuration dialog and the image
 * card/V_wsx6608t1.gif, plus seventeen children: one status child, eight link children and eight
 * port children. m$passCArgs maps an index, offset by $scBaseIdx, to one child, calls h$initSub
 * with that child's fixed number pair and passes slotNo and a 1-based number. m$passPArgs later
 * feeds each child one character of modulePortStatus. Indices outside the local range fall through
 * to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6608Link;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6608Status;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6608t1 extends Component_Wsx6all implements GeneratedIf {
    
    private static final boolean isADP = false;

    @Override
    protected void m$initConsts() {
        // The superclass defaults are applied first, then the menu and dialog flags are switched
        // on, overriding them.
        super.m$initConsts();
        _hasMenu = true;
        _hasDialog = true;
    }
    
    
    
    /**
     * Only delegates; the slotNo and sw_info fields used by the other methods belong to the
     * superclass.
     */
    public void _$acceptCArgs(int p_slotNo, SwInfo p_sw_info) throws Exception {
        super._$acceptCArgs(p_slotNo, p_sw_info);
    }

    @Override
    protected void m$evalCAttrs() throws Exception {
        // Set after super so this image wins over any image the superclass assigned.
        super.m$evalCAttrs();
        _image = "card/V_wsx6608t1.gif";
    }

    @Override
    protected MenuDD m$getMenu() throws Exception {
        // Each call creates a fresh Menu_CardMenu from _dc and slotNo.
        return new Menu_CardMenu(_dc, slotNo);
    }

    @Override
    protected DialogDD m$getDialog() throws Exception {
        // Reads sw_info.hiVer and sw_info.loVer, so this throws NullPointerException if sw_info is
        // still null; the dialog is returned after i$construct().
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    @Override
    protected void m$passCArgs(int idx) throws Exception {
        switch (idx - $scBaseIdx) {
            case 0:
                // Unlike every other child, the status child is given no construction arguments.
                h$initSub($sc0, 15, 15);
                $sc0._$acceptCArgs();
                break;
            case 1:
                h$initSub($sc1, 16, 63);
                $sc1._$acceptCArgs(slotNo, 1);
                break;
            case 2:
                h$initSub($sc2, 16, 169);
                $sc2._$acceptCArgs(slotNo, 2);
                break;
            case 3:
                h$initSub($sc3, 16, 205);
                $sc3._$acceptCArgs(slotNo, 3);
                break;
            case 4:
                h$initSub($sc4, 16, 311);
                $sc4._$acceptCArgs(slotNo, 4);
                break;
            case 5:
                h$initSub($sc5, 16, 348);
                $sc5._$acceptCArgs(slotNo, 5);
                break;
            case 6:
                h$initSub($sc6, 16, 454);
                $sc6._$acceptCArgs(slotNo, 6);
                break;
            case 7:
                h$initSub($sc7, 16, 490);
                $sc7._$acceptCArgs(slotNo, 7);
                break;
            case 8:
                h$initSub($sc8, 16, 598);
                $sc8._$acceptCArgs(slotNo, 8);
                break;
            case 9:
                h$initSub($sc9, 27, 60);
                // Ports get ifMapper and sw_info in addition to slotNo and their number.
                $sc9._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
                break;
            case 10:
                h$initSub($sc10, 27, 160);
                $sc10._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
                break;
            case 11:
                h$initSub($sc11, 27, 200);
                $sc11._$acceptCArgs(ifMapper, slotNo, 3, sw_info);
                break;
            case 12:
                h$initSub($sc12, 27, 300);
                $sc12._$acceptCArgs(ifMapper, slotNo, 4, sw_info);
                break;
            case 13:
                h$initSub($sc13, 27, 340);
                $sc13._$acceptCArgs(ifMapper, slotNo, 5, sw_info);
                break;
            case 14:
                h$initSub($sc14, 27, 440);
                $sc14._$acceptCArgs(ifMapper, slotNo, 6, sw_info);
                break;
            case 15:
                h$initSub($sc15, 27, 480);
                $sc15._$acceptCArgs(ifMapper, slotNo, 7, sw_info);
                break;
            case 16:
                h$initSub($sc16, 27, 580);
                $sc16._$acceptCArgs(ifMapper, slotNo, 8, sw_info);
                break;
            default:
                // Indices this class does not own, such as those below $scBaseIdx or above
                // $scBaseIdx + 16, are handled by the superclass.
                super.m$passCArgs(idx);
        }
    }

    @Override
    protected void m$passPArgs(int idx) throws Exception {
        switch (idx - $scBaseIdx) {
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
                // Ports 1 to 8 read the same positions as links 1 to 8, so $sc16 and $sc8 both see
                // charAt(8).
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
                super.m$passPArgs(idx);
        }
    }

    public Component_V_Wsx6608t1() {
        // Each instance uses the shared Descriptor._Object.
        _descriptor =  Descriptor._Object;
    }

    /**
     * Status child, at local index 0.
     */
    public Component_Wsx6608Status $sc0;
    public Component_Wsx6608Link $sc1;
    public Component_Wsx6608Link $sc2;
    public Component_Wsx6608Link $sc3;
    public Component_Wsx6608Link $sc4;
    public Component_Wsx6608Link $sc5;
    public Component_Wsx6608Link $sc6;
    public Component_Wsx6608Link $sc7;
    public Component_Wsx6608Link $sc8;
    /**
     * Ports 1 to 8 occupy local indices 9 to 16 and use this package's port type.
     */
    public Component_V_Wsx6608Port $sc9;
    public Component_V_Wsx6608Port $sc10;
    public Component_V_Wsx6608Port $sc11;
    public Component_V_Wsx6608Port $sc12;
    public Component_V_Wsx6608Port $sc13;
    public Component_V_Wsx6608Port $sc14;
    public Component_V_Wsx6608Port $sc15;
    public Component_V_Wsx6608Port $sc16;
    /**
     * Base offset for both pass methods; it is 0 unless something assigns it.
     */
    public int $scBaseIdx;

}
