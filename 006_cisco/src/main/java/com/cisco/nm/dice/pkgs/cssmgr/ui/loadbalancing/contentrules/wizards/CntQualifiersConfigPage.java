/*
 * Edits the qualifier part of a content rule: the user picks one of three options (a plain URL, a
 * URL path with an EQL name, or a URQL name), then adds a redirect URL and an HTTP header field
 * group. load builds the controls once and checks the URL option. The three radio fields' change
 * handlers keep one option checked, enable only its input group and blank the other options'
 * inputs. The "..." menus on the EQL, URQL and header-group fields open create or select dialogs
 * and write the chosen name into the uneditable field. save copies the checked option's values
 * into the wizard's shared content rule, checks the location cookie and then saves
 * wizard.contentPages[1].
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.ContentRule;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.contentrules.OperationStatus;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.Eql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.eql.EqlController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.headerfieldgroup.HeaderFieldGroupController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.Urql;
import com.cisco.nm.dice.pkgs.cssmgr.dm.loadbalancing.urql.UrqlController;
import com.cisco.nm.dice.pkgs.cssmgr.ui.GBCHelper;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.eqls.EqlDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.headerfieldgroups.HFGDlg;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentqualifiers.urqls.UrqlDlg;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuButtonBD;
import com.cisco.nm.uid.base.SelectorFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class CntQualifiersConfigPage extends DefaultWizardPage
{
	/**
	 * Owning wizard: its device is used for model lookups and dialogs, and its contentRule and
	 * contentPages are what save writes to.
	 */
	ContentRuleWizard wizard;

	/**
	 * Read only when constructUI builds the title text, so a later setStepNumber does not change
	 * the title already built.
	 */
	int stepNumber;

	int maxSteps;

	LabelBD title;

	/**
	 * Radio fields for the three qualifier choices; each one's onChange handler reads and sets all
	 * three.
	 */
	BooleanFieldBD opt1;

	BooleanFieldBD opt2;

	BooleanFieldBD opt3;

	/**
	 * Input for the URL option; its group urlGrp is enabled only while opt1 is checked.
	 */
	StringFieldBD url;

	StringFieldBD urlPath;

	/**
	 * EQL name, together with urlPath, make up eqlGrp, which is enabled only while opt2 is
	 * checked.
	 */
	SelectorFieldBD eqlName;

	SelectorFieldBD urqlName;

	StringFieldBD redirectUrl;

	SelectorFieldBD httpHeaderField;

	/**
	 * Groups whose enabled state the radio handlers switch so that only the checked option's
	 * inputs can be edited.
	 */
	GroupBD urlGrp;

	GroupBD eqlGrp;

	GroupBD urqlGrp;

	GroupBD contentGrp;

	/**
	 * Controllers are fetched from the device only when a "New" menu item runs, and are kept here
	 * afterwards.
	 */
	EqlController eqlCtrl;

	UrqlController urqlCtrl;

	HeaderFieldGroupController httpGpCtrl;

	public static final String DESCR = "Enter content qualifiers information.";

	public static final String STEP = "Specify content qualifiers.";

	public static final String REDIRECT_NOTE = "Specify an alternate location for the content.";

	public static final String STEP_TITLE = "Specify Content Qualifiers";

	public CntQualifiersConfigPage(ContentRuleWizard wiz, int num, int max)
	{

		wizard = wiz;
		stepNumber = num;
		maxSteps = max;

		this.setHelpTag("specify_content_qualifiers"); /* set help tag */
	}

	public void load()
	{
		// Don't rebuild the UI if we've already built it
		if (contentGrp == null)
		{
			// contentGrp is assigned inside constructUI, so a second load skips rebuilding and
			// keeps the values the user entered.
			constructUI();
			// A fresh page starts with the URL option checked.
			opt1.setVal(true);
		}
	}

	public int getStepNumber()
	{
		return stepNumber;
	}

	void constructUI()
	{
		LayoutConstraints lc = null;
		title = new LabelBD();
		// With step 2 of 5 the label reads "Step 2 of 5: Specify Content Qualifiers" in bold HTML.
		title.setText("<html><b>Step " + stepNumber + " of " + maxSteps + ": " + STEP_TITLE + "</b></html>");
		GroupBD titleGroup = new GroupBD();
		titleGroup.add(title);

		contentGrp = new GroupBD();
		contentGrp.setLabel("Content Qualifiers");

		url = StringFieldBD.create("URL", "");
		urlGrp = new GroupBD();
		urlGrp.add(url, GBCHelper.getGBC(0, 0, 1.0, 1.0));

		urlPath = StringFieldBD.create("URL Path", "");
		eqlName = new SelectorFieldBD();
		eqlName.setAlias("EQL Name");
		MenuButtonBD eqlMenu = new MenuButtonBD();
		eqlMenu.setLabel("...");
		// Construct popup menu for the menu button, and add it to the displayed
		// name field
		ActionMenuItemBD[] menuItems = new ActionMenuItemBD[3];
		menuItems[0] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				// Waits until the controller reaches CONSTRUCTED; a failed wait is swallowed, so
				// the dialog still opens.
				eqlCtrl = (EqlController) wizard.device.getModel(EqlController.class);
				try
				{
					eqlCtrl.waitForState(ModelState.CONSTRUCTED);
				}
				catch (Exception ex)
				{
				}
				EqlDlg dlg = new EqlDlg(new Eql(), eqlCtrl, false);
				dlg.open();
				// Action 0 is taken as confirmation; only then is the new EQL's name copied into
				// the field.
				if (dlg.getAction() == 0)
				{
					eqlName.setVal(dlg.getEQLName());
				}

			}
		};
		menuItems[0].setLabel("New");
		menuItems[0].setAlias("New");

		menuItems[1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				EQLSelectorDlg dlg = new EQLSelectorDlg(wizard.device);
				dlg.open();
				if (dlg.getAction() == 0)
				{
					// Only the name of the chosen EQL is stored here; save hands it to the rule.
					eqlName.setVal(dlg.getSelectedEQL());
				}

			}
		};
		menuItems[1].setLabel("Select an existing EQL");
		menuItems[1].setAlias("Select an existing EQL");

		menuItems[2] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				// Clear sets null, while the radio handlers blank the field with "" instead.
				eqlName.setVal(null);
			}

		};
		menuItems[2].setLabel("Clear");
		menuItems[2].setAlias("Clear");

		MenuBD menu = new MenuBD();
		menu._items = menuItems;
		eqlMenu._menu = menu;

		eqlName._menuBtn = eqlMenu;
		// Made uneditable so that the name can only come from the New, Select and Clear menu
		// items.
		eqlName._options.incl(FieldOption.UNEDITABLE);

		eqlGrp = new GroupBD();

		eqlGrp.add(urlPath, GBCHelper.getGBC(0, 0, 1.0, 1.0));
		eqlGrp.add(eqlName, GBCHelper.getGBC(0, 1, 1.0, 1.0));

		urqlName = new SelectorFieldBD();
		urqlName.setAlias("URQL Name");
		MenuButtonBD urqlMenu = new MenuButtonBD();
		urqlMenu.setLabel("...");
		// Construct popup menu for the menu button, and add it to the displayed
		// name field
		ActionMenuItemBD[] menuItems2 = new ActionMenuItemBD[3];
		menuItems2[0] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				// Same pattern as the EQL "New" item: look up the controller, wait for CONSTRUCTED
				// while ignoring failures, then open an empty URQL dialog.
				urqlCtrl = (UrqlController) wizard.device.getModel(UrqlController.class);
				try
				{
					urqlCtrl.waitForState(ModelState.CONSTRUCTED);
				}
				catch (Exception ex)
				{
				}
				UrqlDlg dlg = new UrqlDlg(urqlCtrl, new Urql(), false);
				dlg.open();
				if (dlg.getAction() == 0)
				{
					urqlName.setVal(dlg.getURQLName());
				}

			}
		};
		menuItems2[0].setLabel("New");
		menuItems2[0].setAlias("New");

		menuItems2[1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				URQLSelectorDlg dlg = new URQLSelectorDlg(wizard.device);
				dlg.open();
				if (dlg.getAction() == 0)
				{
					urqlName.setVal(dlg.getSelectedURQL());
				}

			}
		};
		menuItems2[1].setLabel("Select an existing URQL");
		menuItems2[1].setAlias("Select an existing URQL");

		menuItems2[2] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				urqlName.setVal(null);
			}

		};
		menuItems2[2].setLabel("Clear");
		menuItems2[2].setAlias("Clear");

		MenuBD menu2 = new MenuBD();
		menu2._items = menuItems2;
		urqlMenu._menu = menu2;
		urqlName._menuBtn = urqlMenu;
		urqlName._options.incl(FieldOption.UNEDITABLE);

		urqlGrp = new GroupBD();

		urqlGrp.add(urqlName, GBCHelper.getGBC(0, 0, 1.0, 1.0));

		opt1 = new BooleanFieldBD()
		{
			public void g$onChange() throws Exception
			{
				// Keep one option selected; enable the chosen group only
				// and clear the information of the other options
				if (!opt1.getVal() && !opt2.getVal() && !opt3.getVal())
				{
					// If the user unchecks the active radio, all three become false; it is checked
					// again and the handler returns without touching other fields.
					opt1.setVal(true);
					return;
				}
				if (opt1.getVal())
				{
					// Unchecking the other two radios may trigger their handlers, but those act
					// only when their own value is true.
					opt2.setVal(false);
					opt3.setVal(false);
					urlPath.setVal("");
					eqlName.setVal("");
					urqlName.setVal("");
					urlGrp.setEnabled(true);
					eqlGrp.setEnabled(false);
					urqlGrp.setEnabled(false);
				}
			}
		};
		opt1._options.incl(FieldOption.RADIO);
		opt1.setAlias("URL");

		opt2 = new BooleanFieldBD()
		{
			public void g$onChange() throws Exception
			{
				if (!opt1.getVal() && !opt2.getVal() && !opt3.getVal())
				{
					opt2.setVal(true);
					return;
				}
				if (opt2.getVal())
				{
					opt1.setVal(false);
					opt3.setVal(false);
					// Choosing opt2 clears the URL and URQL name but keeps urlPath and eqlName.
					url.setVal("");
					urqlName.setVal("");
					urlGrp.setEnabled(false);
					eqlGrp.setEnabled(true);
					urqlGrp.setEnabled(false);
				}
			}
		};
		opt2._options.incl(FieldOption.RADIO);
		opt2.setAlias("URL Using Extension Qualifier List");

		opt3 = new BooleanFieldBD()
		{
			public void g$onChange() throws Exception
			{
				if (!opt1.getVal() && !opt2.getVal() && !opt3.getVal())
				{
					opt3.setVal(true);
					return;
				}
				if (opt3.getVal())
				{
					opt1.setVal(false);
					opt2.setVal(false);
					// Choosing opt3 clears the URL, URL path and EQL name and leaves only the URQL
					// name.
					url.setVal("");
					urlPath.setVal("");
					eqlName.setVal("");
					urlGrp.setEnabled(false);
					eqlGrp.setEnabled(false);
					urqlGrp.setEnabled(true);
				}
			}
		};
		opt3._options.incl(FieldOption.RADIO);
		opt3.setAlias("URL Using URL Qualifier List(URQL)");

		GroupBD opt1Group = new GroupBD();
		opt1Group.add(opt1, GBCHelper.getGBC(0, 0, 0.0, 0.0));

		GroupBD redirectGroup = new GroupBD();
		redirectUrl = StringFieldBD.create("Redirect URL", "");
		redirectGroup.add(redirectUrl, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));

		contentGrp.add(opt1Group, GBCHelper.getGBC(0, 0, 0.0, 0.0));
		// A 20-pixel left inset puts each option's input group indented under its radio.
		contentGrp.add(urlGrp, GBCHelper.getGBC(0, 1, 1.0, 0.0).setInsets(0, 20, 0, 0));
		contentGrp.add(encloseGroup(opt2), GBCHelper.getGBC(0, 2, 1.0, 0.0));
		contentGrp.add(eqlGrp, GBCHelper.getGBC(0, 3, 1.0, 0.0).setInsets(0, 20, 0, 0));
		contentGrp.add(encloseGroup(opt3), GBCHelper.getGBC(0, 4, 1.0, 0.0));
		contentGrp.add(urqlGrp, GBCHelper.getGBC(0, 5, 1.0, 0.0).setInsets(0, 20, 0, 0));
		// Grid width 4 lets the redirect note and field span the whole content group.
		contentGrp.add(Util.getLabelInGroup(REDIRECT_NOTE, 90), GBCHelper.getGBC(0, 6, 1.0, 0.0).setGridwidth(4));
		contentGrp.add(redirectGroup, GBCHelper.getGBC(0, 7, 1.0, 1.0).setGridwidth(4).setFill(FillType.HORIZONTAL));

		httpHeaderField = new SelectorFieldBD();
		httpHeaderField.setAlias("HTTP Header Field Group");

		MenuButtonBD httpHeaderMenu = new MenuButtonBD();
		httpHeaderMenu.setLabel("...");

		// Construct popup menu for the menu button, and add it to the displayed
		// name field
		ActionMenuItemBD[] menuItems3 = new ActionMenuItemBD[3];
		menuItems3[0] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				httpGpCtrl = (HeaderFieldGroupController) wizard.device.getModel(HeaderFieldGroupController.class);
				try
				{
					httpGpCtrl.waitForState(ModelState.CONSTRUCTED);
				}
				catch (Exception ex)
				{
				}
				// The dialog opens with no existing group, so it creates a new header field group.
				HFGDlg dlg = new HFGDlg(httpGpCtrl, null, false);
				dlg.open();
				if (dlg.getAction() == 0)
				{
					try
					{
						// A new group without any header field is refused: the DiceException is
						// caught below, an error dialog appears and the field keeps its old value.
						if (!httpGpCtrl.getHeaderFieldGroup(dlg.getHGFName()).hasHeaderFields())
							throw new DiceException("Cannot assign this HTTP Header field group to content rule. \nThe HTTP Header field group must have atleast one HTTP Header field configured.");

						httpHeaderField.setVal(dlg.getHGFName());
					}
					catch (DiceException de)
					{
						UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(),
								"Content Rule Edit Error", de.getMessage());
						return;
					}
				}

			}
		};
		menuItems3[0].setLabel("New");
		menuItems3[0].setAlias("New");

		menuItems3[1] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				HFGSelectorDlg dlg = new HFGSelectorDlg(wizard.device);
				dlg.open();
				if (dlg.getAction() == 0)
				{
					// Unlike the New item, a group picked here is stored without checking for
					// header fields.
					httpHeaderField.setVal(dlg.getSelectedHFG());
				}

			}
		};
		menuItems3[1].setLabel("Select an existing HTTP Header Field Group");
		menuItems3[1].setAlias("Select an existing HTTP Header Field Group");

		menuItems3[2] = new ActionMenuItemBD()
		{
			public void m$action() throws Exception
			{
				httpHeaderField.setVal(null);
			}

		};
		menuItems3[2].setLabel("Clear");
		menuItems3[2].setAlias("Clear");

		MenuBD menu3 = new MenuBD();
		menu3._items = menuItems3;
		httpHeaderMenu._menu = menu3;
		httpHeaderField._menuBtn = httpHeaderMenu;
		httpHeaderField._options.incl(FieldOption.UNEDITABLE);
		GroupBD httpHeaderGroup = new GroupBD();

		httpHeaderGroup.setLabel("HTTP Header Field");
		httpHeaderGroup.add(httpHeaderField, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH));

		GroupBD mainGroup = new GroupBD();
		mainGroup.add(titleGroup, GBCHelper.getGBC(0, 0, 1.0, 0.0, FillType.HORIZONTAL));
		mainGroup.add(Util.getLabelInGroup(DESCR, 90), GBCHelper.getGBC(0, 1, 1.0, 0.0, FillType.HORIZONTAL).setInsets(5,
				0, 5, 0));
		mainGroup.add(contentGrp, GBCHelper.getGBC(0, 2, 1.0, 0.0, FillType.HORIZONTAL));
		mainGroup.add(httpHeaderGroup, GBCHelper.getGBC(0, 3, 1.0, 1.0, FillType.BOTH));
		// _group is the page's container and is inherited from DefaultWizardPage.
		_group.add(mainGroup, GBCHelper.getGBC(0, 0, 1.0, 1.0, FillType.BOTH).setInsets(5, 5, 5, 5));
	}

	public void setStepNumber(int num)
	{
		stepNumber = num;
	}

	/**
	 * Relies on constructUI having run, because it reads the option and input fields.
	 */
	public void save() throws UIDException, Exception
	{
		ContentRule rule = wizard.contentRule;
		try
		{
			// Only the first checked option is applied; if none is checked, the URL, EQL and URQL
			// settings of the rule are left as they were.
			if (opt1.getVal())
			{
				rule.setURL(url.getVal());
				rule.setURLPath(null);
				rule.seteql(null);
				rule.setURQL(null);
			}
			else if (opt2.getVal())
			{
				rule.setURL(null);
				rule.setEql(urlPath.getVal(), eqlName.getVal(), true);
				rule.setURQL(null);
			}
			else if (opt3.getVal())
			{
				rule.setURL(null);
				// For opt3 the URL path and EQL name are passed with false, unlike true in the
				// opt2 branch.
				rule.setEql(urlPath.getVal(), eqlName.getVal(), false);
				rule.setURQL(urqlName.getVal());
			}
			// Redirect URL and header field group are written whichever option is checked.
			rule.setRedirectURL(redirectUrl.getVal());
			rule.setHeaderFieldGroup(httpHeaderField.getVal());

			// A location cookie is only allowed on L5 rules
			if (rule.isNonL5Rule() && rule.getStatus() == OperationStatus.active
					&& rule.geAdvanceLoadBalance().getLCookieName() != null
					&& !(rule.geAdvanceLoadBalance().getLCookieName().equals("")))
			{
				throw new DiceException("Cannot configure Location Cookie. \nLocation Cookie can only be defined on L5 rule.");
			}
			// Runs after the check above, so the advanced load-balance settings validate the
			// cookie against the rule just updated.
			rule.geAdvanceLoadBalance().validateLCookie(rule);
			// Only after this page's values are set is the wizard's page at index 1 saved; its
			// DiceException is wrapped below too.
			wizard.contentPages[1].save();
		}
		catch (DiceException de)
		{
			// DiceException becomes a UIDException titled for the wizard; other exceptions pass
			// through unchanged.
			throw new UIDException("Content Rule Wizard Error", de);
		}
	}
}
