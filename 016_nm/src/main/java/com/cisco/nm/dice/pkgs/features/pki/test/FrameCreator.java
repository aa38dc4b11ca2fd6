/*
 * Builds the application window for the PKI package on top of the base frame creator. It sets the
 * title and delivery label, supplies the View, Help and running-config menus, installs a toolbar,
 * and handles close and refresh requests. View menu entries carry no logic of their own: each one
 * replays the matching toolbar item's action, so createPackageToolBar must have run before an
 * entry is used. The Env supplies the device and is handed to the toolbar, and the class also acts
 * as the ApplicationFrameIf so that other code can ask for a refresh with or without prompting.
 */
package com.cisco.nm.dice.pkgs.features.pki.test;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.VersionInfo;
import com.cisco.nm.dice.pkgs.base.ui.AboutDlg;
import com.cisco.nm.dice.pkgs.base.ui.AboutOption;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryDialog;
import com.cisco.nm.dice.pkgs.base.ui.DeliveryOption;
import com.cisco.nm.dice.pkgs.base.ui.ExitDialog;
import com.cisco.nm.dice.pkgs.base.ui.ShowRun;
import com.cisco.nm.dice.pkgs.base.ui.UserPreferences;
import com.cisco.nm.dice.pkgs.features.pki.env.ApplicationFrameIf;
import com.cisco.nm.dice.pkgs.features.pki.env.Env;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.uid.base.Action;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.MenuOption;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

import javax.swing.JFrame;

/**
 * The frame creator for the pki management package.
 *
 */
public class FrameCreator
	   extends com.cisco.nm.dice.pkgs.base.FrameCreator
	   implements ApplicationFrameIf {

	/**
	 * Created lazily in createPackageToolBar and reused if the frame asks again; the View menu
	 * actions index into it.
	 */
	public ToolBar			toolbar;

	Env							env;
	/**
	 * Creates an instance of <CODE>FrameCreator</CODE> object.
	 * @param pkgDescr pkg descr
	 * @param e environment.
	 */
	public FrameCreator(PkgDescr pkgDescr, Env e) {
		super(pkgDescr, e.getDevice());
		env = e;
	}

	/**
	 * Init.
	 * @throws Exception e
	 */
	public void init() throws Exception {
		// The title fields and the delivery title are set before super.init is called; the deliver
		// action is installed after it and reads _frame._engine.
		_title = "CiscoView Device Manager for SSLSM";
		_titleImage = GUIHelper.getImageURL("icon_title.gif");
		_device._dc.getCliContext()._deliveryTitle = "SSLSM";
		super.init();
		setDeliverAction(new DeliverAction(_device, _frame._engine));
	}


	/* (non-Javadoc)
	 * @see com.cisco.nm.dice.pkgs.base.FrameCreator#createPackageEditMenu()
	 */
	public MenuItemBD[] createPackageEditMenu() throws Exception {
		// No package-specific Edit menu entries are supplied.
		return null;
	}


	/**
	 * Builds one radio-style entry per name in packageToolBar, which currently holds only Setup.
	 * Entry i fires toolbar item i, so the names must stay in the same order as the toolbar items.
	 */
	public MenuItemBD[] createPackageViewMenu() throws Exception {
		final String packageToolBar[] = new String[] { "Setup" };
		ActionMenuItemBD items[] = new ActionMenuItemBD[packageToolBar.length];

		for (int i = 0; i < packageToolBar.length; i++) {
			items[i] = createPackageViewMenuAction(i);
			items[i]._alias = packageToolBar[i];
			items[i]._label = packageToolBar[i];
			items[i]._options.incl(MenuOption.RADIO);
		}

		return items;
	}

	private ActionMenuItemBD createPackageViewMenuAction(int itemIdx) throws Exception {
		// The index is copied into a final local so the anonymous action can capture it; the
		// toolbar itself is looked up only when the action fires.
		final int index = itemIdx;

		ActionMenuItemBD item = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				toolbar._toolbarItems[index].i$action();
			}
		};

		return item;
	}

	/**
	 * Get running config menu items.
	 * @return menu items
	 * @throws Exception e
	 */
	public MenuItemBD[] getRunningConfigMenu() throws Exception {
		ActionMenuItemBD[] items = new ActionMenuItemBD[1];

		items[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				// With no device there is no CLI context to read the running configuration from,
				// so the action does nothing.
				if (_device == null) {
					return;
				}

				ShowRun.show(_device._dc.getEnabledCliContext().getShowRunRawResponse(), "SSLSM");
			}
		};

		items[0]._alias = "SSLSM...";            // $NON-NLS-1$
		return items;
	}

	/**
	 * Installed by init as the deliver action. It opens the delivery dialog for this one device
	 * with the Deliver button shown and Deliver Later enabled, marked as not launched from a
	 * wizard.
	 */
	class DeliverAction implements Action {
		Device		_device;
		EngineIf	_engine;

		DeliverAction(Device device, EngineIf engine) {
			_device = device;
			_engine = engine;
		}

		/* (non-Javadoc)
		 * @see com.cisco.nm.uid.base.Action#doAction()
		 */
		public void doAction() {
			DeliveryOption option = new DeliveryOption();
			option.setFromWizard(false);
			option.setShowDeliverBtn(true);
			option.setEnableDeliverLaterBtn(true);
			DeliveryDialog.showDeliveryDlg(new Device[] { _device }, _engine, option);
		}
	}

	/**
	 * Create help menu.
	 * @return menu items
	 * @throws Exception e
	 */
	public MenuItemBD[] createPackageHelpMenu() throws Exception {
		ActionMenuItemBD items[] = new ActionMenuItemBD[1];

		items[0] = new ActionMenuItemBD() {
			public void m$action() throws Exception {
				AboutOption opt = new AboutOption();

				// The name field of the returned VersionInfo is set to the product title before
				// the About dialog shows it.
				VersionInfo ver = _device._eng.getVersionInfo();
				ver._name = "CiscoView Device Manager for SSLSM";
				opt.setTitle("About CVDM-SSLSM");
				opt.setVersion(ver);
				AboutDlg.showAboutDlg(opt);
			}
		};

		items[0]._alias = "About CVDM-SSLSM...";
		return items;
	}

	/**
	 * The close goes ahead silently unless the device is not already closing and either exit
	 * confirmation is on or undelivered CLIs are pending. In that case _bForceExit skips the
	 * prompt; otherwise a result of 1 from ExitDialog signals the cancellation by throwing
	 * NullException.
	 */
	public void frameClosing(FrameBD frame) throws Exception {

		if (!_device.isClosing()) {

			if (_device.getRegistry().getBoolean(UserPreferences.CONFIRM_EXIT) ||
				DeliveryDialog.isPendingClisPresent(_device)) {

				// If _bForceExit is set to true,
				// then ignore the dialog.
				if (_bForceExit) {
					return;
				}

				// 1: the user cancelled the exit
				if (ExitDialog.show(_device,
									"CiscoView Device Manager for SSLSM") ==
					1) {
					throw new NullException();
				}
			}
		}
	}

	public void createPackageToolBar(FrameBD frame) throws Exception {

		if (toolbar == null) {
			toolbar = new ToolBar(frame, env);
		}

		frame._toolbar = toolbar;
		// The first toolbar item becomes the frame's initial action, so the toolbar needs at least
		// one item.
		frame._initialAction = toolbar._items[0];
	}

	/**
	 * Reloads straight away, with no pending-request check and no confirmation.
	 */
	public void refreshWithoutWarning() {
		refreshEngine(_device._uc.getMainFrame());
	}

	/**
	 * Refuses while the device connection still has requests outstanding, then asks for
	 * confirmation, with a stronger warning when undelivered changes exist. A dialog result of 1
	 * aborts; any other result reloads through refreshEngine.
	 */
	public void refresh() {

		JFrame f = _device._uc.getMainFrame().getEngineIf().getMainFrame();

		if (_device._dc != null) {

			if (_device._dc.getNofPendingRequests() > 0) {
				UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
												 f, "Warning",
												 "The application still getting some data from the device. Please wait for the population to be complete.");
				return;
			}
		}

		// A result of 1 means the user declined the refresh
		if (_device.hasDelivery()) {
			if (UIDMessageDialog.showErrorDialog(
						UIDMessageDialog.QUESTION, f, "Warning",
						"You have made changes to your configuration. You will lose those changes if you do refresh now.\n  \n Are you sure you want to refresh?") ==
				1) {
				return;
			}
		} else {
			if (UIDMessageDialog.showErrorDialog(
						UIDMessageDialog.QUESTION, f, "Warning",
						"Are you sure you want to refresh?") ==
				1) {
				return;
			}
		}

		refreshEngine(_device._uc.getMainFrame());
	}


	/**
	 * Entry point from ApplicationFrameIf: a silent refresh skips all dialogs and checks,
	 * otherwise the prompting refresh runs.
	 */
	public void refresh(boolean isSilent) {
		if (isSilent) {
			refreshWithoutWarning();
		} else {
			refresh();
		}
	}
}
