/*
 * Builds a group labelled for infrastructure authentication that holds an authentication group
 * bound to the blade's AAA model. Repeated calls to construct return the same group without
 * rebuilding it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.features.aaa.ui.AuthenGrp;
import com.cisco.nm.uid.base.GroupBD;

public class WLSMAuthPage
{
	GroupBD         _mainGroup;

	Device			_device;
    GroupBD			_authenGrp;
	C6KWLSM			_blade;


	public WLSMAuthPage(Device d, C6KWLSM b)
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
										// The label is applied at display time, each time the
										// group is shown.
										_mainGroup.setLabel("Infrastructure Authentication");
										super.g$onDisplay();
									}
								};
          	_authenGrp = new AuthenGrp(_device,_blade.getAAAModel());
            _mainGroup.add(_authenGrp);
        }

        return _mainGroup;
	}
}
