/*
 * Builds the switch submenu: an entry with its own image, disabled image and title image, plus
 * four action items that show the Global Settings, Interfaces, Circuits and Redundancy screens.
 * Each action hands its screen to _engine.setContent. Three of the items keep the screen they
 * built in a field and reuse it, so those screens keep their state for the life of this toolbar.
 * The circuits item builds a new screen every time. All screens are built for the one device taken
 * from the cssmgr Descr singleton.
 */
package com.cisco.nm.dice.pkgs.cssmgr.ui.system;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.cssmgr.Descr;
import com.cisco.nm.dice.pkgs.cssmgr.ui.circuits.CircuitsScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.globalconfig.GlobalConfigScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.home.HomePageScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.interfaces.InterfaceScreen;
import com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy.RedundancyScreen;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.SubmenuItemBD;

public class SwitchToolBar extends SubmenuItemBD {

    /**
     * Field initializers run before the constructor body, so init and the actions it creates
     * already see this device.
     */
    final Device _device = Descr.getInstance()._device;

    /**
     * These screen fields start null and are filled by the item actions when an item is first
     * selected.
     */
    GlobalConfigScreen glbConfigScreen;
    
    HomePageScreen wizardScreen;
    
    InterfaceScreen interfaceScreen;
    
    CircuitsScreen cktScreen;
    
    RedundancyScreen redundancySreen;

    public ActionMenuItemBD[] _toolBarItems;

    static final String[] imageNames = new String[]{
        "images/home.gif",
        "images/switch/tbar_switch_txt.gif",
        "images/switch/tbar_switch_txt.gif"
    };

    /**
     * Entries 0 to 3 are the icons of the four items, in the same order as OBLabels; entry 4 is
     * the disabled image and entry 5 the title image, both set in init.
     */
    static final String[] OBImageNames = new String[]{
        "images/switch/global_setting_olb.gif",
        "images/switch/cbar_interface.gif",
        "images/switch/cbar_circuits.gif",
        "images/switch/cbar_redundancy.gif",
        "images/switch/tbar_switch_D.gif",
        "images/switch/cbar_title_switch.gif"
    };

    static final String[] OBLabels = new String[]{
        "Global Settings",
        "Interfaces",
        "Circuits",
        "Redundancy"
    };

    final String titleImage = "images/csm.gif";

    public SwitchToolBar() throws Exception {
        init();
    }

    /**
     * Array position decides item order: item i takes OBLabels[i] as alias and label and
     * OBImageNames[i] as image.
     */
    public void init() throws Exception {
        _image = Descr.getInstance().getResource(imageNames[1]);
        setDisabledImage(Descr.getInstance().getResource(OBImageNames[4]));
        setOutLookTitle(Descr.getInstance().getResource(OBImageNames[5]));

        _menu = new MenuBD();
        _menu._items = new ActionMenuItemBD[4];
        _toolBarItems = new ActionMenuItemBD[4];

        _toolBarItems[0] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                // The tree is built only when the screen is first created, so later selections
                // show the same tree again.
                if (glbConfigScreen == null) {
                   glbConfigScreen = new GlobalConfigScreen(_device);
                   glbConfigScreen.createGlobalConfigTree();
            }
                
                _engine.setContent(glbConfigScreen);
                }
        };
        _toolBarItems[0]._alias = OBLabels[0];
        _toolBarItems[0]._label = OBLabels[0];
        _toolBarItems[0]._image = Descr.getInstance().getResource(OBImageNames[0]);

        _toolBarItems[1] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                if (interfaceScreen == null)
                    {
                    interfaceScreen = new InterfaceScreen(_device);
                    }
                    
                _engine.setContent(interfaceScreen);
                }
        };
        _toolBarItems[1]._alias = OBLabels[1];
        _toolBarItems[1]._label = OBLabels[1];
        _toolBarItems[1]._image = Descr.getInstance().getResource(OBImageNames[1]);

        _toolBarItems[2] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                // the circuits screen is rebuilt on every selection
                cktScreen = new CircuitsScreen(_device);
                _engine.setContent(cktScreen);
                }
        };
        _toolBarItems[2]._alias = OBLabels[2];
        _toolBarItems[2]._label = OBLabels[2];
        _toolBarItems[2]._image = Descr.getInstance().getResource(OBImageNames[2]);
        
        _toolBarItems[3] = new ActionMenuItemBD() {
            public void m$action() throws Exception {
                    if (redundancySreen == null)
                        {
                        redundancySreen = new RedundancyScreen(_device);
                        }
                    _engine.setContent(redundancySreen);
            }
        };
        _toolBarItems[3]._alias = OBLabels[3];
        _toolBarItems[3]._label = OBLabels[3];
        _toolBarItems[3]._image = Descr.getInstance().getResource(OBImageNames[3]);

        // Replaces the empty four-slot array made above, so the menu and _toolBarItems share one
        // array.
        _menu._items = _toolBarItems;
    
        }

    /**
     * Returns null until the Redundancy item has been selected at least once.
     */
    public RedundancyScreen getRedundancyScreen()
        {
        return redundancySreen;
        }
}
