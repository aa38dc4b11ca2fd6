package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.pki.ui.GUIHelper;
import com.cisco.nm.dice.pkgs.features.pki.ui.utils.GBCHelper;
import com.cisco.nm.uid.base.BooleanColumnBD;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.ColumnOption;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.LabelBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.engine.Engine;

import java.io.File;
import java.util.HashMap;
import java.util.Vector;

/**
 * A utility dialog that validates file items against files in the file
 * system. Validation failed items are then presented to the user with options
 * to either change the file names or to overwrite the files with new contents.
 * The {@link #validateFiles()} and {@link #save()} methods are used to get the
 * validation failed items and to set the validation failed items properly
 * (feeding it with user chosen directions on overwrite operation and new names
 * for the files).
 */
public class BulkFileValidationDlg extends DialogBD {

    /**
     * Array given to the constructor; every entry must be non-null because validateFiles reads
     * each _name.
     */
    FileValidationItem[] _fileItems; // items to validate

    /**
     * Keyed by full path from getPath, so a filter entry only matches an item whose name resolves
     * to the same path. Null when no filter was given.
     */
    HashMap _fileItemsFilter; //filter (contains items to be skipped)

    /**
     * Row i of the table always holds item i of this array. Both are rebuilt together in
     * validateFiles and in save.
     */
    FileValidationItem[] _errFileItems; //items that failed validation

    String _directory; //directory in which the files are to be

    // overwritten/scanned

    TableBD _fileTab;

    BooleanColumnBD _overwrite;

    StringColumnBD _fileName;

    StringColumnBD _fileDescr;

    BooleanFieldBD _overwriteAll;

    LabelBD _descr;

    private boolean _updateColOnOverwriteAll = true;

    /**
     * <p>
     * Constructs the object. Only the items that need to be/can be validated
     * are provided in <code>items</code> param.
     * <p>
     * <code>directory</code> specifies the directory prefix for the file
     * name. Can be null, in which case no path is prefixed to the file name.
     * 
     * @param items
     *            items to validate
     * @param filter
     *            items whose files may be overwritten without asking
     * @param directory
     *            prefix path for the file names
     */
    public BulkFileValidationDlg(FileValidationItem[] items,
            FileValidationItem[] filter, String directory) {
        _fileItems = items;
        if (directory != null) {
            // Normalised to end with a separator so names can be appended directly, e.g. "/tmp"
            // becomes "/tmp/".
            _directory = directory.endsWith(File.separator) ? directory
                    : new StringBuffer().append(directory).append(
                            File.separator).toString();
        }
        // Must run after _directory is set, because the filter keys are built with getPath.
        initFilter(filter);
        constructUI();
    }

    /**
     * Refreshes the table when the dialog is displayed.
     */
    public void g$onDisplay() {
        _fileTab.refresh();
    }

    /**
     * <p>
     * This method sets the overwrite flags and names of the failed items by
     * reading the values input by the user while the dialog was opened in
     * {@link #open()} method.
     * 
     * @throws Exception
     *             a UID/DICE exception if some files still exist and are not
     *             to be overwritten
     */
    public void save() throws Exception {
        boolean isOverwrite = false;
        String fileName = null;
        Vector errFileItems = new Vector();
        // Valid only after validateFiles found at least one existing file; otherwise _errFileItems
        // is still null.
        int length = _errFileItems.length;
        for (int row = 0; row < length; row++) {
            fileName = _fileName.getVal(row).trim();
            isOverwrite = _overwrite.getVal(row);
            // A blank or all-space entry keeps the item's previous name instead of clearing it.
            if (fileName.equals("")) {
                //no file name given, retain the old name
                fileName = _errFileItems[row]._name;
            } else {
                validateFileName(fileName);
            }
            // Rows marked for overwrite are never checked again. An unmarked row fails only if the
            // file at its (possibly new) name exists.
            if (!isOverwrite) {
                if (isFileExists(getPath(fileName))) {
                    //if no overwrite, add to error file items
                    errFileItems.addElement(_errFileItems[row]);
                }
            }
            // The item is updated even when it stays in error, so a rename carries over to the
            // next round.
            _errFileItems[row]._doOverwrite = isOverwrite;
            _errFileItems[row]._name = fileName;

        }
        int errCount = errFileItems.size();
        // The still-conflicting items replace the array and the table, with their overwrite boxes
        // cleared. The exception tells the caller the items are not settled yet.
        if (errCount > 0) {
            //reset the table and display only new file items in the table
            _errFileItems = new FileValidationItem[errCount];
            errFileItems.copyInto(_errFileItems);
            // Old rows must be cleared first, or they would stay above the re-added ones and break
            // the row-to-item match.
            reset();
            addToTable(_errFileItems);
            _fileTab.setSelectedRow(0);
            _fileTab.refresh();
            throw new UIDException("Wizard Error", new DiceException(
                    "Some of the files already exist. "
                            + "Specify different names to these files or choose "
                            + "to overwrite them."));
        }
    }

    /**
     * Checks the items given to the constructor against the file system.
     * Items whose files already exist (and are not marked for overwrite in the
     * filter) are displayed in the dialog.
     */
    public void validateFiles() {
        Vector errFileItems = new Vector();
        String path = null;
        FileValidationItem item = null;

        for (int idx = 0; idx < _fileItems.length; idx++) {
            path = getPath(_fileItems[idx]._name);
            // A filter entry with _doOverwrite set marks the item for overwrite without checking
            // the disk, and the item is never shown.
            if (_fileItemsFilter != null
                    && (item = (FileValidationItem) _fileItemsFilter.get(path)) != null
                    && item._doOverwrite) {
                _fileItems[idx].setDoOverwrite(true);
                continue;
            }
            if (isFileExists(path)) {
                errFileItems.addElement(_fileItems[idx]);
                // Rows are appended in the same order as errFileItems, which keeps table rows
                // aligned with _errFileItems.
                addToTable(_fileItems[idx]);
            }
        }
        int count = errFileItems.size();
        // Nothing conflicts, so the dialog is not opened and _errFileItems is left untouched.
        if (count == 0) {
            return;
        }
        _errFileItems = new FileValidationItem[count];
        errFileItems.toArray(_errFileItems);
        open();
    }

    /**
     * Drops one leading separator so it is not doubled: "/a.cer" under "/tmp/" gives "/tmp/a.cer".
     * A name that is only the separator is kept. Without a directory the name is returned
     * unchanged.
     */
    private String getPath(String name) {
        if (_directory != null) {
            if (name.startsWith(File.separator) && name.length() > 1) {
                name = name.substring(1);
            }
            return new StringBuffer().append(_directory).append(name)
                    .toString();
        }
        return name;
    }

    /**
     * With a null filter, _fileItemsFilter stays null. If two entries resolve to the same path,
     * the later one wins.
     */
    private void initFilter(FileValidationItem[] filter) {
        String path = null;
        if (filter == null) {
            return;
        }
        _fileItemsFilter = new HashMap();
        for (int idx = 0; idx < filter.length; idx++) {
            path = getPath(filter[idx]._name);
            _fileItemsFilter.put(path, filter[idx]);
        }
    }

    private void validateFileName(String name) throws DiceException {
        if (Engine.getClientType() == ClientType.SOL) {
            // no validation is performed
        }
    }

    private void addToTable(FileValidationItem[] items) {
        for (int idx = 0; idx < items.length; idx++) {
            addToTable(items[idx]);
        }
    }

    private void addToTable(FileValidationItem item) {
        // Each new row starts with overwrite unchecked.
        _overwrite.appVal(false);
        _fileName.appVal(item._name);
    }

    private boolean isFileExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    private void constructUI() {
        //create UIObjects
        _title = "Wizard Error";
        _fileTab = new TableBD();
        // Keeps "Overwrite All" checked only while no row is unchecked. The flag stops this sync
        // from firing the field's own handler, which would rewrite every row.
        _overwrite = new BooleanColumnBD() {
            public void g$onChange(int row) {
                _updateColOnOverwriteAll = false;
                if (getRowIndices(new Boolean(false)) != null) {
                    _overwriteAll.setVal(false);
                } else {
                    _overwriteAll.setVal(true);
                }
                _updateColOnOverwriteAll = true;
            }
        };
        _overwrite.setLabel("Overwrite");
        _overwrite.setAlias("Overwrite");
        _overwrite.setWidth("xxxxxxxxxx");
        _overwrite._options.incl(ColumnOption.EDITABLE);
        _fileName = new StringColumnBD();
        _fileName.setLabel("Filename");
        _fileName.setAlias("Filename");
        _fileName._options.incl(ColumnOption.EDITABLE);
        _fileTab.add(_overwrite);
        _fileTab.add(_fileName);

        _overwriteAll = new BooleanFieldBD() {

            public void g$onChange() {
                // Pushes the value to all rows only when the change did not come from the column
                // sync above.
                if (_updateColOnOverwriteAll) {
                    setOverwriteAll(getVal());
                }
            }
        };
        _overwriteAll.setAlias("Overwrite All");
        _descr = GUIHelper.createLabel("Following files already exist. "
                + "Specify different names to these files or choose "
                + "to overwrite them.", 60);
        _buttons = new StdButtonBD[] { new StdButtonBD(ButtonType.OK),
                new StdButtonBD(ButtonType.CANCEL) };
        setSize(400, 400);
        layoutComponents();
    }

    /**
     * Rebuilds the column with the same row count, every row set to val.
     */
    private void setOverwriteAll(boolean val) {
        int length = _overwrite.length();
        _overwrite.clear();
        for (int idx = 0; idx < length; idx++) {
            _overwrite.appVal(val);
        }
        _fileTab.refresh();
    }

    private void layoutComponents() {
        add(_descr, GBCHelper.getGBC(0, 0, 2, 1, 1.0, 0.0));
        add(_fileTab, GBCHelper.getGBC(0, 1, 2, 1, 1.0, 1.0, FillType.BOTH));
        add(_overwriteAll, GBCHelper.getGBC(0, 2));
    }

    private void reset() {
        _overwriteAll.setVal(false);
        _fileTab.clearRows();
    }
}
