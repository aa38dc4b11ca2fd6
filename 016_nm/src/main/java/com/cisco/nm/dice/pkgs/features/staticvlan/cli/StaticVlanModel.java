/*
 * Loads static VLAN mapping entries from the device's running configuration into a shared data
 * model and later turns that model's changes into configuration commands. init waits for the
 * version model, enqueues a show-run request that has this object as its response handler, and
 * marks itself and _abmaps constructed once the request completes. accept feeds each parsed
 * command to parse, which stores a StaticVlan keyed by mapped IP address. generateDelivery
 * compares _abmaps with its _backup copy and appends negated commands for removed entries, plain
 * commands for added ones and a negate-then-add pair for changed ones.
 */
package com.cisco.nm.dice.pkgs.features.staticvlan.cli;

import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.AbstractStaticVlanModel;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlan;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlans;
import com.cisco.nm.dice.pkgs.features.staticvlan.dm.StaticVlansValuesIterator;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunHttpRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class StaticVlanModel extends ModelController implements ShowRunResponseHandlerIf, Serializable
{
	public transient StaticVlanModel _backup = null;
	public transient AbstractVersionModel _abVesion = null;
	public transient AbstractStaticVlanModel _abmaps = null;
	/**
	 * Set once in the constructor and used to gate the verbose trace messages in every method
	 * here.
	 */
	private boolean dolog=false;

	public StaticVlanModel()
    {
        if (System.getenv("ZDOTDIR") != null) { this.dolog=true; }
    }

	public void init() throws Exception
	{
	       // The version model must reach CONSTRUCTED before its IOS version can be handed to the
	       // CLI parser context, so the parser is set up before any configuration text is read.
	       if (this.dolog) { logme("S-VLAN - Model init()"); }
	        _abVesion.waitForState(ModelState.CONSTRUCTED);
	        _device._dc.getCliContext().setCliParserInfo( _abVesion.getIosVersion());
	        // This object is passed both as request owner and as ShowRunResponseHandlerIf, so the
	        // response comes back through accept; waitForCompletion blocks until it has been
	        // consumed.
	        Request req = _device._dc.enqRequest( new ShowRunHttpRequest( this, 300, this));
	        req.waitForCompletion();
	        // Both models are marked constructed only after the whole response has been parsed, so
	        // waiters on either state see the complete set of entries.
	        changeState(ModelState.CONSTRUCTED);
	        _abmaps.changeState(ModelState.CONSTRUCTED);
	}

	public void accept(CmdValuesStream cvs) throws Exception
	{
        if (this.dolog) { logme("S-VLAN - Model accept()"); }
		// Reads until the stream returns null, which marks the end of the response.
		while (true) {
			CmdValues cv = cvs.read();
			if (cv == null) break;
			parse(cv);
		}
	}

	void parse(CmdValues cv)
	{
		// Only "static" commands that carry a "vlan" token are handled; every other command is
		// ignored without a trace.
		if (cv.getCmdName().equals("static") && cv.containsKey("vlan")) {
		    String key = cv.getValue("mapped_ip_addr");
		    // The mapped IP address is the map key, so an entry without one cannot be stored and
		    // is dropped.
		    if (key == null) { logme("S-VLAN - mapped_ip_addr = null"); return; }
            StaticVlan dm = new StaticVlan(key);
	        if (this.dolog) { logme("S-VLAN - parse()"); }
            // intval uses Integer.parseInt, so a missing or non-numeric VLAN value throws
            // NumberFormatException out of parse.
            dm.setMappedVlan( intval(cv,"mapped_vlan"));
            dm.setRealVlan( intval(cv,"real_vlan"));
     	    dm.setMappedIpAddr( cv.getValue("mapped_ip_addr"));
            dm.setRealIpAddr( cv.getValue("real_ip_addr"));
            if (cv.getValue("ip_mask") != null)
            {
                dm.setRealIpNetmask( cv.getValue("ip_mask"));
            }
            // A later line with the same mapped IP address replaces the earlier entry in the map.
            this._abmaps.addStaticVlan( dm);
            return;
		}
	}

	public void generateDelivery()
	{
        if (this.dolog) { logme("S-VLAN - generateDelivery()"); }
		ConfigValues cfg = _device._dc.getConfTCliContext().getDelivery();

		// Deletions are emitted first, then additions, then modifications, all appended to the
		// same delivery in that order.
		StaticVlans del_StaticVlans = _abmaps.getDeletedStaticVlans();
		for( StaticVlansValuesIterator it = del_StaticVlans.valuesIterator(); it.hasNext(); ) {
		    StaticVlan dm  = it.next();
		    if (this.dolog) { logme( "S-VLAN - delete StaticVlan"+ dm.getMappedIpAddr()); }
		    CmdValues cmd = new CmdValues("static");
		    cmd.setValue( "vlan", "vlan");
            cmd.addValue( "mapped_vlan", ""+dm.getMappedVlan());
            cmd.addValue( "vlan", "vlan");
            cmd.addValue( "real_vlan", ""+dm.getRealVlan());
            cmd.addValue( "mapped_ip_addr", ""+dm.getMappedIpAddr());
            cmd.addValue( "real_ip_addr", ""+dm.getRealIpAddr());
            if (dm.getRealIpNetmask() != null)
            {
                cmd.addValue( "netmask", "netmask");
                cmd.addValue( "ip_mask", ""+dm.getRealIpNetmask());
            }
		    // Marks the command as its negated form, so the device removes the entry built from
		    // the backup values.
		    cmd.setNoCmd( true);
		    cfg.addCmdValues( cmd);
		}

		StaticVlans newStaticVlans = _abmaps.getNewStaticVlans();
		for( StaticVlansValuesIterator it = newStaticVlans.valuesIterator(); it.hasNext(); ) {
		    StaticVlan dm  = it.next();
		    this._abmaps._backup.getStaticVlan( dm.getMappedIpAddr());
		    if (this.dolog) { logme( "S-VLAN - new StaticVlan"); }
	        if(dm.getMappedIpAddr() != null)
	        {
                CmdValues cmd = new CmdValues("static");
                cmd.addValue( "vlan", "vlan");
                cmd.addValue( "mapped_vlan", ""+dm.getMappedVlan());
                cmd.addValue( "vlan", "vlan");
                cmd.addValue( "real_vlan", ""+dm.getRealVlan());
                cmd.addValue( "mapped_ip_addr", ""+dm.getMappedIpAddr());
                cmd.addValue( "real_ip_addr", ""+dm.getRealIpAddr());
		    if (dm.getRealIpNetmask() != null)
		    {
			cmd.addValue( "netmask", "netmask");
			cmd.addValue( "ip_mask", ""+dm.getRealIpNetmask());
		    }
                cfg.addCmdValues( cmd);
	        }
		}

		StaticVlans mod_StaticVlans = _abmaps.getModifiedStaticVlans();
		for( StaticVlansValuesIterator it = mod_StaticVlans.valuesIterator(); it.hasNext(); ) {
		    StaticVlan dm  = it.next();
		    if (this.dolog) { logme( "S-VLAN - modify StaticVlan"); }
		    StaticVlan bkdm = this._abmaps._backup.getStaticVlan( dm.getMappedIpAddr());
		    String rip_new = dm.getRealIpAddr();
		    String rip_old = bkdm.getRealIpAddr();
		    String rmask_new = dm.getRealIpNetmask();
		    String rmask_old = bkdm.getRealIpNetmask();
		    if (dm.getRealVlan() == bkdm.getRealVlan() && dm.getMappedVlan() == bkdm.getMappedVlan()){
			if ((rip_new == null || rip_new.equals(rip_old)) && (rip_old == null || rip_old.equals(rip_new))){
			    if ((rmask_new == null || rmask_new.equals(rmask_old)) &&
				(rmask_old == null || rmask_old.equals(rmask_new))){
				continue; // no change
			    }
			}
		    }

            // The old entry is removed using the backup's values before the new one is added,
            // since getModifiedStaticVlans returns every key present in both maps.
            CmdValues cmd = new CmdValues("static");
            cmd.setValue( "vlan", "vlan");
            cmd.addValue( "mapped_vlan", ""+bkdm.getMappedVlan());
            cmd.setValue( "vlan", "vlan");
            cmd.setValue( "real_vlan", ""+bkdm.getRealVlan());
            cmd.setValue( "mapped_ip_addr", ""+bkdm.getMappedIpAddr());
            cmd.addValue( "real_ip_addr", ""+rip_old);
	    // Unlike the add and delete paths, a mask is written here only when it is non-null and
	    // non-empty.
	    if (rmask_old != null && rmask_old.length() > 0){
		cmd.addValue( "netmask", "netmask");
		cmd.addValue( "ip_mask", ""+rmask_old);
	    }
            cmd.setNoCmd(true);
            cfg.addCmdValues( cmd);
            cmd = new CmdValues("static");
            cmd.addValue( "vlan", "vlan");
            cmd.addValue( "mapped_vlan", "" + dm.getMappedVlan());
            cmd.addValue( "vlan", "vlan");
            cmd.addValue( "real_vlan", "" + dm.getRealVlan());
            cmd.addValue( "mapped_ip_addr", ""+dm.getMappedIpAddr());
            cmd.addValue( "real_ip_addr", ""+rip_new);
	    if (rmask_new != null && rmask_new.length() > 0){
            cmd.addValue( "netmask", "netmask");
            cmd.addValue( "ip_mask", ""+rmask_new);
	    }
            cfg.addCmdValues( cmd);
		}
	}

    /**
     * Writes to standard output when ZDOTDIR is set and to the project Log otherwise, regardless
     * of dolog.
     */
    private void logme( String msg){
        if (System.getenv("ZDOTDIR") == null) {
            Log.println( msg);
        } else {
             System.out.println( msg);
        }
    }

    private int intval(CmdValues cmd,String s){
        return Integer.parseInt(cmd.getValue(s));
    }
}
