/*
 * Builds a horizontal bar holding one menu with six action items (Add Before, Add After, Edit,
 * Delete, Move Up, Move Down) followed by a separator. Each item shows an icon and a tooltip. The
 * constructor calls constructUI, so the bar is fully populated as soon as it is created.
 * adjustConstraints keeps the bar at its natural size inside its parent's layout.
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers.details;

import com.cisco.nm.dice.pkgs.itascamgr.Descr;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.MenuItemBD;
import com.cisco.nm.uid.base.Orientation;

public class TreeTableMenuBar extends GroupBD
{

  public TreeTableMenuBar()
  {
    constructUI();
  }

  /**
   * Zero x and y weights together with FillType.NONE stop the bar from taking extra space when the
   * parent grows. The gridwidth remainder makes it occupy the rest of its row.
   */
  @Override
  public void adjustConstraints()
  {
    _layoutConstraints.setWeightx(0.0).setWeighty(0.0).setGridwidthRemainder().
      setFill(FillType.NONE);
  }
  
  protected void constructUI()
  {
    // The horizontal layout mode places the group's children side by side in a row.
    this._layoutMode = Orientation.HORIZONTAL;
    MenuBD menu = new MenuBD();
    // The array length must equal the number of slots filled below: six action items at indexes 0
    // to 5 plus the separator at index 6. Any slot left unfilled would stay null.
    menu._items = new MenuItemBD[7];
    // Every item follows the same pattern: an anonymous ActionMenuItemBD, then an alias and a
    // tooltip with the same text, then an icon.
    menu._items[0] = new ActionMenuItemBD()
    {
      //override
      public void m$action() throws Exception
      {
        return;
      }
    };
    menu._items[0]._alias = "Add Before";
    menu._items[0]._alias = "Add Before";
    menu._items[0]._toolTip = "Add Before";
    // The icon path is relative and is resolved through the Descr singleton's resource lookup.
    menu._items[0]._image = Descr.getInstance().getResource(
        "images/add_before.png");

    menu._items[1] = new ActionMenuItemBD()
    {
      //override
      public void m$action() throws Exception
      {
        return;
      }
    };
    menu._items[1]._alias = "Add After";
    menu._items[1]._alias = "Add After";
    menu._items[1]._toolTip = "Add After";
    menu._items[1]._image = Descr.getInstance().getResource(
        "images/add_after.png");

    menu._items[2] = new ActionMenuItemBD()
    {
      //override
      public void m$action() throws Exception
      {
        return;
      }
    };
    menu._items[2]._alias = "Edit";
    menu._items[2]._alias = "Edit";
    menu._items[2]._toolTip = "Edit";
    menu._items[2]._image = Descr.getInstance().getResource(
        "images/edit.png");

    menu._items[3] = new ActionMenuItemBD()
    {
      //override
      public void m$action() throws Exception
      {
        return;
      }
    };
    menu._items[3]._alias = "Delete";
    menu._items[3]._alias = "Delete";
    menu._items[3]._toolTip = "Delete";
    menu._items[3]._image = Descr.getInstance().getResource(
        "images/delete.png");

    menu._items[4] = new ActionMenuItemBD()
    {
      //override
      public void m$action() throws Exception
      {
        return;
      }
    };
    menu._items[4]._alias = "Move Up";
    menu._items[4]._alias = "Move Up";
    menu._items[4]._toolTip = "Move Up";
    menu._items[4]._image = Descr.getInstance().getResource(
        "images/move_up.png");

    menu._items[5] = new ActionMenuItemBD()
    {
      //override
      public void m$action() throws Exception
      {
        return;
      }
    };
    menu._items[5]._alias = "Move Down";
    menu._items[5]._alias = "Move Down";
    menu._items[5]._toolTip = "Move Down";
    menu._items[5]._image = Descr.getInstance().getResource(
        "images/move_down.png");

    // The last slot holds the shared MenuItemBD.SEPARATOR constant rather than a new item.
    menu._items[6] = MenuItemBD.SEPARATOR;

    // The menu is added only after all seven slots are set.
    add(menu);
  }
}
