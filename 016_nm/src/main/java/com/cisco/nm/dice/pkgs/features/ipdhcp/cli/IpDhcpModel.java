/*
 * Loads DHCP relay settings from a device's running configuration into one IpDhcp entry and turns
 * later edits into CLI commands. init waits for the version model, sets up the CLI parser for that
 * version, queues a show-run request with this object as handler and blocks until it completes.
 * accept reads each parsed command and passes it to parse, which fills the entry stored under the
 * name ipdhcp. generateDelivery compares the deleted, new and modified entries in _abmaps against
 * its backup and appends the resulting commands to the delivery config.
 */
package com.cisco.nm.dice.pkgs.features.ipdhcp.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.AbstractIpDhcpModel;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcp;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcps;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcpsValuesIterator;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class IpDhcpModel extends ModelController implements ShowRunResponseHandlerIf, Serializable  {
  public transient IpDhcpModel _backup;
  /**
   * init dereferences _abVesion and _abmaps, so both must be set before it runs; being transient,
   * they are left out of serialization.
   */
  public transient AbstractVersionModel _abVesion;
  public transient AbstractIpDhcpModel _abmaps;
  /**
   * Fixed at construction by whether ZDOTDIR is set, and every logme call in this class is guarded
   * by it.
   */
  private boolean dolog = false;
  public IpDhcpModel() {
    if (System.getenv("ZDOTDIR") != null) {
      dolog = true;
    }
  }

  public void init() throws Exception{
    if (dolog) logme("IPDHCP - Model init()");
    // The parser needs the version this model provides, so init blocks here until that model is
    // constructed.
    _abVesion.waitForState(ModelState.CONSTRUCTED);
    _device._dc.getCliContext().setCliParserInfo(_abVesion.getIosVersion());

    Request req = _device._dc.enqRequest(new ShowRunHttpRequest(this, 300, this) );
    // Blocking here means the state changes below happen only after the running config has been
    // read.
    req.waitForCompletion();      // wait for process done
    changeState(ModelState.CONSTRUCTED);
    _abmaps.changeState(ModelState.CONSTRUCTED);
  }

  public void accept(CmdValuesStream cvs)throws Exception {
    if (dolog) logme("IPDHCP - Model accept()");
    // A null from read marks the end of the stream.
    while (true) {
      CmdValues cv = cvs.read();
      if (cv == null) break;
      parse(cv);
    }
  }

  // code to perform parse on command value objects
  void parse(CmdValues cv) {
    boolean need_add = false;

    // only bother for valid commands
    if (cv.getCmdName().equals("ip") == false)
      return;

    // only bother for ip dhcp commands
    if (cv.containsKey("dhcp") !=true)
      return;

    // only bother for ip dhcp relay commands
    if (cv.containsKey("relay") !=true)
      return;

    if (dolog) logme("IPDHCP - parse()");

    // All relay settings share one IpDhcp keyed ipdhcp. It is created on the first matching
    // command and added to _abmaps only once, after its setter has run.
    IpDhcp dm = _abmaps.getIpDhcp("ipdhcp");
    if (dm == null) {
      dm = new IpDhcp();
      need_add = true;
    }

    // ip dhcp relay enable
    if (cv.containsKey("enable")) {
      dm.setRelayEnable(true);

    // ip dhcp relay information policy 
    } else if (cv.containsKey("information") && cv.containsKey("policy") ) {
      dm.setRelayInformationPolicy(cv.getValue("policy_choice"));
    // ip dhcp relay server x x x x
    } else if (cv.containsKey("server")) {
      String val = cv.getValue("dhcp_ip_addr");
      // Each server command hands its address to addRelayServer, so several server lines build up
      // a list.
      dm.addRelayServer(val);
    }
    if (need_add)
     _abmaps.addIpDhcp(dm);
  }

  public void generateDelivery() {
    if (dolog) logme("IPDHCP - generateDelivery()");
    // Commands are appended to this config in a fixed order: deletions first, then new entries,
    // then modifications.
    ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

    String val;
    CmdValues cmd;

    // delete ipdhcps
    IpDhcps del_IpDhcps = _abmaps.getDeletedIpDhcps();
    IpDhcpsValuesIterator it = del_IpDhcps.valuesIterator();
    while (it.hasNext()) {
      IpDhcp dm = it.next();
      if (dolog) logme("IPDHCP - delete IpDhcp" + dm.getName());
      cmd = new CmdValues("XXX");
      cmd.setValue("XXX", "XXX");
      cmd.setNoCmd(true);
      cfg.addCmdValues(cmd);
    }

    // new ipdhcps
    IpDhcps new_ipdhcps  = _abmaps.getNewIpDhcps();
    IpDhcpsValuesIterator it1 = new_ipdhcps.valuesIterator();
    while (it1.hasNext()) {
      IpDhcp dm = it1.next();
      _abmaps._backup.getIpDhcp("ipdhcp");
      if (dolog) logme("IPDHCP - new IpDhcp");
      cmd = new CmdValues("ipdhcp");

      // enable
      if (dm.getRelayEnable() == true)  {
        cmd = new CmdValues("ip");
        cmd.addValue("dhcp","dhcp");
        cmd.addValue("relay", "relay");
        cmd.addValue("enable", "enable");
        cfg.addCmdValues(cmd);
      }

      // information
      val = dm.getRelayInformationPolicy();
      if (val != null && val.length() > 0 )  {
        cmd = new CmdValues("ip");
        cmd.addValue("dhcp","dhcp");
        cmd.addValue("relay", "relay");
        cmd.addValue("information","information");
        cmd.addValue("policy","policy");
        cmd.addValue("policy_choice", val);
        cfg.addCmdValues(cmd);
      }

      // server
      Vector vec = dm.getRelayServer();
      if (vec != null ) {
        Enumeration e = vec.elements();
        while(e != null && e.hasMoreElements()) {
          val = (String)e.nextElement();
          cmd = new CmdValues("ip");
          cmd.addValue("dhcp","dhcp");
          cmd.addValue("relay", "relay");
          cmd.addValue("server", "server");
          cmd.addValue("dhcp_ip_addr", val);
          cfg.addCmdValues(cmd);
        }
      }
    }

    // modified ipdhcps
    IpDhcps mod_IpDhcps = _abmaps.getModifiedIpDhcps();
    IpDhcpsValuesIterator it2 = mod_IpDhcps.valuesIterator();
    while (it2.hasNext()) {
        IpDhcp dm = it2.next();
        if (dolog) logme("IPDHCP - modify IpDhcp");
        // Each modified entry is compared with the backup's ipdhcp entry, and only the differences
        // produce commands.
        IpDhcp bkdm = _abmaps._backup.getIpDhcp("ipdhcp");

        // enable
        if (dm.getRelayEnable() != bkdm.getRelayEnable()) {
          cmd = new CmdValues("ip");
          cmd.setValue("dhcp", "dhcp");
          cmd.setValue("relay", "relay");
          cmd.setValue("enable", "enable");
          // Turning enable off sends the no form of the same command.
          if (dm.getRelayEnable() == false) cmd.setNoCmd(true);
          cfg.addCmdValues(cmd);
        }

        // information
        val = dm.getRelayInformationPolicy();
        String bkal = bkdm.getRelayInformationPolicy();

        // A null policy sends nothing. An empty one means the policy was cleared: with a backup
        // choice P the code sends no ip dhcp relay information policy P, and it sends nothing if
        // there was no backup choice.
        if (val != null && val.equals(bkal) == false) {
          cmd = new CmdValues("ip");
          cmd.setValue("dhcp","dhcp");
          cmd.setValue("relay", "relay");
          cmd.setValue("information","information");
          cmd.setValue("policy", "policy");
          // no ip dhcp relay information policy
          if (val.length() == 0) {  
            if (bkal != null) {
              cmd.setValue("policy_choice", bkal); 
              cmd.setNoCmd(true);
              cfg.addCmdValues(cmd);
            }
          // ip dhcp relay information policy
          } else {
            cmd.setValue("policy_choice", val); 
            cfg.addCmdValues(cmd);
          }
        }

        // server
        Vector vec = dm.getRelayServer();
        if (vec != null) {
          Vector bkvec = bkdm.getRelayServer();
          // The lists are compared by their toString text, so the same addresses in a different
          // order count as a change.
          if (vec.toString().equals(bkvec.toString()) == false) {
           // The addresses from getOldRelayServer are sent as no commands before the addresses
           // from getNewRelayServer are added.
           Vector ovec = dm.getOldRelayServer(bkdm);
           if (ovec != null) {
             Enumeration e = ovec.elements();
             while(e != null && e.hasMoreElements()) {
               val = (String)e.nextElement();
               cmd = new CmdValues("ip");
               cmd.setValue("dhcp","dhcp");
               cmd.setValue("relay", "relay");
               cmd.setValue("server", "server");
               cmd.setValue("dhcp_ip_addr", val);
               cmd.setNoCmd(true);
               cfg.addCmdValues(cmd);
             }
           }
           Vector nvec = dm.getNewRelayServer(bkdm);
           if (nvec != null) {
             Enumeration e = nvec.elements();
             while(e != null && e.hasMoreElements()) {
               val = (String)e.nextElement();
               cmd = new CmdValues("ip");
               cmd.setValue("dhcp","dhcp");
               cmd.setValue("relay", "relay");
               cmd.setValue("server", "server");
               cmd.setValue("dhcp_ip_addr", val);
               cfg.addCmdValues(cmd);
             }
           }
          } 
        }
    }
  }

  // log or display a message
  private void logme(String msg) {
    if (System.getenv("ZDOTDIR") == null) {
       Log.println(msg);
    } else {
       System.out.println(msg);
    }
  }
}
