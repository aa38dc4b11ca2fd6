/*
 * Holds six PullDownToolBarItemElement references (menu id, parent menu id, name, url, target and
 * script), each stored and returned by a plain setter and getter with no checks.
 */
package com.cisco.nm.uii.xml;

public class PullDownToolBarItem {

  /**
   * All six fields start null and stay null until their setter runs, so any getter may return
   * null.
   */
  PullDownToolBarItemElement menuId = null;
  PullDownToolBarItemElement parentmenuId = null;
  PullDownToolBarItemElement name = null;
  PullDownToolBarItemElement url = null;
  PullDownToolBarItemElement target = null;
  PullDownToolBarItemElement script = null;

  public PullDownToolBarItem() {
  }

  public void setMenuId(PullDownToolBarItemElement menuId)
  {
    this.menuId = menuId;
  }

  public void setParentMenuId(PullDownToolBarItemElement parentmenuId)
  {
    this.parentmenuId = parentmenuId;
  }

  public void setName(PullDownToolBarItemElement name)
  {
    this.name = name;
  }

  public void setUrl(PullDownToolBarItemElement url)
  {
    this.url = url;
  }

  public void setTarget(PullDownToolBarItemElement target)
  {
    this.target = target;
  }

  public void setScript(PullDownToolBarItemElement script)
  {
    this.script = script;
  }

  public PullDownToolBarItemElement getMenuId()
  {
    return menuId;
  }

  public PullDownToolBarItemElement getParentMenuId()
  {
    return parentmenuId;
  }

  public PullDownToolBarItemElement getName()
  {
    return name;
  }

  public PullDownToolBarItemElement getUrl()
  {
    return url;
  }

  public PullDownToolBarItemElement getTarget()
  {
    return target;
  }

  public PullDownToolBarItemElement getScript()
  {
    return script;
  }
}
