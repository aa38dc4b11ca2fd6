/*
 * Reads the running configuration once during `init` and collects the names of all
 * "ssl-proxy-list" commands. `init` waits for the connection model, sets the CLI parser's version
 * and grammar, queues a show-run request with this object as handler and blocks until it
 * completes. The request calls back `accept`, which fills `_vector`. Only after that is the
 * controller marked CONSTRUCTED.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.system;

/**
 *  SSLProxyListController model controller
 * 
 *  Used for reading all the SSL Proxy List commands.
 *
 */
public class SSLProxyListController extends com.cisco.nm.dice.ModelController
    implements com.cisco.nm.dice.transport.ShowRunResponseHandlerIf, java.io.Serializable
{
  public transient SSLProxyListController _backup;
  /**
   * Null until `accept` has run; each call to `accept` replaces it with a new vector.
   */
  public java.util.Vector _vector = null;   
  
  protected int nofInitialRequest()
  {
    return 1;
  }
  
  public void init() throws Exception
  {
    _device.getModel(com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel.class).waitForState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
    // The parser information must be set before the request is queued, because the response is
    // parsed into `CmdValues`.
    _device._dc.getCliContext().setCliParserInfo(com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance()._apVersion,com.cisco.nm.dice.pkgs.cssmgr.Descr.getInstance()._grammarDir);
    com.cisco.nm.dice.transport.Request rq1 = _device._dc.enqRequest(new
        com.cisco.nm.dice.transport.ShowRunRequest(this, 300, this)
      );
    // Blocks so that `_vector` is filled before the state change below.
    rq1.waitForCompletion();

    changeState(com.cisco.nm.dice.ModelState.CONSTRUCTED);
  }
  
  public void accept(com.cisco.nm.dice.transport.CmdValuesStream cvs)
    throws Exception
  {
    com.cisco.nm.xms.cliparser.CmdValues cv = null;
    _vector = new java.util.Vector();
    while ((cv = cvs.read()) != null)
    {
      // Commands of this name without a `SSLProxyListName` value are ignored.
      if(cv.getCmdName().equals("ssl-proxy-list") && cv.containsKey("SSLProxyListName"))
        _vector.addElement(cv.getValue("SSLProxyListName"));
    }
  }
  
  
  public java.util.Vector getAllSSLProxyListNames()
  {
    // Returns the live vector, or null before `accept` has run.
    return _vector;
  }

}
