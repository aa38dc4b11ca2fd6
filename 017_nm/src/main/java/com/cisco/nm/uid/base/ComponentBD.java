/*
 * Base for every UID component. It gives each instance a running id, and holds its name, label,
 * colour, visibility, enabled state and size, with empty lifecycle hooks such as g$construct,
 * g$read and g$write for subclasses. setEnabled, setBackground and setVisible update local state
 * first. When the current thread's entry in BaseThreadPool.threadDataBots shows a btnAction
 * action, they also send back a small HTML page through sendPartialResponse, whose script applies
 * the change to element ID plus the id and then posts respForm to uidActionScr.do. equals and
 * hashCode both rest on _id.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.uid.engine.BaseThreadData;
import com.cisco.nm.uid.engine.BaseThreadPool;
import com.cisco.nm.uid.engine.UidThreadData;

import java.awt.Color;
import java.awt.Dimension;

// Component
public class ComponentBD implements java.io.Serializable {
  public String getKindName() { return "Component"; }

  /**
   * This class-wide counter gives each new instance the incremented value, so the first component
   * gets id 1 and the next gets 2.
   */
  private static int _Id = 0;
  /**
   * The id is used by equals, hashCode and toString, and by the element names the page scripts
   * address, for example ID7 and LabelID7 for id 7.
   */
  public int _id = ++_Id;
  public String _label;
  public String _name;
  public String _onLoadJSStr;
  
  private Color   _color     = Color.black;
  private boolean _visible   = true;
  private boolean _isEnabled = true;
  
  
  public String _onChange;
  
  public boolean _isOnChangeSet = false;
  
  public String _helptag;
  public String _absoluteName;
  public String _units;
  public Grid   _layout;
  public boolean _hasOnDisplay;

  // Dimension of the UID component
  public Dimension componentSize = null;

  /**
   * For example, a Button named apply with id 3 prints "Button apply id=3".
   */
  public String toString() { return getKindName() + " " + _name + " id=" + _id; };

  public void g$construct() {};

  public void i$initialize() {};

  public void g$onDisplay() {};

  public void g$onChange() {};
  
  public void load() throws Exception {};

  public void clear() throws Exception {};

  public void g$read() throws Exception {};

  /**
   * This delegates to g$write, so a subclass that overrides g$write changes what save does.
   */
  public void save() throws Exception { g$write(); };

  public void g$write() throws Exception {};

  // Constructs the components that are not generated classes
  static void subConstruct( ComponentBD[] components) {
    // This skips null slots and instances of classes assignable to GeneratedClassTag, and calls
    // g$construct on the rest. The tag class is loaded by name on first use and cached in
    // generatedClassTagClass.
    int n = components.length;
    for( int i=0; i<n; i++) {
      ComponentBD c = components[i];
      if( c!=null) {
        if( !(generatedClassTagClass == null ? generatedClassTagClass = loadClass( "com.cisco.nm.uid.base.GeneratedClassTag") : generatedClassTagClass).isAssignableFrom( c.getClass())) c.g$construct();
      }
    }
  }

  /**
   * This returns null for null. Otherwise it wraps s in double quotes and escapes three
   * characters: a quote becomes \" and a backslash becomes \\, while a newline keeps its place
   * with a backslash put before it. For example, a"b becomes "a\"b" with the outer quotes
   * included.
   */
  static String quotedStringVal( String s) {
    if( s==null) return null;
    StringBuffer sb = new StringBuffer();
    sb.append( '"');
    int n = s.length();
    for( int i=0; i<n; i++) {
      char c = s.charAt( i);
      switch( c) {
        case '\n': sb.append( "\\\n"); break;
        case '"':  sb.append( "\\\""); break;
        case '\\': sb.append( "\\\\"); break;
        default:   sb.append( c);
      }
    }
    sb.append( '"');
    return sb.toString();
  }
  
  @Override
  public boolean equals(Object inObj)
  {
	  // Components are equal only when their ids match and their names are equal, and this._name
	  // must then be non-null. The label is compared only when this component has one, so a null
	  // label here ignores the other component's label.
	  boolean retVal = false;
	  if (!(inObj instanceof ComponentBD)) {
		  return false;
	  }
	  // Cast the object to Component and verify name
	  ComponentBD that = (ComponentBD)inObj;
	  if (this._id == that._id) {
		  retVal = true;
	  }
	  if (retVal) {
		  retVal = this._name.equals(that._name);
	  }
	  if (retVal && this._label != null) {
		  retVal = this._label.equals(that._label);
	  }
	  return retVal;
  }

  @Override
  public int hashCode()
  {
	  // This matches equals, since equal components always share an _id.
	  return _id;
  }

  // GeneratedClassTag class, loaded on first use
  static Class generatedClassTagClass;
  
  public ComponentBD() {
  }
  
  //Enable/disable the component
  public boolean getEnabled() {
	  return _isEnabled;
  }
  
  public boolean setEnabled(boolean enabled) {
	  // The new flag is stored whether or not a response is sent, and the previous flag is
	  // returned.
	  boolean oldEnabled = _isEnabled;
	  _isEnabled = enabled;
	  
	  // Thread data is looked up by the current thread. If there is none, or the action is not
	  // btnAction in any letter case, only the field changes.
	  BaseThreadData data = (BaseThreadData) BaseThreadPool.threadDataBots.get(Thread.currentThread());
	  if(data != null) {
		  if(data._action != null) {
			  if(data._action.compareToIgnoreCase("btnAction") == 0) {
				  //Populate response structure
				  StringBuffer sb = new StringBuffer();
		
		          sb.append("<html>\r\n");
		          sb.append("<head>\r\n");
		          sb.append("  <script language=\"JavaScript\" src=\"js/Element.js\"></script>\r\n");
		          sb.append("  <script language=\"JavaScript1.2\">\r\n");
		          sb.append("   function doIt() {\r\n");
		          if(enabled) {
		              // The script names the element as ID followed by the id, for example "ID7",
		              // and passes the new flag.
		              sb.append("   setEnabled(true,\"ID" + this._id + "\");" + "\r\n");
		          }
		          else {
		              sb.append("   setEnabled(false,\"ID" + this._id + "\");" + "\r\n");
		          }
		          sb.append("   document.respForm.submit();\r\n");
		          sb.append(" }\r\n");
		          sb.append("  </script>\r\n");
		          sb.append("</head>\r\n");
		          sb.append("<body onload=\"doIt()\">\r\n");
		          sb.append("  <form name=\"respForm\" action=\"uidActionScr.do\">\r\n");
		          sb.append("    <INPUT type=hidden name=Action value=DONE>\r\n");
		          // The hidden ThreadId field carries the current thread's name. Action=DONE is
		          // posted to uidActionScr.do once the page loads and doIt has applied the change.
		          sb.append("    <INPUT type=hidden name=ThreadId value=" + Thread.currentThread().getName() + ">" + "\r\n");
		          sb.append("  </form>\r\n");
		          sb.append("</body>\r\n");
		          sb.append("</html>\r\n");
		          
		          //Send back the response
		          data.sendPartialResponse(sb);
			  }
		  }
	  }
	  
	  return oldEnabled;
  }//setEnabled()
  
  //Change the colour of the component
  public void setBackground(Color bg) {
	  _color = bg;
	  // This casts the thread data to UidThreadData. The single early return covers missing data,
	  // a missing action and any action other than btnAction.
	  UidThreadData data = (UidThreadData) BaseThreadPool.threadDataBots.get(Thread.currentThread());
	  if( data == null || data._action == null || data._action.compareToIgnoreCase( "btnAction") != 0)
		  return;
		  
      //Populate response structure
      StringBuffer sb = new StringBuffer();
      
      // These parts carry no line breaks, unlike the pages built in setEnabled and setVisible. The
      // page has the same structure and submit step.
      sb.append("<html>");
      sb.append("<head>");
      sb.append("<script language=\"JavaScript\" src=\"js/Element.js\"></script>");
      sb.append("<script language=\"JavaScript1.2\">");
      sb.append(" function doIt() {");
      // The colour is passed as its Color.toString text in single quotes, for example
      // 'java.awt.Color[r=255,g=0,b=0]' for red.
      String color = new StringBuffer().append("'").append(bg.toString()).append("'").toString();
      // This targets the form field inside parent.mainFrame, for example uidForm.ID7 for id 7.
      sb.append(new StringBuffer().append("   setBackGround(parent.mainFrame.document.uidForm.ID").append(_id).append(",").append(color).append(");").toString());
      sb.append("   document.respForm.submit();");
      sb.append(" }");
      sb.append("</script>");
      sb.append("</head>");
      sb.append("<body onload=\"doIt()\">");
      sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">");
      sb.append("<INPUT type=hidden name=Action value=DONE>");
      sb.append(new StringBuffer().append("<INPUT type=hidden name=ThreadId value=").append(Thread.currentThread().getName()).append(">").toString());
      sb.append("</form>");
      sb.append("</body>");
      sb.append("</html>");
      
      //Send back the response
      data.sendPartialResponse(sb);
  }//setBackground()
  
  //get the color of the component
  public Color getBackground()
  {
	  return _color;
  }
  
  //Set component visibility
  public void setVisible(boolean aFlag) {
	  // The flag is stored first, and the page below reads _visible to choose true or false.
	  _visible = aFlag;
	  UidThreadData data = (UidThreadData) BaseThreadPool.threadDataBots.get(Thread.currentThread());
	  if(data != null) {
		  if(data._action != null) {
			  if(data._action.compareToIgnoreCase("btnAction") == 0) {
				  //Populate response structure
				  StringBuffer sb = new StringBuffer();
		
		          sb.append("<html>\r\n");
		          sb.append("<head>\r\n");
		          sb.append("  <script language=\"JavaScript\" src=\"js/Element.js\"></script>\r\n");
		          sb.append("  <script language=\"JavaScript1.2\">\r\n");
		          sb.append("   function doIt() {\r\n");
		          if(_visible) {
		              // This passes the label element LabelID plus the id, the form field ID plus
		              // the id, and the flag to the page's setVisible function.
		              sb.append("   setVisible(parent.mainFrame.document.getElementById(\"LabelID" + this._id + "\"),parent.mainFrame.document.uidForm.ID" + this._id + ",true);" + "\r\n");
		          }
		          else {
		              sb.append("   setVisible(parent.mainFrame.document.getElementById(\"LabelID" + this._id + "\"),parent.mainFrame.document.uidForm.ID" + this._id + ",false);" + "\r\n");
		          }
		          sb.append("   document.respForm.submit();\r\n");
		          sb.append(" }\r\n");
		          sb.append("  </script>\r\n");
		          sb.append("</head>\r\n");
		          sb.append("<body onload=\"doIt()\">\r\n");
		          sb.append("  <form name=\"respForm\" action=\"uidActionScr.do\">\r\n");
		          sb.append("    <INPUT type=hidden name=Action value=DONE>\r\n");
		          sb.append("    <INPUT type=hidden name=ThreadId value=" + Thread.currentThread().getName() + ">" + "\r\n");
		          sb.append("  </form>\r\n");
		          sb.append("</body>\r\n");
		          sb.append("</html>\r\n");
		          
		          //Send back the response
		          data.sendPartialResponse(sb);
			  }
		  }
	  }
  }//setVisible
  
  public boolean getVisible() {
	  return _visible;
  }
  
  /**
   * Get the size of the component
   */
  public Dimension getSize() {
	  // This is null until setSize has been called.
	  return this.componentSize;
  }
  
  /**
   * Sets the component size (i.e., width = 300, height = 400).
   * @param width
   * @param height
   */
  public void setSize( int width, int height) {
	  // This replaces the size with a new Dimension on each call rather than changing the old one.
	  componentSize = new Dimension( width, height);

  }

  /**
   * The default returns the empty string.
   */
  public String g$onLoad() throws Exception { return ""; };

  public String getLabel() { return _label; }
  
  
  //Dump raw UID object
  public String toAscii() throws Exception {
	  StringBuffer sb = new StringBuffer();

	  // This gives the toString text after a fixed prefix, for example "   _component = Button
	  // apply id=3".
	  sb.append(new StringBuffer().append("   _component = ").append(this).toString());
	  
	  return sb.toString();
  }//toAscii

                                                                  /**
                                                                   * This wraps ClassNotFoundException in
                                                                   * NoClassDefFoundError, so callers such as
                                                                   * subConstruct need no throws clause.
                                                                   */
                                                                  static Class loadClass(String className) {
                                                                      try {
                                                                          return Class.forName(className);
                                                                      }
                                                                      catch (ClassNotFoundException e) {
                                                                          throw new NoClassDefFoundError(e.getMessage());
                                                                      }
                                                                  }
                                                                  
}
