/*
 * Defines the CPU configuration dialog for this device package, backed by a procs helper that
 * supplies the CPU index. Construction sets the descriptor, reads that index, then installs one
 * category whose group reads the index when it is built.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.cvw.ucl.DeviceContext;

public class Dialog_CPUCfg extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;

    public Dialog_CPUCfg(DeviceContext dc, procs pp) throws Exception
    {
        super(dc);
        common = pp;
    }

    /**
     * Both factories pass the new dialog through Device.getEffDialogDD and return its result; the
     * one-argument form passes a null device context.
     */
    public static DialogDD create(DeviceContext dc, procs pp) throws Exception{
       return Device.getEffDialogDD( new Dialog_CPUCfg(dc, pp));
    }
    public static DialogDD create(procs pp) throws Exception{
        return Device.getEffDialogDD( new Dialog_CPUCfg( null, pp));
    }
    protected DialogDD m$construct() throws Exception
    {
        _descriptor = Descriptor._Object;
        _dialog = (DialogDD)this;
        // Must run before the category is created, since its group binds every card property to
        // this index.
        index = common.cpuindex();

        h$setCategories(new CategoryDD[]
        {
           // Category Card
            new Dialog_CPUCfg$1(this, _dialog, "", "Card", "config:Displaying_Card_Configuration_Information")
        });
    return this;
}  

///////////////////////////////////////////// BEGIN GENERATED AREA (  ) 
    public procs common;
    public int index;
///////////////////////////////////////////// END GENERATED AREA 
}
