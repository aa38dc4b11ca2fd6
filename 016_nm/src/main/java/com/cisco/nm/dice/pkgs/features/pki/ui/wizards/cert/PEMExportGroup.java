/*
 * Builds the export page where the user picks how a certificate and private key leave the wizard
 * (local disk, copy and paste, or remote system) and sets the private-key encryption and
 * passphrase. The three radio-style fields act as one exclusive choice through their change
 * handlers. Each handler clears the other options, writes the wizard's shared exportSourceType and
 * updates the title through the callback. load() reads exportSourceType back to choose the title.
 * save() checks the passphrase pair and only then writes the passphrase and encryption code to the
 * wizard's pki object.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardPageCallbackIf;
import com.cisco.nm.dice.pkgs.features.pki.utils.UIDefaults;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.EnumFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.NullException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

class PEMExportGroup extends GroupBD
    {
	
    /**
     * Parallel to encryptionTypes: the selected index picks the code passed to
     * setPrvKeyEncryption, so index 0 ("3DES") gives 2 and index 1 ("DES") gives 1. Both arrays
     * must keep the same length and order.
     */
    int[] encrpVals = {2,1};
    EnumFieldBD encryption;
    /**
     * Labels shown by the encryption field, which reports one option per entry.
     */
    String[] encryptionTypes = {"3DES", "DES"};
    WizardPageCallbackIf _callback;

    BooleanFieldBD sourceNetwork;
    BooleanFieldBD sourceLFS;
    BooleanFieldBD sourceCopyPaste;

    String[] protocolStr = {"TFTP","FTP","RCP","SCP"};

    StringFieldBD username;
    StringFieldBD IPaddr;
    StringFieldBD caUrl;
    PasswordFieldBD password;
    StringFieldBD keyPair;
    PasswordFieldBD privPassPhrase;
    PasswordFieldBD confirmPassPhrase;

    StringFieldBD serverUrl;
    EnumFieldBD protocol;

    GroupBD credGroup;
    GroupBD locationsGrp;

    LabelBD _title;
	/**
	 * Shared wizard whose exportSourceType and pki fields this page reads and writes.
	 */
	private TrustpointSetupWizard _wizard;
	
    /**
     * The wizard and callback are stored before constructUI because the change handlers built
     * there use both fields.
     */
    public PEMExportGroup(
		TrustpointSetupWizard wizard, 
		WizardPageCallbackIf callback)
        {
	    _wizard = wizard;
		_callback = callback;
		constructUI();
	    }


    /**
     * Titles depend on exportSourceType: 2 gives "Step 1 of 1", while 0, 1, 3 and 4 give "Step 1
     * of 2". Any other value leaves the title as it was.
     */
    public void load()
        {
	    // Set the page title according to the currently selected export destination.
     	if ( _wizard.exportSourceType == 0 ) {
	    _callback.setTitle("Step 1 of 2: Specify Certificate Format and Destination");
	    }

	    if ( _wizard.exportSourceType == 1 || 
		 _wizard.exportSourceType == 3 )
            {
            _callback.setTitle("Step 1 of 2: Specify Certificate Format and Destination");
            }


	    if ( _wizard.exportSourceType == 2 ) {
	    _callback.setTitle("Step 1 of 1: Specify Certificate Format and Destination");
	    }

	    if ( _wizard.exportSourceType == 4) {
	    _callback.setTitle("Step 1 of 2: Specify Certificate Format and Destination");
	    }
    }


    public void setTitle(String title)
        {
	    // Wraps the given title in HTML bold tags before putting it on the _title label.
	    _title.setText("<html><B>" + title + "</B></html>");
        }


public void constructUI()
    {

	/** Private key Encryption     **/
	encryption = new EnumFieldBD()
	    {
	    // The option count follows encryptionTypes, so adding an entry there adds a choice here.
	    public int g$getNumberOfLabels() { return(encryptionTypes.length); }
	    public String g$getLabel(int i)  { return(encryptionTypes[i]+""); }
	    public void   g$onChange() {}
	    };

	encryption.setAlias("Encryption");
	encryption.setLabel("Encryption");
    // Sizes the label area to fit the longest label text in the block. Passphrase and Confirm
    // Passphrase use the same text, so the three rows line up.
    encryption.setLabelWidth("Confirm Passphrase:");
    encryption.setWidth("12345678");


	// Group for Local File System
	GroupBD lfsGroup = new GroupBD();

	// If the change left no option selected, this one is reselected. While it is selected, the
	// other two are cleared and the two-step title is shown.
	sourceLFS = new BooleanFieldBD()
	    {
	    public void g$onChange()
		{		
		// No option should be empty. There should be at least one selected
		    if ( !(sourceLFS.getVal()) && 
			 !(sourceCopyPaste.getVal()) && 
			 !(sourceNetwork.getVal())
			)
			{ sourceLFS.setVal(true); }
		    /** Deselect the other options **/
		    
		    if ( sourceLFS.getVal() )
			{
			sourceCopyPaste.setVal(false);
			sourceNetwork.setVal(false);
	                _callback.setTitle("Step 1 of 2: Specify Certificate Format and Destination");
			}

		  // exportSourceType 1 records the local-disk choice for load() and the rest of the
		  // wizard.
		  _wizard.exportSourceType = 1;
		}
	    };

	    // Flags the field with FieldOption.RADIO. The mutual exclusion itself comes from the
	    // change handlers, not from this option.
	    sourceLFS._options.incl(FieldOption.RADIO);

	sourceLFS.setAlias("Local Hard Disk");
	// Local disk is the selected choice when the page is first built.
	sourceLFS.setVal(true);

	lfsGroup.add(sourceLFS, getLayoutConstraints(0,1)
		     .setWeightx(1).setFill(FillType.NONE));

	// The left inset of 19 indents the description under its option.
	lfsGroup.add(newLabel(
	  "Select this option to export certificates and keys to this client workstation."),
	getLayoutConstraints(0,2).setInsets(0,19,0,0).setGridwidth(3));

	// Group for Copy and Paste into CLI
	GroupBD cpGroup = new GroupBD();

	// Uses the same exclusive-choice logic as sourceLFS. Copy and paste is shown as a single-step
	// path, so it sets "Step 1 of 1" and type 2.
	sourceCopyPaste = new BooleanFieldBD()
	    {
	    public void g$onChange()
		{
		// No option should be empty. There should be at least one selected
		    if ( !(sourceLFS.getVal()) &&
			 !(sourceCopyPaste.getVal()) &&
			 !(sourceNetwork.getVal())
			)
			{ sourceCopyPaste.setVal(true);	}

		    /** Deselect the other options **/
		    
		    if ( sourceCopyPaste.getVal() ) { 
			sourceLFS.setVal(false);
			sourceNetwork.setVal(false); 
	                _callback.setTitle("Step 1 of 1: Specify Certificate Format and Destination");
		    }

		  _wizard.exportSourceType = 2;
		}
	    };

	sourceCopyPaste._options.incl(FieldOption.RADIO);


	sourceCopyPaste.setAlias("Copy and Paste");

	cpGroup.add(sourceCopyPaste, getLayoutConstraints(0,0).setWeightx(1)
		    .setFill(FillType.NONE));


	cpGroup.add(newLabel(
	  "Select this option to export certificates and keys by copy and paste method."),
	getLayoutConstraints(0,1).setInsets(0,19,0,0));

	
	// Group for network protocols
	sourceNetwork = new BooleanFieldBD()
	    {
	    // If nothing is left selected, the remote option reselects itself. It then clears the
	    // other options and stores type 3 with a two-step title.
	    public void g$onChange()
		{
		    if ( !(sourceLFS.getVal()) &&
			 !(sourceCopyPaste.getVal()) &&
			 !(sourceNetwork.getVal())
			)
			{ sourceNetwork.setVal(true);	}

		    /** Deselect the other options **/
		    
		    if ( sourceNetwork.getVal() ) { 
			sourceLFS.setVal(false);
			sourceCopyPaste.setVal(false); 
	                _callback.setTitle("Step 1 of 2: Specify Certificate Format and Destination");
		    }
		  _wizard.exportSourceType = 3;
		}
	    };


	sourceNetwork._options.incl(FieldOption.RADIO);

	sourceNetwork.setAlias("Remote System");
	
	GroupBD netGroup = new GroupBD();
	netGroup.add(sourceNetwork, getLayoutConstraints(0,0)
			.setWeightx(1).setFill(FillType.NONE));

	
	netGroup.add(newLabel(
	  "Select this option to export certificates and keys to a remote system using TFTP, \nFTP, RCP, or SCP"),
	  getLayoutConstraints(0,1).setInsets(0,19,0,0).setWeightx(1).setGridwidth(4));    


	// Both passphrase fields share the encryption field's label width so the three rows align.
	privPassPhrase = new PasswordFieldBD();
    privPassPhrase.setLabel("Passphrase");
    privPassPhrase.setAlias("Passphrase");
    privPassPhrase.setLabelWidth("Confirm Passphrase:");

	confirmPassPhrase = new PasswordFieldBD();
    confirmPassPhrase.setLabel("Confirm Passphrase");
    confirmPassPhrase.setAlias("Confirm Passphrase");
    confirmPassPhrase.setLabelWidth("Confirm Passphrase:");


	netGroup.add(newLabel(
	  "Specify the encryption parameters to protect the private key."), getLayoutConstraints(0,2).setGridwidth(4)
    .setInsets(15,10,0,0).setWeightx(1));


	// The encryption and passphrase fields sit inside the network group, under the remote-system
	// option, with the same 19 indent.
	GroupBD passPhraseGrp = new GroupBD();
	passPhraseGrp.add(encryption,getLayoutConstraints(0,1).setInsets(0,19,0,0).setWeightx(1).setFill(FillType.NONE));
	passPhraseGrp.add(privPassPhrase,getLayoutConstraints(0,2).setInsets(0,19,0,0).setWeightx(1).setFill(FillType.NONE));
	passPhraseGrp.add(confirmPassPhrase, getLayoutConstraints(0,3).setInsets(0,19,0,0).setWeightx(1).setFill(FillType.NONE));  
	netGroup.add(passPhraseGrp,getLayoutConstraints(0,3).setInsets(8,19,0,0));              


	add(lfsGroup, getLayoutConstraints(0,1).setInsets(5,0,5,0));
	add(cpGroup, getLayoutConstraints(0,2).setInsets(5,0,5,0));
	// Only the network group gets vertical weight, so extra height goes to it and the upper groups
	// stay at the top.
	add(netGroup, getLayoutConstraints(0,3).setWeighty(1).setWeightx(1).setInsets(5,0,5,0));


    }


/**
 * Default cell at (x, y): one cell wide and high, no weight, anchored top-left, filled
 * horizontally, no insets. Callers chain setters on the returned object to override any of these.
 */
public LayoutConstraints getLayoutConstraints(int x, int y)
    {
    LayoutConstraints constraints = new LayoutConstraints();
    constraints.setGridx(x);
    constraints.setGridy(y);
    constraints.setGridwidth(1);
    constraints.setGridheight(1);
    constraints.setWeightx(0);
    constraints.setWeighty(0);
    constraints.setAnchor(AnchorType.NORTHWEST);
    constraints.setFill(FillType.HORIZONTAL);
    constraints.setInsets(0,0,0,0);
    return constraints;
    }


public LabelBD newLabel(String text)
    {
    LabelBD nlabel = new LabelBD();
    nlabel.setText(text);
    return nlabel;
    }


    /**
     * Checks run in a fixed order and stop at the first failure: valid passphrase, length of at
     * least 8, valid confirmation, exact match. Each failure shows a warning dialog and throws
     * NullException, and pki is written only if all checks pass. For example, "abc1234" (7
     * characters) fails the length check, while "abc12345" passes it.
     */
    public void save() throws Exception
        {
        if (!UIDefaults.validateFieldBD(privPassPhrase))
            {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null
                ,"Wizard Error",
                "Specify a valid passphrase.");
            throw new NullException();
            }
         if (privPassPhrase.getStringVal().length() < 8)
			{
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null
            ,"Wizard Error",
            "Passphrase is too short. Specify a passphrase of at least 8 characters.");
            throw new NullException();
            }	
	    if (!UIDefaults.validateFieldBD(confirmPassPhrase))
	    
		{
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null
                                                    ,"Wizard Error",
                                                    "Specify the passphrase to confirm.");
                throw new NullException();

		}
	    if (!privPassPhrase.getStringVal().equals(confirmPassPhrase.getStringVal()))
		{
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null
                                                    ,"Wizard Error",
                                                    "Passphrase does not match the confirmation.");
                throw new NullException();
		}
	_wizard.pki.setPassphrase(privPassPhrase.getStringVal());
	// Looks up the code for the selected encryption index. For example, DES at index 1 gives
	// encrpVals[1] = 1.
	_wizard.pki.setPrvKeyEncryption(encrpVals[encryption.g$getIndex().intValue()]);
        }
    }
