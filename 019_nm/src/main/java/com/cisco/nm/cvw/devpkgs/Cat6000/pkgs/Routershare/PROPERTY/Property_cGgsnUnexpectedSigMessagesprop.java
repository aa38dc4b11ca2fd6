/*
 * Exposes one device counter as a read-only long property. The constructor marks it read-only,
 * then _$acceptCArgs must run to bind $so0 and set the label and alias, and only after that can
 * m$read fill value from the scalar's long form.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cGgsnUnexpectedSigMessagesprop extends LongPropertyDD implements GeneratedIf {

	private static final boolean isADP = false;

	public transient ShadowObject       $so0;

	public Property_cGgsnUnexpectedSigMessagesprop( ElementDD parent,
		ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);

		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}

	public Property_cGgsnUnexpectedSigMessagesprop _$acceptCArgs()
		throws Exception {

		// Dsg.get is used with no inst() call, so this object addresses one fixed scalar rather
		// than an entry picked per instance.
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.240.1.1.3.0"));

		_label = "cGgsnUnexpectedSigMessages";
		// An alias already supplied by the caller is kept; the built-in display text is used only
		// when none was set.
		if( _alias == null)
		_alias = "Unexpected GTP Received";
		if( _label == null)
		_label = "cGgsnUnexpectedSigMessagesprop";
		if( _alias == null)
			_alias = _label;
		return this;
	}

	protected void m$read() throws Exception {
	    // Depends on _acceptCArgs having bound $so0 first; on a fresh object $so0 is still null
	    // and this call would throw.
	    value = $so0.scalar()
				.longVal();
	}						
}
