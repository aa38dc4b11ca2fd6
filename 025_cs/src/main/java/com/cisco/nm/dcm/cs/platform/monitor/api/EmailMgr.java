/*
 * Sends a plain-text threshold notification email over SMTP. sendMessage gets the SMTP host from
 * the MonitorPool singleton and returns early if it is missing. It then turns the address Vector
 * into an array for send, which builds a MimeMessage and delivers it with Transport.send. Errors
 * are logged, never thrown to the caller.
 */
package com.cisco.nm.dcm.cs.platform.monitor.api;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.monitor.manager.MonitorPool;

import java.util.Arrays;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

public class EmailMgr implements MonitorConstants{
    /**
     * Logs under the "MonitorPool" name, so this class's debug output is switched together with
     * that category.
     */
    static Logger logger	= Logger.getLogger("MonitorPool");
    
	public void sendMessage(String thresholdString,String header, String containerId, long time, Vector elist) {
		String smtpServer = null;
        try {
            // An exception here leaves smtpServer null, which the check below turns into a quiet
            // return.
            smtpServer = MonitorPool.getInstance().getSmtpServer();
            System.out.println("In EmailMgr the smtpserver is:"+smtpServer);
            if (logger.isLogEnabled(Level.Debug) ){
                logger.debug("Smpt"+"server is "+MonitorPool.getInstance().getSmtpServer());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
		if (smtpServer == null) {
            if (logger.isLogEnabled(Level.Debug) ){
                logger.debug("Smpt Server Name not set, cannot send notification!");
            }
			return;
		}
		String[] toEmailList = new String[1];
		if (elist != null) {
		    // A null elist leaves a one-element array holding null; send skips null entries, so no
		    // mail goes out then.
		    toEmailList = (String[]) elist.toArray(toEmailList);
		}
		if (toEmailList != null || toEmailList.length > 0) {
		    send(smtpServer, toEmailList, thresholdString,header,containerId, time);
		}
	}
	
	private void send(String smtpServer, String[] contacts, String thresholdString,String header, String containerId, long time) {
		try {
		    // Set the SMTP host
			Properties props = new Properties();
			props.put("mail.smtp.host", smtpServer);
			
			Session session=null;
			// getDefaultInstance hands back a shared session fixed by its first caller's
			// properties, so when that host differs from smtpServer a new session carrying the
			// current host is made.
			session = Session.getDefaultInstance(props);
			if(!session.getProperty("mail.smtp.host").equals(smtpServer))
				session = Session.getInstance(props);
			System.out.println("In session smtp.host is :"+session.getProperty("mail.smtp.host"));
		    // Create a message
		
		    Message msg = new MimeMessage(session);
		    String title = header+" has occurred.";
		    msg.setSubject(title);
		    msg.setHeader("X-Mailer", header);
		    StringBuffer emailBody= new StringBuffer();
		    // create the address
		    if (contacts != null ) {
		    	InternetAddress[] address = new InternetAddress[contacts.length];
			    boolean hasValidAddress = false;
			    int count = 0;
			    for (int i = 0; i < contacts.length; i++) {
				// Null entries and entries that are exactly one space are skipped; count ends as
				// the number of filled slots at the front of address.
				if (contacts[i] != null && !contacts[i].equals(" ")) {
				    // A malformed address throws a MessagingException subtype, ending the whole
				    // send in the handler below, so no recipient gets the mail.
				    address[count++] = new InternetAddress(contacts[i]) ;
				    hasValidAddress = true;
				}
			    }
			    // Only the filled slots of the address array are passed to setRecipients.
			    if (hasValidAddress) {
			    	if  (logger.isLogEnabled(Level.Debug) ){
					    logger.debug("Sending notification to user ...");
					}
					msg.setRecipients(Message.RecipientType.TO, Arrays.copyOf(address, count));
					
					// time is epoch milliseconds and becomes the sent date instead of the moment
					// of delivery.
					Date d = new Date(time);
					msg.setSentDate(d);
					emailBody.append("\n\n<"+"Please do not reply to this email."+">\n\n"+title+"\n");
					
					
					emailBody.append("\n"+thresholdString+"\n");
					
					msg.setText(emailBody.toString());
					
					Transport.send(msg);
			    }
		    }
		} catch (MessagingException mex) {
			logger.error("Smptserver not found "+ mex);
		} catch (Exception e) {
		    logger.error("exception when sending mail "+ e);
		}		
	}
	
	public static void main(String[] args) {
		
		EmailMgr test = new EmailMgr();
		test.sendMessage("Compliance","","",System.currentTimeMillis(), null);
	}
}
