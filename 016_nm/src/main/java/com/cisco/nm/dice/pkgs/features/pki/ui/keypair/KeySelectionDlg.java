package com.cisco.nm.dice.pkgs.features.pki.ui.keypair;

import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.RSAKeyPair;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Vector;

/*******************************************************************************************************************
 DialogBD to select RSA keypairs from an existing list.
 The class displays a dialog box with a table of existing keypairs defined on the device.
 The user is allowed to choose one of the keypairs.
************************************************************************************************************/
public class KeySelectionDlg extends DialogBD {

  //Name of the key pair the user selected
  public String _selectedValue ;
  //Set when the user clicks OK
  public boolean _clickedOK = false;

  boolean inclNewKeys = true;
  TableBD keyPairTab;
  //DM pointer
  private KeyPairModel keypairDM;

    /***************************************
    Constructor
    ****************************************/
    public KeySelectionDlg(KeyPairModel dm) {
	keypairDM = dm;
	_title = "Key Pair Selector";
	constructUI();
    }


    /***************************************
    Constructor.
    - This prototype allows the caller to choose if keypairs marked new (without modulus) should be displayed
    ****************************************/
    public KeySelectionDlg(boolean showNewKeys, KeyPairModel dm) {
	keypairDM = dm;
	inclNewKeys = showNewKeys;
	_title = "Key Pair Selector";
	constructUI();
    }

    /***************************************
    Turn off the OK button on display. Waits until user selects keys.
    ***************************************/
    public void g$onDisplay() {
	// OK stays disabled until g$onSelect runs, so a selection always exists before OK can be
	// clicked.
	_buttons[0].setEnabled( false);
    }

    /**************************************
     Dialog layout definition.
    **************************************/
    public void constructUI() {

    constructButtons();

    GroupBD grp = new GroupBD( );
    grp.setLabel("");
    grp.setHelpTag( "keypair_selector");

    Vector kList = keypairDM.getKeyPairs();

    //Create the UID table
    keyPairTab = new TableBD()
    {
	/*** Implemented to handle row selection in UID ***/
	public void g$onSelect() {
	    // Column 0 must stay the name column, because the first value of the selected row is taken
	    // as the chosen key pair name.
	    _selectedValue = keyPairTab.getSelectedRowValue()[0].toString();
	    _buttons[0].setEnabled( true);
	}
    };

    //Create the columns
    StringColumnBD keyNames = new StringColumnBD();
    keyNames._options.incl( ColumnOption.SORTABLE);
    keyNames.setLabel("Key Pair Name");
    StringColumnBD keySizes = new StringColumnBD();
    keySizes._options.incl( ColumnOption.SORTABLE);
    keySizes.setLabel("Key Size");
	keySizes.setWidth("Key SizeXXX");

	int size = kList.size();

    //For each keys add the key size and key name to their columns
    for(int i=0; i<size; i++) {
        RSAKeyPair key = (RSAKeyPair)kList.elementAt(i);

	// When inclNewKeys is false, pairs whose modulus is null are left out of the list.
	if (inclNewKeys || key.getModulus() != null) {
	    keyNames.appVal( key.name);
	    keySizes.appVal(""+key.keySize);
	}
    }

    keyPairTab.add(keyNames);
    keyPairTab.add(keySizes);

    keyPairTab.setTitle("<html><b>Select a Key Pair</b></html>");
    add(keyPairTab);

    setSize(300,350);
   }
      
   //Add OK/Cancel/Help buttons 
   private void constructButtons(){
	_buttons= new ButtonBD[3];
	// Index 0 must stay the OK button, since g$onDisplay and g$onSelect enable and disable
	// _buttons[0].
	_buttons[0] = new StdButtonBD(ButtonType.OK);
	_buttons[1] = new StdButtonBD(ButtonType.CANCEL);
	_buttons[2] = new StdButtonBD(ButtonType.HELP);
	_buttons[2].setHelpTag("keypair_selector");
   	
   }
   
   
   /**************************************
    OK button clicked behavior
   **************************************/
   public void save() {
	  // Only OK sets this flag. _selectedValue can still hold a selection after Cancel, so callers
	  // should check _clickedOK first.
	  _clickedOK = true;
   }
}
