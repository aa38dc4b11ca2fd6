/*
 * Models one OSPF area in a router configuration: its id, type, default cost, two LSA tables and
 * its interfaces keyed by name. populate fills the area from parsed CLI commands, one command per
 * call. The generate methods then write commands back into a router configuration mode, either as
 * new, as deleted, or as a modify against a backup Area whose link tables and type are compared.
 * Link table commands are always emitted before the area command itself.
 */
package com.cisco.nm.dice.pkgs.features.routingprotocols.dm.ospf;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Hashtable;

public class Area implements Serializable
{
   /**
    * When set through the constructor, this is a decimal from 0 to 4294967295 or a dotted IP
    * address; setAreaid skips that check.
    */
   String _areaid;
   // Network command may add to RouterLinkTbl

   AreaType _areaType = AreaType.normal;
   /**
    * Only read by toString in this class.
    */
   int _authType;
   int _cost;       // Default cost for area

   /**
    * Filled by "network" commands in populate.
    */
   LSATable _routerLinkTbl = new LSATable(1);
   /**
    * Filled by commands that carry a "range" key.
    */
   LSATable _summaryLinkTbl = new LSATable(2);
   /**
    * Interfaces keyed by name; adding a second interface with the same name replaces the first.
    */
   Hashtable _ifTbl = new Hashtable();

   /**
    * Leaves _areaid null and runs no validation.
    */
   public Area()
   {
   }

   public Area(String areaid) throws DiceException
   {
      // Validation runs first, so a bad id throws before any field is set.
      validateAreaID(areaid);
      _areaid = areaid;
      _areaType = AreaType.normal;
      _routerLinkTbl = new LSATable(1);
      _ifTbl = new Hashtable();
   }
   
   public Area cloneModel() {
      try{
         // On any failure the stack trace is printed and null is returned, so callers must check
         // for null.
         return (Area)Cloner.deepClone(this);
      }catch(Exception ex)
      {
         ex.printStackTrace();
         return (Area)null;
      }
      
   }
   public void populate(CmdValues cmd)
   {
      String cmdName = null;
      LSA lsa = null;
      
      cmdName = cmd.getCmdName();

      // The command name is tested first, then the keys in the order range, default-cost, stub; a
      // command is handled by the first match only, and unmatched commands are ignored.
      if (cmdName.equals("network"))
      {
         lsa = new RouterLink(cmd);
         _routerLinkTbl.addLSA(lsa);
      }
      else if (cmd.containsKey("range"))
      {
         lsa = new SummaryLink(cmd);
         _summaryLinkTbl.addLSA(lsa);
      }
      else if (cmd.containsKey("default-cost"))
      {
         // The key tested is "default-cost" but the value is read from "cost"; a non-numeric value
         // throws NumberFormatException out of populate.
         _cost = Integer.parseInt(cmd.getValue("cost"));
      }
      else if (cmd.containsKey("stub"))
      {
         if (cmd.containsKey("no-summary"))
            _areaType = AreaType.totally_stubby;
         else
            _areaType = AreaType.stub;
      }
   }
   protected void generateNewCmd(ConfigValues routerCfgMode)
   {
      CmdValues cmd = null;
      
      // Router link and range commands are added before the area command.
      _routerLinkTbl.generateNewCmd(routerCfgMode);
      _summaryLinkTbl.generateNewCmd(routerCfgMode);
        
      // Normal areas need no area command. For example, a stub area "5" yields "area" with areaid
      // 5 and stub, at action 1.
      if (_areaType.getValue() != AreaType.normal.getValue())
      {
         cmd = new CmdValues("area");
         cmd.addValue("areaid",_areaid);
         if (_areaType.getValue() == AreaType.stub.getValue())
             cmd.addValue("stub","stub");
         if (_areaType.getValue() == AreaType.totally_stubby.getValue())
         {
         	cmd.addValue("stub","stub");
         	cmd.addValue("no-summary","no-summary");
         }
         
         cmd.setAction(1);
         routerCfgMode.addCmdValues(cmd);
      }
   }
   /**
    * Emits only the id, with action 2, and leaves the link tables untouched.
    */
   protected void generateDeleteCmd(ConfigValues routerCfgMode)
   {
      CmdValues cmd = null;
      
         // no area <areaid>
      cmd = new CmdValues("area");
      cmd.addValue("areaid",_areaid);
      cmd.setAction(2);
      routerCfgMode.addCmdValues(cmd);
   }
   /**
    * backup must not be null. If the type changed back to normal, the command carries only the
    * areaid, with no stub keys.
    */
   protected void generateModifyCmd(ConfigValues routerCfgMode, Area backup)
   {
      CmdValues cmd = null;
      
      _routerLinkTbl.generateModifyCmd(routerCfgMode, backup._routerLinkTbl);
      _summaryLinkTbl.generateModifyCmd(routerCfgMode, backup._summaryLinkTbl);
        
      if (_areaType.getValue() != backup._areaType.getValue())
      {
         cmd = new CmdValues("area");
         cmd.addValue("areaid",_areaid);
         if (_areaType.getValue() == AreaType.stub.getValue())
             cmd.addValue("stub","stub");
         if (_areaType.getValue() == AreaType.totally_stubby.getValue())
         {
         	cmd.addValue("stub","stub");
         	cmd.addValue("no-summary","no-summary");
         }
         
          	cmd.setAction(1);
            routerCfgMode.addCmdValues(cmd);
      }
      
   }
   public void addIf(OSPFIf ospfIf)
   {
      _ifTbl.put(ospfIf.getIfName(), ospfIf);
   }
   /**
    * The array follows the Hashtable's key order, not the order of insertion.
    */
   public OSPFIf[] getOSPFIfs()
   {
      Enumeration enumeration = _ifTbl.keys();
      OSPFIf ifs[] = new OSPFIf[_ifTbl.size()];
      int idx = 0;

      while (enumeration.hasMoreElements())
      {
         String name = enumeration.nextElement().toString();

         ifs[idx++] = getOSPFIf(name);
      }
      return ifs;
   }
   public OSPFIf getOSPFIf(String key)
   {
      return (OSPFIf)_ifTbl.get(key);
   }
   public String getAreaid()
   {
      return _areaid;
   }

   public void setAreaid(String string)
   {
      _areaid = string;
   }

   public AreaType getAreaType()
   {
      return _areaType;
   }

   public void setAreaType(AreaType label)
   {
      _areaType = label;
   }
   public void validateAreaID(String areaid) throws DiceException
   {
      try{
         BigInteger x = new BigInteger(areaid);
        BigInteger max = new BigInteger("4294967295");
        
        if (x.signum() < 0 || x.compareTo(max) > 0)
        {
            throw new DiceException("Area is invalid");
        }
      }catch(NumberFormatException ex)
      {
         // not a number: the area id may be given in dotted IP form
         if (!IPAddress.isLegalIPAddress(areaid))
          throw new DiceException("Area is invalid");
      }
     
   }
   public LSATable getRouterLinkTbl()
   {
      return _routerLinkTbl;
   }

   public void setRouterLinkTbl(LSATable table) throws DiceException
   {
   	// An empty table is rejected, so this setter never leaves the area without a network.
   	if (table.size() == 0)
   	{
   		throw new DiceException ("Please add Network to associate with this area.");
   	}
   	
      _routerLinkTbl = table;
   }
 
   /**
    * Summary links are not printed.
    */
   public String toString()
   {
      StringBuffer buf = new StringBuffer();
     
      buf.append("Area id:\t"+_areaid+"\n");
      buf.append("Area type:\t"+_areaType+"\n");
      buf.append("Auth Type:\t"+_authType+"\n");
      buf.append("Cost:\t"+_cost+"\n");
      buf.append("\n****ROUTER LINK****\n");
  
      LSA[] routerLinks = _routerLinkTbl.getLSAs();
      for (int i = 0; i < routerLinks.length; i++)
      {
           buf.append("Router Link:\t"+routerLinks[i].toString()+"\n");
      }
      buf.append("\n******INTERFACES ********\n");
      OSPFIf[] ifs = getOSPFIfs();
      for (int i = 0; i < ifs.length; i++)
      {
           buf.append("Interface:\t"+ifs[i].toString()+"\n");
      }
      return buf.toString(); 
   }
}
