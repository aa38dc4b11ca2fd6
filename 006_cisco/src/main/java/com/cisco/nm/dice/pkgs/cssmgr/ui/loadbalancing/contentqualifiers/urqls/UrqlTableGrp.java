/*
 * Top-level URQL screen: an upper group with the URQL list and Add, Edit and Delete buttons, and a
 * lower Details group holding a UrqlGrp. The table's selection handler fills the details for the
 * selected name through updatebottomgroup and enables Edit and Delete; if that fails, it clears
 * the details and disables them. A listener registered with the controller keeps the list in step
 * with additions and removals. Add and Edit open a UrqlDlg, while Delete asks for confirmation,
 * deletes through the controller and moves the selection to a neighbouring row.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Urql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlsListener;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.collections.Checkpoint;

/*
 *  This is the top level GroupBD for the URQLs screen.
 *  It consists of two groups, one for displaying the URQL list,
 *  another for displaying URQL info.
 */
public class UrqlTableGrp extends GroupBD
{
    /**
     * Shared by the table, the dialogs and the listener, so all of them work on the same set of
     * URQLs.
     */
    UrqlController _urqlCtrl;
    Urql _urql;
    private GroupBD _uppergroup;
	private GroupBD _bottomgroup;
	private GroupBD _details;
	private ButtonBD[] _btn;
	private StdButtonBD _add;
	private StdButtonBD _edit;
	private StdButtonBD _delete;
    private UrqlTable _table;
    private UrqlGrp _urqlgrp;
    UrqlsListener _listener;

    public UrqlTableGrp(UrqlController urqlCtrl)
    {
        _urqlCtrl = urqlCtrl;
        constructUI();
		setHelpTag("URQLS_SCREEN");

        // Created after constructUI, because both callbacks use _table.
        _listener = new UrqlsListener()
        {
          // Rebuilds the whole list, then selects the new URQL by finding its name in the name
          // column, since its position follows the controller's ordering.
          public void elementAdded(Urql u)
          {
            _table.populateUrqlTable();
            _table.setSelectedRow(_table._name.getRowIndex(u.getUrqlName()));
          }

          public void elementRemoved(Urql u)
          {
            _table.removeRow(_table._name.getRowIndex(u.getUrqlName()));
            _table.refresh();
          }

          // Both checks return allowQuietly, so this screen never objects to an add or a remove.
          public Checkpoint checkAddElement(Urql u)
          {
            return Checkpoint.allowQuietly();
          }
          
          public Checkpoint checkRemoveElement(Urql u)
          {
            return Checkpoint.allowQuietly();
          }            
        };

        urqlCtrl.addListener(_listener);
    }

	public void constructUI()
	{
        _uppergroup = new GroupBD();
        _table = new UrqlTable(_urqlCtrl)
        {
            // Column 0 gives the selected name. A failed lookup clears the details and disables
            // Edit and Delete.
            public void g$onSelect() throws Exception
            {
                try
                {
                    int selectedRow = _table.getSelectedRow();
                    String selectedUrql= null;
                    selectedUrql = _table.getValueAt(selectedRow, 0).toString();
                    updatebottomgroup(selectedUrql);
                    // Buttons 1 and 2 are Edit and Delete, as set up in constructButtons; Add, at
                    // index 0, is left alone.
                    _btn[1].setEnabled(true);
                    _btn[2].setEnabled(true);
                }
                catch(Exception e)
                {
                    updatebottomgroup(null);
                    _btn[1].setEnabled(false);
                    _btn[2].setEnabled(false);
                };
            }
        };

		_table.populateUrqlTable();
		_uppergroup.add(_table); 
		// constructButtons must run here, before the selection code at the end of this method uses
		// _btn.
		_uppergroup.add(constructButtons()); 

        _bottomgroup = new GroupBD();
        _bottomgroup.setLabel("Details");
        _bottomgroup.setBorderDepressed(true);
        _urqlgrp = new UrqlGrp(); 
        _bottomgroup.add(_urqlgrp);

		GroupBD grp = new GroupBD();
		// The upper and lower groups split extra height 0.6 to 0.4, and both stretch to full
		// width.
		grp.add(_uppergroup,new LayoutConstraints()
				.setGridx(0).setGridy(0).setGridwidth(1).setWeightx(1.0)
				.setWeighty(0.6)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));
		grp.add(_bottomgroup,new LayoutConstraints()
				.setGridx(0).setGridy(1).setGridwidth(1).setWeightx(1.0)
				.setWeighty(0.4)
				.setAnchor(AnchorType.NORTHWEST)
				.setFill(FillType.BOTH));

		grp.setLabel("URQLs");
		add(grp, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(0,4,0,0));
        
        // With at least one URQL the first row is selected; with none, the details are cleared and
        // Edit and Delete are disabled.
        if (_urqlCtrl.getAllUrqlNames() != null)
        {
            _table.setSelectedRow(0);
        }
        else
        {
            updatebottomgroup(null);
            _btn[1].setEnabled(false);
            _btn[2].setEnabled(false); 
        }
    }

	private ButtonGroupBD constructButtons()
	{
		ButtonGroupBD _buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		// Index 0 is Add, 1 is Edit and 2 is Delete; other code enables and disables buttons by
		// these indexes.
		_btn = new ButtonBD[3];
		_btn[0] = new StdButtonBD(ButtonType.ADD)
		{
			public void m$action() throws Exception
			{
				addUrql();
			}
		};
		_btn[1] = new StdButtonBD(ButtonType.EDIT)
		{
			public void m$action() throws Exception
			{
				// A selected row of -1 means nothing is selected; otherwise the URQL is looked up
				// by the selected row's first value, its name.
				if (_table.getSelectedRow()!= -1)
					editUrql(_urqlCtrl.getUrql(_table.getSelectedRowValue()[0].toString()));
				else
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "URQLs", "No Row Selected");
			}
		};

		_btn[2] = new StdButtonBD(ButtonType.DELETE)
		{
			public void m$action() throws Exception
			{
				if (_table.getSelectedRow()!= -1)
					deleteUrql();
				else
					UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, getEngineIf().getMainFrame(), "URQLs", "No Row Selected");
			}
		};        

		_buttons.add(_btn);
		return _buttons;
	}

	private void addUrql()
	{
		// A fresh Urql with false opens the dialog for a new URQL, while editUrql passes an
		// existing one with true. This method does not touch the list; elementAdded updates it
		// when the controller reports a new URQL.
		UrqlDlg _dlg = new UrqlDlg(_urqlCtrl, new Urql(), false);
		_dlg.open();
	}
	private void editUrql(Urql urql)
	{
		int row = 0;
		String todelete=null;

		row= _table.getSelectedRow();
		todelete = _table.getValueAt(row,0).toString();
		UrqlDlg _dlg = new UrqlDlg(_urqlCtrl, urql, true);
		_dlg.open();        
	}

	/**
	 * Deletes the URQL named in column 0 only if the user answers YES. The selection then stays at
	 * the same index unless the deleted row was the last one. For example, with three URQLs,
	 * deleting row 2 leaves two names, row equals max_row 2, so row 1 is selected. Deleting row 0
	 * instead selects the new row 0. If no URQLs remain, the details are cleared and Edit and
	 * Delete are disabled.
	 */
	private void deleteUrql() throws DiceException
	{
		int row = -1;
		String todelete=null;
		int action;
		int max_row = 0;

		row= _table.getSelectedRow();
		todelete = _table.getValueAt(row,0).toString();

		action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(),
                                               "URQLs",
                                                "Are you sure that you want to delete " + todelete);
		if (action == UIDMessageDialog.YES_CLICKED)
		{
			_urqlCtrl.deleteUrql(todelete);

            if (_urqlCtrl.getAllUrqlNames() == null)
            {
                updatebottomgroup(null);
                _btn[1].setEnabled(false);
                _btn[2].setEnabled(false);
            }
            else
            {
                max_row = _urqlCtrl.getAllUrqlNames().length;
                /* If this is the last row then we select the previous one */
                if (row == max_row)
                    _table.setSelectedRow(--row);
                else
                    _table.setSelectedRow(row);
            }
		}
    }

    /**
     * A null name clears the details and resets the label to Details; any other name puts the name
     * in the label and loads that URQL's details from the controller. The final refresh makes the
     * directly assigned label and field values appear.
     */
    void updatebottomgroup(String name)
    {
        if (name == null)
        {
        	_bottomgroup._label = "Details "; 
        	_urqlgrp.clearGroup();
        	_bottomgroup.refresh();
        	return;
        }

        _bottomgroup._label = "Details of " + name;
        _urql= _urqlCtrl.getUrql(name);
        _urqlgrp.updateDetails(_urql);
        _bottomgroup.refresh();
    }

}
