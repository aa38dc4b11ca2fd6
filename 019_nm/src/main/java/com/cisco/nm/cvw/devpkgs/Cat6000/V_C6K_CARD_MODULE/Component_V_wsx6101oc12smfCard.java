/*
 * Models a card with ten child components on top of Component_Wsx6all: a status LED, two
 * Component_WsxRxTxLed, a Component_WsxATMLINKLed, active and new-signal LEDs for ports 1 and 2,
 * and a Component_V_WsxOc12Port for each of those ports. _$acceptCArgs hands slot and software
 * info to the superclass and then creates two shadow objects. m$evalCAttrs reads a table of index
 * pairs and port 1's ifIndex, and getif matches them to find the interface the link LED watches.
 * Both dispatch methods reach each child through its offset from $scBaseIdx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Dialog_Wsx6allCfg;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Menu_CardMenu;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.msglog.LogMsg;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_V_wsx6101oc12smfCard
    extends Component_Wsx6all
    implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_V_wsx6101oc12smfCard() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
        _kind = "card";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }
    public void _$acceptCArgs(int newSlotNo, SwInfo newSwInfo) throws Exception {
        // slotNo is not assigned in this method yet keys the second shadow object (slot, port 1),
        // so it must be set once the superclass call returns.
        super._$acceptCArgs(newSlotNo, newSwInfo);
        $so0 = _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.31.1.2.1.3"));
        $so1 = _dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo).inst(1));
    }
    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/V_wsx6101oc12smf.gif";
        // intIndex yields the walked table's row indexes as an int[][], whose columns 0 and 1
        // getif compares.
        stkif = $so0.rows().intIndex();
        if_index1 = $so1.scalar().intVal();
        // Depends on stkif and if_index1 just read. When no row matches, the value is 1, and the
        // link LED created in case 3 of m$passCArgs watches interface 1.
        stkif_index = getif(stkif, if_index1);
    }
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }
    protected DialogDD m$getDialog() throws Exception {
        // sw_info must be non-null because hiVer and loVer are read from it. The method returns
        // whatever i$construct returns, not the object built here.
        DialogDD _dialog = new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer);
        _dialog = _dialog.i$construct();
        return _dialog;
    }
    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$passCArgs(int subIdx) throws Exception {
        // The offset 0 to 9 selects this card's child; any other value, negative included, is
        // passed to the superclass. h$initSub is given the child and two fixed numbers before the
        // child receives its constructor arguments.
        switch (subIdx - $scBaseIdx) {
        case 0:
            h$initSub($sc0, 16, 38);
            $sc0._$acceptCArgs();
            break;
        case 1:
            h$initSub($sc1, 49, 161);
            $sc1._$acceptCArgs();
            break;
        case 2:
            h$initSub($sc2, 37, 161);
            $sc2._$acceptCArgs();
            break;
        case 3:
            h$initSub($sc3, 26, 161);
            $sc3._$acceptCArgs(slotNo, stkif_index);
            break;
        case 4:
            // Cases 4 to 7 give the per-port LEDs port 1 or 2, and each LED then resolves that
            // port's ifIndex on its own.
            h$initSub($sc4, 48, 207);
            $sc4._$acceptCArgs(slotNo, 1);
            break;
        case 5:
            h$initSub($sc5, 37, 207);
            $sc5._$acceptCArgs(slotNo, 1);
            break;
        case 6:
            h$initSub($sc6, 48, 405);
            $sc6._$acceptCArgs(slotNo, 2);
            break;
        case 7:
            h$initSub($sc7, 37, 405);
            $sc7._$acceptCArgs(slotNo, 2);
            break;
        case 8:
            h$initSub($sc8, 36, 223);
            // Port components receive the inherited ifMapper, the slot, port 1 (case 8) or port 2
            // (case 9), and the software info.
            $sc8._$acceptCArgs(ifMapper, slotNo, 1, sw_info);
            break;
        case 9:
            h$initSub($sc9, 36, 421);
            $sc9._$acceptCArgs(ifMapper, slotNo, 2, sw_info);
            break;
        default:
            super.m$passCArgs(subIdx);
        }
    }
    protected void m$passPArgs(int subIdx) throws Exception {
        // modulePortStatus must hold at least three characters, since children 0, 8 and 9 take
        // characters 0, 1 and 2; a shorter string makes charAt throw
        // StringIndexOutOfBoundsException.
        switch (subIdx - $scBaseIdx) {
        case 0:
            $sc0._$acceptPArgs(modulePortStatus.charAt(0));
            break;
        case 1:
            $sc1._$acceptPArgs();
            break;
        case 2:
            $sc2._$acceptPArgs();
            break;
        case 3:
            $sc3._$acceptPArgs();
            break;
        case 4:
            $sc4._$acceptPArgs();
            break;
        case 5:
            $sc5._$acceptPArgs();
            break;
        case 6:
            $sc6._$acceptPArgs();
            break;
        case 7:
            $sc7._$acceptPArgs();
            break;
        case 8:
            $sc8._$acceptPArgs(modulePortStatus.charAt(1));
            break;
        case 9:
            $sc9._$acceptPArgs(modulePortStatus.charAt(2));
            break;
        default:
            super.m$passPArgs(subIdx);
        }
    }

    // Returns the higher-layer interface stacked on the given ifIndex, or 1 if none is found.
    int getif(int[][] ifStack, int ifIndex){
        // Returns column 0 of the first row, in array order, with a nonzero column 0 and column 1
        // equal to ifIndex. With rows {0,7} and {30,7} and ifIndex 7, the zero row is passed over
        // and 30 comes back.
        for (int i = 0; i< ifStack.length; i++) {
            if ((ifStack[i][0]!= 0) && (ifStack[i][1]== ifIndex)) {
                return ifStack[i][0];
            }
        }
        // An empty array or no matching row ends here: an error is logged and 1 is returned, with
        // no exception.
        LogMsg.error(this, "can not get ATM ifStackTable");
        return 1;
    }

    public Component_WsxStatusLed $sc0;
    public Component_WsxRxTxLed $sc1;
    public Component_WsxRxTxLed $sc2;
    public Component_WsxATMLINKLed $sc3;
    public Component_WsxATMActiveLed $sc4;
    public Component_WsxATMNewSignalLed $sc5;
    public Component_WsxATMActiveLed $sc6;
    public Component_WsxATMNewSignalLed $sc7;
    public Component_V_WsxOc12Port $sc8;
    public Component_V_WsxOc12Port $sc9;
    /**
     * Both dispatch methods subtract this from subIdx so that offsets 0 to 9 line up with $sc0 to
     * $sc9.
     */
    public int $scBaseIdx;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int if_index1;
    public int stkif_index;
    public int[][] stkif;
}
