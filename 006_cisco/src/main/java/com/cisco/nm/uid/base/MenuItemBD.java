package com.cisco.nm.uid.base;

import java.net.URL;

/** The <code>MenuItem</code> class is a menu item.
*/
public abstract class MenuItemBD extends ComponentBD {

    /** Construct a Menu Item.
    */
    public MenuItemBD() {
    }

    /** Construct a separator item without engine or frame.
    */
    MenuItemBD(Boolean separator) {
	_engine = null;
	_frame = null;
    }
    /** Set the tool tip for this item 
    */
    public void setToolTip(String tip) {
	_toolTip = tip;
    }

    /** Set the label of this menu item
    */
    public void setLabel(String label) {
	_label = label;
    }

    /** get label
    */
    public String getLabel() {
	return   _label;
    }

    /** Set alias
    */
    public void setAlias(String name) {
	_alias = name;
    }

    /** Set icon for menu
    */
    public void setImage(URL newImg) {
	_image = newImg;
    }

    /** Set image for disabled item
    */
    public void setDisabledImage(URL newImg) {
	_disabledImage = newImg;
    }

    /**
     * Defaults to false.
     */
    public boolean _bSticky = false;

    /** Set the sensitivity of a menu item
    */
    public void setActive(boolean active) {
	getEngineIf().setActive(this);
    }

    public MenuBD _parent;
    public String _label;
    /** Alias unique under one frame 
     */
    public String _alias;
    /** Tooltip text
     */
    public String _toolTip;
    /** Image
     */
    public URL _image;
    /** Disabled image
     */
    public URL _disabledImage;
    /** Options
     */
    public MenuOptionSet _options = new MenuOptionSet();
    
    /**
     * Passing null selects the Boolean constructor, so this shared item has no engine or frame. A
     * single instance can stand in every menu.
     */
    public static final MenuItemBD SEPARATOR = new MenuItemBD(null) {

	};
}
