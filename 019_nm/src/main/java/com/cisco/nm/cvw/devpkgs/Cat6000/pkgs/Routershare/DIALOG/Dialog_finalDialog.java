/*
 * Dialog for one device interface, titled with the device's IP address and a channel label. create
 * builds an instance and returns whatever Device.getEffDialogDD gives for it. m$construct reads
 * two scalars for the interface index, the type and locIfFSIPCheck, and from them picks which
 * categories to create. The categories and their groups reach back to this dialog's public inst
 * field to bind their properties to the same interface index, so inst must be set before
 * h$setCategories builds them.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Dialog_finalDialog extends DialogDD implements GeneratedIf
{
    private static final boolean isADP = false;
    public String    channel;
    /**
     * Interface index passed to create; m$construct copies it into inst.
     */
    public int       indexf;
    public transient ShadowObject $so0;
    /**
     * Result of readIfType, or -1 when the read fails; it chooses which protocol categories are
     * created.
     */
    public int                    type;
    /**
     * Index that every category, group and table filter reads through the owning dialog; it equals
     * indexf once m$construct has run.
     */
    public int                    inst;
    public transient ShadowObject $so1;
    /**
     * -1 when the read fails, which leaves out the Fast Serial category even when type is 22.
     */
    public int                    locIfFSIPCheck;
    
    public static DialogDD create(DeviceContext dc, int p$indexf, String p$channel) throws Exception
		{
			return Device.getEffDialogDD(new Dialog_finalDialog(dc, p$indexf, p$channel));
		}
    /**
     * Same as the other create, but with a null DeviceContext passed to the superclass.
     */
    public static DialogDD create(int p$indexf, String p$channel) throws Exception
		{
			return Device.getEffDialogDD(new Dialog_finalDialog(null, p$indexf, p$channel));
		}
    
    public Dialog_finalDialog(DeviceContext dc, int p$indexf, String p$channel)
		throws Exception
		{
			super(dc);
			indexf = p$indexf;
			channel = p$channel;
		}


    // Reads the interface type; -1 when it cannot be read
    private int readIfType() {
    try {
        return $so0.scalar().intVal();
    }
    catch (Exception exception) {
        // -1 matches none of the type values tested in m$construct, so a failed read leaves only
        // the Interface category.
        return -1;
    }
    }
    // Reads the Fast Serial check value; -1 when it cannot be read
    private int readLocIfFSIPCheck() {
    try {
        return $so1.scalar().intVal();
    }
    catch (Exception exception) {
        return -1;
    }
    }
    
    protected DialogDD m$construct() throws Exception
    {
        this._descriptor = Descriptor._Object;
        this._dialog = this;
        // $so0 must be assigned before readIfType reads it. If it were still null, the
        // NullPointerException would be caught and type would silently become -1.
        this.$so0 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.3").inst(this.indexf));
        this.type = this.readIfType();
        // inst is set here because $so1 on the next line is built with it, and the categories read
        // it later.
        this.inst = this.indexf;
        this.$so1 = this._dc.createImmediateSO(Dsg.get(".1.3.6.1.4.1.9.2.2.2.1.2").inst(this.inst));
        this.locIfFSIPCheck = this.readLocIfFSIPCheck();
        // The title is the device address, a colon, two spaces, then the channel string.
        this._title = new StringBuffer().append(this.dc().ipAddress()).append(":  ").append(this.channel).toString();
        // Slots whose condition fails hold null. With type 32 the array keeps Interface plus the
        // three Frame Relay entries. Types 5 and 16 both give the three X25 entries. Type 22 adds
        // Fast Serial only when locIfFSIPCheck is not -1.
        this.h$setCategories(new CategoryDD[] { new Dialog_finalDialog$1(this, this._dialog, "", "Interface", "config:Typical_Interface_Configuration_Information"),
                (this.locIfFSIPCheck == -1 || this.type != 22) ? null : new DialogFinalDialogClosure3(this, this._dialog, "", "Fast Serial", "config:Fast_Serial_Port_Configuration_Information"),
                (this.type != 5 && this.type != 16) ? null : new DialogFinalDialogClosure5(this, this._dialog, "", "X25", "config:X_25_Port_Configuration_Information"),
                (this.type != 5 && this.type != 16) ? null : new DialogFinalDialogClosure7(this, this._dialog, "", "X25 Circuits", "config:X_25_Port_Configuration_Information"),
                (this.type != 5 && this.type != 16) ? null : new Dialog_finalDialog$10(this, this._dialog, "", "X25 Circuits ...", ""),
                (this.type != 32) ? null : new Dialog_finalDialog$11(this, this._dialog, "", "Frame Relay - DLC", "config:Frame_Relay_Port_Configuration_Information"),
                (this.type != 32) ? null : new Dialog_finalDialog$13(this, this._dialog, "", "Frame Relay Circuits", "config:Frame_Relay_Port_Configuration_Information"),
                (this.type != 32) ? null : new Dialog_finalDialog$16(this, this._dialog, "", "Frame Relay Circuits...", ""),
                (this.type != 17) ? null : new Dialog_finalDialog$17(this, this._dialog, "", "SDLC", "cvsna:cvsna_sdlc_conf_sdlc"),
                (this.type != 17) ? null : new Dialog_finalDialog$19(this, this._dialog, "", "SDLC Address Table", "cvsna:cvsna_sdlc_conf_sdlc"),
                (this.type != 17) ? null : new DialogFinalDialogClosure22(this, this._dialog, "", "SDLC ...", "") });
        return this;
    }
}
