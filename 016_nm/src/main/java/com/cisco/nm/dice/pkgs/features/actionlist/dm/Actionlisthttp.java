/*
 * Holds one named HTTP action list made of header rules and SSL rules, each kept in its own
 * Hashtable. parse walks a parsed config block and turns each "header" command into an
 * Alistheader, stored under its header name, and each "ssl" command into an Alistssl, stored under
 * its URL regex. The getAlheader and getAlssl lookups create and store an empty entry when the key
 * is missing, while the is...Exist methods only look.
 */
package com.cisco.nm.dice.pkgs.features.actionlist.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class Actionlisthttp implements Serializable
{
  /**
   * Key under which AbstractActionlisthttpModel.addActionlist stores this object; it stays null
   * after the default constructor.
   */
  String _aname;
  /**
   * Header rules keyed by header name, so a second header rule with the same name replaces the
   * first.
   */
  public Hashtable _headers = new Hashtable();
  /**
   * SSL rules keyed by URL regex; a rule with an existing regex replaces the older one.
   */
  public Hashtable _ssls = new Hashtable();
  /**
   * Default ctor.
   */
  public Actionlisthttp()
  {
  }

  /**
   * Construct an Actionlisthttp object with the given name.
   * @param aname actionlist name
   */
  public Actionlisthttp(String aname)
  {
    _aname = aname;
  }

  /**
   * A null block is ignored, and commands other than header and ssl are skipped without a message.
   */
  public  void parse(ConfigValues subCfv) {
	    
	    if(subCfv==null)
		return;
	    Log.println(("in actionlisthttp parse "+subCfv));
	    int numCmds = subCfv.numCmds();
	    for(int i=0; i<numCmds; i++) {
		CmdValues subCmd = subCfv.getCmdValues(i);
		if(subCmd.getCmdName().equals("header")) {
		   String actionlistheaderid = "";
		   String operator = "";
		   String  reqrestype = "";
		   String headername = "";
		   String headervalue = "";
		   String pattern = "";

		    // A header command with none of insert, delete or rewrite ends the whole parse at
		    // once, so later commands in the block are not read.
		    if(subCmd.containsKey("insert"))
		         operator = "insert";
		    else if(subCmd.containsKey("delete"))
			 operator = "delete";
		    else if(subCmd.containsKey("rewrite"))
			 operator = "rewrite";
		    else
		    {
			Log.println("Header command is not correct ");
		 	return;
		    }	
		    reqrestype = subCmd.getValue("reqrestype");
		    headername = subCmd.getValue("headername");
		    if(subCmd.containsKey("header-value"))	
		        headervalue = subCmd.getValue("headervalue");
		    if(subCmd.containsKey("replace"))
		        pattern = subCmd.getValue("pattern");
		    
		    actionlistheaderid = operator+reqrestype+headername+headervalue+pattern;
		    Alistheader alheader = new Alistheader(headername,operator,reqrestype,headervalue,pattern);
		    addAlheader(alheader);
		}
		else if(subCmd.getCmdName().equals("ssl"))
		{
		    String urlregex = "";
		    int sslportnum = -1;
		    int clearportnum = -1;
		    // Each port stays -1 when its keyword is absent; Integer.parseInt throws
		    // NumberFormatException on a non-numeric value, leaving rules already added in place.
		    urlregex = subCmd.getValue("urlregex");	
		    if(subCmd.containsKey("sslport"))
		        sslportnum = Integer.parseInt(subCmd.getValue("portnum"));
		    if(subCmd.containsKey("clearport"))
		    {
		        clearportnum = Integer.parseInt(subCmd.getValue("clearportnum"));
		    }
		    Alistssl alssl = new Alistssl(urlregex,sslportnum,clearportnum);
		    this.addAlssl(alssl);
		}
        }
	    Log.println("Parsing is done for Actionlisthttp module ");
}

  /**
   * Return the actionlist name.
   * @return the actionlist name
   */
  public String getActionlistName()
  {
    return _aname;
  }
  
  /**
   * Get-or-create: an unknown id gets a new Alistheader with only its name set, stored under that
   * id, so calling this to test presence adds an entry; isAlheaderExist tests without adding.
   */
  public Alistheader getAlheader(String actionlistheaderid)
  {
        Object obj = _headers.get(actionlistheaderid);
        if(obj != null)
            return (Alistheader)obj;
        else
        {
            Alistheader alh = new Alistheader(actionlistheaderid);
            _headers.put(actionlistheaderid,alh);
            return alh;
        }
    }

    public boolean isAlheaderExist(String actionlistheaderid)
    {
        Object obj = _headers.get(actionlistheaderid);
        if(obj != null)
            return true;
        else
            return false;
    }

    public void addAlheader(Alistheader alh)
    {
        _headers.put(alh.getHeadername(),alh);
    }

    /**
     * The ids come out in the Hashtable's key order, which need not match the order the rules were
     * added.
     */
    public String [] getAlheaderIds()
    {
        Set c = _headers.keySet();
        Iterator ite = c.iterator();
        String[] rc = new String [c.size()];
        int i=0;
        while(ite.hasNext())
        {
            rc[i++] = (String)ite.next();
        }
        return rc;
    }

    public void deleteAlheader(String actionlistheaderid)
    {
        _headers.remove(actionlistheaderid);
    }

	  
 /**
  * Same get-or-create rule as getAlheader: a missing regex gets a new Alistssl with both ports at
  * -1, stored under that regex.
  */
 public Alistssl getAlssl(String urlregex)
  {
        Object obj = _ssls.get(urlregex);
        if(obj != null)
            return (Alistssl)obj;
        else
        {
            Alistssl alh = new Alistssl(urlregex);
            _ssls.put(urlregex,alh);
            return alh;
        }
    }

    public boolean isAlsslExist(String urlregex)
    {
        Object obj = _ssls.get(urlregex);
        if(obj != null)
            return true;
        else
            return false;
    }

    public void addAlssl(Alistssl alh)
    {
        _ssls.put(alh.getUrlregex(),alh);
    }

    public String [] getAlsslIds()
    {
        Set c = _ssls.keySet();
        Iterator ite = c.iterator();
        String[] rc = new String [c.size()];
        int i=0;
        while(ite.hasNext())
        {
            rc[i++] = (String)ite.next();
        }
        return rc;
    }

    public void deleteAlssl(String urlregex)
    {
        _ssls.remove(urlregex);
    }
}
