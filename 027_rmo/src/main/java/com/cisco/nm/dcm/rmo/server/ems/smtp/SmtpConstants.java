/*
 * Shared string keys for the SMTP configuration attributes, the command names, the email attribute
 * keys, status message prefixes and the log facility name. SmtpSender implements it to use the
 * keys unqualified.
 */
package com.cisco.nm.dcm.rmo.server.ems.smtp;

public interface SmtpConstants {

	public static final String ATTR_SERVER_HOST = "smtp-server-host";
	public static final String ATTR_SERVER_PORT = "smtp-server-port";
	public static final String ATTR_USER_NAME = "smtp-user-name";
	public static final String ATTR_USER_PWD = "smtp-user-password";
	public static final String ATTR_FROM = "smtp-from";
	public static final String ATTR_SMTP = "smtp";
	public static final String ATTR_MAX_RESEND = "max-send-tries";
	public static final String ATTR_RESEND_ITVL = "resend-interval";
	
	/**
	 * Matched exactly against the command name, whereas SMTP_PRINT is matched only as a prefix.
	 */
	public static final String SMTP_SEND_EMAIL = "send-email";
	public static final String SMTP_PRINT = "print";
	
	public static final String EMAIL_TITLE = "title";	// should be string
	public static final String EMAIL_ADDRESS = "address";	// should be a valid email address
	public static final String EMAIL_CONTENT = "content";	// a string
	/**
	 * The value under this key is cast directly to MailTask when a send-email command is handled.
	 */
	public static final String EMAIL_TASK = "MailTask";	// MailTask
	
	public static final String SMTP_OK = "OK";
	/**
	 * Used as a prefix, with the JavaMail exception message appended to form smtpStatus.
	 */
	public static final String SMTP_CONNECT_ERROR = "Failed to connect to SMTP server: ";
	public static final String SMTP_SEND_ERROR = "Failed to send msg to SMTP server: ";
	
	public static final String DOC_FACILITY = "SMTP";

	public static enum EnableDisable {
		enable, disable
	};

}
