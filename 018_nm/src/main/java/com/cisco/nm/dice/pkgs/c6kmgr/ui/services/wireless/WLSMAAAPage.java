/*
 * Builds a group labelled "AAA" that holds an AAA server group bound to the blade's AAA model. The
 * group is built only on the first call to construct, and later calls return that same group
 * without rebuilding it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.features.aaa.ui.AAAServerGrp;
import com.cisco.nm.uid.base.GroupBD;

public class WLSMAAAPage
{
	GroupBD         _mainGroup;

	Device			_device;
    GroupBD			_aaaServerGrp;
	C6KWLSM			_blade;


	public WLSMAAAPage(Device d, C6KWLSM b)
	{
			_device = d;
			_blade = b;
	}

	public GroupBD construct(int slot) throws Exception
	{
		if (_mainGroup == null)
		{
			_mainGroup = new GroupBD()
								{
									public void g$onDisplay() throws Exception {
										_mainGroup.setLabel("AAA");
										super.g$onDisplay();
									}
								};
          	_aaaServerGrp = new AAAServerGrp(_device,_blade.getAAAModel());
            _mainGroup.add(_aaaServerGrp);
        }

        return _mainGroup;
	}
}
