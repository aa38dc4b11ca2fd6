/*
 * Shows the AAL5 VCC table of one ATM interface, keeping only rows whose sub-interface index is
 * found in a map loaded from common.GetATMIfSubIndeces. Construction has a fixed order: create
 * passes the arguments, _$acceptCArgs stores them and loads the map, and only then does
 * m$construct build the table and buttons. The table's filter reads that stored map. The Monitor
 * button takes the selected row's index, VPI and VCI and opens Dialog_AAL5VCCMonitor together with
 * iIndex. m$onDisplay gives the Monitor and Cancel buttons keyboard mnemonics.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.StdButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.DialogIf;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.TableIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

import java.util.Hashtable;

import javax.swing.JButton;

public class Group_AAL5VCCPerfDlgGrp extends GroupDD implements GeneratedIf
{
	@SuppressWarnings("unused")
	private static final boolean isADP			= false;

	public int iIndex;
	public String sATMIfDescr;
	public procs common;
	/**
	 * Filled once in _$acceptCArgs and read by the table filter for each row; keys are compared as
	 * Integer objects.
	 */
	public Hashtable htATMSubIndeces;
	
	public ButtonDD apply;
	public ButtonDD refresh;
	public ButtonDD MonitorLabel;
	public ButtonDD CancelLabel;
	public ButtonDD Help;

	public static void create(CategoryDD category, int iIndex, String sATMIfDescr, procs common)throws Exception
	{
		category.h$setNamedGroup(new Group_AAL5VCCPerfDlgGrp(category,null)._$acceptCArgs(iIndex, sATMIfDescr, common));
	}


	public Group_AAL5VCCPerfDlgGrp(ElementDD _parent, ElmtConstrArg elmtConstrArg)
	{
		super(_parent, elmtConstrArg);
		_descriptor				= Descriptor._Object;
		_hasOnDisplay					= true;
		_label 				= "AAL5VCCPerfDlgGrp";
	}
	
	public Group_AAL5VCCPerfDlgGrp _$acceptCArgs(int iIndex, String sATMIfDescr, procs common)throws Exception
	{
		this.iIndex = iIndex;
		this.sATMIfDescr = sATMIfDescr;
		this.common = common;
		// Must follow the two assignments above, because the lookup reads common and sATMIfDescr,
		// and must come before m$construct, whose table filter reads this map.
		htATMSubIndeces = loadATMSubIndeces();

		m$construct();
		return this;
	}

	/**
	 * Any exception from the lookup is rethrown unchecked, with its cause. A null map makes
	 * FilterRowBasedOnIndex answer false for every row.
	 */
	private Hashtable loadATMSubIndeces()
	{
		try{
			return common.GetATMIfSubIndeces(this.dc(), sATMIfDescr);
		}catch(Exception e)
		{ throw new RuntimeException(e);}
	}
	public Property_AtmIfSubIndexProp AtmIfSubIndexProp;
	public Property_AtmIfSubDescrProp AtmIfSubDescrProp;
	public Property_AtmIfSubAliasProp AtmIfSubAliasProp;
	public Property_aal5VccProp aal5VccVpi;
	public Property_aal5VccProp aal5VccVci;
	public TableDD vpivciTable;
	


	protected void m$construct()throws Exception
	{
		h$setElements(new ElementDD[]{
			
			vpivciTable = (
			new TableDD(_thisElement,	new ElmtConstrArg().label("vpivciTable"))
			{
				protected void m$init()throws Exception
				{
					_descriptor 			= Descriptor._Object;
					_hasFilter			= true;
				}
				// The row argument is not used; the result depends only on the current value of
				// AtmIfSubIndexProp checked against the loaded map.
				protected boolean m$filter(int row) throws Exception
				{
					return FilterRowBasedOnIndex(htATMSubIndeces, AtmIfSubIndexProp.value);
				}
			}.h$set(new PropertyDD[]{

				AtmIfSubIndexProp = new Property_AtmIfSubIndexProp(_thisElement,new ElmtConstrArg().label("AtmIfSubIndexProp"))._$acceptCArgs(),
				AtmIfSubDescrProp = new Property_AtmIfSubDescrProp(_thisElement,new ElmtConstrArg().label("AtmIfSubDescrProp"))._$acceptCArgs(),
				AtmIfSubAliasProp = new Property_AtmIfSubAliasProp(_thisElement,new ElmtConstrArg().label("AtmIfSubAliasProp"))._$acceptCArgs(),
				aal5VccVpi = new Property_aal5VccProp(_thisElement,new ElmtConstrArg().label("aal5VccVpi"))._$acceptCArgs(1),
				aal5VccVci = new Property_aal5VccProp(_thisElement,new ElmtConstrArg().label("aal5VccVci"))._$acceptCArgs(2)
			}))
		});
		h$setButtons(new ButtonDD[]{
			apply = new StdButtonDD			(_thisElement,	new ElmtConstrArg().label("apply"),2),
			refresh = new StdButtonDD			(_thisElement,	new ElmtConstrArg().label("refresh"),3),
			MonitorLabel = ((ButtonDD)
			new ButtonDD			(_thisElement,	new ElmtConstrArg().label("MonitorLabel").alias("Monitor..."))
			{
				protected void m$action()throws Exception
				{
					// If the dialog returns no table for vpivciTable, the button does nothing and
					// shows no message.
					TableIf tbl = Device.getDialog().getTable(vpivciTable);
					if(tbl != null)
					{
						Object [] val = tbl.getSelectedRowValue();
						if(val != null)
						{
							// Positions 0, 3 and 4 match the column order given to h$set above:
							// sub-index, VPI and VCI. A row of {"12", descr, alias, "0", "100"}
							// opens the monitor with index 12, vpi 0 and vci 100. A non-numeric
							// cell throws NumberFormatException out of m$action.
							int index = Integer.parseInt((String)val[0]);
							int vpi = Integer.parseInt((String)val[3]);
							int vci = Integer.parseInt((String)val[4]);
							Device.openDialog(Dialog_AAL5VCCMonitor.create(this.dc(), iIndex, index, vpi, vci), false);
						}else
							Prompt.showMessageBox("CiscoView", "Please, select a row", 0);
					}
					
				}
			}),
			CancelLabel = ((ButtonDD)
			new ButtonDD			(_thisElement,	new ElmtConstrArg().label("CancelLabel").alias("Cancel"))
			{
				protected void m$action()throws Exception
				{
					// Closes whatever dialog Device.getDialog returns, which is the one holding
					// this group.
					DialogIf dlg = Device.getDialog();
					dlg.close();
				}
			}),
			Help = new StdButtonDD			(_thisElement,	new ElmtConstrArg().label("Help").alias("help"),8)
		});
	}
	/**
	 * Each cast assumes the button's component is a JButton; if it is not, a ClassCastException is
	 * thrown here.
	 */
	protected void m$onDisplay()throws Exception
	{
		((JButton)Device.getDialog().getElement(MonitorLabel).getJComponent()).setMnemonic('M');
		((JButton)Device.getDialog().getElement(CancelLabel).getJComponent()).setMnemonic('C');
	}
	/**
	 * The int is boxed so that it can match Integer keys, so index 5 matches only if the map holds
	 * Integer 5. A key of another numeric type, such as Long 5, would not match.
	 */
	public boolean FilterRowBasedOnIndex(Hashtable htATMSubIndec, int iAtmIfIndex)
	{
		if(htATMSubIndec != null)
		{
			return htATMSubIndec.containsKey(new Integer(iAtmIfIndex));
		}
		return false;
	}

}
