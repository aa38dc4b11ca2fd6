/*
 * Builds the module table for a device's home page and fills it from the device's containment
 * model. constructTable creates the table and its columns. The table's load walks the component
 * tree depth first, adds one row per module and records modules that sit inside other modules.
 * Selecting a row reads that record, together with the row's description and model, to decide
 * whether the optional reset button is enabled. The sub-module map is filled only by load, so
 * selection checks use whatever the last load found.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.homepage;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Component;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.containment.dm.ModuleStatusType;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.util.Log;

import java.util.Hashtable;

public class ModuleTable {
  public TableBD _t;
  public StringColumnBD _slotNumberColumn;
  public StringColumnBD _descrColumn;
  public StringColumnBD _modelColumn;
  public StringColumnBD _swVerColumn;
  public StringColumnBD _serialColumn;
  public StringColumnBD _statusColumn;
  public ImgTxtColumnBD _statusImageColumn;
  public Device _device = null;
  public Containment _containment = null;
  ButtonBD _resetBtn;
  /**
   * Sub-modules found by the last scan, keyed by model followed by slot number. It is created once
   * per instance and cleared at the start of each scan, so it is reused across repeated
   * constructTable calls.
   */
  Hashtable _subModules;

  /**
     Constructs a TableBD object that shows all the information for the modules, including interface modules
     in the specified device.
     @param device - the device object
     @exception Exception thrown while constructing the table
     */
  public TableBD constructTable(Device device) throws Exception {
    // Passes a null reset button, so every reset-button step in load and row selection is skipped.
    return constructTable(device, null);
  }

  /**
     Constructs a TableBD object that shows all the information for the modules, including interface modules
     in the specified device.
     @param device - the device object
     @param reset - the reset button that is enabled for a module (without interface modules) but not a supervisor
     @exception Exception thrown while constructing the table
     */
  public TableBD constructTable(Device device, ButtonBD reset) throws Exception {
    _device = device;
    _resetBtn = reset;
    if (_subModules == null)
      _subModules = new Hashtable();
    _t = new TableBD() {
        public void load() throws Exception {
          if (Env.verbose) {
            Log.println("Waiting for Containment Data model to be constructed...");
          }
          // Looked up on each load, so a reload uses the model the device holds at that time; if
          // there is none, scan below only clears the table.
          _containment = (Containment)_device.lookupModel(Containment.class);
          if (null != _containment) {
            // Blocks until the model reports the CONSTRUCTED state, before its tree is walked.
            _containment.waitForState(ModelState.CONSTRUCTED);
          } else {
            if (Env.verbose)
              Log.println("_device.lookupModel(Containment.class) returned null");
          }
          if (Env.verbose) {
            Log.println("Done.");
          }
          scan(_containment);
          // No row is selected after a reload, so reset stays disabled until g$onSelect runs.
          if (_resetBtn != null)
            _resetBtn.setEnabled(false);
        }

        // Enables reset first and then disables it for sub-modules or supervisors, so a matching
        // rule overrides the initial enable.
        public void g$onSelect() {
          if (_resetBtn != null)
            _resetBtn.setEnabled(true);
          // The indexes follow the add order below: 0 slot, 2 description, 4 model. The slot cell
          // carries the padding added in scan, so it is trimmed before the key is built.
          Object[] module = getSelectedRowValue();
          String slotNo = module[0].toString().trim();
          String modl = module[4].toString();
          String modDesc = module[2].toString();
          // sub-modules cannot be reset on their own
          if (_resetBtn != null &&
              (new StringBuffer().append(modl).append(slotNo).toString() != null) &&
                _subModules.containsKey(new StringBuffer().append(modl).append(slotNo).toString())) {
              _resetBtn.setEnabled(false);
            } 
          // supervisors cannot be reset
          if (_resetBtn != null &&
              ((modDesc.toLowerCase().indexOf("supervisor") >= 0) ||
              (modl.toLowerCase().indexOf("sup") >= 0))) {
            _resetBtn.setEnabled(false);
          } 
        }
      };


    _slotNumberColumn = new StringColumnBD();
    _slotNumberColumn.setLabel("Slot");
    _slotNumberColumn.setWidth("12345");
    // the width string only serves to size the column

    _descrColumn = new StringColumnBD();
    _descrColumn.setLabel("Description");

    _serialColumn = new StringColumnBD();
    _serialColumn.setLabel("Serial Number");

    _modelColumn = new StringColumnBD();
    _modelColumn.setLabel("Model");

    _swVerColumn = new StringColumnBD();
    _swVerColumn.setLabel("Software Version");

    _statusImageColumn = new ImgTxtColumnBD();
    _statusImageColumn.setLabel("Status");
    _statusImageColumn.setWidth("12345");
    _statusColumn = new StringColumnBD();
    _statusColumn.setLabel("Status");
    _statusColumn.setWidth("12345");
    // The add order fixes the row-value indexes read in g$onSelect, so reordering these calls
    // needs matching changes there.
    _t.add(_slotNumberColumn);
    _t.add(_statusImageColumn);
    _t.add(_descrColumn);
    _t.add(_serialColumn);
    _t.add(_modelColumn);
    _t.add(_swVerColumn);
    return _t;
  }


  /**
   * Walks the tree depth first, appending a module's row before the rows of its sub-components, so
   * children follow their parent. Each module gets one appVal per column, which keeps the six
   * added columns the same length.
   */
  private void scan(Component co) {
    if (co == null)
      return;
    if (co instanceof Module) {
      Module m = (Module)co;
      // Pads the slot with four spaces, e.g. slot 3 becomes '    3'.
      _slotNumberColumn.appVal(new StringBuffer().append("    ").append(String.valueOf(m._slotNumber)).toString());
      _serialColumn.appVal(m._serialNo);
      _modelColumn.appVal(m._model);
      _descrColumn.appVal(m._descr);
      _swVerColumn.appVal(m._swVersion);
      // Only Ok and Up show the start image; any other status, including null, shows the stop
      // image.
      if ((m._status == ModuleStatusType.Ok) ||
          (m._status == ModuleStatusType.Up))
        _statusImageColumn.appVal(new ImgTxt(Descr.getInstance().getResource("images/system/start_up.gif") ));
      else
        _statusImageColumn.appVal(new ImgTxt(Descr.getInstance().getResource("images/system/stop_down.gif") ));
      // The image just appended is the column's last cell, so its index is the new row's index for
      // the tooltip.
      int l = _statusImageColumn.length() - 1;
      if (m._status != null)
        _statusImageColumn.setToolTip(l,  m._status.toString() );
    }
    if (co._subComponents == null)
      return;
    for (int i = 0; i < co._subComponents.length; i++){
      // remember modules nested in other modules, keyed by model and slot
      if ((co instanceof Module) &&
          (co._subComponents[i] instanceof Module)) {
        Module subm = (Module)co._subComponents[i];
        // E.g. model 'M' in slot 3 gives key 'M3', the same key g$onSelect builds from the trimmed
        // slot and the model cell. A later sub-module with the same key replaces the earlier
        // entry.
        _subModules.put(new StringBuffer().append(subm._model).append(subm._slotNumber).toString(), subm);
      }
      scan(co._subComponents[i]);
    }

  }

  private void scan(Containment cm) {
    // Clears old rows and keys first so a reload neither duplicates rows nor keeps stale
    // sub-modules; with a null model the table stays empty.
    _t.clearRows();
    _subModules.clear();
    if (cm != null)
      scan(cm._root);
  }

}
