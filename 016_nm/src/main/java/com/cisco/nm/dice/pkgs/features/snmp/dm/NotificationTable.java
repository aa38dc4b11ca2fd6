/*
 * Keeps a Vector of Notification entries and produces the commands that move a device from a
 * backup table's notifications to this one's. Entries are matched by Notification.equals, on type
 * and option ignoring case. Backup entries with no match here get delete commands, entries with no
 * match in the backup get new commands, and matched pairs get nothing. cloneModel gives the backup
 * copy through Cloner.deepClone and returns null if that throws.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class NotificationTable implements Serializable
{
     Vector _notifications; //snmp notifications table

     public NotificationTable ()
     {
       init();
     }

    public void init()
    {
       _notifications = new Vector();
    }


   /*  Create a 'deep copy' of this object */
    public NotificationTable cloneModel()
    {
	   try
	   {
         return (NotificationTable)Cloner.deepClone(this);
       }
       catch (Exception ex)
       {
         // Failure is only printed; callers receive null and must check for it before use.
         ex.printStackTrace();
           return null;
       }
    }

   /* Generate command mode for all notification entries of the list*/
    public void generateNewCmds (ConfigValues configMode)
    {
    	Notification[] notifications = getNotifications();
    	for (int i=0; i< notifications.length; i++)
     	{
     	     Log.println("generate snmpnotification new cmds " +notifications[i].toString());
			 notifications[i].generateNewCmds(configMode);
 	 	}
        return;
    }

   /* Generate command mode for changed notification entries*/
    public void generateModifyCmds (ConfigValues configMode, NotificationTable backup)
    {
       Log.println ("snmpnotification - generate modify cmd");
       Log.println("new config "+toString());
       Log.println("\nold config "+backup.toString());

       Notification[] bkNotifications = backup.getNotifications();
       Notification notification=null;
       for (int i=0; i<bkNotifications.length; i++)
       {
	   	   // A matched pair has equal type and option, so it can never differ and needs no modify
	   	   // command. A changed option instead shows up as a delete of the old entry here and a
	   	   // new command for the new one below.
	   	   notification = getNotification(bkNotifications[i]);

	   	   if (notification==null)
		   	  bkNotifications[i].generateDeleteCmds (configMode);
       }

       //generate new entries
       Notification[] notifications = getNotifications();
       // Runs after the delete loop, so for backup snmp/a and current snmp/b, the delete of snmp/a
       // is added before the new snmp/b.
       for (int i=0; i<notifications.length; i++)
       {
	   	   notification = backup.getNotification(notifications[i]);
	   	   if (notification==null)
		   	  notifications[i].generateNewCmds(configMode);
       }
       return;
    }

   /* Add notification entry to list */
    public void addNotification (Notification notification)
    {
       Log.println("adding snmp notification "+notification);

        getNotification(notification);
        if (_notifications != null)
           _notifications.addElement(notification);
    }

   /* Remove notification entry from list */
    public void removeNotification (Notification notification)
    {
       Log.println("remove snmp notification "+notification);

        // Matching is by equals, so the argument may be a different object with the same type and
        // option; the stored instance is the one that gets removed.
        Notification tmp = getNotification(notification);
           _notifications.remove(tmp);
	  Log.println("remove snmp notification "+toString());
     }

 /* Get entry from list matching the given notification */
    public Notification getNotification (Notification notification)
    {
    	Log.println ("getNotification " + notification);
    	 Log.println ("notif are " + toString());
    	Notification[] list = getNotifications();
         for (int i=0;i<list.length; i++)
         {
           if (list[i].equals(notification))
           {
           	Log.println("notif exists returning " + list[i].toString());
        	    return list[i];
           }
         }
         Log.println("doe not exist ");
         return null;
    }

 /* Get all entries from list */
    public Notification[] getNotifications()
    {
      // Copies the entries into a new array, so callers can index it without changing the Vector.
      Notification[] notifications=new Notification[_notifications.size()];
      _notifications.copyInto(notifications);
      return notifications;
   }

  public boolean isEmpty ()
  {
	 if (_notifications.size()==0)
	      return true;
	 else
	     return false;
  }


    /*  Return String form of all notification entries in the list
    */
    public String toString ()
    {
       StringBuffer buf = new StringBuffer ();
     Notification[] notifications = getNotifications();
       for (int i=0; i<notifications.length; i++)
       {
	   	   buf.append(notifications[i].toString());
	   	   buf.append("\n");
       }
       return buf.toString();
    }
}
