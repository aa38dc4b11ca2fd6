/*
 * The Next button of the firewall VLAN assignment wizard step. It compares the checkbox column of
 * the supvlantable table with the VLANs already on the blade and builds set and clear VLAN
 * commands. It stores them in the shared Dialog_wizDialog.sup_clis queue and mirrors them into the
 * hidden dummyassign property. It then refreshes the owner's VLAN list and moves the parent dialog
 * to category 1.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.dialog;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.xms.cliparser.ConfigValues;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ServiceBladeCLIs.Blade_Config;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableModel;

/**
  @see Group_fwAssignWizGrp
*/
class Group_fwAssignWizGrp$2 extends ButtonDD
{
	private final Group_fwAssignWizGrp owner;

	Group_fwAssignWizGrp$2(final Group_fwAssignWizGrp owner, final ElementDD parent, final ElmtConstrArg elmtConstrArg)
	{
		super(parent, elmtConstrArg);
		this.owner = owner;
	}

	protected void m$action() throws Exception
	{
			Blade_Config b = new Blade_Config();
			ConfigValues Cvalues = new ConfigValues();
			String messages[][] = new String[1][2];

			//get the selected buttons clis
			DialogIf dlg = Device.getDialog();
			TableIf tab = dlg.getTable(owner.supvlantable);
			JTable jtab = tab.getJTable();
			TableModel tm = jtab.getModel();
                        int rows = tm.getRowCount();

			Vector vec_cli = new Vector();
			String clistr = "", vno = "";
			boolean is_assign = false;
			for(int i = 0 ; i < rows ; i++)
			{
				// Column 2 holds the checkbox and column 0 the VLAN ID. If VLAN "10" is checked,
				// is not in FwvlanNo and slotno is "3", the command is "set vlan 10 firewall-vlan
				// 3".
				if(tm.getValueAt(i,2).toString().indexOf("true") != -1)//look for "true" rather than the exact boolean value
				{
					vno = (String)tm.getValueAt(i,0);

					int fwv = 0;
					for(fwv = 0; fwv < owner.FwvlanNo.length; fwv++)
					{
						if(vno.equals(owner.FwvlanNo[fwv].trim()))
						{
							is_assign = true;
							break;
						}
					}

					if(! is_assign)
					{
						//not yet assigned to the blade: queue a set command
						clistr = "set vlan "+vno+ " firewall-vlan "+owner.slotno;
						vec_cli.addElement(clistr);
					}
				}
				else
				{
					vno = (String)tm.getValueAt(i,0);

					int fwv = 0;
					for(fwv = 0; fwv < owner.FwvlanNo.length; fwv++)
					{
						if(vno.equals(owner.FwvlanNo[fwv].trim()))
						{
							is_assign = true;
							break;
						}
					}
					// An unchecked VLAN that is already on the blade, for example "20", gives
					// "clear vlan 20 firewall-vlan 3".
					if(is_assign)
					{
						clistr = "clear vlan "+vno+" firewall-vlan "+owner.slotno;
						vec_cli.addElement(clistr);
					}
				}
				// is_assign is declared outside the loop, so it must be reset here or the next row
				// would use this row's match.
				is_assign = false;
			}

			int conf = 0;
			String disp_msg = "";
			// With nothing to change, the old queue is emptied and the user is asked to confirm.
			// When commands exist, conf stays 0 and the prompt is skipped.
			if(vec_cli.size() == 0)
			{
				if(Dialog_wizDialog.sup_clis.size() > 0)
					Dialog_wizDialog.sup_clis.removeAllElements();

				disp_msg = "No VLAN is selected to assign or remove. \n Proceed ?";
				conf = Prompt.showConfirmBox("Assign VLANs To The Firewall Blade",disp_msg,
									 0,3);
			}

			if(conf != 0)
			{
				return;
			}

			try
			{
				String clistr1 = "";
				for(int i = 0; i< vec_cli.size();i++)
				{
					clistr1 += vec_cli.elementAt(i) + "\n";
				}

				// The queue is rebuilt from the current table state, so unticking a box drops its
				// earlier command.
				Dialog_wizDialog.sup_clis.removeAllElements();
				for(int x = 0 ; x < vec_cli.size(); x++)
				{
					// Skips CLIs already queued, so no duplicates are added; the queue is rebuilt
					// from the current table state.
					if(Dialog_wizDialog.sup_clis.indexOf(vec_cli.elementAt(x)) == -1)
					{
						Dialog_wizDialog.sup_clis.addElement(vec_cli.elementAt(x));
					}
				}
			}
			catch(Exception e)
			{
			}
			// Reads the rebuilt queue so that lFwvlanNo, which backs the checkbox column, shows
			// the pending changes.
			owner.updateVlanVec();

			String tmpstr = "";
			for(int i = 0; i < Dialog_wizDialog.sup_clis.size(); i++)
			{
				// Joined with ":" because m$write splits dummyassign.value on ":" to rebuild
				// sup_clis.
				tmpstr += ((String)Dialog_wizDialog.sup_clis.elementAt(i))+":";
			}

			owner.dummyassign.value = tmpstr;

			//refresh the dlg
			Device.getDialog().modify();
			Device.getDialog().refresh();
			//now switch to category 1
			Device.getDialog(owner.parent).getCategory().switchTo(1);
			Device.getDialog().refresh();
	}

}
