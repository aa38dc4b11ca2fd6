/*
 * Fills a four-column table (status icon, file name, script names, load time) from three sources
 * on each populateScriptTable call: entries of the shared script map, names in the pending-new
 * vector, and configured names from the SystemModel that are not in _runningScripts. Map entries
 * get a green or red icon, and the other two sources get gray icons with empty name and time
 * cells. The constructor waits for the SystemModel to reach CONSTRUCTED before building the
 * columns and populating them.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.features.probescripts;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.Scripts;
import com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.ImgTxt;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ScriptTable extends TableBD {

    Device _device;

    Scripts _scripts;

    SystemModel _systemModel;

    Hashtable _showscripts = new Hashtable();

    StringColumnBD _sname;

    StringColumnBD _fname;

    StringColumnBD _loadtime;

    ImgTxtColumnBD _scriptStatus;

    /**
     * Replaced in the constructor by the caller's vector; ScriptGrp passes the model's
     * _newScriptfiles, so both objects share one list.
     */
    Vector newscripts = new Vector();

    public ScriptTable(Device device, Hashtable shscripts, Vector st) throws Exception {

        _device = device;

        _showscripts = shscripts;

        newscripts = st;

        _systemModel = (SystemModel) _device
                .lookupModel(com.cisco.nm.dice.pkgs.csmmgr.dm.system.SystemModel.class);
        _systemModel.waitForState(ModelState.CONSTRUCTED);

        constructScriptTable();
        populateScriptTable();
    }

    public ScriptTable() {
    }

    /**
     * Columns are added in this order, which fixes their indices: status 0, file name 1, script
     * names 2, load time 3; ScriptGrp relies on index 1 being the file name. Only the file name
     * column is sortable.
     */
    public void constructScriptTable() {

        _scriptStatus = new ImgTxtColumnBD();
        _scriptStatus.setLabel("");
        _scriptStatus.setWidth("12345");

        _fname = new StringColumnBD();
        _fname.setLabel("File Name");
        _fname._options.incl(ColumnOption.SORTABLE);
        _fname.setWidth("0123456789012345678901234567890123456789");

        _sname = new StringColumnBD();
        _sname.setLabel("Script Names");

        _loadtime = new StringColumnBD();
        _loadtime.setLabel("Load Time");
        _loadtime.setWidth("0123456789012345678901234");

        add(_scriptStatus);
        add(_fname);
        add(_sname);
        add(_loadtime);

    }

    /**
     * Rebuilds every row. The status column is written by explicit index while the other columns
     * append, so row_no must grow by one with each appended row. Example: two map entries, one new
     * name, and _showrunScriptfiles holding x and y with only x running give 2 + 1 + 1 = 4 rows.
     */
    public void populateScriptTable() {

        clearRows();

        Scripts _scripts = new Scripts();

        Set c = _showscripts.keySet();
        Iterator ite = c.iterator();

        int row_no = 0;

        // Counts to the map's size and calls next once per pass, so the map must not change while
        // this loop runs.
        for (int i = 0; i < _showscripts.size(); i++) {

            _scripts = (Scripts) _showscripts.get(ite.next());

            ImgTxt img = new ImgTxt(Descr.getInstance().getResource(
                    "images/setup/misc/script16-red.gif"));

            // Green means the file name is also in _showrunScriptfiles; red ("Loaded and not
            // configured") means it is not. The red image created just above is always replaced
            // here.
            if (_systemModel._showrunScriptfiles.indexOf(_scripts.getFileName()) == -1) {

                img = new ImgTxt(Descr.getInstance().getResource(
                        "images/setup/misc/script16-red.gif"));

                _scriptStatus.setToolTip(row_no, "Loaded and not configured");
            } else {
                img = new ImgTxt(Descr.getInstance().getResource(
                        "images/setup/misc/script16-green.gif"));

                _scriptStatus.setToolTip(row_no, "Loaded");
            }

            _scriptStatus.setVal(row_no, img);
            _fname.appVal(_scripts.getFileName());
            _sname.appVal(_scripts.getScriptName());
            _loadtime.appVal(_scripts.getLoadTime());

            row_no++;
        }

        int rows = newscripts.size();

        for (int i = 0; i < rows; i++) {

            ImgTxt img = new ImgTxt(Descr.getInstance().getResource(
                    "images/setup/misc/script16-gray.gif"));
            _scriptStatus.setVal(row_no, img);
            _scriptStatus.setToolTip(row_no, "Not loaded");
            _fname.appVal((String) newscripts.elementAt(i));
            _sname.appVal("");
            _loadtime.appVal("");

            row_no++;

        }

        // configured but not loaded scripts

        int srows = _systemModel._showrunScriptfiles.size();

        // Adds a gray row for each configured name that is missing from _runningScripts and skips
        // names that are present in it.
        for (int i = 0; i < srows; i++) {

            if (!isExistingScript((String) _systemModel._showrunScriptfiles.elementAt(i))) {

                ImgTxt img = new ImgTxt(Descr.getInstance().getResource(
                        "images/setup/misc/script16-gray.gif"));
                _scriptStatus.setVal(row_no, img);
                _scriptStatus.setToolTip(row_no, "Not loaded");
                _fname.appVal((String) _systemModel._showrunScriptfiles.elementAt(i));
                _sname.appVal("");
                _loadtime.appVal("");

                row_no++;

            }

        }

        refresh();

    }

    public boolean isExistingScript(String script) {

        Object o = _systemModel._runningScripts.get(script);

        if (o != null)
            return true;
        else
            return false;

    }

}
