/*
 * Builds a dialog where the user edits, per module, the usernames and passwords kept in the
 * device's DAA repository, then checks and stores them. showCredential calls init to build one
 * toggle (VariantBD) per recently seen device ID, each with a group of credential fields, then
 * sizes the dialog from the same device count and opens it. init calls mark on a SimpleRepository,
 * Cancel calls revert on it, and a validation pass that gets past the credential check calls
 * release. OK starts a thread running checkCred, which copies field values into the DAA objects,
 * checks selected service modules under a progress display, and starts a second thread to populate
 * blades. The parallel arrays indexed by device position are shared by init, checkCred,
 * getSelectedDeviceIds and getDAA.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.c6kmgr.FrameCreator;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * populates these if refresh succeeded. nulls out the fields if unknown.
 * validate usernames/passwds save to repository
 * -- apply to selected enabled modules
 * -- popup error if any auth errors
 * 
 */
public class CredentialDialog extends DialogBD {
  /**
   * Standard buttons, assigned while init builds the _buttons array.
   */
  StdButtonBD _okBtn;
  StdButtonBD _cancelBtn;
  StdButtonBD _helpBtn;
  Device _device; // Local copy for device passed to function

  /**
   * Row i matches _deviceIds[i] and column j the position in that device's null-free DAA list; a
   * slot is filled in either _userNames or _passwords, depending on whether the type is a
   * credential, or in neither when the type is null or MAX_NOF_DAARETRIES.
   */
  StringFieldBD[][] _userNames;
  PasswordFieldBD[][] _passwords;
  /**
   * One toggle per device; when on, the user's field values are written into the DAA objects and
   * the module is checked.
   */
  VariantBD[] _variants;
  GroupBD[] _groups;
  /**
   * Filtered and sorted device IDs; their order fixes the index i used by every other per-device
   * array.
   */
  String[] _deviceIds;
  DAARepositoryIf _repository = null;
  /**
   * Set by any field's change handler for that device; together with _initialCredStatus it decides
   * whether checkCred checks the module again.
   */
  boolean[] _isGrpChanged;
  /**
   * True only when, at init, the combined origin state had value 1 and the usage state was
   * SUCCESSFUL.
   */
  boolean[] _initialCredStatus;

  /**
   * Only stores the device and frame; init must run before the dialog is opened or its arrays are
   * used.
   */
  public CredentialDialog(Device device, FrameBD frame) {
    _device = device;
    //Initialize the frame;
    _frame = frame;
    
  }

  /**
   * Returns the dialog's action; when init fails a warning is shown and the action is read from a
   * dialog that was never opened.
   */
  public static int showCredential(Device device, FrameBD frame) {

    CredentialDialog aCrdDia = new CredentialDialog(device, frame);

    boolean bval = aCrdDia.init();
    if (bval == false) {
      //Show error dialog
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Invalid Credentials", "No Service blades available.");
    }
    else { 
	//Count the devices to compute the dialog height
	DAARepositoryIf repository = device.getDAARepository();
    	String[] deviceIds = repository.getDeviceIDs();
    	// Height is a base of 74 plus 105 per shown device, e.g. two devices give 74 + 2 * 105 =
    	// 284.
    	int _height = 74;
	int dagCnt = 0;
    	for (int i = 0; i < deviceIds.length; i++) {
      		DAA[] daa = repository.getAttrs(deviceIds[i]);
		// Same test that removeOldDeviceIds applies, so the count matches the number of toggles
		// init adds; the first DAA stands for the whole device.
		if (daa == null || daa.length == 0 || daa[0] == null)
			continue;
	        // NOTE: devices with no lastSeenRefreshAge are shown as well
	        if ((daa[0]._lastSeenRefreshAge == null) || (daa[0]._lastSeenRefreshAge.intValue() == device._uc._refreshCount))
			++dagCnt;
	 }
	if (dagCnt > 0) 
      		_height += (99 + 6) * dagCnt;
    	// Width is fixed at 450 whatever the count.
    	aCrdDia.setSize(450, _height);

      	aCrdDia.open();
    }
    return aCrdDia.getAction();
  }


  /**
   * Keeps, in their original order, the IDs whose first DAA has no lastSeenRefreshAge or one equal
   * to the device's refresh count, and drops IDs with no attributes. Returns null, not an empty
   * array, when the input is null or nothing is kept.
   */
  private String[] removeOldDeviceIds(String[] deviceIds) {
    if (deviceIds == null)
      return null;
    String[] newDeviceIds = null;
    DAARepositoryIf repository = _device.getDAARepository();

    for (int i = 0; i < deviceIds.length; i++) {
      //NOTE: This checks for the lastSeenRefreshAge of device	
      DAA[] daa = repository.getAttrs(deviceIds[i]);
      if (Env.verbose && daa != null && daa.length != 0 && daa[0] != null)
        Log.println("removeOldDevice: daa[0] is " + daa[0]);
        if (daa == null || daa.length == 0 || daa[0] == null)
                continue;
      // E.g. with a refresh count of 5, an age of 5 or null keeps the ID and an age of 4 drops it.
      if (daa[0]._lastSeenRefreshAge == null || (daa[0]._lastSeenRefreshAge.intValue() == _device._uc._refreshCount)) {
        if (newDeviceIds == null) {
          newDeviceIds = new String[1];
          newDeviceIds[0] = deviceIds[i];
        }
        else {
          // The result grows by one slot per kept ID, copying the previous entries each time.
          String[] nDeviceIds = new String[newDeviceIds.length + 1];
          System.arraycopy(newDeviceIds, 0, nDeviceIds, 0, newDeviceIds.length);
          nDeviceIds[newDeviceIds.length] = deviceIds[i];
          newDeviceIds = nDeviceIds;
        }
      }
    }
    if (Env.verbose)
      Log.println("removeOldDevice: returning newDeviceIds = " + newDeviceIds);
    return newDeviceIds;
  }

  /**
   * Returns false when the device has no repository or no device IDs remain; the title, buttons
   * and help tag are set before either check.
   */
  boolean init() {
    _title = "Edit Credentials";

    // set default buttons
    _buttons = new ButtonBD[] { _okBtn = new StdButtonBD(ButtonType.OK), _cancelBtn = new StdButtonBD(ButtonType.CANCEL), _helpBtn =
        new StdButtonBD(ButtonType.HELP)
    };
    setHelpTag("cvdm_cred");

	//Transactional repository
	_repository = _device.getDAARepository();
	if ( _repository == null )
		return false;

	// Only a SimpleRepository is marked; an exception here is logged and the dialog is still
	// built.
	try {
		if (_repository instanceof SimpleRepository) {
			SimpleRepository simpleRepo = (SimpleRepository)_repository;
			simpleRepo.mark();
        	}
	}
	catch( Exception e ) {
		com.cisco.nm.util.Log.printStackTrace(e);
	}
    String[] deviceIds = removeOldDeviceIds(_repository.getDeviceIDs());

    Services svc = (Services) _device.lookupModel(Services.class);
    _deviceIds = svc.sortDevIDs(deviceIds);

    if (Env.verbose)
      Log.println("DeviceId = " + _deviceIds);

    if (_deviceIds == null)
      return false;

    // All per-device arrays are sized alike so one index i addresses them together.
    _variants = new VariantBD[_deviceIds.length];
    _groups = new GroupBD[_deviceIds.length];
    _userNames = new StringFieldBD[_deviceIds.length][];
    _passwords = new PasswordFieldBD[_deviceIds.length][];
    _isGrpChanged = new boolean[_deviceIds.length];
    _initialCredStatus = new boolean[_deviceIds.length];

    for (int i = 0; i < _deviceIds.length; i++) {

      // Drop the null entries returned by the repository
      DAA daas[] = _repository.getAttrs(_deviceIds[i]);
      // Compacting shifts later entries down, so j below counts positions in the null-free list.
      daas = removeNullDAA(daas);

      if (Env.verbose)
        Log.println("Device ID = " + _deviceIds[i] + "; daa length = " + daas.length);
      // Copied into a final local so the anonymous change handlers below can capture it.
      final int varIndex = i;
      //Create a Group Holding all fields of the DAA
      _groups[i] = new GroupBD();

      //Toggling the variant enables or disables its credential fields
      _variants[i] = new VariantBD() {
        public void g$onChange() {
          // Enables the group's fields when the toggle is on and disables them when it is off.
          enableGroup(_groups[varIndex], getVal());
        }
      };

      //Preallocate arrays
      _userNames[i] = new StringFieldBD[daas.length];
      _passwords[i] = new PasswordFieldBD[daas.length];

      //Compute Origin state of DAAs
      String alias = null;
      DAAOriginState oState = null;
      DAAUsageState uState = null;

      // oState ends as the last non-null origin state; uState ends as the last non-null usage
      // state, except that once FAILED is seen it is kept, e.g. SUCCESSFUL, FAILED, SUCCESSFUL
      // gives FAILED.
      for (int j = 0; j < daas.length; j++) {
        if (daas[j]._originState != null)
          oState = daas[j]._originState;
        if (Env.verbose)
          Log.println("DAA[" + i + "] usageState= " + daas[j]._usageState);
        if (uState != DAAUsageState.FAILED && daas[j]._usageState != null)
          uState = daas[j]._usageState;
      }
      if (Env.verbose)
        Log.println("DAA OriginState = " + oState);

      if (Env.verbose)
        Log.println("DAA UsageState = " + uState);

      int gridy = 0;

      for (int j = 0; j < daas.length; j++) {
        if (daas[j] == null)
          continue;
        DAAType dt = daas[j]._type;
        if (dt == null || (dt == DAAType.MAX_NOF_DAARETRIES))
          continue;
          
        LayoutConstraints lc = new LayoutConstraints();

        // Attributes 0 and 1 share row 0 and later ones go to row 1; even j sit in column 0 with a
        // left inset and vertical weight, odd j in column 3, so j = 2 lands at column 0, row 1.
        if (j > 1)
          gridy = 1;

        int isOdd = j % 2;
        if (isOdd == 1) {
          lc = lc.setGridx(3).setGridy(gridy).setGridwidth(1).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setWeightx(1);
        }
        else {
          lc = lc.setGridx(0).setGridy(gridy).setGridwidth(1).setGridheight(1).setAnchor(AnchorType.NORTHWEST).setWeightx(1).
              setInsets(0, 5, 0, 0);

          lc = lc.setWeighty(1);
        }

        // The device label comes from the first attribute that carries an alias.
        if (alias == null && daas[j]._deviceAlias != null)
          alias = daas[j]._deviceAlias;

        if (DAA.isCredential(dt)) {
          _passwords[i][j] = new PasswordFieldBD() {
            public void g$onChange() {
              // Any edit marks this device as changed so checkCred checks it again.
              _isGrpChanged[varIndex] = true;
            }
          };

          _passwords[i][j].setLabel(dt.getDescr()); // Label
          _passwords[i][j].setAlias(dt.getDescr()); // Alias
          // The stored password is shown only when the device's credentials were last used
          // successfully; otherwise the field starts empty.
          if (uState == DAAUsageState.SUCCESSFUL)
            _passwords[i][j].setVal(daas[j]._value);
          _passwords[i][j].setLabelWidth("Enable Password    ");
          // For NOT_APPLICABLE a label is shown in place of the field; the field is still created
          // and kept in the array.
          if (daas[j]._originState != null && daas[j]._originState == DAAOriginState.NOT_APPLICABLE) {
            _groups[i].add(LabelBD.create("Credentials does not apply"), lc);
          }
          else
            _groups[i].add(_passwords[i][j], lc);
        } // End of Credential
        else {
          _userNames[i][j] = new StringFieldBD() {
            public void g$onChange() {
              _isGrpChanged[varIndex] = true;
            }
          };

          _userNames[i][j].setLabel(dt.getDescr()); // Label.
          _userNames[i][j].setAlias(dt.getDescr()); // Alias
          // For Username, the stored value is shown only if the
          // credentials were used successfully.
          if (uState == DAAUsageState.SUCCESSFUL)
            _userNames[i][j].setVal(daas[j]._value); // Value
          _userNames[i][j].setLabelWidth("Enable Username   ");

          //Add these variable to GroupVariable
          if (daas[j]._originState != null && daas[j]._originState == DAAOriginState.NOT_APPLICABLE) {
            _groups[i].add(LabelBD.create("User name does not apply"), lc);
          }
          else
            _groups[i].add(_userNames[i][j], lc);
        }

      }
      //Add Group to VariantBD
      _variants[i].setGroups(new GroupBD[] { _groups[i] });
      // Only when the combined origin state has value 1 is the toggle set from the usage state;
      // otherwise its value is left untouched, its fields are disabled and _initialCredStatus
      // stays false.
      if (oState != null && oState.getValue() == 1) {
        if (uState != null && uState == DAAUsageState.SUCCESSFUL) {
          _variants[i].setVal(true);
          enableGroup(_variants[i]._groups[0], true);
          _initialCredStatus[i] = true;
        }
        else {
          _variants[i].setVal(false);
          enableGroup(_variants[i]._groups[0], false);
          _initialCredStatus[i] = false;
        }
      }
      else
        enableGroup(_variants[i]._groups[0], false);

      if (alias == null)
        alias = _deviceIds[i];

      Blade bladeInfo = null;

      // Keep enabled only when the module is up and its credentials are not yet accepted
      bladeInfo = svc.getBladeWithId(_deviceIds[i]);
      // A module that is up keeps an editable toggle only while its toggle is off; one already on
      // is locked along with its fields, and a module that is missing or not up is always locked.
      if ((bladeInfo != null) && (bladeInfo.isUp() == true)) {

        if (_variants[i].getVal() == true) {
          _variants[i].setEnabled(false);
          enableGroup(_variants[i]._groups[0], false);
        }
      }
      else {
        _variants[i].setEnabled(false);
        enableGroup(_variants[i]._groups[0], false);
      }

      // The blade's state is appended to the label so the user sees it next to the toggle.
      if (bladeInfo != null) {
        // Evaluate status of Service Module
        alias = alias + " ( Module Status - " + bladeInfo.getBladeState() + " )";
      }

      _variants[i].setAlias(alias);
      add(_variants[i]);
    } //**END OF MAIN LOOP**

    return true;
  } //***END of init

  /**
   * Returns a new array with the non-null entries in their original order, or an empty array when
   * all are null; a null argument is not accepted because its length is read directly.
   */
  private DAA[] removeNullDAA(DAA daas[]) {

    Vector resVec = new Vector();
    for (int i = 0; i < daas.length; i++) {
      if (daas[i] != null)
        resVec.add(daas[i]);
    }
    DAA retDaas[] = new DAA[resVec.size()];
    resVec.copyInto(retDaas);
    return retDaas;
  }

  /**
   * Sets the enabled flag on every component of the group, fields and labels alike.
   */
  public void enableGroup(GroupBD group, boolean b) {
    // Enable or disable each child of the group
    for (int i = 0; i < group._components.length; i++) {
      group._components[i].setEnabled(b);
    }
  } //***END of enableGroup

  /**
   * Waits for the Services model to be constructed; a failure is only logged. The dialog is not
   * closed here, because checkCred decides whether to close it.
   */
  public void doOK() {

    Services svc = (Services) _device.lookupModel(Services.class);
    try {
      svc.waitForState(ModelState.CONSTRUCTED);
    }
    catch(Exception exc) {
      com.cisco.nm.util.Log.printStackTrace(exc);
    }

    //Credentials are checked off the UI thread
    class checkCredThread extends Thread {

      Services svc;
      EngineIf engine;

      checkCredThread(Services svc, EngineIf engine) {
        this.svc = svc;
        this.engine = engine;
      }

      public void run() {
        checkCred(this.svc, this.engine);
      }
      
    } //**End of checkCredThread
 
    // The engine comes from this dialog so the thread can drive its progress display.
    final checkCredThread checkThread = new checkCredThread(svc, this.getEngineIf());
    
    checkThread.start();
  }
  
  /**
   * Calls revert on a SimpleRepository before closing; an exception is logged and the dialog still
   * closes.
   */
  public void doCancel()
  {
	try {
		if (_repository instanceof SimpleRepository) {
			SimpleRepository simpleRepo = (SimpleRepository)_repository;
                        simpleRepo.revert();
                }
	}
        catch( Exception e ) {
		com.cisco.nm.util.Log.printStackTrace(e);
	}
	super.doCancel();

  }

  /**
   * First copies every field into its DAA: a toggled-on device gets the entered value and origin
   * GIVEN_BY_USER, a toggled-off one keeps its value and turns any origin into USER_DOESNT_KNOW.
   * Then it checks changed or not yet accepted service modules and closes the dialog unless a
   * check fails or throws.
   */
  public void checkCred(Services svc, EngineIf engine) {

    Vector selectedDeviceIds = new Vector();
    for (int i = 0; i < _deviceIds.length; i++) {
      //Copy the value field of variant
      //Copy all the values of group to DAA[]
      DAA[] daa = removeNullDAA(_repository.getAttrs(_deviceIds[i]));

      //NOTE: Skip devices that were not seen in the latest refresh
      if ((daa[0]._lastSeenRefreshAge != null
          && (daa[0]._lastSeenRefreshAge.intValue() != _device._uc._refreshCount)))
        continue;

      if (_variants[i].getVal())
        selectedDeviceIds.add(_deviceIds[i]);

      for (int j = 0; j < daa.length; j++) {

        DAAType dt = daa[j]._type;
        if (dt == null || dt == DAAType.MAX_NOF_DAARETRIES)
          continue;
        String daaVal = null;
        if (DAA.isCredential(dt)) {
          daaVal = _passwords[i][j].getVal();
        }
        else {
          daaVal = _userNames[i][j].getVal();
        }
        // An empty field is stored as an empty string, so a toggled-on device never receives a
        // null value.
        if (daaVal == null)
          daaVal = "";
        DAAOriginState originState = daa[j]._originState;
        if (_variants[i].getVal() == true) {
          daa[j]._value = daaVal;
          daa[j]._originState = DAAOriginState.GIVEN_BY_USER;
        }
        else {
          if (originState != null)
            daa[j]._originState = DAAOriginState.USER_DOESNT_KNOW;
        }
      }

    }
    // With no device toggled on, the dialog closes without any check.
    if (selectedDeviceIds.size() == 0) {
      super.doOK();
      return;
    }

    Object[] devIds = selectedDeviceIds.toArray();
    String[] strdevIds = new String[devIds.length];
    for (int i = 0; i < devIds.length; i++)
      strdevIds[i] = (String)devIds[i];

    // With no blades returned, the dialog closes without any check.
    Blade[] blades = svc.getBladesWithLogin(strdevIds);
    if (blades == null) {
      super.doOK();
      return;
    }

    try {
      boolean invalidCredential = false;
      String message = "";
      engine.getProgressIf().setContent("Validating the credentials for the \n respective modules...");
      engine.getProgressIf().clear();
      // Sums the verification steps of the modules that will be checked, e.g. two changed modules
      // with 3 and 2 steps give 5; zero closes the dialog with no progress shown.
      int noOfSteps = 0;
      for (int i = 0; i < _deviceIds.length; i++) {
        if (_variants[i].getVal() == true && svc.isServiceModule(_deviceIds[i])) {
          Blade aBl = svc.getBladeWithId(_deviceIds[i]);
          if ( _isGrpChanged[i] || (_initialCredStatus[i] == false) )
              noOfSteps += svc.getVerificationSteps(_deviceIds[i]);
        }
      }
      if (noOfSteps == 0) {
        super.doOK();
        return;
      }
      engine.getProgressIf().init(noOfSteps);
      engine.getProgressIf().start(true);
      DAARepositoryIf repository = _device.getDAARepository();

      DAA aDaa[] = null;
      //Call to check Credential
      for (int i = 0; i < _deviceIds.length; i++) {
        boolean status = false;
        if (_variants[i].getVal() == true) {

          if (Env.verbose)
            Log.println("Calling is Service Module for ..." + _deviceIds[i]);

          if (svc.isServiceModule(_deviceIds[i]) == true) {
            Blade aBl = svc.getBladeWithId(_deviceIds[i]);

            // Same condition as the step count above, so the progress total matches the checks
            // run.
            if ( _isGrpChanged[i] || (_initialCredStatus[i] == false) )
            {
              aDaa = removeNullDAA(repository.getAttrs(_deviceIds[i]));
              for (int j = 0; j < aDaa.length; j++) {
                aDaa[j]._usageState = null;
              }

              if (Env.verbose)
                Log.println("Calling Check Credential is for ..." + _deviceIds[i]);
              Object[] errArgs = new Object[1];
              errArgs[0] = _variants[i]._alias;
              final String text = "Validating credentials for {0}...";
              MessageFormat form = new MessageFormat(text);
              String msg = form.format(errArgs);
              engine.getProgressIf().info(msg);
              status = svc.checkCredential(_deviceIds[i], engine.getProgressIf());

              if (Env.verbose)
                Log.println("status for " + _deviceIds[i] + " is ... " + status);
              if (status == false) {
                // Builds a list like ",A,B"; the leading comma is removed when the message is
                // shown, giving "A,B".
                message = message + "," + _variants[i]._alias;
                invalidCredential = true;
              }
              if (Env.verbose)
                Log.println("Out of Check Credential is for ..." + _deviceIds[i]);
            }
          }
          else {
            if (Env.verbose)
              Log.println(" Is not a service model for ..." + _deviceIds[i]);
          }
        }

      }
      engine.getProgressIf().exit();
      // On a failed check the dialog stays open and the repository is not released, so the user
      // can correct the values and press OK again.
      if (invalidCredential == true) {
        Object[] errArgs = new Object[1];
        errArgs[0] = message.substring(1); //Exclude Comma infront
        final String text = "Invalid credentials for service module {0}. Please enter valid credentials.";
        MessageFormat form = new MessageFormat(text);
        String msg = form.format(errArgs);
        UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Invalid Credentials", msg);
        return;
      }
    }
    catch(AuthException authEx) {
      // Each failure shows the exception's message, closes the progress display and leaves the
      // dialog open.
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Invalid Credentials", authEx.getMessage());
      engine.getProgressIf().exit();
      return;
    }
    catch(CmdSvcException cmdEx) {
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Invalid Credentials", cmdEx.getMessage());
      engine.getProgressIf().exit();
      return;
    }
    catch(Exception ex) {
      UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null, "Invalid Credentials", ex.getMessage());
      engine.getProgressIf().exit();

      return;
    }
    
    // Populates the blades on its own thread with a busy cursor and progress display, then enables
    // the running configuration.
    class populateThread extends Thread {

      Services svc;
      Blade[] blades;
      EngineIf engine;

      populateThread(Services svc, Blade[] blades, EngineIf engine) {
        this.svc = svc;
        this.blades = blades;
        this.engine = engine;
      }

      public void run() {
        engine.getProgressIf().setContent("Populating the services model...");
        engine.getProgressIf().start(true);
        engine.setBusyCursor(true);
        svc.initiatePopulatePartiallyPopulatedBlades(blades, engine.getProgressIf());
        engine.setBusyCursor(false);
        engine.getProgressIf().exit();
        enableRunningConfig();
      }
    }
    populateThread populator = new populateThread(svc, blades, engine);
    engine.getProgressIf().info("Waiting for the data to be retrieved...");
    engine.getProgressIf().clear(); 
    // The populator is started before release and close, so the dialog closes while population
    // goes on.
    populator.start();

	try {
		if (_repository instanceof SimpleRepository) {
			SimpleRepository simpleRepo = (SimpleRepository)_repository;
                        simpleRepo.release();
                }
	}
        catch( Exception e ) {
		com.cisco.nm.util.Log.printStackTrace(e);
	}
    super.doOK();
   
  } //***END of checkCred
  
  //Called once the services model has been populated
  public void enableRunningConfig() {
    // Looks up the FrameCreator model of the device and passes the call to it.
    FrameCreator  frame =  (FrameCreator) _device.lookupModel(FrameCreator.class);
    frame.enableRunningConfig();
  }

  /**
   * Returns the IDs whose toggle is on and whose _enable flag is set, or null when none are; a
   * toggle that init locked while on is therefore left out.
   */
  public String[] getSelectedDeviceIds() {

    String[] retDev = null;
    for (int i = 0; i < _variants.length; i++) {
      if (_variants[i].getVal() && _variants[i]._enable) {
        if (Env.verbose)
          Log.println("Selectged Device = " + _deviceIds[i]);

        if (retDev == null) {
          retDev = new String[1];
          retDev[0] = _deviceIds[i];
        }
        else {
          String nRetDev[] = new String[retDev.length + 1];
          System.arraycopy(retDev, 0, nRetDev, 0, retDev.length);
          nRetDev[retDev.length] = _deviceIds[i];
          retDev = nRetDev;
        }
      }
    }
    if (Env.verbose)
      Log.println("Selected Device Id = " + retDev);

    return retDev;
  }

  /**
   * Applies the same field-to-DAA copying as checkCred, but only for the matching device, and
   * returns its null-free attributes; returns null when the ID is not in the list. A device not
   * seen in the latest refresh is skipped by the loop, so its attributes come back without the
   * field values.
   */
  public DAA[] getDAA(String deviceId) {
    DAA daa[] = null;

    for (int i = 0; i < _variants.length; i++) {
      if (_deviceIds[i].equals(deviceId)) {
        daa = removeNullDAA(_repository.getAttrs(deviceId));
        
        //NOTE: Skip devices that were not seen in the latest refresh
        if ((daa[0]._lastSeenRefreshAge != null
            && (daa[0]._lastSeenRefreshAge.intValue() != _device._uc._refreshCount)))
          continue;

        for (int j = 0; j < daa.length; j++) {

          DAAType dt = daa[j]._type;
          if (dt == null || dt == DAAType.MAX_NOF_DAARETRIES)
            continue;
          String daaVal = null;
          if (DAA.isCredential(dt)) {
            daaVal = _passwords[i][j].getVal();
          }
          else {
            daaVal = _userNames[i][j].getVal();
          }
          if (daaVal == null)
            daaVal = "";

          DAAOriginState originState = daa[j]._originState;
          if (_variants[i].getVal() == true) {
            daa[j]._value = daaVal;
            daa[j]._originState = DAAOriginState.GIVEN_BY_USER;
          }
          else {
            if (originState != null)
              daa[j]._originState = DAAOriginState.USER_DOESNT_KNOW;
          }
        }
        // Stops at the first matching ID.
        break;
      }
    }
    if (Env.verbose)
      Log.println("returning DAA " + daa + " for device= " + deviceId);

    return daa;
  }
  
} //END of Class CredentialDialog
