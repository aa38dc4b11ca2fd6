/*
 * Builds a card-layout "outlook bar" from a MenuBD. Each top-level SubmenuItemBD becomes one card,
 * and each child item in it becomes a sticky toolbar button stacked in a column. createComponent
 * or addOutLookItems fill the public hashtables, which later lookups share: three are keyed by
 * submenu label (card panels, button vectors, submenu models) and one by menu item (buttons). A
 * button click runs through attachListener, which raises the buttons of the card named by
 * _currentVisibleCard, lowers the clicked one and runs its action. activateMenu sets that card and
 * re-fires the remembered or default item. destruct detaches listeners, clears model links and
 * nulls the tables and the panel, so it must be the last call.
 */
package com.cisco.nm.uid.engine.components;

import com.cisco.nm.uid.Env;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.SubmenuItemBD;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.util.ColumnLayout;
import com.cisco.nm.uid.engine.util.Orientation;
import com.cisco.nm.util.ImageLoader;
import com.cisco.nm.util.Log;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.MenuSelectionManager;

/**
 * A <code>OutLookBarBuilder</code> builds the outlook bar components associated with a <code>MenuBD</code>
 * instance.
 */
public class OutLookBarBuilder extends ComponentBuilder {
    /**
     * Menu used by the no-argument createComponent; destruct clears its _engine and drops it.
     */
    private MenuBD _menuModel;
    /**
     * Submenu label to its card panel; switchOutLook looks cards up here.
     */
    public Hashtable _outLookPanelTbl = new Hashtable();
    /**
     * Submenu label to a Vector of that card's buttons in item order; manageButtons and
     * activateMenu read the entry for _currentVisibleCard.
     */
    public Hashtable _outLookBtnsVecMap = new Hashtable();
    /**
     * Submenu label to its SubmenuItemBD, used by getSelectedItem and walked by destruct.
     */
    public Hashtable _outLookMenu = new Hashtable();
    /**
     * Menu item to its button, so setEnabled can reach the button from the model item.
     */
    public Hashtable _outLookBtnsTable = new Hashtable();
    public JPanel _outlookBarPanel = null;
    /**
     * Card whose buttons manageButtons toggles; only addOutLookItems and activateMenu set it, and
     * it must be set before any click reaches manageButtons.
     */
    public String _currentVisibleCard = null;
    /**
     * Applied to panels as they are built, so it must be changed before createComponent to take
     * effect.
     */
    public Color Background = Color.gray;

    /**
     * Creates a new OutLookBarBuilder instance.
     */
    public OutLookBarBuilder() {
        this(null);
    }

    /**
     * Creates a new OutLookBarBuilder instance with the provided underlying menu.
     */
    public OutLookBarBuilder(MenuBD model) {
        _menuModel = model;
    }

    /**
     * Builds the component from the underlying menu.
     *
     * @return a Component.
     */
    public Component createComponent() {
        // Returns null when no model was given to the constructor.
        return createComponent(_menuModel);
    }
    /**
     * Null before createComponent and after destruct.
     */
    public JPanel getOutLookBarPanel(){
    	return _outlookBarPanel;
    }
    /**
     * Returns null for a null menu; only SubmenuItemBD entries with a non-null _menu become cards,
     * and any other item kind is skipped.
     */
    public Component createComponent(MenuBD menu) {
        if (menu == null)
            return null;

        JPanel outlookItems = null;
        // Each call makes a new bar but keeps the hashtables, so entries from an earlier build
        // stay; a duplicate label replaces the earlier table entries.
        _outlookBarPanel = new JPanel();
        Engine.setBackground(_outlookBarPanel, Background);
        // CardLayout shows the first card added until another is selected.
        _outlookBarPanel.setLayout(new CardLayout());
        for (int i = 0; i < menu._items.length; i++) {
            if (Env.verbose) {
                Log.println("Menu [" + i + "] == " + menu._items[i]);
            }

            if (menu._items[i] instanceof SubmenuItemBD) {
                if (Env.verbose) {
                    Log.println("Label[" + i + "] == " + menu._items[i]._label);
                }
                outlookItems = createOutLookItems((SubmenuItemBD)menu._items[i]);
                if (outlookItems == null) {
                    continue;
                }
                _outlookBarPanel.add(outlookItems, menu._items[i]._label);
                _outLookPanelTbl.put(menu._items[i]._label, outlookItems);
            }
        }
        // Same fixed 104x590 size is applied in addOutLookItems and to each button column.
        _outlookBarPanel.setSize(new Dimension(104, 590));
        _outlookBarPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        return _outlookBarPanel;
    }

    /**
     * Needs createComponent first because it adds to _outlookBarPanel; it returns the bar
     * unchanged when the submenu yields no panel, else it makes the new label the current card
     * without calling CardLayout.show.
     */
    public Component addOutLookItems(SubmenuItemBD submenuBD) {
        JPanel outlookItems = null;
        outlookItems = createOutLookItems(submenuBD);
        if (outlookItems == null) {
            return _outlookBarPanel; 
        } else {
            _outlookBarPanel.add(outlookItems, submenuBD._label);
            _outLookPanelTbl.put(submenuBD._label, outlookItems);
            _outlookBarPanel.setSize(new Dimension(104, 590));
            _currentVisibleCard = submenuBD._label;
            return _outlookBarPanel;
        }
    }

    /**
     * Removes every card and re-adds only the requested one, so afterwards the bar holds a single
     * card; itemName must be a label built earlier or panel is null.
     */
    public void switchOutLook(String itemName) {
        _outlookBarPanel.removeAll();
        _outlookBarPanel.repaint();
        JPanel panel = (JPanel)_outLookPanelTbl.get(itemName);
        _outlookBarPanel.add(panel, itemName);
        panel.repaint();
        // validate is needed after changing children so the new card is laid out before
        // repainting.
        _outlookBarPanel.validate();
        _outlookBarPanel.repaint();
    }

    /**
     * Title image goes NORTH and the buttons go CENTER in one left/top column with gap 2; every
     * child is cast to ActionMenuItemBD, so any other child type throws ClassCastException.
     */
    public JPanel createOutLookItems(SubmenuItemBD item) {
        if ((item == null) ||
            (item._menu == null)) {
            return null;
        }
        JPanel panel = new JPanel();
        JPanel outLookBtnsPanel = new JPanel();
        Engine.setBackground(panel, Background);
        Engine.setBackground(outLookBtnsPanel, Background);
        panel.setLayout(new BorderLayout());
        outLookBtnsPanel.setLayout(new ColumnLayout(Orientation.LEFT, Orientation.TOP, 2));
        Vector btnsVec = new Vector();
        ToolBarStickyButton outLookItem;
        for (int i = 0; i < item._menu._items.length; i++) {
            if (item._menu._items[i] instanceof SubmenuItemBD) {
                outLookItem =
                    createOutLookItem((ActionMenuItemBD)(item)._menu._items[i]);
            } else {
                outLookItem =
                    createOutLookItem((ActionMenuItemBD)(item)._menu._items[i]);
            }
            // Linking each child to its menu lets the click handler record _currentItem, which
            // getSelectedItem and activateMenu read back.
            item._menu._items[i]._parent = item._menu;
            // createOutLookItem gives null for a null item or when the button could not be
            // constructed; such items get no button.
            if (outLookItem != null) {
                outLookBtnsPanel.add(outLookItem);
                btnsVec.add(outLookItem);
                _outLookBtnsTable.put(item._menu._items[i], outLookItem);
            }
        }
        if ((item != null) && (item._titleImage != null)) {
            ImageIcon imageIcon = new ImageIcon(ImageLoader.loadImage(item._titleImage));
            JLabel lblIcon = new JLabel(imageIcon);
            panel.add(lblIcon, BorderLayout.NORTH);
        }
        panel.add(outLookBtnsPanel, BorderLayout.CENTER);
        outLookBtnsPanel.setSize(new Dimension(104, 590));
        // Keyed by the submenu label, so the vector matches what _currentVisibleCard holds.
        _outLookBtnsVecMap.put(item._label,
            btnsVec);
        _outLookMenu.put(item._label, item);
        return panel;
    }

    public void destruct() {
        if (_menuModel != null) {
            _menuModel._engine = null;
            _menuModel = null;
        }
        // Detaches the stored action listener and every focus listener from each button, then cuts
        // the button's link to its menu item.
        Vector btns = null;
        ToolBarButton tbtn = null;
        ToolBarStickyButton tsbtn= null;
        for (Enumeration enum1 = _outLookBtnsVecMap.elements(); enum1.hasMoreElements(); ) {
            btns = (Vector)enum1.nextElement();
            if (btns == null) {
                continue;
            }
            int vecSize = btns.size();
            for (int i = 0; i < vecSize; i++) {
                tbtn = (ToolBarButton)btns.elementAt(i);
                tbtn.removeActionListener(tbtn.actionListener);
                tbtn.actionListener = null;
                FocusListener[] listeners = tbtn.getFocusListeners();
                for (int j = 0; j < listeners.length; j++) {
                    tbtn.removeFocusListener(listeners[j]);
                }
                if (tbtn instanceof ToolBarStickyButton) {
                    tsbtn = (ToolBarStickyButton)tbtn;
                    tsbtn.actionListener = null;
                    if (tsbtn._menuItem != null) {
                        tsbtn._menuItem._frame = null;
                    }
                    tsbtn._menuItem = null;
                }
                tbtn = null;
            }
            btns = null;
        }
        // Per-submenu clearing runs inside a try; any exception, for example a null _currentItem,
        // is swallowed, leaving the rest of that submenu's fields as they were while the loop
        // moves on.
        for (Enumeration enum2 = _outLookMenu.elements(); enum2.hasMoreElements(); ) {
          try {
            SubmenuItemBD item = (SubmenuItemBD)enum2.nextElement();
            item._frame = null;
            item._engine = null;
            for (int i = 0;  i < item._menu._items.length; i++) 
            {
              item._menu._items[i]._frame = null;
              item._menu._items[i]._engine = null;
              item._menu._items[i] = null;
            }
            item._menu._currentItem._frame = null;
            item._menu._currentItem._engine = null;
            item._menu._currentItem = null;
            item._menu._frame = null;
            item._menu._engine = null;
            item._menu = null;
          }
          catch (Exception e) {
            
          }

        }
        // From here on, manageButtons, setEnabled, getSelectedItem, activateMenu and switchOutLook
        // fail on the null tables or panel.
        _outLookPanelTbl = null;
        _outLookBtnsTable = null;
        _outLookBtnsVecMap = null;
        _outLookMenu = null;
        // Assumes createComponent ran; _outlookBarPanel is dereferenced without a null check.
        _outlookBarPanel.removeAll();
        _outlookBarPanel = null;
        tbtn = null;
    }

    /**
     * Uses one image for both button states, or none when the item has no image or it fails to
     * load; on any exception the error is logged and whatever btn holds, possibly null, is
     * returned.
     */
    public ToolBarStickyButton createOutLookItem(ActionMenuItemBD item) {
        if (item == null)
            return null;
        ToolBarStickyButton btn = null;
        Image image = null;
        try {
            if (item._image != null) {
                image = ImageLoader.loadImage(item._image);
            }
            if (image != null) {
                btn = new ToolBarStickyButton(image, image);
            } else {
                btn = new ToolBarStickyButton(null, null);
            }
            btn.setMenuItem(item);
            // The action command holds the item's label, which manageButtons compares against.
            btn.setActionCommand(item._label);
            attachListener(btn, item);
        } catch (Exception e) {
            Log.println("MenuItem image = " + item._image);
            Log.printStackTrace(e);
        }
        return btn;
    }

    /**
     * Closes any open Swing menu path first; sticky items toggle buttons and record themselves as
     * their menu's current item; action items also run i$action. Exceptions are printed, not
     * rethrown.
     */
    public void attachListener(final ToolBarStickyButton btn, MenuItemBD item) {
        final MenuItemBD finalMenuItem = item;
        btn.addActionListener(new ActionListener() {
            public synchronized void actionPerformed(ActionEvent event) {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                try {
                    if (finalMenuItem._bSticky) {
                        manageButtons(finalMenuItem._label);
                        if (finalMenuItem._parent != null) {
                          finalMenuItem._parent._currentItem = finalMenuItem;
                        }
                    }
                    if (finalMenuItem instanceof SubmenuItemBD) {
                        if (Env.verbose) {
                            Log.println("Submenu clicked");
                        }
                    } else if (finalMenuItem instanceof ActionMenuItemBD) {
                        manageButtons(finalMenuItem._label);
                        ActionMenuItemBD actionBD = ((ActionMenuItemBD)finalMenuItem);
                        actionBD.i$action();
                        if (finalMenuItem._parent != null) {
                          finalMenuItem._parent._currentItem = finalMenuItem;
                        }
                    } else {
                        if (Env.verbose) {
                            Log.println(" Unknown BD");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Compares with != (reference identity): for label "Devices", every button in the current card
     * is raised except the one whose command is the same String object, which is lowered; this
     * holds because both come from the item's _label.
     */
    public void manageButtons(String label) {
        Vector btns = (Vector)_outLookBtnsVecMap.get(
            _currentVisibleCard);
        if (btns == null) {
            return;
        }
        ToolBarButton tbtn = null;
        int vecSize = btns.size();
        for (int i = 0; i < vecSize; i++) {
            tbtn = (ToolBarButton)btns.elementAt(i);
            if (tbtn.getActionCommand() != label) {
                tbtn.setButtonRaised(true);
            } else {
                tbtn.setButtonRaised(false);
            }
        }
        tbtn = null;
    }

    /**
     * Items that never got a button are ignored.
     */
    public void setEnabled(MenuItemBD item, boolean flag) {
        ToolBarButton btn = (ToolBarButton)_outLookBtnsTable.get(item);
        if (btn != null) {
            btn.setButtonEnabled(flag);
        }
    }

    /**
     * name is a submenu label; returns the last item recorded by a click, or null for an unknown
     * label or when nothing was recorded.
     */
    public MenuItemBD getSelectedItem(String name) {
       SubmenuItemBD item = (SubmenuItemBD)_outLookMenu.get(name);
       if (item == null) {
          return null;
       } 
       return item._menu._currentItem;
    }

    /**
     * Picks the remembered item, else _defaultMenu, and fires the button whose item label equals
     * it by equals(); if no label matches, no button fires, and the card itself is not shown here.
     */
    public void activateMenu(SubmenuItemBD item) {
        _currentVisibleCard = item._label;
        Vector btns = (Vector)_outLookBtnsVecMap.get(
          _currentVisibleCard);
        if (btns == null) {
            return;
        }
        MenuItemBD menuItem = null;
        if (item._menu._currentItem != null) {
          menuItem = item._menu._currentItem;
        } else {
          menuItem = item._defaultMenu;
        }
        ToolBarStickyButton tbtn = null;
        if (menuItem != null) {
          int noOfBtns = btns.size();
          for (int i = 0, vecSize = noOfBtns;i < vecSize; i++) {
            tbtn = (ToolBarStickyButton)btns.elementAt(i);
            if (Env.verbose) {
              Log.println("btn label[" + i + "] = " + (tbtn.getMenuItem())._label);
            }
            if ((tbtn.getMenuItem())._label.equals(menuItem._label)) {
              tbtn.fireAction();
              tbtn.setDepressed(true);
              tbtn.invalidate();
              break;
            } 
          }
        } else {
            // With no chosen item the first button fires, which requires the card to have at least
            // one button.
            tbtn = (ToolBarStickyButton)btns.elementAt(0);
            tbtn.fireAction();
            tbtn.setDepressed(true);
            tbtn.invalidate();
        }
        EngineIf eng = (item).getEngineIf();
        // notifyAll must hold the engine's monitor, and it runs only after the selection is
        // applied, so waiting threads see it.
        synchronized(eng) {
           eng.notifyAll();
        }
        tbtn = null;
    }

    /**
     * Gets the outlook bar panel built from the menu.
     */
    public Component getComponent() {
        // Same panel as getOutLookBarPanel; null before createComponent and after destruct.
        return _outlookBarPanel;
    }
}
