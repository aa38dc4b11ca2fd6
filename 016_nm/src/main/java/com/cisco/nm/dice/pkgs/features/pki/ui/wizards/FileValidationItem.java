package com.cisco.nm.dice.pkgs.features.pki.ui.wizards;

/**
 * A helper class used to hold the name and description of an item that is used
 * for validating the file items before writing to file system. This is 
 * used as a wrapper around the items that need to be validated and is used
 * along with the BulkFileValidationDlg class.
 * 
 * This simply holds data - get/set methods only
 */
public class FileValidationItem {
    /**
     * BulkFileValidationDlg reads and writes these fields directly, bypassing the setters. _name
     * is relative to the dialog's directory, if one is given.
     */
    public String _name;
    public String _descr;
    /**
     * Starts false, meaning "ask before overwriting".
     */
    public boolean _doOverwrite;
    
    public FileValidationItem(String name, String descr) {
        _name = name;
        _descr = descr;
    }
    
    public String getDescr() {
        return _descr;
    }
    
    public boolean isDoOverwrite() {
        return _doOverwrite;
    }
    
    public String getName() {
        return _name;
    }
    
    public void setDescr(String val) {
        _descr = val;
    }   
    
    public void setDoOverwrite(boolean val) {
        _doOverwrite = val;
    }
    
    public void setName(String val) {
        _name = val;
    }
}
