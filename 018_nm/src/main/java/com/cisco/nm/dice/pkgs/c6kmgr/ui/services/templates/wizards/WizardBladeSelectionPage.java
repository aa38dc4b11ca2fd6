/*
 * Builds the wizard page where the user picks one service-module blade for each service type the
 * wizard needs, then validates each choice and registers it with the wizard. constructUI creates
 * one field per type from getServiceTypes, either a slot list or a read-only slot label, and keeps
 * _selectSlots index-aligned with _types. save reads each field back, parses the slot number,
 * looks up the blade, checks it with checkModule and passes it to setBlade, and finally runs a
 * firewall/MSFC conflict check. The wizard must be an AbstractTopoWizard, and the UI must be built
 * through load before save runs.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.base.ui.wizard.DiceWizard;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo.TemplateScreen;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class WizardBladeSelectionPage extends AbstractTopoWizardPage {
	Device _device;
	ServiceType[] _types;
	FieldBD[] _selectSlots;
	GroupBD _contentGrp;
	Services _services;
	/**
	 * Passed to setWidth on every slot field.
	 */
	String slotWidth = "Slot:1 Slot:5 Slot:10";

	public WizardBladeSelectionPage(Device device, DiceWizard wizard) {
		_device = device;
		// The Services model is fetched once here and is used both to list blades and to resolve
		// the chosen slot in save.
		_services = (Services) _device.lookupModel(Services.class);
		setWizard(wizard);
		setHelpTag("Wizard_Module_Selection");
	}

	public void load() {
		// The UI is built once; later loads keep the existing fields and their selections.
		if (_contentGrp == null) {
			constructUI();
		}
	}

	public void constructUI() {
		_contentGrp = new GroupBD();
		_types = ((AbstractTopoWizard) getWizard()).getServiceTypes();
		setStepTitle("Service Module Selection ");
		setDescription(
				"Choose one module from multiple slots for each service type.",
				Constants.Wizard_Descr_sampleString);

		_selectSlots = new FieldBD[_types.length];
		for (int i = 0; i < _types.length; i++) {
			Blade blades[] = _services.getSvcBlades(_types[i]);
			String[] slots = new String[blades.length];
			// Several blades give a choice list such as "Slot 3", "Slot 7", while a single blade
			// gives a fixed read-only label. The else branch reads blades[0], so a type with no
			// blades would throw here.
			if (blades.length > 1) {
				for (int j = 0; j < blades.length; j++) {
					slots[j] = "Slot " + String.valueOf(blades[j].getSlotNumber());
				}
				_selectSlots[i] = createEnumFieldBD(getServiceLabel(_types[i]),
						slots);
			} else {
				String slotsLabel = "Slot "
						+ String.valueOf(blades[0].getSlotNumber());
				_selectSlots[i] = createStringFieldBD(
						getServiceLabel(_types[i]), slotsLabel);

			}
			_selectSlots[i].setWidth(slotWidth);
		}

		for (int i = 0; i < _selectSlots.length; i++) {
			_contentGrp.add(_selectSlots[i]);
		}

		// Places the group at grid row 4 without stretching, inset from the top and left.
		_contentGrp._layoutConstraints = new LayoutConstraints().setGridx(0)
				.setGridy(4).setGridwidth(1).setGridheight(1).setWeightx(1.0)
				.setWeighty(1.0).setFill(FillType.NONE)
				.setInsets(20, 15, 0, 0);

		constructPage(_contentGrp);
	}

	private EnumFieldBD createEnumFieldBD(String alias, final String[] labels) {
		EnumFieldBD ef = new EnumFieldBD() {
			// The label array is captured so the enum field reports its count and its entries from
			// it.
			String[] _labels = labels;

			@Override
			public int g$getNumberOfLabels() {
				return _labels.length;
			}

			@Override
			public String g$getLabel(int i) {
				return _labels[i];
			}
		};
		ef.setAlias(alias);
		return ef;
	}

	public StringFieldBD createStringFieldBD(String label, String val) {
		StringFieldBD sfBD = new StringFieldBD();
		sfBD.setAlias(label);
		sfBD.setVal(val);
		sfBD._options.incl(FieldOption.READONLY);
		return sfBD;
	}

	/**
	 * Next always goes to the wizard's first content page.
	 */
	public WizardPageBD g$getNextPage() {
		AbstractTopoWizard wiz = ((AbstractTopoWizard) getWizard());
		WizardPageBD[] wpages = wiz.getContentPages();
		return wpages[0];
	}

	public int getStepNumber() {
		return 1;
	}

	public void save() throws Exception {

		if (Descr.debugSvcWiz)
			Log.println("Calling save of " + this.getClass().getName());
		// Selectors are walked in the same order as _types, so count picks the service type that
		// each slot is looked up under.
		for (int count = 0; count < _selectSlots.length; count++) {
			FieldBD moduleSelector = _selectSlots[count];
			String slotStr = moduleSelector.getStringVal();
			String slotLabel = "Slot ";
			if (Descr.debugSvcWiz) {
				Log.println("Blade obtained for slotStr" + slotStr);
			}
			// Selector values have the form "Slot <n>"; strip the prefix to get the number
			String slotNumLabel = slotStr.substring(slotLabel.length(), slotStr
					.length());
			// If parsing fails, the number stays 0 and the lookup below runs with slot 0.
			int slotNumber = 0;
			try {
				slotNumber = Integer.parseInt(slotNumLabel);
			} catch (NumberFormatException ex) {
				if (Descr.debugSvcWiz) {
					Log
							.println("Error while getting slot number "
									+ ex.getMessage());
				}
			}

			Blade module = _services.getSvcBlade(slotNumber, _types[count]);
			if (Descr.debugSvcWiz) {
				Log.println("Blade obtained for slotNumber " + slotNumber + " "
						+ module);
			}
			// checkModule throws on an unusable blade, which ends save before any later selector
			// or the conflict check runs; blades already passed to setBlade stay set.
			checkModule(module);
			if (module != null) {
				((AbstractTopoWizard) getWizard()).setBlade(module);
			} else {
				if (Descr.debugSvcWiz)
					Log.println("Error: Null module is returned.");
			}
		}
		AbstractTopoWizard templateWizard = (AbstractTopoWizard) getWizard();
		// Runs only after every chosen blade is set, so the wizard's firewall and MSFC modules
		// reflect this page.
		checkWizardForConflict(templateWizard);
	}

	public void checkModule(Blade module) throws DiceException {
		// A null blade passes silently; otherwise the checks run in order (down, inaccessible,
		// unsupported, then firewall rules), and the first failure's message is thrown. For
		// example, a down blade in slot 4 gives "<type descr>: 4 is down."
		if (module == null)
			return;
		ServiceType svcType = module.getSvcType();
		if (!module.isUp()) {
			Object[] errArgs = new Object[1];
			errArgs[0] = svcType.getDescr() + ": " + module.getSlotNumber();
			String downMessage = MessageFormat.format("{0} is down.", errArgs);
			throw new DiceException(downMessage);
		} else if (!module.isAccessible()) {
			Object[] errArgs = new Object[1];
			errArgs[0] = svcType.getDescr() + ": " + module.getSlotNumber();
			String credMessage = MessageFormat
					.format(
							" Cannot access {0}.\nSelect Edit > Credentials to enter credentials.",
							errArgs);
			throw new DiceException(credMessage);
		} else if (!module.isSupported()) {
			Object[] errArgs = new Object[2];
			errArgs[0] = svcType.getDescr() + ": " + module.getSlotNumber();
			errArgs[1] = module.getUnSupportedReason();
			String suppMessage = MessageFormat.format(
					"{0} cannot be managed by CVDM.\n{1}", errArgs);
			throw new DiceException(suppMessage);
		} else if (svcType == ServiceType.FWSM) {
			// FWSM blades are cast to C6KFWSM to read their context and mode.
			C6KFWSM firewall = (C6KFWSM) module;
			// A virtualization-capable firewall must already have an admin context.
			if (firewall.isVirtualizationSupported()
					&& firewall.getAdminContext() == null) {
				Object[] errArgs = new Object[1];
				errArgs[0] = svcType.getDescr() + ": " + module.getSlotNumber();
				String errMessage = MessageFormat
						.format(
								"Cannot find admin context on {0}. Go to Services > Firewall to create contexts, and then relaunch this wizard.",
								errArgs);
				throw new DiceException(errMessage);
			} else {
				AbstractTopoWizard templateWizard = (AbstractTopoWizard) getWizard();
				// A transparent firewall is rejected only for FirewallOutside_CSM_Wizard; the
				// message says three interfaces are needed but only two are supported.
				if (firewall.getMode() == FWSMMode.TRANSPARENT
						&& templateWizard instanceof FirewallOutside_CSM_Wizard) {
					Object[] errArgs = { Integer
							.toString(firewall.getSlotNumber()), };
					throw new DiceException(
							MessageFormat
									.format(
											"This template is not applicable for Transparent Firewall in Slot {0}. Transparent Firewall only supports only 2 interfaces but this template requires 3 interfaces.",
											errArgs));
				}
			}
		}
	}

	private void checkWizardForConflict(AbstractTopoWizard templateWizard)
			throws DiceException {
		// Wizards that do not implement FirewallMSFCIf skip the conflict check.
		if (!(templateWizard instanceof FirewallMSFCIf))
			return;
		FirewallMSFCIf fwMSFC = (FirewallMSFCIf) templateWizard;
		C6KFWSM fwModule = templateWizard.getFwModule();
		C6KMSFC msfcModule = templateWizard.getMSFCModule();

		TemplateScreen.performConflictCheck(fwModule, msfcModule, fwMSFC);

	}
}
