/*
 * Holds one outgoing email: recipient address, subject, body, attachment file paths, the
 * requesting user's security info and a resend counter. It is filled either by the validating
 * four-argument constructor or by the empty constructor followed by parse on an "address title
 * content" string. SmtpSender reads the address, title, content and attachments when it builds the
 * message.
 */
package com.cisco.nm.dcm.rmo.server.ems.smtp;

import com.cisco.nm.dcm.cs.exception.DcmException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;

import java.util.Vector;

public class MailTask {
	protected String address, title, content;
	protected Vector<String> attachments;
	private SecInfo user;
	protected int resendCount = 0;

	void setUserSecInfo(SecInfo _user) throws DcmException {
		// A null user is rejected here, so a MailTask built by the four-argument constructor
		// always carries a user.
		if (_user == null) throw new DcmException("Null user security info");
		user = _user;
	}
	public SecInfo getUserSecInfo() {
		return user;
	}
	
	public void setAddress(String _address) throws DcmException {
		if (_address == null || _address.trim().length() < 1) {
			throw new DcmException("Empty email address");
		}
		// Only blank text and a leading or trailing '@' are rejected. For example, "@host" fails,
		// while "a@b" and "ab" are accepted.
		if (_address.startsWith("@") || _address.endsWith("@")) {
			throw new DcmException("Wrong email address");
		}
		address = _address;
	}
	public String getAddress() {
		return address;
	}
	
	public void setTitle(String _title) {
		if (_title == null || _title.trim().length() < 1) {
			// A null or blank title becomes "Untitled", so getTitle is non-null once setTitle has
			// run.
			title = "Untitled";
		} else {
			title = _title;
		}
	}
	public String getTitle() {
		return title;
	}
	
	public Vector<String> getAttachmentList(){
		return attachments;
	}
	
	public void setAttachmentList(Vector<String> _attachment){
		attachments = _attachment;
	}
	
	public void setContent(String _content) {
		content = _content;
		if (content == null) content = "";
	}
	public String getContent() {
		return content;
	}
	
	public int getResendCount() {
		return resendCount;
	}
	public void setResendCount(int _count) {
		resendCount = _count;
	}
	
	public void parse(String arg) throws DcmException {
		try {
			int pos1 = 0;
			int pos2 = arg.indexOf(" ");
			// With no space at all, indexOf returns -1 and substring throws. The catch below
			// rewraps that as a DcmException.
			setAddress(arg.substring(pos1, pos2));
			pos1 = pos2 + 1;
			if ((pos2 = arg.indexOf(" ", pos1)) < 0) {
				throw new DcmException("Missing 'email title' field");
			}
			setTitle(arg.substring(pos1, pos2));
			pos1 = pos2 + 1;
			setContent(arg.substring(pos1));
		} catch (Throwable th) {
			throw new DcmException(th.getMessage(), th);
		}
	}
	
	public String toString() {
		return "user=" + user + ", address=" + address + ", title=" + title 
			+ ", resend=" + resendCount + ", content=" + content;
	}
	
	public MailTask(SecInfo _user, String _address, String _title, String _content) throws DcmException {
		setUserSecInfo(_user);
		setAddress(_address);
		setTitle(_title);
		setContent(_content);
	}
	
	/**
	 * Leaves every field null except resendCount, which stays 0, until the setters or parse run.
	 */
	public MailTask() { }

}
