package com.cisco.nm.uid.engine.base.components;

import com.cisco.nm.uid.base.ComponentBD;
import com.cisco.nm.uid.engine.base.CuiResource;
import com.cisco.nm.uid.engine.base.LogMsg;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.jsp.JspException;

import org.apache.jasper.JasperException;

/**
 * This is build for each component.
 * it will call tag lib to put each component in to HTMl
 */
public class ComponentBuilder {
  private CuiResource _res;

  /**Indentation for debug statements*/
  protected String _indents = "";
  private static boolean  _jspxInited = false;
  public final void _jspx_init() throws JasperException{
  }
  public void setResource(CuiResource res){
    _res=res;
  }

  /**
   * Base version only records the resource and traces the component's short class name; subclasses
   * do the rendering.
   */
  public void genHtml(CuiResource res, ComponentBD comp, TableData tblData) throws IOException, JspException{

    ComponentBD myComp = comp;
    _res=res;

    LogMsg.trace(this, "In ComponentBuilder, genHtml for component = " + className( myComp.getClass().getName() ));
  }

  /**
   * The base version returns null, meaning no layout data.
   */
  public TableData checkLayout(ComponentBD comp, TableData tblData, Hashtable DOMtable, String prefix){
    return null;
  }

  /* Returns just the class name, instead of the fully qualified class name. */
  public static String className(String fullClassName) {
    // For "a.b.C" this gives "C". With no dot, lastIndexOf returns -1 and the whole string comes
    // back.
    return (fullClassName.substring(fullClassName.lastIndexOf('.')+1));
  }
}
