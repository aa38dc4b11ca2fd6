/*
 * Builds the Real Servers screen: a split pane with a tree on the left (a root with a Named Reals
 * branch and an Unnamed Reals branch, each holding one leaf per server) and, on the right,
 * whatever the clicked node shows. Named Reals shows the editable table with Add, Edit, Delete and
 * Set Admin Status controls. Unnamed Reals shows a note and the associated-farms table, and a leaf
 * shows a detail group. Both models are looked up and waited on before the tables are built, and
 * after each change the table and tree are rebuilt from the model. Admin-status changes are
 * delivered on a separate thread while the engine shows progress.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.Status;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SelectionMode;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.TreeBD;
import com.cisco.nm.uid.base.TreeNodeBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.library.ButtonGroupBD;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

import java.util.Arrays;
import java.util.Vector;

public class RealServerScreen extends ContentGroupBD
{
	Device			_device;
	RealServerModel	_rsModel;
	ServerFarmModel	_sfModel;
	public TreeBD	_tree = null;
	public TreeNodeBD _treeroot;
	public TreeNodeBD _named;
	public TreeNodeBD _unnamed;

	public TreeNodeBD _defaultTreeNode = null;

	RealServerTable			_realsTbl;
	AssociatedRealsTable		_asstTbl;

	ButtonBD					_add;
	ButtonBD					_edit;
	ButtonBD					_delete;

	MenuButtonBD 			_setMenu;
	ActionMenuItemBD			_inser;
	ActionMenuItemBD			_outser;
	/**
	 * Row to reselect when the table is displayed again; -1 means no row is remembered.
	 */
	int					_selected = -1;

	SplitPaneBD	mainSplitPane = new SplitPaneBD();

	/**
	 * The model classes are loaded by name once and then reused from these static fields.
	 */
	static Class realServerModelClass;
	static Class serverFarmModelClass;

	public RealServerScreen(Device device) throws Exception
	{
		_device = device;

		setTitle(Descr.getInstance().getResource("images/setup/reals/reals_leaf.gif"),
				"Real Servers");
		modelLookups();
	}

	public void modelLookups() throws Exception
	{
		// waitForState blocks until the model reports CONSTRUCTED, so the tables below read a
		// built model.
		_rsModel 	= (RealServerModel)_device.getModel((realServerModelClass == null) ?
					(realServerModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel")) : realServerModelClass);
		_rsModel.waitForState(ModelState.CONSTRUCTED);

		_sfModel = (ServerFarmModel)_device.getModel((serverFarmModelClass == null) ? 
					(serverFarmModelClass = classForName("com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarmModel")) : serverFarmModelClass);
		_sfModel.waitForState(ModelState.CONSTRUCTED);
	}

	public void constructUI()
	{
		// The anonymous subclass ties table events to this screen: display reselects the
		// remembered row, selection changes enable the buttons, and the row action opens the edit
		// dialog.
		_realsTbl = new RealServerTable(_rsModel, _sfModel)
		{
			public void g$onDisplay()
			{
				if (_selected != -1)
					setSelectedRow(_selected);
			}

			public void g$onSelect()
			{
				int[] rows = getSelectedRows();

				// Edit and Delete act on one row, so they are enabled only for exactly one
				// selected row. Set Admin Status accepts any non-empty selection.
				_delete.setEnabled(rows.length == 1);
				_edit.setEnabled(rows.length == 1);

				// g$onSelect uses _delete, _edit and _setMenu, which are assigned only in
				// constructButtons, and that runs when the Named Reals node is activated.
				_setMenu.setEnabled(rows.length >= 1);
			}

			public void m$action()
			{
				editReal();
			}
		};

		_realsTbl._selectionMode = SelectionMode.MULTI_INTERVAL;

		_asstTbl = new AssociatedRealsTable(_rsModel);
	}

	/**
	 * Repeats the model lookup and rebuilds both tables on each display, so the screen shows the
	 * current model state.
	 */
	public void g$onDisplay() throws Exception
	{
		modelLookups();
		constructUI();
		_realsTbl.populateRealsTable();
		reInitializeTree();
	}

	/**
	 * Creates the tree and puts it in the left pane of the split pane, which becomes the screen's
	 * only component. The right pane is filled later by node actions.
	 */
	public void createRealServerTree() throws Exception
	{
		constructUI();
		_realsTbl.populateRealsTable();
		_tree = new TreeBD();

		populateTree();

		mainSplitPane._orientation = Orientation.VERTICAL;
		mainSplitPane.setLeft(_tree);

		_components = new ComponentBD[1];
		_components[0] = mainSplitPane;

	}

	void populateTree()
	{
		_treeroot = new TreeNodeBD();
		_treeroot.setAlias("Real Servers");
		_treeroot.setLabel("Real Servers");
		_tree.setRoot(_treeroot);

		//Named Real Servers list
		_named = createRealServerRoot("Named Reals");
		_named.setImage(Descr.getInstance().getResource("images/setup/reals/reals_root.gif"));
		_treeroot.addChild(_named);

		//Getting the list of Reals
		String[] nmreals = _rsModel.getRealServerNames();
		// One leaf per named server. If creating a leaf throws, the exception is only logged and
		// the loop goes on.
		TreeNodeBD[] reals = new TreeNodeBD[nmreals.length];
		for (int i = 0; i < nmreals.length; i++)
		{
			try
			{
				reals[i] = createRealServerLeaf(nmreals[i],true);
			}
			catch (Exception ex)
			{
				Log.printStackTrace(ex);
			}
			reals[i].setImage(Descr.getInstance().getResource("images/setup/reals/reals_leaf.gif"));
			_named.addChild(reals[i]);
		}
		//Expand Tree
		_tree.expandTree(_named);

		//Unnamed Real Servers
		_unnamed = createRealServerRoot("Unnamed Reals");
		_unnamed.setImage(Descr.getInstance().getResource("images/setup/reals/reals_root.gif"));
		_treeroot.addChild(_unnamed);

		//Leaves for the unnamed reals
		String[] unmreals = _rsModel.getUnNamedReals();
		TreeNodeBD[] ureals = new TreeNodeBD[unmreals.length];
		for (int i = 0; i < unmreals.length; i++)
		{
			try
			{
				ureals[i] = createRealServerLeaf(unmreals[i], false);
			}
			catch (Exception ex)
			{
				Log.printStackTrace(ex);
			}
			ureals[i].setImage(Descr.getInstance().getResource("images/setup/reals/reals_leaf.gif"));
			_unnamed.addChild(ureals[i]);
		}
	}

	public TreeNodeBD createRealServerRoot(final String title)
	{
		TreeNodeBD tn = new TreeNodeBD()
		{
			public void m$action()
			{
				GroupBD group = new GroupBD();
				group.setLabel(title);
				// The branch is chosen by comparing the title text, so the string here must match
				// the one passed to createRealServerRoot in populateTree.
				if (title.equals("Named Reals"))
				{
					group.add(_realsTbl);
					// Builds a new set of buttons each time the node is activated, and the button
					// fields are reassigned to them.
					group.add(RealServerScreen.this.constructButtons());
					group.setHelpTag("view_real_servers_nam_root");
				}
				else
				{
					LabelBD note = new LabelBD();
					note.setText("You must configure unnamed real servers from within a server farm.");
					note._image = Descr.getInstance().getResource("images/info_16.gif");
					group.add(note);
					group.add(_asstTbl);
					group.setHelpTag("view_real_servers_unam_root");
				}
				mainSplitPane.setRight(group);
			}
		};
		tn.setAlias(title);
		tn.setLabel(title);
		return tn;
	}

	public TreeNodeBD createRealServerLeaf(final String title, final boolean isNamed) throws Exception
	{
		TreeNodeBD tn = new TreeNodeBD()
		{
			public void m$action() throws Exception
			{
				// A new detail group is built on each activation and replaces whatever is in the
				// right pane.
				RealsDetailGrp	group = new RealsDetailGrp(_device, _rsModel, _sfModel, title, isNamed);
				mainSplitPane.setRight(group);
			}
		};
		tn.setAlias(title);
		tn.setLabel(title);

		return tn;
	}

	/**
	 * Rebuilds the whole tree from the model and then selects the Named Reals branch.
	 */
	void reInitializeTree()
	{
		//clear the tree
		_tree.clear();

		//Populate the tree
		populateTree();

		_tree.refresh();

		_tree.setSelectedNode(_named);
	}

	ButtonGroupBD constructButtons()
	{
		_add = new StdButtonBD(ButtonType.ADD)
		{
			public void m$action()
			{
				addReal();
			}
		};

		_edit = new StdButtonBD(ButtonType.EDIT)
		{
			public void m$action()
			{
				editReal();
			}
		};
		_edit.setEnabled(false);

		_delete = new StdButtonBD(ButtonType.DELETE)
		{
			public void m$action()
			{
				deleteReal();
			}
		};
		_delete.setEnabled(false);

		_setMenu = new MenuButtonBD();
		_setMenu.setLabel("Set Admin Status");
		_setMenu.setImage(Descr.getInstance().getResource("images/setup/instant_deliver.gif"));

		_inser = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				setAdminStatus(true);
			}
		};
		// The menu items are labelled with the same status descriptions the model uses.
		_inser._alias = Status.IS.getDescr();

		_outser = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				setAdminStatus(false);
			}
		};
		_outser._alias = Status.OOS.getDescr();

		ActionMenuItemBD[]	menuItems = {_inser, _outser};

		MenuBD setStatusMenu = new MenuBD();
		setStatusMenu._items = menuItems;

		_setMenu._menu = setStatusMenu;

		_setMenu.setEnabled(false);

		ButtonGroupBD buttons = new ButtonGroupBD(Orientation.HORIZONTAL);
		ButtonBD _btn[]={_add,_edit,_delete,_setMenu};
		buttons.add(_btn);

		return buttons;
	}

	/**
	 * A zero action result from the dialog is taken as acceptance; the table and tree are then
	 * rebuilt and the new server's row is selected.
	 */
	void addReal()
	{
		RealServerDlg add = new RealServerDlg(_device, _rsModel, new RealServer(), false);
		add.open();
		if (add.getAction() == 0)
		{
			_realsTbl.populateRealsTable();

			reInitializeTree();
			// Looks up the row by the trimmed, upper-cased name, so " web1 " is looked up as
			// "WEB1". A result of -1 leaves nothing selected and the buttons unchanged.
			_selected = _realsTbl._name.getRowIndex(add._name.getVal().trim().toUpperCase());
			if (_selected != -1)
			{
				_realsTbl.setSelectedRow(_selected);
				_delete.setEnabled(true);
				_edit.setEnabled(true);
			}
		}
	}

	void editReal()
	{
		int row = -1;
		String selectedReal = "";

		row = _realsTbl.getSelectedRow();

		if (row == -1)
			return;

		// Column 0 holds the server name, which is the key used to get the RealServer from the
		// model.
		selectedReal = _realsTbl.getValueAt(row,0).toString();
		RealServer rs = _rsModel.getRealServer(selectedReal);

		// The dialog gets the result of cloneRealServer, not the model's own instance.
		RealServerDlg edit = new RealServerDlg(_device, _rsModel, rs.cloneRealServer(), true);
		edit.open();
		if (edit.getAction() == 0)
		{
			_realsTbl.populateRealsTable();
			// After the refresh, the same row index is selected again.
			_realsTbl.setSelectedRow(row);
		}
	}

	void deleteReal()
	{
		int row = -1;
		String rName = "";

		row = _realsTbl.getSelectedRow();

		if (row == -1)
			return;

		// The name is read before the confirmation, so the model call and the message both use the
		// selected row's name.
		rName = _realsTbl._name.getVal(row).toString();
		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
													  getEngineIf().getMainFrame(),
													  "Delete Real Server",
													  "Delete Real Server" + rName + " ?");

		// Only an explicit No stops the deletion; any other result goes on to the delete.
		if (action == UIDMessageDialog.NO_CLICKED)
			return;
		try
		{
				// On a DiceException the table, tree and selection are left as they were.
				_rsModel.deleteRealServer(rName);
		}
		catch (DiceException ex)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
													 getEngineIf().getMainFrame(),
													 "Delete Real Server",
													 ex.getMessage());
			return;
		}
		//remove from the table
		_realsTbl.removeRow(row);

		//check the number of rows
		int maxRow = _rsModel.getRealServerNames().length;

		if (maxRow == 0)
			_selected = -1;

		//rebuild the tree
		reInitializeTree();

		// Selects the row above the deleted one: deleting row 3 selects row 2, while deleting row
		// 0 selects the new row 0, which is the server that moved up.
		if (maxRow >= 1)
		{
			if (row == 0)
			{
				_realsTbl.setSelectedRow(row);
			}
			else
			{
				row--;
				_realsTbl.setSelectedRow(row);
			}
			_selected = row;

		}
		else
		{
			_selected = -1;
		}

		// With no servers left, Edit and Delete are disabled.
		_delete.setEnabled(maxRow >= 1);
		_edit.setEnabled(maxRow >= 1);

	}

	void setAdminStatus(boolean status)
	{
		String msg = Status.OOS.getDescr();
		if (status)
			msg = Status.IS.getDescr();

		// Works on every selected row, not only the first.
		int[] rows = _realsTbl.getSelectedRows();

		if(rows.length <= 0)
		{
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
													 getEngineIf().getMainFrame(),
													 "Set Admin Status to "+msg,
													 "You must select a row from the table to apply this operation.");
			return;
		}

		int action = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
													  getEngineIf().getMainFrame(),
													  "Set Admin Status to "+msg,
													  "This operation will change the admin status of the selected real servers to  " + msg +" immediately.\n\nDo you want to continue ?");

		if (action == UIDMessageDialog.NO_CLICKED)
			return;

		try
		{
			String reals[] = new String[rows.length];
			Vector vc = new Vector();

			for (int i = 0; i < reals.length; i++)
			{
				reals[i] = _realsTbl.getValueAt(rows[i], 0).toString();
				// Column 4 holds the status text. Rows already in the requested state are skipped,
				// so only real changes are delivered.
				String state = _realsTbl.getValueAt(rows[i], 4).toString();
				// skip reals that already have the requested status
				if ((state.equals("Inservice") && status) || (state.equals("Out of Service") && !status))
				{
					continue;
				}
				else
					vc.add(reals[i]);
			}

			int size = vc.size();

			// If every selected server already has the requested status, nothing is delivered and
			// no thread is started.
			if (size == 0)
				return;

			String[] realsList = new String[size];
			vc.copyInto(realsList);

			// Names are delivered in sorted order, not in selection order.
			Arrays.sort(realsList);

			// Delivery runs on its own thread, so this method returns as soon as the thread
			// starts.
			Thread thrd = new Thread(new DeliverAdminStatus(realsList, status));

			thrd.start();
		}
		catch (Exception ex) {
			Log.printStackTrace(ex);
		}
	}

	/**
	 * Delivers one admin-status change for a list of servers and then refreshes the table. The
	 * progress display is shown only when an engine is available.
	 */
	class DeliverAdminStatus implements Runnable
	{
		String[]	_realsName;
		boolean		_status;
		Exception	_ex;

		DeliverAdminStatus(String[] realsName, boolean status)
		{
			_realsName = realsName;
			_status = status;
		}

		public void run()
		{
			EngineIf engine = getEngineIf();
			ProgressIf progress = null;
			if (engine != null)
			{
				engine.getProgressIf().clear();
				// The progress range is three steps per server; for 2 servers it is 6.
				// DeliveryProgress advances it once per delivered command.
				engine.getProgressIf().init(_realsName.length * 3);
				engine.getProgressIf().setContent("Please wait while the configuration is delivered to the switch.");
				engine.getProgressIf().start(true);
				engine.getProgressIf().info("Delivering to the switch.");
				progress = engine.getProgressIf();
			}
			try
			{
				// When progress is null, DeliveryProgress ignores the callbacks, so delivery still
				// runs without a display.
				_rsModel.deliverAdminStatus(_realsName, _status, new DeliveryProgress(progress));
			}
			catch (Exception ex)
			{
				// A failure is logged, kept in _ex and reported once the progress closes. The table
				// is still refreshed and the menu disabled afterwards.
				Log.printStackTrace(ex);
				_ex = ex;
			}

			// The progress display is closed before the error box is shown, so the error is not
			// hidden behind it.
			if (engine != null && engine.getProgressIf() != null)
				engine.getProgressIf().exit();
			if (_ex != null && engine != null)
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
												 engine.getMainFrame(),
												 "Set Admin Status",
												 _ex.getMessage());
			// The table is refreshed and the menu disabled whether or not delivery failed, because
			// the switch may have taken part of the change.
			_realsTbl.populateRealsTable();
			_setMenu.setEnabled(false);
		}
	}

    /**
     * Loads a class by name. A ClassNotFoundException is wrapped as the cause of a
     * NoClassDefFoundError, which is an Error, and any Throwable is passed on through rethrow, so
     * callers need no checked-exception handling.
     */
    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            }
            catch (ClassNotFoundException notFound) {
                throw new NoClassDefFoundError().initCause(notFound);
            }
        }catch(Throwable error){
            throw rethrow(error);
        }
    }

    /**
     * Casts to the generic type T, which erasure makes a no-op at runtime, so a checked Throwable
     * can be thrown from a method that does not declare it. The method never returns; the
     * RuntimeException return type only lets callers write "throw rethrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T{
        throw (T)thrown;
    }}
