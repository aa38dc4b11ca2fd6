/*
 * Adds a Banner and a ToolBar to AreaItem, and exposes the inherited Vector as an Area.
 */
package com.cisco.nm.uii.xml;

public class Cee extends AreaItem
{

    Banner        banner = null;
    ToolBar        toolBar = null;

    public Cee()
    {

    }

    public void setBanner(Banner o)
    {
        banner = o;
    }

    public void setToolBar(ToolBar o)
    {
        toolBar = o;
    }

    public Banner getBanner()
    {
        return banner;
    }

      public ToolBar getToolBar()
      {
          return toolBar;
      }

      /**
       * Casts the Vector given to setVector, so this returns null if none was set and throws
       * ClassCastException if it is not an Area.
       */
      public Area getArea(){
          return (Area) getVector();
      }
}
