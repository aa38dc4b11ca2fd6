/*
 * Models a card directly on ComponentDD with one child, $sc0, a Component_WsxStatusLed.
 * _$acceptCArgs stores the slot and software info, makes two shadow objects keyed by the slot and
 * reads $so1 at once into ifIdx0. m$evalCAttrs sets the image and looks up ifMapper, and
 * m$evalPAttrs copies $so0's string into modulePortStatus. The child gets fixed values at creation
 * and the first character of that string on refresh. The menu is built from the slot, version
 * fields and ifMapper.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.cvw.devpkgs.SwitchAddlets.IfMapper.SimpleIfMapper;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6066slbapc
    extends ComponentDD
    implements GeneratedIf
{
    private static final boolean isADP = false;
    public Component_WsxStatusLed $sc0;
    public int $scBaseIdx;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public String modulePortStatus;
    public int ifIdx0;
    public int slotNo;
    public SwInfo sw_info;
    public SimpleIfMapper ifMapper;

    public void _$acceptCArgs(int i, SwInfo s) throws Exception {
        slotNo = i;
        sw_info = s;
        // $so0 is only created here; its value is read later, in m$evalPAttrs.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.15").inst(slotNo));
        // $so1 is read straight away, so ifIdx0 takes its value when creation arguments arrive and
        // is not re-read by m$evalPAttrs.
        $so1 = _dc.createImmediateSO(Dsg.getNext(".1.3.6.1.4.1.9.5.1.4.1.1.11").inst(slotNo));
        ifIdx0 = $so1.scalar().intVal();
    }

    protected void m$evalCAttrs() throws Exception {
        _image = "card/wsx6066slbapc.gif";
        // m$getMenu passes this field on, so a menu built before this runs receives null.
        ifMapper = Cat6KIfMapper.getIfMapper(dc());
    }

    protected void m$initConsts() {
        _isSelectable = true;
        _hasMenu = true;
    }

    protected MenuDD m$getMenu() throws Exception {
        return new Menu_CardMenu1(_dc, slotNo, sw_info.hiVer, sw_info.loVer, ifMapper);
    }

    public void _$acceptPArgs() throws Exception {
    }

    protected void m$evalPAttrs() throws Exception {
        modulePortStatus = $so0.scalar().stringVal();
    }

    protected void m$passCArgs(int i) throws Exception {
        switch (i - $scBaseIdx) {
            case 0:
                h$initSub($sc0, 30, 50);
                $sc0._$acceptCArgs();
                break;

            // Other indexes are ignored rather than passed to ComponentDD.
            default:
                break;
        }
    }

    protected void m$passPArgs(int i) throws Exception {
        switch (i - $scBaseIdx) {
            case 0:
                // Needs m$evalPAttrs to have filled modulePortStatus with at least one character,
                // or this call throws.
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                break;

            default:
                break;
        }
    }

    public Component_Wsx6066slbapc() {
        _descriptor = Descriptor._Object;
    }
}
