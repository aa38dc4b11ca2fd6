/*
 * Maps reporter type strings to indexes into _types: 0 critical-phy-all-up, 1 critical-phy-any-up,
 * 2 vrid-peering; getTypeStr maps back.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import java.io.Serializable;

public class ReporterType implements Serializable
{

	public static String[] _types= {"critical-phy-all-up", "critical-phy-any-up","vrid-peering"};
	public static int CRITICAL_PHY_ALL_UP = 0;
	public static int CRITICAL_PHY_ANY_UP = 1;
	public static int VRID_PEERING = 2;


	private int _currentType;

	public ReporterType(){
	}

	public ReporterType(String type){
		int size = _types.length;
		for(int i=0;i<size;i++)
		{
			// A string matching no entry leaves _currentType at its default of 0.
			if(type.equals(_types[i]))
			{
				_currentType=i;
				break;
			}
		}
	}

	public ReporterType(int type){
		_currentType=type;
	}

	public int getType()
	{
		return _currentType;
	}

	public String getTypeStr()
	{
		return _types[_currentType];
	}

}
