/*
 * Holds one load-balanced entry: its policy map name, class map name, SLB policy map name and the
 * action group that names it; toString joins the three names with ">".
 */
package com.cisco.nm.dice.pkgs.itascamgr.ui.config.virtualservers;

import com.cisco.nm.dice.pkgs.features.mpc.dm.ActionGroup;

public class VirtualServer
{
	public String				_l3PolicyName;
	public String				_l3ClassName;
	public String				_slbPolicy;
	public ActionGroup			_slbActions;

	public String toString()
	{ return new StringBuffer().append(_l3PolicyName).append(">").append(_l3ClassName).append(">").append(_slbPolicy).toString(); }
}
