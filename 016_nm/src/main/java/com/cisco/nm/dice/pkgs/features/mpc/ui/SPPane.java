/*
 * Builds a two-tab pane for a device's service policies: a Service Policies tab with a toolbar
 * above a tree table, and a Service Flows tab with a topology view. init stores the device and
 * policy list, builds both tabs and then adds the tab container, so _device and _spList are set
 * before any construct method runs. Subclasses use the no-argument constructor, set their own
 * field, call init, and override constructTopoView to draw an interface or zone instead of the
 * whole list.
 */
package com.cisco.nm.dice.pkgs.features.mpc.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.features.mpc.ui.topo.TopoView;
import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces.ServicePoliciesList;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.CustomComponentBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.VariantBD;
import com.cisco.nm.uid.base.VariantType;

public class SPPane extends GroupBD {
  Device _device;
  private VariantBD _mainTab;
  ServicePoliciesList _spList;
  L3SPTTModel _l3SPTTModel;
  L3SPTreeTable _l3SPTreeTable;
  
  /**
   * Leaves every field unset; a subclass must call init itself.
   */
  SPPane() {
  }
  
  public SPPane(Device device, ServicePoliciesList spList) {
    init(device, spList);
  }
  
  void init(Device device, ServicePoliciesList spList) {
    _device = device;
    _spList = spList;
    // constructUI has to run before add, because it is what creates _mainTab.
    constructUI();
    add(_mainTab);
  }
  
  private void constructUI() {
    _mainTab = new VariantBD();
    _mainTab._type = VariantType.TAB;
    // Tab order is fixed: service policies at index 0, flows at index 1.
    GroupBD[] grpBD = new GroupBD[2];
    grpBD[0] = constructSP();
    grpBD[1] = constructFlows();
    _mainTab._bshowImageonTab = true;
    _mainTab.setGroups(grpBD);
  }
  
  public GroupBD constructSP() {
    GroupBD grp = new GroupBD();
    grp.setLabel("Service Policies");
    grp.setImage(Descr.getInstance().getResource("images/policy.png"));
    grp.add(constructSPMenu());
    grp.add(constructSPL3TT());
    return grp;
  }
  
  /**
   * The wrapper stretches on both axes with weight 1, so the tree table fills any spare space; the
   * model and table are also kept in fields.
   */
  public CustomComponentBD constructSPL3TT() {
    CustomComponentBD custom = new CustomComponentBD() {
        public void adjustConstraints() {
          _layoutConstraints.setWeightx(1).setWeighty(1).setFill(FillType.BOTH);
        }
      };
    _l3SPTTModel = new L3SPTTModel(_device, _spList);
    // _mainTab is already non-null here because constructUI creates it before building the tabs.
    _l3SPTreeTable = new L3SPTreeTable(_l3SPTTModel, _mainTab, _device);
    custom.setComponent(_l3SPTreeTable.getTTJPanel());
    return custom;
  }
  
  /**
   * Lays out a horizontal toolbar that takes no extra space and ends its grid row. It holds seven
   * menu entries: six image buttons for add before, add after, edit, delete, move up and move
   * down, then a separator.
   */
  public GroupBD constructSPMenu() {
    GroupBD grp = new GroupBD() {
        public void adjustConstraints() {
          _layoutConstraints.
            setWeightx(0).setWeighty(0).setGridwidthRemainder().
            setFill(FillType.NONE);
        }
      };
    
    grp._layoutMode = Orientation.HORIZONTAL;
    
    MenuBD menu = new MenuBD();

    menu._items = new MenuItemBD[7];

    menu._items[0] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        }
      };
    menu._items[0]._alias = "Add Before";
    menu._items[0]._alias = "Add Before"; 
    menu._items[0]._toolTip = "Add Before";
    menu._items[0]._image = Descr.getInstance().getResource("images/add_before.png");

    menu._items[1] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        }
      };
    menu._items[1]._alias = "Add After";
    menu._items[1]._alias = "Add After"; 
    menu._items[1]._toolTip = "Add After";
    menu._items[1]._image = Descr.getInstance().getResource("images/add_after.png");

    menu._items[2] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        }
      };
    menu._items[2]._alias = "Edit";
    menu._items[2]._alias = "Edit"; 
    menu._items[2]._toolTip = "Edit";
    menu._items[2]._image = Descr.getInstance().getResource("images/edit.png");

    menu._items[3] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        }
      };
    menu._items[3]._alias = "Delete";
    menu._items[3]._alias = "Delete"; 
    menu._items[3]._toolTip = "Delete";
    menu._items[3]._image = Descr.getInstance().getResource("images/delete.png");
  
    menu._items[4] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        }
      };
    menu._items[4]._alias = "Move Up";
    menu._items[4]._alias = "Move Up"; 
    menu._items[4]._toolTip = "Move Up";
    menu._items[4]._image = Descr.getInstance().getResource("images/move_up.png");

    menu._items[5] = new ActionMenuItemBD() {
        public void m$action() throws Exception {
        }
      };
    menu._items[5]._alias = "Move Down";
    menu._items[5]._alias = "Move Down"; 
    menu._items[5]._toolTip = "Move Down";
    menu._items[5]._image = Descr.getInstance().getResource("images/move_down.png");

    menu._items[6] = MenuItemBD.SEPARATOR;

    grp.add(menu);
    
    return grp;
  }
  
  public GroupBD constructFlows() {
    GroupBD grp = new GroupBD();
    grp.setLabel("Service Flows");
    grp.setImage(Descr.getInstance().getResource("images/policy.png"));
    // Called through virtual dispatch, so a subclass override applies even though this runs during
    // init.
    grp.add(constructTopoView());
    return grp;
  }
  
  /**
   * The base version draws the topology for the whole policy list; the interface and zone panes
   * replace it.
   */
  public GroupBD constructTopoView() {
    TopoView tView = new TopoView(_device, _spList);
    GroupBD grp = tView.getTopoScreen();
    return grp;
  } 
}
