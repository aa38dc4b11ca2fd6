/*
 * Defines a dialog category whose only content is an inline, unnamed group of ten counter
 * properties. m$construct hands h$setInlineGroup an anonymous GroupDD built on _category. That
 * group's own m$construct creates each Property_ object on _thisElement, with an ElmtConstrArg
 * labelled with the field's name and set to chart(0), and calls _$acceptCArgs with no arguments.
 * It then passes all ten to h$setElements in one array. Each object is also stored in a public
 * field of the anonymous group, so the group can reach a property by name as well as by position.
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
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnReceivedGPDUOctetsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnReceivedGPDUsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnReceivedSigMessagesprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnUnexpectedGPDUsprop;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY.Property_cGgsnUnexpectedSigMessagesprop;

class DialogDevMonClosure23 extends CategoryDD
{

	/**
	 * The constructor body creates no elements; the group and its properties exist only after this
	 * method has been called.
	 */
	protected void m$construct() throws Exception
	{
		h$setInlineGroup(new GroupDD(_category)
		{

			protected void m$construct() throws Exception
			{
				// Array order is the element order given to h$setElements. Each entry is an
				// assignment whose value is what _$acceptCArgs returned, so a field and its array
				// slot always refer to the same object. Adding a property means adding both a
				// field and an entry here.
				h$setElements(new ElementDD[] {
						cGgsnReceivedSigMessagesprop = new Property_cGgsnReceivedSigMessagesprop(
								_thisElement, (new ElmtConstrArg()).label("cGgsnReceivedSigMessagesprop").chart(0))._$acceptCArgs(),
						cGgsnUnexpectedSigMessagesprop = new Property_cGgsnUnexpectedSigMessagesprop(
								_thisElement, (new ElmtConstrArg()).label("cGgsnUnexpectedSigMessagesprop").chart(0))._$acceptCArgs(),
						cGgsnReceivedGPDUsprop = new Property_cGgsnReceivedGPDUsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnReceivedGPDUsprop").chart(0))._$acceptCArgs(),
						cGgsnReceivedGPDUOctetsprop = new Property_cGgsnReceivedGPDUOctetsprop(_thisElement,
								(new ElmtConstrArg()).label("cGgsnReceivedGPDUOctetsprop").chart(0))._$acceptCArgs(),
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

			// These ten fields are written only inside m$construct, so they hold null until it has
			// run.
			public Property_cGgsnReceivedSigMessagesprop cGgsnReceivedSigMessagesprop;
			public Property_cGgsnUnexpectedSigMessagesprop cGgsnUnexpectedSigMessagesprop;
			public Property_cGgsnReceivedGPDUsprop cGgsnReceivedGPDUsprop;
			public Property_cGgsnReceivedGPDUOctetsprop cGgsnReceivedGPDUOctetsprop;
			public Property_cGgsnUnexpectedGPDUsprop cGgsnUnexpectedGPDUsprop;
			public Property_cGgsnActivationRejectedPdpsprop cGgsnActivationRejectedPdpsprop;
			public Property_cGgsnOutOfResourcePdpsprop cGgsnOutOfResourcePdpsprop;
			public Property_cGgsnParserErrorMessagesprop cGgsnParserErrorMessagesprop;
			public Property_cGgsnGeneratedNotifsprop cGgsnGeneratedNotifsprop;
			public Property_cGgsnIgnoredAlarmsprop cGgsnIgnoredAlarmsprop;
		});
	}

	/**
	 * Passes dialog, name, label and description to CategoryDD unchanged and stores owner; it
	 * builds no dialog content itself.
	 */
	DialogDevMonClosure23(Dialog_DevMon owner, DialogDD dialog, String name, String label, String description)
			throws Exception
	{
		super(dialog, name, label, description);
		this.owner = owner;
	}

	// Dialog this category belongs to
	private final Dialog_DevMon owner;
}
