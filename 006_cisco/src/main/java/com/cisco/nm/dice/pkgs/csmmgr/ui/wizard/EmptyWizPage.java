/*
 * A wizard page whose group holds one Alias text field. The field is built by the constructor and
 * placed at grid cell 0,0, filling both directions with insets of 5 on every side.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui.wizard;

import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.StringFieldBD;

public class EmptyWizPage extends CsmWizardPage {

	public EmptyWizPage() {
		super();
		construct();
	}

	public void construct() {
		_group = new GroupBD();

		StringFieldBD alias1 = new StringFieldBD();
		alias1.setAlias("Alias");
		alias1.setWidth("123456789101234567890");
		_group.add(alias1,
		new LayoutConstraints().setGridx(0).setGridy(0)
			.setGridwidth(1).setGridheight(1)
			.setAnchor(AnchorType.CENTER).setFill(FillType.BOTH)
			.setInsets(5, 5, 5, 5));


	}

}
