/*
 * Collects the script names on the device by sending "show script" once the version model is
 * CONSTRUCTED. A `ShowScript` handler parses the response and passes the names back through
 * `setScriptNames`. `init` waits for that request to complete before marking this controller
 * CONSTRUCTED, so the names are set before other models see that state.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

/**
 *  ScriptController model controller
 * 
 *  Used for all "show script" commands.
 *
 */
public class ScriptController extends com.cisco.nm.dice.ModelController
    implements java.io.Serializable
{
  public transient ScriptController _backup;
  private transient com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController _version;
  /**
   * Filled by `ShowScript` through `setScriptNames`.
   */
  private java.util.Vector _scriptNames;
  
  protected int nofInitialRequests()
  {
    return 1;
  }
  
  public void init() throws Exception
  {
    _version = (com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController)
      _device.getModel(com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController.class);
    _version.waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
    com.cisco.nm.dice.transport.Request rq1 = _device._dc.enqRequest(new com.cisco.nm.dice.transport.CliRequest(this, "show script", 300).setHandler(
      new ShowScript(this))
    );
    rq1.waitForCompletion();
    
    changeState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
  }
  
  public void setScriptNames (java.util.Vector scriptNames) {
	    _scriptNames = scriptNames; 
   }
  
  public java.util.Vector getScriptNames () {
	    return _scriptNames; 
  }
  
  /**
   * Converts each element with `toString`, for example a Vector of "a" and "b" gives {"a","b"}; an
   * empty list gives null instead of an empty array.
   */
  public String[] getScriptNamesAsString() {
	  
	  if(_scriptNames.size()==0) 
		  return null;
	  
	  String[] _names = new String[_scriptNames.size()];
	  for(int i=0;i<_scriptNames.size();i++) {
		  _names[i] = _scriptNames.elementAt(i).toString();
	  }
	  return _names;
  }
}
