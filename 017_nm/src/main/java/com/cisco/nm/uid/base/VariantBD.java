/*
 * Holds several groups, and the one at currentIndex drives loading and saving; a negative index
 * makes the variant fall back to plain group behaviour.
 */
package com.cisco.nm.uid.base;

/** A variant has multiple groups and only one group is selected
    at a time.  The purpose of the variant is to
    alter the layout of the dialog at run-time (by changing the
    selected group). 
*/
public class VariantBD extends GroupBD { 

    public Grid      _layout;
    private int      currentIndex = 0;
    public GroupBD[] _groups;
    public String _imageConfigFile;
    public long _option;
    
    public static final long OPTION_selectable 	= 1;
    public static final long OPTION_draggable 	= 2;
    public static final long OPTION_nocompound 	= 4;
    public static final long OPTION_compoundonly= 8;
    public static final long OPTION_border 		= 16;
    public static final long OPTION_comboBox 	= 32;
    public static final long OPTION_tree 		= 64;
    public static final long OPTION_wizard 		= 128;
    
    public String getKindName() {
        return "Variant";
    }
    
    public int i$getCurrIdx() {
        return currentIndex;
    }
    
    public void i$setCurrIdx(int idx) {
        this.currentIndex = idx;
    }

    public void h$setVariants(GroupBD[] groups) {
        _groups = groups;
        if (_groups != null)
            subConstruct(_groups);
    }
    
    public void load() throws Exception {
        g$read();
        // A negative index falls back to the inherited group load; with a non-negative index the
        // selected group is used, and a null selected group loads nothing beyond this variant's
        // own read.
        if (currentIndex < 0) {
            super.load();
        }
        else if (_groups[currentIndex] != null){
            // An action group runs its action instead of being loaded.
            if (_groups[currentIndex] instanceof ActionGroupBD)
                ((ActionGroupBD)_groups[currentIndex]).g$action();
            else
                _groups[currentIndex].load();
        }
    }
    
    public void save() throws Exception {
        // The selected group is saved before this variant's own write; a negative index or a null
        // selected group falls back to the inherited save, unlike load, which does nothing for a
        // null group.
        if (currentIndex >= 0 && _groups[currentIndex] != null) {
            _groups[currentIndex].save();
            this.g$write();
        }
        else {
            super.save();
        }
    }
    
    public void setCustomImageConfigFile(String fName) {
		_imageConfigFile = fName;
	}
	
    public static final Class _Class = VariantBD.class;
}
