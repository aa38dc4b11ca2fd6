/*
 * Menu item that opens a nested MenuBD, with an optional default item and title image; refresh
 * asks the engine interface to redraw it.
 */
package com.cisco.nm.uid.base;

import java.net.URL;

public class SubmenuItemBD extends MenuItemBD 
{
   public MenuBD _menu;
   public MenuItemBD _defaultMenu;
   public URL _titleImage;
   
   public void setOutLookTitle(URL titleImage)
   {
      _titleImage = titleImage;
   }
   
   public void refresh()
   {
      getEngineIf().refresh(this);
   }
   
   public MenuBD getMenu()
   {
      return _menu;
   }
}
