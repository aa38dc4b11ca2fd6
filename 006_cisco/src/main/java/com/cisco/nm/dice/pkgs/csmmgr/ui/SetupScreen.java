/*
 * Builds the wizard launcher screen for a device. Two boolean fields drawn as radio buttons choose
 * between a basic and an advanced virtual server setup wizard, a picture beside them shows the
 * matching scenario, and a button opens the chosen wizard. The constructor builds the widget tree
 * once through constructUI, which also makes sure one option ends up on. After that, the change
 * handlers of both fields keep one option on, and g$onDisplay selects basic again. A watermark
 * picture sits below the controls.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.ui.wizard.SLBAdvancedWizardCreation;
import com.cisco.nm.dice.pkgs.csmmgr.ui.wizard.SLBBasicWizardCreation;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.ContentGroupBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.SplitPaneBD;
import com.cisco.nm.uid.base.WizardBD;

public class SetupScreen extends ContentGroupBD 
{

	/**
	 * Passed to each wizard the launch button creates.
	 */
	Device _device;
	//data
	BooleanFieldBD _basicOption;
	BooleanFieldBD _advanceOption;
	LabelBD _scenarioImg;
	LabelBD _wmarkImg;
	GroupBD _scenarioImgGrp;
	GroupBD _wmarkImgGrp;
	GroupBD _btnGroup;

	SplitPaneBD mainSplitPane = new SplitPaneBD();

	public SetupScreen(Device device) 
	{
		_device = device;
		setTitle(Descr.getInstance().getResource("images/setup/wizards/wizard_title.gif"), "Wizards");

		constructUI();

		setHelpTag(HelpTags.CSMDM_WZD);
	}

	public void g$onDisplay() 
	{
		_basicOption.setVal(true);
	}
	
	void constructUI() 
	{
		try
		{
		GroupBD group = new GroupBD();
		GroupBD uppergroup = new GroupBD();
		uppergroup._layoutMode = Orientation.HORIZONTAL;

		GroupBD optiongroup = new GroupBD();

		// The two handlers act as a radio pair: if a change leaves both off, the field that
		// changed is switched back on, and when it is on, the other is cleared and the picture
		// swapped. For example, with basic on, checking advanced runs the other handler, which
		// clears basic and shows the advanced picture; basic's handler then finds it is off and
		// changes nothing. Both handlers read fields assigned later in constructUI, so no value
		// may be set before _scenarioImgGrp exists.
		_basicOption = new BooleanFieldBD() 
		{
			public void g$onChange() 
			{
				if ((!_basicOption.getVal()) && (!_advanceOption.getVal())) 
				{
					_basicOption.setVal(true);
				}
				if (_basicOption.getVal()) 
				{
					_advanceOption.setVal(false);
					_scenarioImg.setImage(Descr
							.getInstance()
							.getResource(
									"/com/cisco/nm/dice/pkgs/csmmgr/images/setup/wizards/basic_scenario.gif"));
					_scenarioImgGrp.refresh();
				}
			}
		};
		_basicOption._options.incl(FieldOption.RADIO);
		_basicOption.setAlias("<html><B>Basic Virtual Server Setup Wizard</B></html>");
		_advanceOption = new BooleanFieldBD() 
		{
			public void g$onChange() 
			{
				if ((!_advanceOption.getVal()) && (!_basicOption.getVal())) 
				{
					_advanceOption.setVal(true);
				}
				if (_advanceOption.getVal()) 
				{
					_basicOption.setVal(false);
					_scenarioImg
							.setImage(Descr
									.getInstance()
									.getResource(
											"/com/cisco/nm/dice/pkgs/csmmgr/images/setup/wizards/advance_scenario.gif"));
					_scenarioImgGrp.refresh();
				}
			}
		};
		_advanceOption._options.incl(FieldOption.RADIO);
		_advanceOption.setAlias("<html><B>Advanced Virtual Server Setup Wizard</B></html>");
		// Starts on the basic picture, matching the basic option that the end of constructUI
		// switches on when neither is set.
		_scenarioImg = new LabelBD();
		_scenarioImg
				.setImage(Descr
						.getInstance()
						.getResource(
								"/com/cisco/nm/dice/pkgs/csmmgr/images/setup/wizards/basic_scenario.gif"));
		
		_scenarioImgGrp = new GroupBD();
		_scenarioImgGrp
				.add(_scenarioImg, new LayoutConstraints().setGridx(0)
						.setGridy(0).setGridheight(2));

		// A new wizard, sized 700 by 500, is built on every click. If neither option were on,
		// nothing would open, which the radio rule prevents.
		ButtonBD launchWizardBtn = new ButtonBD() 
		{
			public void m$action() throws Exception 
			{
				if (_basicOption.getVal()) 
				{
					WizardBD baswizard = new SLBBasicWizardCreation(_device);
					baswizard._image = Descr.getInstance().getResource("images/setup/wizards/basic_setup_wiz.gif");
					baswizard.setSize(700, 500);
					baswizard.open();

				} 
				else if (_advanceOption.getVal()) 
				{
					WizardBD advwizard = new SLBAdvancedWizardCreation(_device);
					advwizard._image = Descr.getInstance().getResource("images/setup/wizards/advance_setup_wiz.gif");
					advwizard.setSize(700, 500);
					advwizard.open();
				}
			}
		};
		launchWizardBtn.setLabel("Launch the Selected Task");

		optiongroup.add(_basicOption, getLC(0, 0));
		optiongroup.add(_advanceOption, getLC(0, 1));
		optiongroup.add(launchWizardBtn, new LayoutConstraints().setGridx(0)
				.setGridy(2).setWeightx(0).setWeighty(0)
				.setAnchor(AnchorType.CENTER).setFill(FillType.HORIZONTAL)
				.setInsets(10, 8, 0, 0));

		uppergroup.add(
				optiongroup,
				new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0)
						.setWeighty(0).setAnchor(AnchorType.CENTER).setFill(
								FillType.HORIZONTAL).setInsets(0, 10, 0, 0));
		// Column 1 takes all extra width and height (weights 1.0, fill both), while the options in
		// column 0 keep weight 0.
		uppergroup.add(_scenarioImgGrp, new LayoutConstraints().setGridx(1)
				.setGridy(0).setWeightx(1.0).setWeighty(1.0).setAnchor(
						AnchorType.NORTHWEST).setFill(FillType.BOTH)
				.setInsets(0, 10, 0, 0));
		
		_wmarkImg = new LabelBD();
		_wmarkImg.setImage(Descr.getInstance().getResource(
				"/com/cisco/nm/dice/pkgs/csmmgr/images/setup/wizards/csm_watermark.gif"));
		
		_wmarkImgGrp = new GroupBD();
		_wmarkImgGrp._layoutMode = Orientation.HORIZONTAL;
		_wmarkImgGrp.add(_wmarkImg, 
				getLC(1, 0).setAnchor(AnchorType.SOUTHEAST).setFill(FillType.NONE));

		group.add(uppergroup);		
		group.add(_wmarkImgGrp,
				getLC(0, 2).setWeightx(1.0).setAnchor(AnchorType.SOUTHEAST).setFill(FillType.NONE));
		_components = new ComponentBD[1];
		_components[0] = (ComponentBD) group;

		// Settles the initial state so one option is on: advanced wins if set, otherwise basic is
		// kept, and if neither is set basic is turned on.
		if (_advanceOption.getVal()) 
		{
			_basicOption.setVal(false);
		} 
		else if (_basicOption.getVal()) 
		{
			_advanceOption.setVal(false);
		} 
		else if ((!_basicOption.getVal()) && (!_advanceOption.getVal())) 
		{
			_basicOption.setVal(true);
		}
		}
		catch (Throwable thrown)
		{
			// Rethrows the caught Throwable unchanged, checked or not, although constructUI
			// declares no exceptions. The throw keyword tells the compiler this line never
			// completes normally.
			throw sneakyThrow(thrown);
		}

	}

	/**
	 * Returns a fresh constraints object for a one-by-one cell at x, y with zero weights,
	 * north-west anchor, fill both and no insets. Callers may chain setters on it to override
	 * these defaults.
	 */
	public static LayoutConstraints getLC(int x, int y) 
	{
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(x);
		constraints.setGridy(y);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(0.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.NORTHWEST);
		constraints.setFill(FillType.BOTH);
		constraints.setInsets(0, 0, 0, 0);
		return constraints;
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// T is inferred as RuntimeException at the call site, so the unchecked cast lets any
		// Throwable escape without a throws clause.
		throw (T) thrown;
	}
}
