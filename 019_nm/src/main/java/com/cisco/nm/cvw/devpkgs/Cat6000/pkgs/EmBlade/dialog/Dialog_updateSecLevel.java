/*
 * Holds the inputs for the Modify Firewall Interface dialog and builds its structure. The create
 * factories construct the dialog and pass it through Device.getEffDialogDD, and m$construct sets
 * the title and descriptor and installs one category. The category, its group and the OK button
 * read the public fields here through their owner links, so these fields are the state the whole
 * dialog shares.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;

import java.util.Vector;

public class Dialog_updateSecLevel extends com.cisco.nm.cvw.cddbase.dlg.DialogDD implements com.cisco.nm.cvw.cddbase.GeneratedIf
{
    final private static boolean isADP = false;
	/**
	 * Row 0 fills the form, and the OK action reads columns 1 to 4 as interface name, security
	 * level, IP address and mask.
	 */
	public String[][] inputstr;

	public com.cisco.nm.cvw.cddbase.dlg.DialogDD parent;

	public credInfo loginD;
	public String slotno;
	public String ipaddress;
    public Vector fwsm_clis;
	/**
	 * Selects whether OK queues CLIs in the wizard list and closes, or previews them and sends
	 * them to the module.
	 */
	public boolean iswiz;

	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(com.cisco.nm.cvw.ucl.DeviceContext dc,credInfo loginfo1,String slno1,String ipadd, String[][] fwint, com.cisco.nm.cvw.cddbase.dlg.DialogDD parent1,Vector fwsm_clis,boolean iswiz) throws Exception
	{
	    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_updateSecLevel(dc,loginfo1,slno1,ipadd,fwint,parent1,fwsm_clis,iswiz));
	}
	public static com.cisco.nm.cvw.cddbase.dlg.DialogDD create(credInfo loginfo1,String slno1,String ipadd, String[][] fwint, com.cisco.nm.cvw.cddbase.dlg.DialogDD parent1,Vector fwsm_clis,boolean iswiz) throws Exception
	{
	    // Works like the other factory but passes a null device context to the constructor.
	    return com.cisco.nm.cvw.cddapi.Device.getEffDialogDD(new Dialog_updateSecLevel(null,loginfo1,slno1,ipadd,fwint,parent1,fwsm_clis,iswiz));
	}
  public Dialog_updateSecLevel(com.cisco.nm.cvw.ucl.DeviceContext dc, credInfo loginfo1,String slno1,String ipadd, String[][] fwint1,
                               com.cisco.nm.cvw.cddbase.dlg.DialogDD parent1, Vector fwsm_clis,boolean iswiz)
    throws Exception {
    super(dc);
    loginD = loginfo1;
    slotno = slno1;
    ipaddress = ipadd;
    this.inputstr = fwint1;
    this.parent = parent1;
    this.fwsm_clis = fwsm_clis;
    this.iswiz = iswiz;
  }
	protected com.cisco.nm.cvw.cddbase.dlg.DialogDD m$construct()  throws Exception 
	{
		_descriptor = Descriptor._Object;
		_dialog = this;
		_title = "Modify Firewall Interface";

		h$setCategories(new com.cisco.nm.cvw.cddbase.dlg.CategoryDD[] {
			new Dialog_updateSecLevel$1(this, _dialog, "", ": Modify Firewall Interface", "cvcat:cat6kios_fsb_modify_firewall_interface")
			});
		return this;
	}

}
