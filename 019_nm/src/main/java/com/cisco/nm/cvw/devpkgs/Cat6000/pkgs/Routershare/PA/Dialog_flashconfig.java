/*
 * Builds the dialog for one flash device, picked by inst, on the device in the given context.
 * m$construct reads the device description and the list of file names during construction, titles
 * the dialog with the device IP address and that description, and adds an information category
 * plus, only when file names could be read, a contents category. Each category's m$construct
 * builds its group with the same inst.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PA;

import com.cisco.nm.cvw.cddapi.Device;
import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.ucl.DeviceContext;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

//--------------------------------------------------
// DialogDD: Flash Devices
//--------------------------------------------------
public class Dialog_flashconfig extends DialogDD implements GeneratedIf {
    private static final boolean isADP = false;
    public transient ShadowObject $so0;
    public transient ShadowObject $so1;
    public int inst;
    public String flashDescr;
    public String[] flashFileName;

    /**
     * Any exception while reading, including one from a missing $so0, turns into null.
     */
    private String readFlashDescr() {
        String value;
        try {
            value = $so0.scalar().stringVal();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns all walked rows as strings, or null on any exception; m$construct uses that null to
     * drop the contents category.
     */
    private String[] readFlashFileNames() {
        String[] value;
        try {
            value = $so1.rows().stringVal();
            return value;
        } catch (Exception e) {
            return null;
        }
    }

    public static DialogDD create(DeviceContext dc, int inst) throws Exception {
        return Device.getEffDialogDD( new Dialog_flashconfig(dc, inst) );
    }

    public static DialogDD create(int inst) throws Exception {
        return Device.getEffDialogDD( new Dialog_flashconfig(null, inst) );
    }

    public Dialog_flashconfig(DeviceContext dc, int inst) throws Exception {
        super(dc);
        this.inst = inst;
    }

    protected DialogDD m$construct() throws Exception {
        _descriptor = Descriptor._Object;
    _dialog = this;

	// retrieve simple string data from agent
	$so0 = _dc.createImmediateSO(Dsg.get(
        ".1.3.6.1.4.1.9.9.10.1.1.2.1.8").inst(inst));
	// Must come after $so0 is created; a null description still reaches the title, where
	// concatenation prints it as null.
	flashDescr = readFlashDescr();

	$so1 = _dc.createImmediateSO(Dsg.walk(
        ".1.3.6.1.4.1.9.9.10.1.1.4.2.1.1.5").inst(inst));
	flashFileName = readFlashFileNames();

	_title = dc().ipAddress() + " :"+flashDescr;
	// When flashFileName is null the second array slot is null instead of a contents category.
	h$setCategories(new CategoryDD[]{
		new CategoryDD(_dialog, "", "Flash Device Information", "flash:Displaying_Flash_Device_Information") {
		protected void m$construct() throws Exception {
		 h$setNamedGroup( new Group_Flash_Info_Group(_thisElement, new ElmtConstrArg() )._$acceptCArgs( inst ) );
		}
		},
		   (flashFileName == null) ? null : new CategoryDD(_dialog, "", "Flash Contents", "flash:Displaying_Flash_Card_File_Information") {
		protected void m$construct() throws Exception {
		 h$setNamedGroup( new Group_Flash_Table_Group(_thisElement, new ElmtConstrArg() )._$acceptCArgs( inst ) );
		}
		}      });


        return this;
    }
}
