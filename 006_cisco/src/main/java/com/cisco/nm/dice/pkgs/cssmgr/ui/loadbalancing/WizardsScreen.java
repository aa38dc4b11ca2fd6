/*
 * Builds a screen that offers a basic or an advanced content-rule wizard as two radio options,
 * shows a scenario picture for the chosen one, and opens that wizard for the screen's device from
 * a launch button. The constructor calls constructUI, which creates the two options with change
 * handlers that keep them exclusive and swap the picture. It then lays out the options, the
 * button, the picture and a watermark in nested groups. On display the basic option is selected
 * again.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.AdvancedRuleWizard;
import com.cisco.nm.dice.pkgs.cssmgr.ui.loadbalancing.contentrules.wizards.BasicRuleWizard;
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

public class WizardsScreen extends ContentGroupBD {
	Device	_device;

	BooleanFieldBD		_basicOption;

	BooleanFieldBD		_advanceOption;

	LabelBD				_scenarioImg;

	LabelBD				_wmarkImg;

	GroupBD				_scenarioImgGrp;

	GroupBD				_wmarkImgGrp;

	GroupBD				_btnGroup;

	SplitPaneBD			mainSplitPane	= new SplitPaneBD();

	public WizardsScreen(Device device) {
		_device = device;
		setTitle(Util.getImageURL("images/wizard/wizard16.gif"), "Wizards");
		constructUI();
		setHelpTag("managing_wizards_main");
	}

	/**
	 * Re-selects the basic wizard each time the screen is displayed, whatever was chosen before.
	 */
	public void g$onDisplay() {
		_basicOption.setVal(true);
	}

	void constructUI() {

		try {

			GroupBD group = new GroupBD();
			GroupBD uppergroup = new GroupBD();
			uppergroup._layoutMode = Orientation.HORIZONTAL;

			GroupBD optiongroup = new GroupBD();

			_basicOption = new BooleanFieldBD() {
				public void g$onChange() {
					// If the user clears basic while advanced is also clear, basic is set back, so
					// the pair is never left with nothing selected.
					if (!_basicOption.getVal() && !_advanceOption.getVal()) {
						_basicOption.setVal(true);
					}
					// Choosing basic clears advanced and loads the basic picture; the picture's
					// group is refreshed so the new image is drawn.
					if (_basicOption.getVal()) {
						_advanceOption.setVal(false);
						_scenarioImg.setImage(Util.getImageURL("images/wizard/Basic_Scenario.gif"));
						_scenarioImgGrp.refresh();

					}
				}
			};
			_basicOption._options.incl(FieldOption.RADIO);
			_basicOption.setAlias("<html><B>Basic Content Rule Setup Wizard</B></html>");

			_advanceOption = new BooleanFieldBD() {
				public void g$onChange() {
					// Mirrors the basic handler: advanced cannot be left cleared alone, and
					// choosing it clears basic and shows the advanced picture.
					if (!_advanceOption.getVal() && !_basicOption.getVal()) {
						_advanceOption.setVal(true);
					}
					if (_advanceOption.getVal()) {
						_basicOption.setVal(false);
						_scenarioImg.setImage(Util.getImageURL("images/wizard/Advanced_Scenario.gif"));
						_scenarioImgGrp.refresh();

					}
				}
			};
			_advanceOption._options.incl(FieldOption.RADIO);
			_advanceOption.setAlias("<html><B>Advanced Content Rule Setup Wizard</B></html>");

			_scenarioImg = new LabelBD();
			_scenarioImg.setImage(Util.getImageURL("images/wizard/Basic_Scenario.gif"));

			_scenarioImgGrp = new GroupBD();
			// The picture spans two grid rows in its own group.
			_scenarioImgGrp.add(_scenarioImg, new LayoutConstraints().setGridx(0).setGridy(0).setGridheight(2));

			ButtonBD launchWizardBtn = new ButtonBD() {
				public void m$action() throws Exception {
					// Basic is checked first. If neither option is set, the button opens nothing.
					if (_basicOption.getVal()) {
						BasicRuleWizard wiz = new BasicRuleWizard(_device, null, null);
						wiz.open();
					} else if (_advanceOption.getVal()) {
						AdvancedRuleWizard wiz = new AdvancedRuleWizard(_device, null, null);
						wiz.open();

					}
				}
			};

			launchWizardBtn.setLabel("Launch the Selected Task");

			optiongroup.add(_basicOption, getLC(0, 0));
			optiongroup.add(_advanceOption, getLC(0, 1));

			// Rows 0 and 1 hold the two options, so the button goes in row 2 below them, filled
			// across, with a 10-pixel top inset.
			optiongroup.add(launchWizardBtn,
					new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(0).setWeighty(0).setAnchor(
							AnchorType.CENTER).setFill(FillType.HORIZONTAL).setInsets(10, 8, 0, 0));

			uppergroup.add(optiongroup, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(0).setWeighty(0)
					.setAnchor(AnchorType.CENTER).setFill(FillType.HORIZONTAL).setInsets(0, 10, 0, 0));

			// Only the picture column has weight 1, so it takes all extra space while the option
			// column keeps its preferred width.
			uppergroup.add(_scenarioImgGrp, new LayoutConstraints().setGridx(1).setGridy(0).setWeightx(1).setWeighty(1)
					.setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 10, 0, 0));

			_wmarkImg = new LabelBD();
			_wmarkImg.setImage(Util.getImageURL("csm_watermark.gif"));
			_wmarkImgGrp = new GroupBD();
			_wmarkImgGrp._layoutMode = Orientation.HORIZONTAL;
			_wmarkImgGrp.add(_wmarkImg, getLC(1, 0).setAnchor(AnchorType.SOUTHEAST).setFill(FillType.NONE));

			group.add(uppergroup);
			group.add(_wmarkImgGrp, getLC(0, 2).setWeightx(1).setAnchor(AnchorType.SOUTHEAST).setFill(FillType.NONE));

			// The whole layout is exposed as this screen's single top-level component.
			_components = new ComponentBD[] {group};

			// Runs after every field the change handlers use exists. It leaves exactly one option
			// set; for example, if both start false, basic is set to true.
			if (_advanceOption.getVal()) {
				_basicOption.setVal(false);
			} else if (_basicOption.getVal()) {
				_advanceOption.setVal(false);
			} else if (!_basicOption.getVal() && !_advanceOption.getVal()) {
				_basicOption.setVal(true);
			}
		} catch (Throwable undeclared) {
			// Passes on any failure from building the UI unchanged, even though constructUI
			// declares no exceptions.
			throw sneakyThrow(undeclared);
		}

	}

	/**
	 * Returns a one-cell constraint at column x, row y, with no weight, a northwest anchor, fill
	 * in both directions and no insets. Callers chain setters to override parts, as in getLC(0,
	 * 2).setWeightx(1).
	 */
	public static LayoutConstraints getLC(int x, int y) {
		LayoutConstraints LC = new LayoutConstraints();
		LC.setGridx(x).setGridy(y).setGridwidth(1).setGridheight(1).setWeightx(0).setWeighty(0).setAnchor(
				AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 0, 0, 0);
		return LC;
	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
