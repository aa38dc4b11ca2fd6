package com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage;

import org.omg.CORBA.UserException;

/**
 * This exception is raised if any operation is unable to continue. reason will explain the exact reason for this exception.
 */
public final class CannotProceed extends UserException {
	public String reason = null;

	/**
	 * Only the repository id is set here; reason stays null until assigned.
	 */
	public CannotProceed() {
		super(CannotProceedHelper.id());
	}

	/**
	 * @param reason <code>String</code> explanation of why the operation could not continue
	 */
	public CannotProceed(String reason) {
		super(CannotProceedHelper.id());
		this.reason = reason;
	}

	/**
	 * @param s         <code>String</code> message text
	 * @param reason    <code>String</code> explanation of why the operation could not continue
	 */
	public CannotProceed(String s, String reason) {
		// The repository id leads the message, joined to s by two spaces, so the message always
		// starts with the id.
		super(CannotProceedHelper.id() + "  " + s);
		this.reason = reason;
	}
}
