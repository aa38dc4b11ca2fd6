/*
 * Extends Component_Wsx6all with one child, $sc0, a Component_WsxStatusLed, plus its own status
 * and interface data. Its lifecycle overrides call the superclass first and then add their own
 * step. _$acceptCArgs creates two shadow objects for the inherited slotNo, reads $so1 into ifIdx0
 * and looks up ifMapper, and m$evalPAttrs copies $so0's string into modulePortStatus. m$passCArgs
 * and m$passPArgs handle local index 0 for $sc0 and pass every other index to the superclass.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6066slbsapc
    extends Component_Wsx6all
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public Component_WsxStatusLed $sc0;
    public int $scBaseIdx;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    /**
     * This field and ifMapper hide the same-named fields inherited from the superclass, so
     * superclass code keeps using its own copies while this class reads these.
     */
    public String modulePortStatus;
    public int ifIdx0;
    public SimpleIfMapper ifMapper;

    public void _$acceptCArgs(int i, SwInfo s) throws Exception {
        // Runs before the slot-keyed shadow objects are created, which read the inherited slotNo.
        super._$acceptCArgs(i, s);
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
        $so1 = _dc.createImmediateSO(Dsg.getNext(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo));
        ifIdx0 = $so1.scalar().intVal();
        // Looked up at creation time here, so ifMapper is set as soon as creation arguments are
        // accepted.
        ifMapper = Cat6KIfMapper.getIfMapper(dc());
    }

    protected void m$initConsts() {
        super.m$initConsts();
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();
        _image = "card/wsx6066slbsk9.gif";
    }

    /**
     * The menu receives only _dc and slotNo; ifMapper is not passed to it.
     */
    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog() throws Exception {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs() throws Exception {
        super._$acceptPArgs();
    }

    protected void m$evalPAttrs() throws Exception {
        super.m$evalPAttrs();
        // Runs after the superclass refresh and fills this class's own modulePortStatus, not the
        // inherited one.
        modulePortStatus = $so0.scalar().stringVal();
    }

    protected void m$passCArgs(int i) throws Exception {
        switch (i - $scBaseIdx) {
            case 0:
                h$initSub($sc0, 30, 50);
                $sc0._$acceptCArgs();
                break;

            default:
                // Other local indexes go to the superclass so its children are still set up.
                super.m$passCArgs(i);
                break;
        }
    }

    protected void m$passPArgs(int i) throws Exception {
        switch (i - $scBaseIdx) {
            case 0:
                // Needs m$evalPAttrs to have filled this class's modulePortStatus with at least
                // one character, or this call throws.
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                break;

            default:
                super.m$passPArgs(i);
                break;
        }
    }

    public Component_Wsx6066slbsapc() {
        _descriptor = Descriptor._Object;
    }
}
