/*
 * Dialog for picking named real servers from the device's real server model and attaching them to
 * a server farm. It hosts a RealsSelectorGrp dual list. Its Add New... button creates a real
 * server through RealServerDlg and puts it straight into the selected list. On OK, the group
 * encodes each selected row as name?port?local?weight, and the static getters here split that
 * string apart again. doOK rejects any name:port already in the farm, then sets type, local flag
 * and weight on the farm's entry for each key; any error is shown in a message box.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.serverfarm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServer;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.reals.RealServerModel;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.Reals;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.serverfarm.ServerFarm;
import com.cisco.nm.dice.pkgs.csmmgr.ui.features.reals.RealServerDlg;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.IntegerColumnBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;

public class RealsSelectorDlg extends DialogBD
{

  Device _device;

  TableBD _table;

  String _tableTitle;

  String _columnTitle;

  StringColumnBD _names;

  IntegerColumnBD _port;

  BooleanColumnBD _local;

  ServerFarm _sfarm;

  RealServerModel _rsModel;

  RealsSelectorGrp _rsGrp;

  ButtonBD[] _extraBtns;


  public RealsSelectorDlg(Device device, ServerFarm sfarm, RealServerModel rsModel)
    throws Exception
  {
    super();
    _device = device;
    _title = "Real Server Selector";
    _sfarm = sfarm;
    _rsModel = rsModel;
    constructUI();
    setHelpTag("add_mul_real_servers");

    setSize(520, 350);
  }


  void constructUI()
    throws Exception
  {
    constructDialogPages();
    constructDialogButtons();
  }


  void constructDialogPages()
  {

    _extraBtns = new ButtonBD[1];
 
    // A DiceException from addNewDevice is wrapped in a UIDException, the only checked type that
    // m$action declares.
    ButtonBD addNewDevBtn = new ButtonBD()
    {
      public void m$action()
        throws UIDException
      {
        try {
          addNewDevice();
         
        } catch (DiceException e) {
          throw new UIDException("SATCONV_NEW_DEVICE_ADD_ERROR_TTL", e);
        }
      }
    
    };
    addNewDevBtn.setLabel("Add New...");
    addNewDevBtn.setWidth("1234567890");
    _extraBtns[0] = addNewDevBtn;     

    _rsGrp = new RealsSelectorGrp(_device, _rsModel,
				  "Available Named Reals",
				  "Selected Named Reals",
				  _extraBtns);
    add(_rsGrp);
  }


  void constructDialogButtons()
  {
    _buttons = new ButtonBD[]{
      new StdButtonBD(ButtonType.OK),
      new StdButtonBD(ButtonType.CANCEL),
      new StdButtonBD(ButtonType.HELP)};
  }

  /**
   * Returns the text before the first '?', or the whole string when there is none;
   * "web1?80?true?5" gives "web1".
   */
  public static String getName(String rl) {

    int separatorIdx = rl.indexOf("?");

    String name = rl;
  
    if (separatorIdx != -1) {
      name = rl.substring(0, separatorIdx);
    }
    return name;
  }

  /**
   * Parses the text between the first and second '?', so it needs at least two separators;
   * "web1?80?true?5" gives 80. With no '?' the whole string is parsed as the port.
   */
  public static int getPort(String rl) {

    
    int separatorIdx = rl.indexOf("?");

    String name = rl;
    if (separatorIdx != -1) {
      name = rl.substring(separatorIdx + 1, 
			  rl.indexOf('?', separatorIdx + 1));
    }

    return Integer.parseInt(name);

  }

  /**
   * Cuts the string at its last '?' and returns what follows the new last '?': "web1?80?true?5"
   * becomes "web1?80?true", giving "true". With no '?' it returns "false".
   */
  public static String getLocal(String rl) {

   
    //get the local value
    int separatorIdx = rl.lastIndexOf("?");
  
    String local = "false";

    if (separatorIdx != -1) {
      rl = rl.substring(0, rl.indexOf('?', separatorIdx));
      
      separatorIdx = rl.lastIndexOf("?");
      local = rl.substring(separatorIdx + 1);
    }

    return local;
  }

  /**
   * Returns the number after the last '?', so "web1?80?true?5" gives 5; a string with no '?' gives
   * 8.
   */
  public static int getWeight(String rl) {

    
    //get the weight value
    int separatorIdx = rl.lastIndexOf("?");
  
    String wgt = "8";
    if (separatorIdx != -1) {
      wgt = rl.substring(separatorIdx + 1);
    }

    return Integer.parseInt(wgt);
  }
  /**
   * The new server's name is added to the selected list only when the dialog's getAction returns
   * 0.
   */
  public void addNewDevice()
    throws DiceException
  {
    RealServer newrs = new RealServer();

    RealServerDlg rsdlg = new RealServerDlg(_device, _rsModel, newrs, false);
    rsdlg.open();
    if (rsdlg.getAction() == 0) {
      
      _rsGrp.updateDestTbl(newrs.getName());
    }
 

  }

  public void doOK()
  {
    String name = "";
    String[] tempName = null;
    int port = 0;
    try {
      
      // getSelectedReals can itself throw for a port out of range or a missing weight; that ends
      // in the catch below.
      String[] rls = _rsGrp.getSelectedReals(); 

      /*
       * Validate the inputs
       */

      tempName = new String[rls.length];

      for (int i=0;i<rls.length;i++) {
	
	name = getName(rls[i]);
	port = getPort(rls[i]);

	
	// Keys take the form name:port, with port 0 when the row gave none; the same key is used for
	// the existence check and for the lookup below.
	tempName[i] = name + ":" + port;

	// If the real already exists in the farm
	if (_sfarm.isRealExist(tempName[i])) {
	  if (port == 0) {
	    throw new DiceException(
				    "Named real {0} association already exist in the server farm {1}.", name, _sfarm.getName());
	  } else {
	    throw new DiceException(
				    "Named real {0} with port {1} association already exist in the server farm {2}.", name, ""+port, _sfarm.getName());
	  }
	}
	/*
	 * Create the Reals and set the weight
	 */
	Reals tempreal = new Reals();
	tempreal.setWeight(getWeight(rls[i]));
	
	
      }

      /*
       * Now add them to the model
       */
      for (int i=0;i<tempName.length;i++) {
	// This second pass runs only after every row has passed the existence check, so a duplicate
	// leaves the farm untouched by this loop.
	Reals rs = _sfarm.getReal(tempName[i]);	
	rs.setType(true);
	rs.setLocal(getLocal(rls[i]).equals("true"));
	rs.setWeight(getWeight(rls[i]));	
      }

    }
    catch (Exception ex) {
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.ERROR,
				       getEngineIf().getMainFrame(),
				       _title, ex.getMessage());
      // Returning here skips super.doOK, so the dialog stays open for the input to be corrected.
      return;
    }

  
    super.doOK();
  }

}
