/*
 * Builds a second card variant on Component_Wsx6all with a status LED and an active LED, set up as
 * a selectable card with menu and dialog. It differs from the neighbouring card only in its
 * picture. Construction adds a slot-instanced shadow object whose integer scalar later feeds the
 * active LED. The status LED reads character 0 of modulePortStatus.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_Wsx6500sfm2 extends Component_Wsx6all
        implements GeneratedIf
{
    private static final boolean isADP = false;

    public Component_Wsx6500sfm2() {
        _descriptor = Descriptor._Object;
    }

    protected void m$initConsts() {
        super.m$initConsts();
        _kind = "card";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
    }
    public void _$acceptCArgs(int p$slotNo, SwInfo p$sw_info)
            throws Exception
    {
        super._$acceptCArgs(p$slotNo, p$sw_info);
        // This depends on slotNo after the superclass call. It must run before m$passPArgs, which
        // dereferences $so0 for child 1.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.3.1.1.21").inst(slotNo));
    }

    protected void m$evalCAttrs()
            throws Exception
    {
        super.m$evalCAttrs();
        _image = "card/wsx6500sfm2.gif";
    }

    public Component_WsxStatusLed $sc0;
    public Component_WsxActiveLed $sc1;
    public int $scBaseIdx;

    protected MenuDD m$getMenu()
            throws Exception
    {
        return new Menu_CardMenu(_dc, slotNo);
    }

    protected DialogDD m$getDialog()
            throws Exception
    {
        return new Dialog_Wsx6allCfg(_dc, slotNo, sw_info.hiVer, sw_info.loVer).i$construct();
    }

    public void _$acceptPArgs()
            throws Exception
    {
        super._$acceptPArgs();
    }

    /**
     * Because the field is transient, a deserialized copy holds null here until construction
     * arguments are accepted again.
     */
    public transient ShadowObject $so0;

    protected void m$passCArgs(int $scIdx) throws Exception {
        switch($scIdx - $scBaseIdx) {
            case 0:
                // The status LED is at 40 and 55; the active LED follows at 56 and 55.
                h$initSub($sc0,41-1, 54+1);
                $sc0._$acceptCArgs();
                return;
            case 1:
                h$initSub($sc1,56, 55);
                $sc1._$acceptCArgs();
                return;
            default:
                super.m$passCArgs($scIdx);
        }
    }

    protected void m$passPArgs(int $scIdx) throws Exception {
        switch($scIdx - $scBaseIdx) {
            case 0:
                $sc0._$acceptPArgs(modulePortStatus.charAt(0));
                return;
            case 1:
                // scalar().intVal() is read at each property pass, so the LED reflects the
                // object's value at that moment.
                $sc1._$acceptPArgs($so0.scalar().intVal());
                return;
            default:
                super.m$passPArgs($scIdx);
        }
    }

}
