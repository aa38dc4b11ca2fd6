package com.cisco.nm.uii.taglib.framework;

import com.cisco.nm.uii.xml.PullDownToolBar;

import org.apache.struts.digester.Digester;

/**
 * Reads the menu file of the pull-down toolbar (WEB-INF/&lt;ToolsMenuFile&gt;.xml):
 * <pre>
 * &lt;pullDownToolBar&gt;
 *   &lt;pullDownToolBarItem&gt;&lt;menuId&gt;..&lt;/menuId&gt;&lt;parentMenuId&gt;..&lt;/parentMenuId&gt;
 *     &lt;name&gt;..&lt;/name&gt;&lt;url&gt;..&lt;/url&gt;&lt;target&gt;..&lt;/target&gt;&lt;script&gt;..&lt;/script&gt;&lt;/pullDownToolBarItem&gt;
 * &lt;/pullDownToolBar&gt;
 * </pre>
 * A file that is missing or cannot be read gives no toolbar.
 */
public class PullDownMenuLoader
{
  protected String xmlFile = null;
  protected int logNum = 0;
  protected PullDownToolBar toolBar = null;

  public void setXmlFile(String xmlFile) { this.xmlFile = xmlFile; }
  public String getXmlFile() { return xmlFile; }
  public void setLogNum(int logNum) { this.logNum = logNum; }

  public void setPullDownToolBar(PullDownToolBar toolBar) { this.toolBar = toolBar; }
  public PullDownToolBar getPullDownToolBar() { return toolBar; }

  public void parseMenuFile()
  {
    Digester diggy = new Digester();
    diggy.push(this);
    diggy.setDebug(logNum);
    String p = "com.cisco.nm.uii.xml.";
    diggy.addObjectCreate("pullDownToolBar", p + "PullDownToolBar");
    diggy.addSetNext("pullDownToolBar", "setPullDownToolBar");
    diggy.addObjectCreate("pullDownToolBar/pullDownToolBarItem", p + "PullDownToolBarItem");
    diggy.addSetNext("pullDownToolBar/pullDownToolBarItem", "add", "java.lang.Object");
    String[] fields = {"menuId", "parentMenuId", "name", "url", "target", "script"};
    String[] setters = {"setMenuId", "setParentMenuId", "setName", "setUrl", "setTarget", "setScript"};
    for (int i = 0; i < fields.length; i++)
    {
      String pattern = "pullDownToolBar/pullDownToolBarItem/" + fields[i];
      diggy.addObjectCreate(pattern, p + "PullDownToolBarItemElement");
      diggy.addCallMethod(pattern, "setValue", 0);
      diggy.addSetNext(pattern, setters[i]);
    }
    try
    {
      diggy.parse(xmlFile);
    }
    catch (Exception e)
    {
      toolBar = null;
    }
  }
}
