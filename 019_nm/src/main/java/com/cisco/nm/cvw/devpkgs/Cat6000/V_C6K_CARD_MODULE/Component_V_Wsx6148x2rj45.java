/*
 * Card model that adds a single variant child, varInst, at offset 0 of its child index range;
 * every other offset, and the creation and presentation argument methods, defer to
 * Component_Wsx6all.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.V_C6K_CARD_MODULE;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.devpkgs.Cat6000.C6K_CARD_MODULE.Component_Wsx6all;
import com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG.SwInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class Component_V_Wsx6148x2rj45 extends Component_Wsx6all implements GeneratedIf {
	private static final boolean isADP = false;
	public Component_V_Variant_Wsx6148x2rj45 varInst;
	public int $scBaseIdx;
	public Component_V_Wsx6148x2rj45() {
		_descriptor=Descriptor._Object;
	}
	protected void m$initConsts() {
		super.m$initConsts();
	}
	public void _$acceptCArgs (int p$slotNo, SwInfo p$sw_info) throws Exception {
		super._$acceptCArgs(p$slotNo,p$sw_info);
	}
	protected void m$evalCAttrs() throws Exception {
		super.m$evalCAttrs();
		// Prefixes the superclass's image name with the shared image folder path, and leaves a
		// null name null.
		if (_image!=null) _image = "../../Cat6000/images/"+_image;
	}
	public void _$acceptPArgs () throws Exception{
		super._$acceptPArgs();
	}
	protected void m$passCArgs (int scIdx) throws Exception{
		switch (scIdx-$scBaseIdx) {
			// The child is registered by name and receives slot, software info, interface mapper
			// and itself as creation arguments.
			case 0: h$initSub (varInst, "varInst"); varInst._$acceptCArgs(slotNo, sw_info, ifMapper, varInst); break;
			default: super.m$passCArgs(scIdx);
		}
	}
	protected void m$passPArgs (int scIdx) throws Exception{
		switch (scIdx-$scBaseIdx) {
			case 0: varInst._$acceptPArgs(); break;
			default: super.m$passPArgs(scIdx);
		}
	}
}
