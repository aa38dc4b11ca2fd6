package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

/**
 * Data holder for "show script" 
 * 
 * Sample output:  <br>
 * <TABLE><TR><TD>
 *   <PRE>
 *  testScript
 *  scriptName
 *  
 *   </PRE>
 * </TD></TR></TABLE>
 **/
public class ShowScript
  implements com.cisco.nm.dice.transport.CliResponseHandlerIf, com.cisco.nm.lib.scope.SerializedTableRegExpParserDef
{
  
  /**
   * script name
   */
  public static final String _1 = "\\s+(.+)";
  public String _scriptName;
  transient ScriptController _scriptCtrl;
  private java.util.Vector _vector;

  public ShowScript()
  {
  	super();
  }
  
  public ShowScript(ScriptController scriptCtrl)
  {
    _scriptCtrl = scriptCtrl;
  }
  
  /**
   *
   * @param in inputStream
   */
  public void accept(java.io.InputStream in) throws Exception 
  {
    
	  com.cisco.nm.lib.scope.SerializedTableRegExpParser parser =
	    new com.cisco.nm.lib.scope.SerializedTableRegExpParser(this);
	  // The parser yields ShowScript instances, one per matched block, each with its own
	  // _scriptName.
	  java.util.Vector v = parser.parse(in);
	  _vector = new java.util.Vector();
	  for(java.util.Enumeration e = v.elements();e.hasMoreElements();) {
		  Object data = e.nextElement();
		  ShowScript block = (ShowScript) data;
		  // The "<No files available>" placeholder is skipped, and only the first space-separated
		  // token of each line is kept as the name.
		  if(block._scriptName != null && !block._scriptName.equalsIgnoreCase("<No files available>")) {
			  String[] temp = block._scriptName.split(" ");
			  _vector.addElement(temp[0].trim());
		  }
		  
	  }
	  // Reached only if parsing succeeded. Any exception is passed on to the caller, leaving the
	  // controller's names as they were.
	  _scriptCtrl.setScriptNames(_vector);
  }

}
