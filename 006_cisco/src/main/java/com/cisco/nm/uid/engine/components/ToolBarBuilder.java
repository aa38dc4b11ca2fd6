/*
 * Turns a MenuBD into a non-floatable JToolBar laid out left to right with RowLayout. Separators
 * become fixed gaps, submenus marked COMBO become a panel that holds a button and a combo box, and
 * other items become ToolBarButton or ToolBarStickyButton instances. Each built component is
 * stored in _toolBarBtns under its menu item, and setActive, setEnabled, setSelectedButton and
 * clearMenus find buttons through that table. refresh empties the table and rebuilds the same
 * toolbar for a new model, and destruct detaches listeners and clears the model's frame and engine
 * references.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.ComboFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.MenuOption;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.GBC;
import com.cisco.nm.uid.engine.util.Orientation;
import com.cisco.nm.uid.engine.util.RowLayout;
import com.cisco.nm.util.ImageLoader;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class ToolBarBuilder extends ComponentBuilder {
    /**
     * Set by the constructor and replaced by createComponent(MenuBD) and refresh; getSelectedItem
     * reads its _currentItem.
     */
    public MenuBD _menuModel;
    /**
     * Maps each MenuItemBD to its component. Values are either ToolBarButton instances or combo
     * panels, so lookups test instanceof before casting; Hashtable does not accept null keys or
     * values, and puts happen only for non-null items and components.
     */
    private java.util.Hashtable _toolBarBtns=null;
    private javax.swing.JToolBar _toolBar;
    /**
     * Overwritten by each attachListener call, so it holds the listener of the last button built
     * with a listener.
     */
    ToolBarListener _listener=null;

    public ToolBarBuilder() {
	this(null);
    }
    public ToolBarBuilder(MenuBD menuModel){
	_menuModel=menuModel;
	_toolBarBtns=new java.util.Hashtable();
    }
    public Component createComponent() {
	return createComponent(_menuModel);
    }
    /**
     * Returns null for a null model. Null entries are skipped without getting a _parent, and
     * separators are matched by identity with MenuItemBD.SEPARATOR.
     */
    public Component createComponent(MenuBD menuModel){
	if(menuModel==null) return(null);
	_toolBar = new javax.swing.JToolBar();
	_toolBar.setBorderPainted(false);
	_toolBar.setLayout(new RowLayout(Orientation.LEFT,Orientation.CENTER,2));
	if(Env.verbose) com.cisco.nm.util.Log.println("ToolBar items = " + menuModel._items);
	for(int i = 0; i < menuModel._items.length; i++) {
	    if (menuModel._items[i]==null) continue;
	    if (menuModel._items[i] == MenuItemBD.SEPARATOR) {
		// Under a custom look and feel no gap is added for a separator.
		if(!Env.isCustomLookAndFeel) _toolBar.addSeparator(new Dimension(10,50));
	    } else {
		if(menuModel._items[i] instanceof SubmenuItemBD) {
		    SubmenuItemBD submenu=(SubmenuItemBD)menuModel._items[i];
		    // If createCustomComponent returns null, the submenu falls through and is built as an
		    // ordinary button.
		    if(submenu._options.contains(MenuOption.COMBO)) {
			java.awt.Component comp=createCustomComponent((SubmenuItemBD)menuModel._items[i],menuModel);
			if(comp!=null) {
			    _toolBar.add(comp);
			    _toolBarBtns.put(menuModel._items[i],comp);
			    menuModel._items[i]._parent=menuModel;
			    continue;
			} 
		    }
		}
                ToolBarButton menu = null;
		menu=createToolBarItem(menuModel._items[i]);
		// The model's default item, matched by identity, starts pressed.
		if(menu!=null && menuModel._defaultItem!=null && menuModel._items[i]==menuModel._defaultItem) 
		    menu.setDepressed(true);
		if (Env.verbose) {
		    com.cisco.nm.util.Log.println("ToolBar items ["+i+"] = " + menuModel._items[i]);
		    com.cisco.nm.util.Log.println("ToolBar items ["+i+"] menu = " + menu);
		}
                if (menu != null) {
		    _toolBar.add(menu);
		    _toolBarBtns.put(menuModel._items[i],menu);
                }
	    }
	    // This also runs for separators, so the shared SEPARATOR instance takes the model built
	    // most recently as its parent.
	    menuModel._items[i]._parent=menuModel;
	}
	_menuModel=menuModel;
	_toolBar.setFloatable(false);
	return(_toolBar);
    }
    /**
     * Only buttons respond; combo panels and unknown items are ignored. The pressed state is set
     * before fireAction runs.
     */
    public void setActive(MenuItemBD menu, boolean state)
    {
	ToolBarButton btn=(_toolBarBtns.get(menu) instanceof ToolBarButton)?(ToolBarButton)_toolBarBtns.get(menu):null;
	if(btn!=null) 
	{
        btn.setDepressed(state);
	btn.fireAction();
	}
    }
    
    /**
     * Compares each button's action command, which holds the item's _label, with the given string,
     * where two nulls count as equal. Each matching button is lowered and all others are raised,
     * so buttons sharing a label are lowered together.
     */
    public void setSelectedButton(String actioncommand)
    {
    ToolBarButton tbtn = null ;
    java.util.Enumeration e = _toolBarBtns.elements();
	while(e.hasMoreElements()) 
	{
	Object o = e.nextElement();
	  if(o instanceof ToolBarButton)
	  {
	  tbtn = (ToolBarButton)o;
	  if(actioncommand == null ? tbtn.getActionCommand() == null : actioncommand.equals(tbtn.getActionCommand()))
		tbtn.setButtonRaised(false) ;
	  else
	  	tbtn.setButtonRaised(true) ;
	  }
	} 		
    
    }
    public ToolBarButton createToolBarItem(MenuItemBD menuItem) {
	return(createToolBarItem(menuItem,true));
    }
    /**
     * Picks the constructor from the loaded images: with both images the three-argument form, with
     * only the normal image the two-argument form, and otherwise nulls; a disabled image without a
     * normal image is ignored. _bSticky chooses the sticky class. On any exception the image paths
     * are logged and btn is returned as it stands, null if construction failed.
     */
    public ToolBarButton createToolBarItem(MenuItemBD menuItem,boolean attachListener) {
	if(menuItem==null) return(null);
        ToolBarButton btn=null;
	java.awt.Image image=null;
	java.awt.Image disabledImage=null;
	try{
	    if (menuItem._image != null) 
		image=ImageLoader.loadImage(menuItem._image);
	    if (menuItem._disabledImage != null) 
		disabledImage=ImageLoader.loadImage(menuItem._disabledImage);
	    if (menuItem._bSticky) {
		if(image !=null && disabledImage != null)btn = new ToolBarStickyButton(image,image,disabledImage);
		else if (image !=null) btn = new ToolBarStickyButton(image,image);
		else btn=new ToolBarStickyButton(null,null);
	    }else {
		if(image !=null && disabledImage != null) btn = new ToolBarButton(image,image,disabledImage);
		else if (image !=null) btn = new ToolBarButton(image,image);
		else btn = new ToolBarButton(null,null);
	    }
	    btn.setButtonEnabled(menuItem._enable);
	    btn.setActionCommand(menuItem._label);
	    // Every button gets the same fixed 60x48 preferred size.
	    btn.setPreferredSize(new java.awt.Dimension(60,48));
	    if(attachListener) attachListener(btn,menuItem);
	    if(menuItem._toolTip != null) btn.setToolTipText(menuItem._toolTip);
	}catch ( Exception e ) {
	    com.cisco.nm.util.Log.println("Image = " + menuItem._image);
	    com.cisco.nm.util.Log.println("Disabled Image = " + menuItem._disabledImage);
	    com.cisco.nm.util.Log.printStackTrace(e);
	}
	return(btn);
    }
    /**
     * Each button gets its own ToolBarListener bound to its menu item.
     */
    public void attachListener(ToolBarButton btn,MenuItemBD menuItem) {
        _listener = new ToolBarListener(menuItem,this);
        btn.addActionListener(_listener);
    }
    /**
     * Reports only the thread of the listener in _listener, which is the one attached last.
     */
    public Thread getRunningThread(){
	Thread t=null;
	if(_listener != null) t=_listener._actionThread;
	return t;
    }
    public void resetRunningThread() {
	if(_listener != null) _listener._actionThread=null;
    }
    public MenuItemBD getSelectedItem() {
	return(_menuModel._currentItem);
    }
    public void setEnabled(MenuItemBD menuItem,boolean b) {
	ToolBarButton btn=(_toolBarBtns.get(menuItem) instanceof ToolBarButton)?(ToolBarButton)_toolBarBtns.get(menuItem):null;
	if(btn!=null) btn.setButtonEnabled(b);
    }
    /**
     * Needs a toolbar from an earlier createComponent. clearMenus runs first so old buttons lose
     * their listeners and the table is empty before rebuilding; unlike createComponent, separators
     * are added whatever the look and feel. revalidate and repaint show the new components on a
     * toolbar that is already displayed.
     */
    public synchronized void refresh(MenuBD menuModel) {
	if(Env.verbose) com.cisco.nm.util.Log.println("Refresh of ToolBar");
	clearMenus();
	_toolBar.removeAll();
	for(int i = 0; i < menuModel._items.length; i++) {
	    if (menuModel._items[i]==null) continue;
	    if (menuModel._items[i] == MenuItemBD.SEPARATOR) 
		_toolBar.addSeparator(new Dimension(10,50));
	    else {

		if(menuModel._items[i] instanceof SubmenuItemBD) {
	        SubmenuItemBD submenu=(SubmenuItemBD)menuModel._items[i];
		if(submenu._options.contains(MenuOption.COMBO)) {
		    java.awt.Component comp=createCustomComponent((SubmenuItemBD)menuModel._items[i],menuModel);
		    if(comp!=null) {
			_toolBar.add(comp);
			_toolBarBtns.put(menuModel._items[i],comp);
			menuModel._items[i]._parent=menuModel;
			continue;
		    } 
		    } 

		}
                ToolBarButton menu = null;

                menu=createToolBarItem(menuModel._items[i]);
		if(menu!=null && menuModel._defaultItem!=null && menuModel._items[i]==menuModel._defaultItem) menu.setDepressed(true);
		if (Env.verbose) {
		    com.cisco.nm.util.Log.println("ToolBar items ["+i+"] = " + menuModel._items[i]);
		    com.cisco.nm.util.Log.println("ToolBar items ["+i+"] menu = " + menu);
		}
                if (menu != null) {
		    _toolBar.add(menu);
		    _toolBarBtns.put(menuModel._items[i],menu);
                }
	    }
	    menuModel._items[i]._parent=menuModel;
	}
	_menuModel=menuModel;
	_toolBar.revalidate();
	_toolBar.repaint();
    }
    /**
     * Removes the focus and action listeners of each button and clears the sticky button's menu
     * item and the actionListener field. Combo panels are only dropped from the table; taking
     * components off the toolbar is left to the caller, as refresh does with removeAll.
     */
    public void clearMenus() {
        java.util.Enumeration e = _toolBarBtns.elements();
        while(e.hasMoreElements()) {
            Object o = e.nextElement();
            if(o instanceof ToolBarButton) {
                ToolBarButton tbb = (ToolBarButton)o;
                java.awt.event.FocusListener[] fls = tbb.getListeners(java.awt.event.FocusListener.class);
                for(int i=0;i<fls.length;++i) {
                    tbb.removeFocusListener(fls[i]);
                }
                java.awt.event.ActionListener[] als = tbb.getListeners(java.awt.event.ActionListener.class);
                for(int i=0;i<als.length;++i) {
                    tbb.removeActionListener(als[i]);
                }
                if(tbb instanceof ToolBarStickyButton) ((ToolBarStickyButton)tbb)._menuItem=null;
                tbb.actionListener=null;
            }
        }
        _toolBarBtns.clear();
    }
    /**
     * Requires a non-null _menuModel. Afterwards both the model reference and the button table are
     * null, so the lookup methods cannot be used.
     */
    public void destruct() {
	for(int i=0;i<_menuModel._items.length;++i) {
	    if(_menuModel._items[i] != null) {
		_menuModel._items[i]._frame=null;
		_menuModel._items[i]._engine=null;
	    }
	}
	_menuModel._items=null;
	_menuModel._frame=null;
	_menuModel=null;
	java.util.Enumeration e = _toolBarBtns.elements();
        while(e.hasMoreElements()) {
            Object o = e.nextElement();
            if(o instanceof ToolBarButton) {
                ToolBarButton tbb = (ToolBarButton)o;
                java.awt.event.FocusListener[] fls = tbb.getListeners(java.awt.event.FocusListener.class);
                for(int i=0;i<fls.length;++i) {
                    tbb.removeFocusListener(fls[i]);
                }
                java.awt.event.ActionListener[] als = tbb.getListeners(java.awt.event.ActionListener.class);
                for(int i=0;i<als.length;++i) {
                    tbb.removeActionListener(als[i]);
                }
                if(tbb instanceof ToolBarStickyButton) ((ToolBarStickyButton)tbb)._menuItem=null;
                tbb.actionListener=null;
            }
        }
        _toolBarBtns=null;
        super.destruct();
    }
    /**
     * With a submenu image the panel uses GridBagLayout, with the button in column 0 and the combo
     * in column 1; without one, the combo sits at column 0 and shows the submenu's label and
     * alias. The button is built without a listener, so the combo carries the submenu's behavior.
     */
    public java.awt.Component createCustomComponent(final SubmenuItemBD submenu,MenuBD parentMenu) {
        JPanel panel=new JPanel();
        if(Env.showPanel) panel.setBorder(BorderFactory.createEtchedBorder());
        int gridx=0;
        if(submenu._image != null) {
            panel.setLayout(new java.awt.GridBagLayout());
            ++gridx;
        }
        ToolBarButton additionalMenu=createToolBarItem(submenu,false);
        panel.add(additionalMenu,new GBC("x=0,y=0"));
        Engine.setBackground(panel,Engine.Background);
        // selecting an entry in the combo runs the matching submenu action
        ComboFieldBD comboFieldBD=new ComboFieldBD() {
        	public void g$onChange() {
        		// Combo entries are added in item order, so an index maps straight back to
        		// submenu._menu._items; for example, picking the second entry gives index 1. A
        		// negative index, meaning no selection, does nothing.
        		if(_value._index >= 0) {
        			try {
        				if(submenu._menu._items[_value._index] instanceof ActionMenuItemBD) {
        					final ActionMenuItemBD actionMenu=(ActionMenuItemBD)submenu._menu._items[_value._index];
        					submenu._menu._currentItem=actionMenu;
        					actionMenu.i$action();
        				}
        			} catch (Exception ex) {
        				ex.printStackTrace();
        			} 
        		}
        	} 
        };
        comboFieldBD._options.incl(FieldOption.UNEDITABLE);
        comboFieldBD._layoutConstraints=new LayoutConstraints().setGridx(gridx).setGridy(0).setAnchor(AnchorType.CENTER);
        if (submenu._image == null) { 
	    comboFieldBD._label=submenu._label;
            comboFieldBD._alias=submenu._alias;
        }
        // Combo entries are the aliases of the submenu items, in array order.
        for(int i=0;i<submenu._menu._items.length;++i) {
            comboFieldBD.add(submenu._menu._items[i]._alias);
        }
        // The default submenu item's alias is preselected.
        if(submenu._defaultMenu != null) 
            comboFieldBD._value.setAdhocVal(submenu._defaultMenu._alias);
        // The combo is built into the panel through the Engine of the parent menu, and the panel
        // is returned whether or not a combo was added.
        Engine.getInstance(parentMenu).createSubComponent(panel,comboFieldBD);
        return(panel);
    }
    
    /**
     * Returns the toolbar, or null before createComponent has built one.
     */
    public Component getComponent() {
        return _toolBar;
    }
}
