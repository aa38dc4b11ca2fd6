/*
 * Holds the SMTP settings and sends one MailTask per forwardMessage call through JavaMail.
 * setSmtpProperties merges a configuration data set into the fields. forwardMessage opens a new
 * session and transport for every message, builds a multipart message from the body text and
 * attachment files, sends it and closes the transport. Failures are stored in smtpStatus, logged
 * through the RMOSmtp instance and rethrown as a plain Exception carrying that text.
 * setSmtpProperties must run before forwardMessage, because props is created there.
 */
package com.cisco.nm.dcm.rmo.server.ems.smtp;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.net.InetAddress;
import java.util.Date;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * This class is the SMTP sender, only for sending SMTP messages.
 * 
 */

public class SmtpSender implements SmtpConstants {

	protected Properties props = null;
	protected Authenticator auth = null;
	protected InternetAddress smtpFrom = null;

	protected String smtpServerHost = null;
	protected int smtpServerPort = 25;
	protected String smtpUserName = null;
	protected String smtpUserPwd = null;
	protected boolean smtpEnabled = false;
	protected int max_resend = 0;
	protected int resend_interval = 30;
	/**
	 * Starts as OK and is overwritten with the text of the latest failure.
	 */
	protected String smtpStatus = SMTP_OK;

	public void setSmtpProperties(DataSet ds) throws ModelException {
		try {
			// props and smtpFrom are built only on the first call. Later calls only update values
			// inside the existing Properties object.
			if (props == null) {
				props = new Properties();
				props.put("mail.debug", "false");
				props.put("mail.smtp.auth", "false"); // set per connection
														// from the configured
														// user name and pwd
				String rhName = InetAddress.getLocalHost().getHostName();
				// The From address is the local host name, not the configured smtp-from attribute.
				smtpFrom = new InternetAddress(rhName);
			}
			if (ds.get(ATTR_SERVER_HOST) != null) {
				// set JavaMail SMTP host property from the server host name
				props.put("mail.smtp.host", (String) ds.get(ATTR_SERVER_HOST));
			}
			// set remaining values, keeping current ones when not configured
			smtpEnabled = Converter.objectToBoolean(ds.get(ATTR_SMTP),
					smtpEnabled);
			// Each field's current value is passed as the fallback. For example, a data set
			// holding only smtp-server-port changes the port and leaves the host, user and
			// password as they were.
			smtpServerHost = Converter.objectToString(ds
					.get(ATTR_SERVER_HOST), smtpServerHost);
			smtpServerPort = Converter.objectToInt(ds.get(ATTR_SERVER_PORT),
					smtpServerPort);
			smtpUserName = Converter.objectToString(ds.get(ATTR_USER_NAME),
					smtpUserName);
			smtpUserPwd = Converter.objectToString(ds.get(ATTR_USER_PWD),
					smtpUserPwd);
			max_resend = Converter.objectToInt(ds.get(ATTR_MAX_RESEND),
					max_resend);
			resend_interval = Converter.objectToInt(ds.get(ATTR_RESEND_ITVL),
					resend_interval);
		} catch (Throwable th) {
			// Any failure, including host name lookup, surfaces as a ModelException.
			throw new ModelException(th.getMessage(), th);
		}
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("smtpEnabled=" + smtpEnabled);
		sb.append(", smtpServerHost=" + smtpServerHost);
		sb.append(", smtpServerPort=" + smtpServerPort);
		sb.append(", smtpUserName=" + smtpUserName);
		// The password is masked so toString can be logged.
		sb.append(", smtpUserPwd=" + (smtpUserPwd == null ? null : "****"));
		sb.append(", max_resend=" + max_resend);
		sb.append(", resend_interval=" + resend_interval);
		return sb.toString();
	}
	
	public void forwardMessage(MailTask mailJob) throws Exception {
		
		// The enabled flag is checked before the null job, so a disabled service reports disabled
		// even for a null job.
		if (!smtpEnabled) {
			throw new Exception("The SMTP service is disabled");
		}
		if (mailJob == null) throw new Exception("Null mail job");
		
		RMOSmtp.getRmoSmtp().info("processMessage() - processMessages: try to connect to SMTP server");
		
		Transport transport = null;
		Session session = null;
		
		try {
			PopupAuthenticator auth = new PopupAuthenticator(smtpUserName, smtpUserPwd);
			// Authentication is used only when both the user name and password are non-empty. The
			// shared props entry is set to match before each session is created.
			boolean useAuth = auth.getPasswordAuthentication() != null;
			props.put("mail.smtp.auth", useAuth ? "true" : "false");
			session = Session.getInstance(props, auth);
			transport = session.getTransport("smtp");
			// Connects with the explicit host and port fields. A null user and password are passed
			// when authentication is off.
			transport.connect(smtpServerHost, smtpServerPort,
					useAuth ? smtpUserName : null, useAuth ? smtpUserPwd : null);
		} catch (NoSuchProviderException ex) {
			// Each of the three connection catches sets its own status prefix, so smtpStatus shows
			// whether the provider lookup, the connection or another step failed.
			smtpStatus = "Cannot find SMTP client provider: " + ex.getMessage();
			RMOSmtp.getRmoSmtp().custLog(Level.Warning, DOC_FACILITY,
					(short) 2001, "processMssage() - " + smtpStatus);
			throw new Exception(smtpStatus);
		} catch (MessagingException ex) {
			smtpStatus = SMTP_CONNECT_ERROR + ex.getMessage();
			RMOSmtp.getRmoSmtp().custLog(Level.Warning, DOC_FACILITY,
					(short) 2001, "processMssage() - " + smtpStatus);
			throw new Exception(smtpStatus);
		} catch (Throwable ex) {
			smtpStatus = "Creating SMTP connection error: " + ex.getMessage();
			RMOSmtp.getRmoSmtp().custLog(Level.Warning, DOC_FACILITY,
					(short) 2001, "processMssage() - " + smtpStatus);
			throw new Exception(smtpStatus);
		}
		
		try {
			InternetAddress[] address = { new InternetAddress(
					mailJob.getAddress()) };
	
			// create multi-part message
			Multipart mp = new MimeMultipart();
	
			// Create part one. With plain text
			MimeBodyPart mbp1 = new MimeBodyPart();
			// The body is set as text and then given a text/html Content-Type header line, so the
			// content is sent as HTML.
			mbp1.setText(mailJob.getContent());
	
			// Add header line - content type
			mbp1.addHeaderLine("Content-Type: text/html"); 
			mp.addBodyPart(mbp1);
			
			// Create part two, with attachments
			for(int v=0;  mailJob.getAttachmentList()!=null && v< mailJob.getAttachmentList().size(); v++){
				MimeBodyPart mbp2 = new MimeBodyPart();
				mbp2.setDisposition("attachment");
				
				// Each entry is a file path. The attachment name shown to the recipient is the
				// file's own name.
				FileDataSource fds = new FileDataSource(mailJob.getAttachmentList().get(v));
				mbp2.setDataHandler(new DataHandler(fds));
				mbp2.setFileName(fds.getName());
				mp.addBodyPart(mbp2);
			}
	
			Message msg = new MimeMessage(session);
			msg.setFrom(smtpFrom);
			msg.setSubject(mailJob.getTitle());
			msg.setSentDate(new Date());
			// The multipart/mixed header is set before setContent, and saveChanges then updates
			// the headers from the content.
			msg.setHeader("Content-Type", "multipart/mixed");
			msg.setContent(mp);
			msg.setRecipients(Message.RecipientType.TO, address);
			msg.saveChanges();
			
			transport.sendMessage(msg, address);
			
			transport.close();
			return;
		} catch (Throwable ex) {
			// Errors during close are ignored, so the send error below is the one reported.
			try { 	// close anyway
				transport.close();
			} catch (Exception exx) {				
			}		
			smtpStatus = SMTP_SEND_ERROR + ex.getMessage();
			RMOSmtp.getRmoSmtp().custLog(Level.Warning, DOC_FACILITY,
					(short) 2001, "processMssage() - " + smtpStatus);
			throw new Exception(smtpStatus);
		}
	}

	/**
	 * Supplies credentials to JavaMail and also decides in forwardMessage whether authentication
	 * is used.
	 */
	static class PopupAuthenticator extends Authenticator {
		String user = null, pwd = null;

		public PasswordAuthentication getPasswordAuthentication() {
			// Returns credentials only when both values are non-empty. Otherwise it returns null,
			// and forwardMessage connects without authentication.
			if (user != null && user.length() > 0 && pwd != null
					&& pwd.length() > 0) {
				return (new PasswordAuthentication(user, pwd));
			}
			return null;
		}

		PopupAuthenticator(String _user, String _pwd) {
			user = _user;
			pwd = _pwd;
		}
	}

}
