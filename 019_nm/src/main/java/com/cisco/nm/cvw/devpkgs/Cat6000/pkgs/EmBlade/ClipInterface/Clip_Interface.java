/*
 * Holds the three settings that are needed to build a ConfigParser and wraps the calls that turn
 * raw configuration lines into ConfigValues and pick out command groups. The usual order is to
 * build a parser with getConfigParser, parse a Vector of lines with one of the get*ConfigValues
 * parse methods, and pass the result to the filters, whose output feeds the populate methods of
 * the CLI classes. Parser exceptions from parsing and filtering propagate as CliGPBException.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.ClipInterface;

import com.cisco.nm.xms.cliparser.CliGPBException;
import com.cisco.nm.xms.cliparser.ConfigParser;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class Clip_Interface implements Serializable
{
	public String syntax_file = "";
	public String device_type = "";
	public String grammar_path = "";

	public Clip_Interface(){}

	/**
	 * Calls the no-argument constructor first, then sets all three settings. These settings are
	 * read only when getConfigParser runs.
	 */
	public Clip_Interface(String stxfile,String devtype,String path)
	{
		 this();
		 this.syntax_file=stxfile;
		 this.device_type=devtype;
		 this.grammar_path = path;
	}

	/**
	 * Builds a new parser on every call. Any construction failure is swallowed and gives null, so
	 * callers must check for null before parsing.
	 */
	public ConfigParser getConfigParser()
	{
		try
		{
			ConfigParser cfg_parser = new ConfigParser(syntax_file,device_type,grammar_path);
			return cfg_parser;
		}
		catch(Exception ex)
		{
			return null;
		}
	}

	/**
	 * The four parse methods are identical. Each runs the given parser over the given Vector of
	 * lines, and they differ only in which configuration the caller passes.
	 */
	public ConfigValues getFwsmConfigValues(ConfigParser cfgparser,Vector fwsm_shrun) throws CliGPBException
	{
		ConfigValues confval;

		confval = cfgparser.getConfigValues(fwsm_shrun);
		return confval;
	}
	
	public ConfigValues getSupConfigValues(ConfigParser cfgparser,Vector sup_shrun) throws CliGPBException
	{
		ConfigValues confval;

		confval = cfgparser.getConfigValues(sup_shrun);
		return confval;
	}
	
	
	public ConfigValues getMsfcConfigValues(ConfigParser cfgparser,Vector msfc_shrun) throws CliGPBException
	{
		ConfigValues confval;

		confval = cfgparser.getConfigValues(msfc_shrun);
		return confval;
	}
	
	
	public ConfigValues getSteConfigValues(ConfigParser cfgparser,Vector ste_shrun) throws CliGPBException
	{
		ConfigValues confval;

		confval = cfgparser.getConfigValues(ste_shrun);
		return confval;
	}
	
	
	/**
	 * This and the filter methods below query already-parsed values by command words, passing ".*"
	 * for the positions they leave open and false as the final flag.
	 */
	public ConfigValues getSteVlanConfigValues(ConfigValues ste_conf_val) throws CliGPBException
        {
        	ConfigValues stes = ste_conf_val.getCmds("ssl-proxy","vlan",".*",false);
        	return stes;
	}
	
	/**
	 * Same query as getFwVlanConfigValues.
	 */
	public ConfigValues getVlanConfigValues(ConfigValues sup_conf_val) throws CliGPBException
	{
		ConfigValues vlans = sup_conf_val.getCmds("set","vlan",".*",false);
		return vlans;
	}
	
	
	/**
	 * Uses the two-word form of getCmds, selecting interface commands together with their ip
	 * sub-commands, whose mode commands MSFC_CLIs reads.
	 */
	public ConfigValues getSVIConfigValues(ConfigValues msfc_conf_val) throws CliGPBException
	{
		ConfigValues svis = msfc_conf_val.getCmds("interface","ip",false);
			
		return svis;
	}
	
	
	public ConfigValues getCsmConfigValues(ConfigValues msfc_conf_val) throws CliGPBException
        {
        	ConfigValues csms = msfc_conf_val.getCmds("module","ContentSwitchingModule",".*",false);	
        	return csms;
	}
	
	
	/**
	 * Selects every vlan command, with both later positions left open as ".*".
	 */
	public ConfigValues getCsmVlanConfigValues(ConfigValues msfc_conf_val) throws CliGPBException
        {
        	ConfigValues csmvlan = msfc_conf_val.getCmds("vlan",".*",".*",false);	
        	return csmvlan;
	}
	
	
	public ConfigValues getFwVlanConfigValues(ConfigValues sup_conf_val) throws CliGPBException
        {
    		ConfigValues fwvlans = sup_conf_val.getCmds("set","vlan",".*",false);
    		return fwvlans;
    	}
    	
    	
    	public ConfigValues getFirewallInterfaceConfigValues(ConfigValues fwsm_conf_val) throws CliGPBException
        {
        	ConfigValues fwinterface = fwsm_conf_val.getCmds("nameif",".*",".*",false);
        	return fwinterface;
    	}
    	
    	public ConfigValues getFirewallIPConfigValues(ConfigValues fwsm_conf_val) throws CliGPBException
        {
            	ConfigValues fwintip = fwsm_conf_val.getCmds("ip",".*",".*",false);	
            	return fwintip;
    	}
    	
    	
    	public ConfigValues getFwsmHttpServerConfigValues(ConfigValues fwsm_conf_val) throws CliGPBException
        {
                ConfigValues fwhttp = fwsm_conf_val.getCmds("http","server",".*",false);
		return fwhttp;
	}
	
	/**
	 * Matches every http command, which can include the http server lines as well, so the consumer
	 * skips lines that lack address fields.
	 */
	public ConfigValues getFwsmHttpIfConfigValues(ConfigValues fwsm_conf_val) throws CliGPBException
        {
                ConfigValues fwhttp = fwsm_conf_val.getCmds("http",".*",".*",false);
		return fwhttp;
	}
	
	
	public ConfigValues getFwsmIfRouteConfigValues(ConfigValues fwsm_conf_val) throws CliGPBException
	{
		ConfigValues fwroute = fwsm_conf_val.getCmds("route",".*",".*",false);
		return fwroute;
	}
	
}
