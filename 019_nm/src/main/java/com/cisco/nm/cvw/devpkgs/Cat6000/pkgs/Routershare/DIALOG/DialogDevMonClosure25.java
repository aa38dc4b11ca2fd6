/*
 * Defines a dialog category whose content is one inline, unnamed group of ten monitoring
 * properties. m$construct gives h$setInlineGroup an anonymous GroupDD built on _category. That
 * group's m$construct creates the properties on _thisElement, each with an ElmtConstrArg labelled
 * with its field name and set to chart(0), then passes them in one fixed-order array to
 * h$setElements. Nine are dedicated Property_ classes configured by a no-argument _$acceptCArgs.
 * The fourth is a Property_gen64BitMonProp configured through arguments instead. Every object is
 * also kept in a matching public field of the group.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnActivationRejectedPdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnGeneratedNotifsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnIgnoredAlarmsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnOutOfResourcePdpsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnParserErrorMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnReceivedGPDUsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnReceivedSigMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnUnexpectedGPDUsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnUnexpectedSigMessagesprop;

class DialogDevMonClosure25 extends CategoryDD
{

	/**
	 * The constructor body builds no elements; the group and its ten properties exist only after
	 * this method runs.
	 */
	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new GroupDD(_category)
		{

			protected void m$construct() throws Exception
			{
				// The fourth entry, Property_gen64BitMonProp, gets four _$acceptCArgs arguments:
				// "cGgsnHCReceivedGPDUOctets", "G-PDU Total bytes Received", "Bytes" and 0. Every
				// other entry gets none. Each entry is an assignment whose value is what
				// _$acceptCArgs returned, so field and array slot always hold the same object, and
				// the array order is the element order.
				h$setElements(new ElementDD[] {
						cGgsnReceivedSigMessagesprop = new Property_cGgsnReceivedSigMessagesprop(
								_thisElement, (new ElmtConstrArg()).label("cGgsnReceivedSigMessagesprop").chart(0))._$acceptCArgs(),
						cGgsnUnexpectedSigMessagesprop = new Property_cGgsnUnexpectedSigMessagesprop(
								_thisElement, (new ElmtConstrArg()).label("cGgsnUnexpectedSigMessagesprop").chart(0))._$acceptCArgs(),
						cGgsnReceivedGPDUsprop = new Property_cGgsnReceivedGPDUsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnReceivedGPDUsprop").chart(0))._$acceptCArgs(),
						gen64BitMonProp = (new Property_gen64BitMonProp(_thisElement, (new ElmtConstrArg()).label("gen64BitMonProp").chart(0)))._$acceptCArgs(
								"cGgsnHCReceivedGPDUOctets", "G-PDU Total bytes Received", "Bytes", 0),
						cGgsnUnexpectedGPDUsprop = new Property_cGgsnUnexpectedGPDUsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnUnexpectedGPDUsprop").chart(0))._$acceptCArgs(),
						cGgsnActivationRejectedPdpsprop = new Property_cGgsnActivationRejectedPdpsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnActivationRejectedPdpsprop").chart(0))._$acceptCArgs(),
						cGgsnOutOfResourcePdpsprop = new Property_cGgsnOutOfResourcePdpsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnOutOfResourcePdpsprop").chart(0))._$acceptCArgs(),
						cGgsnParserErrorMessagesprop = new Property_cGgsnParserErrorMessagesprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnParserErrorMessagesprop").chart(0))._$acceptCArgs(),
						cGgsnGeneratedNotifsprop = new Property_cGgsnGeneratedNotifsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnGeneratedNotifsprop").chart(0))._$acceptCArgs(),
						cGgsnIgnoredAlarmsprop = new Property_cGgsnIgnoredAlarmsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnIgnoredAlarmsprop").chart(0))._$acceptCArgs()
				});
			}

			// Set only inside the group's m$construct, so each of these fields is null until that
			// method has run.
			public Property_cGgsnReceivedSigMessagesprop cGgsnReceivedSigMessagesprop;
			public Property_cGgsnUnexpectedSigMessagesprop cGgsnUnexpectedSigMessagesprop;
			public Property_cGgsnReceivedGPDUsprop cGgsnReceivedGPDUsprop;
			public Property_gen64BitMonProp gen64BitMonProp;
			public Property_cGgsnUnexpectedGPDUsprop cGgsnUnexpectedGPDUsprop;
			public Property_cGgsnActivationRejectedPdpsprop cGgsnActivationRejectedPdpsprop;
			public Property_cGgsnOutOfResourcePdpsprop cGgsnOutOfResourcePdpsprop;
			public Property_cGgsnParserErrorMessagesprop cGgsnParserErrorMessagesprop;
			public Property_cGgsnGeneratedNotifsprop cGgsnGeneratedNotifsprop;
			public Property_cGgsnIgnoredAlarmsprop cGgsnIgnoredAlarmsprop;
		});
	}

	/**
	 * Passes dialog, name, label and description to CategoryDD unchanged and stores owner; no
	 * dialog content is built here.
	 */
	DialogDevMonClosure25(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description)
			throws Exception
	{
		super(dialog, name, label, description);
		this.owner = owner;
	}

	// Dialog this category belongs to
	private final Dialog_DevMon owner;
}
