/*
 * Management object that owns one SmtpSender and handles the "send-email" command. On init, reload
 * and config commands it pushes the relevant data set into the sender. The constructor stores the
 * instance in the static me field. SmtpSender reaches it through getRmoSmtp for logging, so an
 * RMOSmtp must be constructed before any message is forwarded.
 */
package com.cisco.nm.dcm.rmo.server.ems.smtp;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * This class is an RMO. When it is loaded, it starts SMTP client interface to
 * push email messages to the server host.
 */

public class RMOSmtp extends RMOBase {

	public static final String myId = "RMOSmtp";
	/**
	 * Set by each constructor call, so it refers to the most recently created instance.
	 */
	protected static RMOSmtp me = null;

	protected SmtpSender mailer = null;

	/**
	 * Handle management commands against this instance of RMO.
	 */
	public class SmtpCmdHandler extends GenericRMOCmdHandler {
		public SmtpCmdHandler(RMOBase rmo) {
			super(rmo);
		}

		public void execConfig(ConfigEntries changedConfig)
				throws MgmtException {
			// The new data set is applied to the sender, not the current one, so the configuration
			// being committed takes effect.
			DataSet newDs = RMOSmtp.this.getMgmtData().getNewDataSet();
			try {
                mailer.setSmtpProperties(newDs);
			} catch (Throwable th) {
				throw new MgmtException.CmdExecException(th.getMessage(), th);
			}
		}

		public void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp)
				throws MgmtException {
			// Custom commands are ignored entirely while the object is in config mode.
			if (RMOSmtp.this.getMgmtData().inConfigMode())
				return;
			try {
				if (SmtpConstants.SMTP_SEND_EMAIL.equals(req.getCommand())) {
					DataSet ds = req.getAttrSet();
                    MailTask mailJob;
					// A MailTask object in the attribute set takes precedence. Only without one is
					// the command argument parsed as "address title content".
					if (ds != null && ds.get(SmtpConstants.EMAIL_TASK) != null) {
						mailJob = (MailTask)ds.get(SmtpConstants.EMAIL_TASK);
					} else {
						mailJob = new MailTask();
						mailJob.parse(req.getArg());
					}
					// The sender identity is always replaced with this RMO's security info, even
					// for a MailTask supplied in the request.
					mailJob.setUserSecInfo(RMOSmtp.this.getUserSecInfo());
					mailer.forwardMessage(mailJob);
				} else if (req.getCommand().startsWith(SmtpConstants.SMTP_PRINT)) {
				}
			} catch (Exception ex) {
				// Failures are returned on the response rather than thrown, so the caller must
				// check the response for an exception.
				resp.setException(ex);
			}
		}
	}

	public boolean isSticky() {
		return true;
	}

	public MgmtCmdHandler getClassCmdHandler() {
		return new SmtpCmdHandler(this);
	}

	public void init(Long parentKey, SecInfo secInfo) throws ModelException {

		info("RMOSmtp -  init() ........");

		super.init(parentKey, secInfo);
		// Runs after the base init so the sender reads this RMO's loaded current data set.
		mailer.setSmtpProperties(getMgmtData().getCurrentDataSet());
	}

	public void reload(Long primaryKey) throws ModelException {

		info("RMOSmtp -  reload() ........");

		super.reload(primaryKey);
		mailer.setSmtpProperties(getMgmtData().getCurrentDataSet());
	}

	static RMOSmtp getRmoSmtp() {
		return me;
	}

	/**
	 * The sender is created here with default settings. It has no session properties until init,
	 * reload or a config command calls setSmtpProperties.
	 */
	public RMOSmtp(String id, String type) throws Exception {
		super(id, type);
		me = this;
		mailer = new SmtpSender();
	}

}
