package com.cisco.nm.uii.xml;

/**
 * One field of a pull-down toolbar entry (its menu id, parent menu id, name, URL, target or
 * script): the text of its element in the toolbar's menu file.
 */
public class PullDownToolBarItemElement
{
  String value = null;

  public PullDownToolBarItemElement()
  {
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public String getValue()
  {
    return value;
  }

  public String toString()
  {
    return value;
  }
}
