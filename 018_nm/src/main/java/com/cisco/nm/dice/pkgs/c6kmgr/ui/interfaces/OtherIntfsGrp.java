package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.library.ButtonGroupBD;

import java.util.Vector;

/**
 * Presents virtual and other interfaces in a table, with a details group
 * for the selected interface.
 */
 
public class OtherIntfsGrp extends GroupBD
{
	Device _device;
	OtherIntfsTbl _tbl;
	ButtonBD _resetBtn;
	ButtonGroupBD _btnGrp;
	GroupBD _tblGrp;
	OtherIntfDetailsGrp _intfDetailsGrp;
	
	public InterfaceModel _im;
	
	//***************************  C O N S T R U C T O R    ***************************
	
	public OtherIntfsGrp(Device device)
	{
		_device = device;
		// The model is looked up before construct() because the table reads _im each time it is
		// displayed.
		_im = (InterfaceModel)(_device.lookupModel(InterfaceModel.class));
		construct();
		setHelpTag("ports_interfaces");
	}
		
	//***************************  C O N S T R U C T    ***************************
	
	public void construct()
	{
		_tblGrp = new GroupBD();
		_tblGrp.setLabel("Other Interfaces");
		
		_tbl = new OtherIntfsTbl();	
		_tblGrp.add(_tbl);
		
		_intfDetailsGrp = new OtherIntfDetailsGrp();
		// The details group does not stretch vertically, so the table takes the extra height and
		// the details keep their natural height.
		_tblGrp.add(_intfDetailsGrp, new LayoutConstraints().setWeighty(0.0).setFill(FillType.HORIZONTAL));
		
		add(_tblGrp);
	}

	//***************************  O T H E R    I N T F   T B L   ************************
	
	class OtherIntfsTbl extends TableBD
	{
		SortableIntfCol _portNameCol;
		StringColumnBD _descrCol;
		StringColumnBD _hwTypeCol;
		StringColumnBD _portModeCol;
		StringColumnBD _aStatusCol;
		StringColumnBD _oStatusCol;
			
		/**
		 * Selection is remembered by interface name, not row index, so it survives the reload in
		 * g$onDisplay even if rows move.
		 */
		Vector _selectedIntfNames = new Vector();
				
		//****************************  C O N S T R U C T O R  ************************
		
		OtherIntfsTbl()
		{
			// Several rows, including non-adjacent ones, can be selected at once.
			_selectionMode = SelectionMode.MULTI_INTERVAL;
					
			_portNameCol = new SortableIntfCol();
			_portNameCol.setLabel("Name");
			_portNameCol.setWidth(" FastEthernet3/20 ");
					
			_descrCol = createStrCol("Description", null);
			_hwTypeCol = createStrCol("Hardware Type", " 10/100/1000BaseTx ");
			_portModeCol = createStrCol("Mode", " SwitchPort ");
			_aStatusCol = createStrCol("Admin Status", "Admin Status");
			_oStatusCol = createStrCol("Oper Status", "Oper Status");
					
			// This add order sets the on-screen column order, which differs from the field order.
			add(_portNameCol);
			add(_descrCol);
			add(_aStatusCol);
			add(_oStatusCol);
			add(_portModeCol);
			add(_hwTypeCol);
		}
		
		/**
		 * A null width keeps the column's default width. Every column created here is sortable.
		 */
		private StringColumnBD createStrCol(String label, String width)
		{
			StringColumnBD strCol = new StringColumnBD();
			strCol.setLabel(label);
			if (width != null)
				strCol.setWidth(width);
			strCol._options.incl(ColumnOption.SORTABLE);
			return strCol;
		}
		
		//*************************** G $ O N   D I S P L A Y  *********************************

		public void g$onDisplay() throws Exception
		{
			// The data is reloaded on every display, then the remembered selection is restored by
			// name.
			loadTblData();
			refresh();

			int l = _selectedIntfNames.size();
			
			if (l == 0)
			{
				// With nothing remembered, the first row is selected so the details group is not
				// empty. An empty table selects nothing.
				int len = _portNameCol.length();
			
				if (len > 0)
				{
					// select one row to show data in details gp
					setSelectedRow(0);	
					updateDetailsGrp(_portNameCol.getVal(0));
				}	
			}
			else // populate selected indexes
			{
				Vector v = new Vector();
				for (int i=0;i<l;i++)
				{
					int index = _portNameCol.getRowIndex(_selectedIntfNames.elementAt(i));
											
					// Names no longer in the table give a negative index and are skipped. If none
					// are found, the selection and details stay unchanged.
					if (index >= 0)
					{
						v.addElement(new Integer(index));						
					}
				} // for loop
				
				int vs = v.size();
				if (vs > 0)
				{
					int rs[] = new int[vs];
					for (int i=0;i<vs;i++)
					{
						rs[i] = ((Integer)(v.elementAt(i))).intValue();
					}
									
					setSelectedRows(rs);
			
					// Details are shown only for a single row. A multi-row selection clears them.
					if (vs == 1)
					{
						updateDetailsGrp(_portNameCol.getVal(rs[0]));
					}
					else
					{
						clearDetailsGrp();
					}
				} // v size > 0
			} // else
						
		} // g$OnDisplay
		
		//**************************  L O A D   T B L   D A T A  *********************
		
		private void loadTblData()
		{
			// The columns are cleared first; otherwise appVal would add a second copy of every
			// row.
			clearAllCols();
			updateDataFromIM();
		}
		
		private void clearAllCols()
		{
			_portNameCol.clear();
			_descrCol.clear();
			_hwTypeCol.clear();
			_portModeCol.clear();
			_aStatusCol.clear();
			_oStatusCol.clear();
		}

		private void updateDataFromIM()
		{
			Interface [] intfs = _im.getOtherIntfs();
			
			for (int i=0;i<intfs.length;i++)
			{
				Interface intf = intfs[i];
			
				// All six columns are appended together, so row i of each column describes the
				// same interface.
				_portNameCol.appVal(intf._name);
				_descrCol.appVal(intf._description);
				_hwTypeCol.appVal(intf._hwType);
				_portModeCol.appVal(intf.getTypeAsStr());                       
				_aStatusCol.appVal(intf.getAdminStatus());
				_oStatusCol.appVal(intf.getStatus());
			}					
		}
		
		//**************************  Details    G R O U P    U P D A T I O N  ******************
					
		private void updateDetailsGrp(String intfName)
		{
			Interface intf = _im.getIntf(intfName);
			
			_intfDetailsGrp.updateDetailsGrp(intf);
		}
		
		//**************************  G $  O N   S E L E C T   ************************************
		
		public void g$onSelect() throws Exception
		{
			int c = getSelectedRowCount();
			// An empty selection returns before clearing, so the remembered names and the details
			// are kept.
			if (c == 0)
				return;
			
			_selectedIntfNames.clear();	
			
			if (c == 1)
			{
				int n = getSelectedRow();
				String intfName = _portNameCol.getVal(n);
				_selectedIntfNames.addElement(intfName);
				
				updateDetailsGrp(intfName);
			}
			else
			{
				int [] n = getSelectedRows();
			
				for (int i=0;i<c;i++)
				{
					String intfName = _portNameCol.getVal(n[i]);
					_selectedIntfNames.addElement(intfName);						
				}
				
				clearDetailsGrp();
			}
		}
		
		private void clearDetailsGrp()
		{
			_intfDetailsGrp.clearDetailsGrp();
		}
				
	} // OtherIntfsTbl
} // OtherIntfsGrp
