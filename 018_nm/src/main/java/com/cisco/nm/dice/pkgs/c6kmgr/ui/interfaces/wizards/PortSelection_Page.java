/*
 * Builds and runs the port-selection step of the port setup wizard, where the user either picks
 * ports from a selector or types a port range, and may add a shortcut name. validateData, reached
 * through save, resolves the chosen ports into the owning PortSetup_Wizard's _selectedPorts and
 * resets each one to its default configuration. getSummary and commit then read that shared array,
 * and commit creates the shortcut macro from it. The InterfaceModel is looked up from the device
 * on each call, and its Class is cached in a static field.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.InterfacesMainScreen;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorGrp;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.IfName;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboValue;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class PortSelection_Page extends AbstractPortWizardPage 
{
	Device _device;
	/**
	 * Defaults to 1, and PortSetup_Wizard.getContentPages also sets it to 1.
	 */
	int _stepNumber = 1;	
	String _stepTitle = "Select Ports to Configure";
	String _pageDescription = "Select from a list of available ports or enter a port " + 
	"range. You can also assign a shortcut name to the list of selected ports.";
	
	String _pageDescriptionSample =
		"Enter a Port Range or select from a list of available ports below. You can also assign a ";
	
	/**
	 * Only used to size the range field, so the field is wide enough for text of this length.
	 */
	String PR_Sample_String = "FastEthernet 3/10-12, FastEnthernet 3/5"; 
	String ShortCutName_Sample_String = "FastEthernet Select";
	
	GroupBD _portSelectGrp;
	StringFieldBD _shortName;
	StringFieldBD portRange;
	PortSelectorGrp ps;
	GroupBD portRangeGrp;

	InterfacesMainScreen _mainScreen;
	VariantBD _portSelectCombo;
	ComboValue _selModeComboVal;

	public PortSelection_Page(Device device, InterfacesMainScreen mainScreen)
	{
		_device = device;
		_mainScreen = mainScreen;
		setHelpTag ("port_wizard_1selection");
	}

	/**
	 * The widgets are built once per page instance, and later loads only repopulate.
	 */
	public void load()
	{
		// load the UI
		if (_portSelectGrp == null)
			constructUI();

		// populate the UI
		populateUI();
	}


	public void populateUI()
	{
	}

	/**
	 * Construct the UI
	 */
	public void constructUI()
	{
		// page title and description
		if (getStepTitle() == null) 
			setStepTitle(_stepTitle);

		// The title and description are set only when they are still null, so values set earlier
		// are kept.
		if (getDescription() == null) 
			setDescription(_pageDescription, _pageDescriptionSample);

		GroupBD dummyGrp;
		// This is assigned before the try block, so if the rest of the build fails, load() finds
		// it non-null and does not call constructUI again.
		_portSelectGrp = new GroupBD();
		
		portRangeGrp = new GroupBD();
		portRange = new StringFieldBD();
		portRange._alias = "Port Range";
		portRange.setWidth(PR_Sample_String);
		
		LabelBD egPortRange = new LabelBD();
		egPortRange.setText("(Example: Fa 3/10-14,Gi5/3)");
		
		portRangeGrp.add(portRange);
		portRangeGrp.add(egPortRange);
		
		dummyGrp = new GroupBD();
     
       	// The range field and its example label span two grid columns, with insets of 10 at top
       	// and bottom and 30 at left and right.
       	dummyGrp.add(portRangeGrp, 
			new LayoutConstraints().setGridx(0).setGridy(0).setGridwidth(2)
			.setGridheight(1).setWeightx(0.0).setWeighty(0.0)
			.setFill(FillType.BOTH).setInsets(10, 30, 10, 30));
        

		try
		{
						
			 // interfaceModelClass is resolved by name on first use and kept in the static field,
			 // so later lookups skip Class.forName.
			 InterfaceModel _im =
		                (InterfaceModel) _device
		                    .lookupModel(interfaceModelClass == null
		           ? (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass);

			 ps = new PortSelectorGrp(_im);
		    
		    
				GroupBD shortNGrp = new GroupBD();
				_shortName = new StringFieldBD();
				_shortName._alias = "Create a shortcut name for the ports selected above: ";
				_shortName.setWidth(ShortCutName_Sample_String);
				
				// Create Macro Name
				shortNGrp.add(_shortName, new LayoutConstraints()
						.setGridx(3).setGridy(0).setGridwidth(1).setGridheight(1)
						.setWeightx(0.0).setWeighty(1.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.NONE)
						.setInsets(0, 0, 0, 0));
				
				shortNGrp._layoutMode = Orientation.HORIZONTAL;

		        // This places the shortcut-name row at grid position (0,5) of the page group, with
		        // a 30 top inset that separates it from the radio choice above.
		        shortNGrp._layoutConstraints = (new LayoutConstraints()).setGridx(0)
		        .setGridy(5).setGridwidth(1).setGridheight(1).setWeightx(0.0)
		        .setWeighty(0.0).setAnchor(AnchorType.NORTHWEST)
		        .setFill(FillType.NONE).setInsets(30, 10, 20, 20);
				
				// arrange the widgets based on the mode selection
				String[] _modes = {
					"Select Ports", 
					"Enter Port Range" 
				};
				
				_selModeComboVal = new ComboValue();
				_selModeComboVal.add(_modes);
							
				_portSelectCombo = new VariantBD();			
				_portSelectCombo._type = VariantType.RADIO;
				_portSelectCombo._value = _selModeComboVal;			
				// The group order must match _modes: index 0 ("Select Ports") shows the selector
				// ps, and index 1 ("Enter Port Range") shows dummyGrp. validateData relies on
				// index 1 meaning range mode.
				_portSelectCombo._groups = new GroupBD[2];
				_portSelectCombo._groups[0] = ps;
				_portSelectCombo._groups[1] = dummyGrp;
			
                             
                _portSelectGrp.add(_portSelectCombo);
                _portSelectGrp.add(shortNGrp);	
			
				performLayout();
		}
		catch (Exception e)
		{
			// Any failure here, including the model lookup, is shown in a dialog and not rethrown.
			// In that case performLayout is not reached.
			UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR, getEngineIf().getMainFrame(), 
					"Wizard Error", "Error while creating Port Selector");
		}
	}

	/**
	 * Returns the Layout Constraints based on column, row & fill type 
	 * For quick access
	 */
	private LayoutConstraints getConstraints(int gridx, int gridy, FillType fillType)
	{
		// Builds a one-cell constraint that stretches horizontally (weightx 1.0) but not
		// vertically, anchored south-west with insets of 10 at top and left. The caller chooses
		// the fill.
		LayoutConstraints constraints = new LayoutConstraints();
		constraints.setGridx(gridx);
		constraints.setGridy(gridy);
		constraints.setGridwidth(1);
		constraints.setGridheight(1);
		constraints.setWeightx(1.0);
		constraints.setWeighty(0.0);
		constraints.setAnchor(AnchorType.SOUTHWEST);
		constraints.setFill(fillType);
		constraints.setInsets(10, 10, 0, 0);
		return constraints;
	}

	/** Performs Layout */
	public void performLayout()
	{
		// Hands the finished group to the base page, so it must run after every widget has been
		// added.
		constructPage(_portSelectGrp);
	}

	/**
	 * Gets the Step number for this wizard page Page
	 *
	 * @return the step Number for this wizard page
	 */
	public int getStepNumber ()
	{
		return _stepNumber;
	}

	/**
	 * Sets the Step number for this wizard page
	 *
	 * @param stepNumber the step Number for this wizard page
	 */
	public void setStepNumber (int stepNumber)
	{
		_stepNumber = stepNumber;
	}
	
	/**
	 * Commit the data to the device
	 */
	public void commit () throws DiceException
	{
		// If Macro creation required , create the macro
		InterfaceModel _im =
			(InterfaceModel) _device
				.lookupModel(interfaceModelClass == null
		? (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass);
		
		PortSetup_Wizard wiz = (PortSetup_Wizard) getWizard();
			
		// Requires validateData to have run first, since the macro is built from
		// wiz._selectedPorts. The name is trimmed before it is used, as in validation.
		if( _shortName.getVal() != null &&
				_shortName.getVal().trim().length()>0) {			
			// The macro is built from the ports as validateData already reset them. The trimmed
			// name is stored on the wizard, whose save adds a tree node for it after all pages
			// commit.
			_im.createMacro(_shortName.getStringVal().trim(), wiz._selectedPorts);
			wiz._macroName = _shortName.getStringVal().trim();
		}
	}	
	
	public PageSummary getSummary() {
		
                PageSummary pgs = new PageSummary();
		String summ = "<b><font color=0066CC>Port(s) configured </font></b>";		
		
		PortSetup_Wizard wiz = (PortSetup_Wizard) getWizard();
				
		String intfs = "";
		
		// Names are joined with a trailing comma, so ports named A and B give "A,B,".
		// createShortenIntfRange then compacts that list for display.
		for (int i=0; i<wiz._selectedPorts.length; i++) {
			intfs = intfs + (wiz._selectedPorts[i])._name + ",";
		}
		
		intfs = IfName.createShortenIntfRange(intfs);
			
		// the array size is kept 3 if no shortcut name is given
		String mn = _shortName.getStringVal();
		
		if(mn != null && mn.length()>0) {			
			String macroName = "Shortcut name for selected ports: "
								+_shortName.getStringVal();			
			// Slot 3 is filled here and slots 0 to 2 below, so both array sizes end up fully
			// populated.
			pgs._summary = new String[4];
			pgs._summary[3] = macroName;
		} else {
			pgs._summary = new String[3];
		}		
		
		pgs._summary[0] = summ;
                pgs._summary[1] = intfs;
                pgs._summary[2] = "(The current configuration of the ports will be cleared).";
		
		return pgs;		
    }

	public void save() throws Exception {

		// DONE ACTION FOR WIZARD

		try {			
			// Only DiceException is wrapped in a UIDException with a page title. Any other
			// validation exception propagates unchanged.
			validateData();
		} catch (DiceException ex) {
			throw new UIDException("Port Selection Error", ex);
		}		
	}

	public void validateData() throws java.lang.Exception {

	    	InterfaceModel _im =
	            (InterfaceModel) _device.lookupModel(interfaceModelClass == null ? (interfaceModelClass = classForName("com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel")) : interfaceModelClass);	       
			
			 PortSetup_Wizard wiz = 
    			(PortSetup_Wizard)this.getWizard();
	        
			// Take a local copy of the selected ports anyway.
			
			int idx = _portSelectCombo.i$getCurrIdx();
			// Index 1 is the "Enter Port Range" radio choice, and every other index is handled as
			// selection mode.
			if(idx == 1) 
			{
				// Validate IntfRange and macroName
				String prOkStr =  _im.validateIntfRangeSyntax(portRange.getStringVal());
				// A null result skips the expansion, so wiz._selectedPorts keeps whatever it held.
				// Otherwise each name from the range string is looked up as an Interface in order.
				if (prOkStr != null) {
					
					String[] intfNames = _im.getIntfNamesListFromIntfRangeStr(prOkStr);
					Interface[] intfs = new Interface[intfNames.length];
					
					for (int i=0; i< intfNames.length; i++) {
						intfs[i] = _im.getIntf(intfNames[i]);
					}
					wiz._selectedPorts = intfs;	
					if( _shortName.getVal() != null &&
							_shortName.getVal().trim().length()>0) {
						// In range mode the macro name is checked against the range string, while
						// selection mode checks it against Interface objects. In both cases commit
						// later creates it from wiz._selectedPorts.
						_im.validateCreateMacro(
								_shortName.getStringVal().trim(), prOkStr);
					}
							
				}
			}
			else // select mode
			{
				// Validate ports selected and the macroName
			    Interface[] intfs = ps.getSelectedPorts();
			    // A null or empty selection is rejected with a DiceException, which save turns
			    // into a UIDException.
			    if(intfs == null || intfs.length == 0) 
			    {
			    	throw new DiceException("No ports selected");			    
			    } 
				wiz._selectedPorts = intfs;				
				if( _shortName.getVal() != null &&
						_shortName.getVal().trim().length()>0) {	

					_im.validateCreateMacro(
							_shortName.getStringVal().trim(), intfs);
				}
			}
			
			// Clear the selected port configs for commit later
		    for(int i=0; i < wiz._selectedPorts.length; i++) {
		    	// Each entry is replaced with the object that clearIntfCfgToDefault returns, so
		    	// getSummary, commit and later pages see the reset interfaces.
		    	wiz._selectedPorts[i] = _im.clearIntfCfgToDefault(wiz._selectedPorts[i]);
		    }					
	}
    
    // generated
    static Class interfaceModelClass;

    /**
     * Wraps ClassNotFoundException in a NoClassDefFoundError with the cause attached, so a missing
     * model class surfaces as an Error and not as a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException notFound) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(notFound);
        }
    }
}
