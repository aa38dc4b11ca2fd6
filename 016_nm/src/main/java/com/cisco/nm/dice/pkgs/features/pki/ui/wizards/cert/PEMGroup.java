/*
 * Builds the import page where the user picks where certificates and a private key come from
 * (local disk, copy and paste, or a remote system), plus an option to import a certificate chain.
 * The three radio-style fields form one exclusive choice through their change handlers. Each
 * handler clears the other options, writes the wizard's shared importType, updates the title
 * through the callback and enables or disables the chain option. load() reads importType back to
 * choose the title. validateFieldBD is a separate text check on a field's value.
 */
package com.cisco.nm.dice.pkgs.features.pki.ui.wizards.cert;

import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.wizards.WizardPageCallbackIf;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.base.FieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;

class PEMGroup extends GroupBD
{

    /**
     * Width passed to GUIHelper.wrapLabel for each option description.
     */
    private static final int DESCR_WIDTH = 75;
    private static final String LABEL_IMPORT_CERT_CHAIN = "Import a Certificate Chain";
	
    BooleanFieldBD sourceNetwork;
    BooleanFieldBD sourceLFS;
    BooleanFieldBD sourceCopyPaste;

    // not available for the remote system method
    BooleanFieldBD importCertChain;

    LabelBD _title;

    private TrustpointSetupWizard _wizard;
    /**
     * Becomes true after the first load(), so the local-disk default is forced only once and later
     * visits keep the user's choice.
     */
    boolean isSet = false;
    WizardPageCallbackIf _callback;

    public PEMGroup(
		TrustpointSetupWizard wizard, 
		WizardPageCallbackIf callback)
    {
	    super();
	    _wizard = wizard;
	    _callback = callback;
        constructUI();
    }


    /**
     * Titles by importType: 0, 1 and 3 give "Step 1 of 2", 2 gives "Step 1 of 4", and 4 gives
     * "Step 1 of 1". Other values leave the title unchanged.
     */
    public void load()
    {
	
        if (!isSet)
        {
            sourceLFS.setVal(true);
            isSet = true;
        }
	
        if ( _wizard.importType == 0) {
            _callback.setTitle("Step 1 of 2: Specify Certificate Format and Source");
        }
	    
        // Set the page title according to the currently selected import source.
        if ( _wizard.importType == 1 || 
             _wizard.importType == 3 )
        {
        	_callback.setTitle("Step 1 of 2: Specify Certificate Format and Source");
        }

	    if ( _wizard.importType == 2) {
            _callback.setTitle("Step 1 of 4: Specify Certificate Format and Source");
        }
               
        if ( _wizard.importType == 4) {
            _callback.setTitle("Step 1 of 1: Specify Certificate Format and Source");
        }
        
    }

    public void constructUI()
    {
        _title = new LabelBD();

        // Group for Local File System
        GroupBD lfsGroup = new GroupBD();

        // If the change leaves no option selected, this one is reselected. While it is selected,
        // it clears the other two, sets importType 1 with a two-step title and re-enables the
        // chain option.
        sourceLFS = new BooleanFieldBD()
        {
            public void g$onChange()
            {
                // No option should be empty. There should be at least one selected
                if ( !(sourceLFS.getVal()) &&
                     !(sourceCopyPaste.getVal()) &&
                     !(sourceNetwork.getVal()) )
                { sourceLFS.setVal(true); }

                /** Deselect the other options **/
				    
                if ( sourceLFS.getVal() )
                {
                    sourceCopyPaste.setVal(false);
                    sourceNetwork.setVal(false); 
                    _wizard.importType = 1; 
                    _callback.setTitle("Step 1 of 2: Specify Certificate Format and Source");	
                    // Choosing Remote System disables importCertChain, so without this line the
                    // option would stay disabled after switching back.
                    importCertChain.setEnabled(true);
                }
            }
        };
        
        sourceLFS._options.incl(FieldOption.RADIO);
        sourceLFS.setAlias("Local Hard Disk");
        // Default selection at build time; load() sets it again on its first call.
        sourceLFS.setVal(true);
        lfsGroup.add(sourceLFS, getLayoutConstraints(0,0)
                     .setWeightx(1).setFill(FillType.NONE));
        lfsGroup.add(newLabel(GUIHelper.wrapLabel("Select this option to import certificates and a private key from this client machine.",DESCR_WIDTH)),
                     getLayoutConstraints(0,1).setInsets(0,20,0,0));

	
        // Group for Copy and Paste into CLI
        GroupBD cpGroup = new GroupBD();

        // Follows the same pattern as sourceLFS, but copy and paste sets importType 2 with a
        // four-step title. It also re-enables the chain option.
        sourceCopyPaste = new BooleanFieldBD()
        {

            public void g$onChange()
            {
                if ( !(sourceLFS.getVal()) &&
                     !(sourceCopyPaste.getVal()) &&
                     !(sourceNetwork.getVal()) )
                { sourceCopyPaste.setVal(true); }
				
                if ( sourceCopyPaste.getVal() )
                {
                    sourceLFS.setVal(false);
                    sourceNetwork.setVal(false); 
                    _wizard.importType = 2; 
                    _callback.setTitle("Step 1 of 4: Specify Certificate Format and Source");	
                    importCertChain.setEnabled(true);
                }
            }
        };

        sourceCopyPaste._options.incl(FieldOption.RADIO);
        sourceCopyPaste.setAlias("Copy and Paste");
        cpGroup.add(sourceCopyPaste, getLayoutConstraints(0,0).setWeightx(1).setFill(FillType.NONE));
        cpGroup.add(newLabel(GUIHelper.wrapLabel("Select this option to import certificates and a private key using the copy-and-paste method.",DESCR_WIDTH)), getLayoutConstraints(0,1).setInsets(0,20,0,0));

	
        // Group for network protocols
        sourceNetwork = new BooleanFieldBD()
        {
            // For the remote source, the chain option is cleared before it is disabled, so a tick
            // made under another source does not remain set for a remote import.
            public void g$onChange()
            {

                if ( !(sourceLFS.getVal()) &&
                     !(sourceCopyPaste.getVal()) &&
                     !(sourceNetwork.getVal()) )
                { sourceNetwork.setVal(true); }

                /** Deselect the other options **/
		    
                if ( sourceNetwork.getVal() ) 
                {
                    sourceLFS.setVal(false);
                    sourceCopyPaste.setVal(false); 
                    _callback.setTitle("Step 1 of 2: Specify Certificate Format and Source");	
                    _wizard.importType = 3; 
                    importCertChain.setVal(false);
                    importCertChain.setEnabled(false);
                }
            }
        };

        sourceNetwork._options.incl(FieldOption.RADIO);
        sourceNetwork.setAlias("Remote System");
        GroupBD netGroup = new GroupBD();
        netGroup.add(sourceNetwork, getLayoutConstraints(0,0).setWeightx(1).setInsets(5,0,0,0).setFill(FillType.NONE));
        // A grid width of 4 lets the wrapped description span beyond the option's own column.
        netGroup.add(newLabel(GUIHelper.wrapLabel("Select this option to import certificates and a private key from a remote system using TFTP, FTP, RCP, or SCP.",DESCR_WIDTH)), getLayoutConstraints(0,1).setInsets(0,20,0,0).setGridwidth(4));
        importCertChain = GUIHelper.createBooleanField(LABEL_IMPORT_CERT_CHAIN, false);

        // Add fields to the group
        add(newLabel("Select the source of the certificates and private key."),getLayoutConstraints(0,0).setInsets(5,10,0,0));
        add(lfsGroup, getLayoutConstraints(0,1).setInsets(5,0,0,0));
        add(cpGroup, getLayoutConstraints(0,2).setInsets(5,0,0,0));
        // Zero vertical weight keeps the network group at its natural height above the chain
        // option group.
        add(netGroup, getLayoutConstraints(0,3).setWeighty(0.0).setWeightx(1).setInsets(5,0,0,0));
        GroupBD grp = new GroupBD();
        grp.add(importCertChain);
        add(grp, GBCHelper.getGBC(0,4,1.0,1.0).setInsets(10,5,5,5));
    }

    /**
     * Accepts a value only if it is non-null, not blank after trimming, and contains no '?' and no
     * space. The null test comes first, and the && operators short-circuit before indexOf is
     * reached. For example, "secret1" passes, while "my secret" and "key?" fail.
     */
    public boolean validateFieldBD(FieldBD fb)
    {
        return !(fb.getStringVal() == null || fb.getStringVal().trim().equals(""))
            && !(fb.getStringVal().indexOf("?") != -1)
            && !(fb.getStringVal().indexOf(" ") != -1);
    }

    /**
     * Wraps one component in a new group that holds only it.
     */
    public GroupBD encloseGroup(ComponentBD comp)
        {
	    GroupBD grp = new GroupBD();
	    grp.add(comp);
	    return grp;
        }


    /**
     * Default cell at (x, y): one cell wide and high, no weight, top-left anchor, horizontal fill
     * and zero insets. Callers chain setters on the result to override any of these.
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


    /**
     * Plain label holding the given text. Callers on this page pass text already wrapped by
     * GUIHelper.wrapLabel where it should wrap.
     */
    public LabelBD newLabel(String text)
    {
        LabelBD nlabel = new LabelBD();
        nlabel.setText(text);
        return nlabel;
    }


}
