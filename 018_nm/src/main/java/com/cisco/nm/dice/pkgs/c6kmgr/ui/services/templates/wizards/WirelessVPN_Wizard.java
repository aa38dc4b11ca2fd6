/*
 * Defines the Wireless-VPN wizard: a welcome page listing the steps, five content pages built once
 * and then cached, and a summary page. When areMultipleBladesPresent() reports true, an extra
 * module-selection step is counted both in the welcome list and in getNumberofSteps.
 * getServiceTypes names the WLSM, VPN and MSFC types that a module is chosen for.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.WizardPageBD;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class WirelessVPN_Wizard extends AbstractTopoWizard {

	WizardPageBD[] _wizardContentPages;
	/**
	 * Count of content pages; getNumberofSteps adds one to it when the module-selection step is
	 * shown.
	 */
	int _nsteps = 5;

	public WirelessVPN_Wizard() {
		_title = "Wireless-VPN Wizard";
		// _image is inherited and only checked here, so a null image is logged rather than treated
		// as an error.
		if (_image == null)
			Log.println("In  WirelessVPN_Wizard, unable to load the image!");
	}

	public WizardPageBD getWelcomePage() {
		String[] blades = { "Wireless", "VPN" };
		String[] steps = getWelcomeSteps(blades);
		String stepsDesc[] = new String[steps.length];
		// Every step gets the same shared description string, one per entry in steps, so the two
		// arrays stay equal in length.
		for (int i = 0; i < stepsDesc.length; i++) {
			stepsDesc[i] = Constants.WzWelcome_Steps_sampleString;
		}

		Object[] msgArgs = new Object[1];
		msgArgs[0] = "Wireless-VPN";
		String welcomeStr = MessageFormat.format("Welcome to the {0} Wizard",
				msgArgs);
		WizardWelcomePage wwp = new WizardWelcomePage("<html><b>" + welcomeStr
				+ " </b></html>", getTitle(blades), steps, stepsDesc, _device);
		wwp.setWizard(this);
		wwp.setHelpTag("Wizard_VPN_Outside_Introduction");
		return wwp;
	}

	public String getTitle(String[] moduleStrings) {
		String pT = new String();
		pT = "This wizard will help you configure the Wireless-VPN Scenario. In this scenario the clients or the mobile nodes use VPN dialers over underlying Wireless networks. The VPN connection terminates in the VPN Service Module."
				+ "\n \n"
				+ "The Wireless-VPN Setup involves the following steps:";
		return pT;
	}

	public String[] getWelcomeSteps(String[] moduleStrings) {
		String wS[];
		int i = 0;
		// With multiple blades the array has six slots and the selection step takes index 0, which
		// shifts the rest: i becomes 1, so the inside-network step lands at wS[5]. Otherwise five
		// slots fill indexes 0 to 4.
		if (areMultipleBladesPresent()) {
			wS = new String[6];
			wS[i] = "Choose one module from multiple slots for each service type.";
			i++;
		} else {
			wS = new String[5];
		}
		wS[i] = "Configure Connection to the Wireless Network (Optional)";
		wS[i + 1] = "Configure the Wireless Network";
		wS[i + 2] = "Configure the VLAN between VRF and VPNSM";
		wS[i + 3] = "Configure VLAN between VPNSM and MSFC";
		wS[i + 4] = "Configure Connection to Inside Network (Optional)";
		return wS;
	}

	public WizardPageBD getSummaryPage() {
		WizardSummaryPage wsp = new WizardSummaryPage();
		wsp.setWizard(this);
		wsp.setHelpTag("Wizard_Summary");
		return wsp;
	}

	public WizardPageBD[] getContentPages() {

		// Pages are built on the first call, and the same instances are returned afterwards, so
		// data entered on them survives repeated calls.
		if (_wizardContentPages != null) {
			return _wizardContentPages;
		}

		_wizardContentPages = new WizardPageBD[5];
		String title;

		title = "Configure Connection to the Wireless Network (Optional)";
		// This page's constructor ignores the title argument and sets its own step title.
		WirelessVPNEntryPage pg1 = new WirelessVPNEntryPage(title,
				ServiceType.WLSM, ServiceType.VPN, _device);
		pg1.setStepNumber(1);
		pg1.setWizard(this);
		_wizardContentPages[0] = pg1;

		title = "Configure the Wireless Network";
		ConfigureWirelessNetworkPage pg2 = new ConfigureWirelessNetworkPage(
				title, null, null, _device);
		pg2.setStepNumber(2);
		pg2.setWizard(this);
		_wizardContentPages[1] = pg2;

		title = "Configure VLAN between the VRF and VPNSM";
		ConfigureVLAN_VRFVPNPage pg3 = new ConfigureVLAN_VRFVPNPage(title,
				ServiceType.VRF, ServiceType.VPN, _device);
		pg3.setStepNumber(3);
		pg3.setWizard(this);
		_wizardContentPages[2] = pg3;

		title = "Configure VLAN between VPNSM and MSFC";
		ConfigureVLAN_VPNMSFCPage pg4 = new ConfigureVLAN_VPNMSFCPage(title,
				ServiceType.VPN, ServiceType.MSFC, _device);
		pg4.setStepNumber(4);
		pg4.setWizard(this);
		_wizardContentPages[3] = pg4;

		title = "Configure Connection to Inside Network (Optional)";
		WirelessVPNExitPage pg5 = new WirelessVPNExitPage(_device);
		pg5.setStepNumber(5);
		pg5.setWizard(this);
		_wizardContentPages[4] = pg5;

		return _wizardContentPages;
	}

	public int getNumberofSteps() {
		if (areMultipleBladesPresent()) {
			// One more than the content pages, matching the extra selection entry in
			// getWelcomeSteps.
			return _nsteps + 1;
		} else {
			return _nsteps;
		}
	}	
	public ServiceType[] getServiceTypes() {
		ServiceType[] retVal = new ServiceType[3];
		retVal[0] = ServiceType.WLSM;
		retVal[1] = ServiceType.VPN;
		retVal[2] = ServiceType.MSFC;
		return retVal;
	}

}
