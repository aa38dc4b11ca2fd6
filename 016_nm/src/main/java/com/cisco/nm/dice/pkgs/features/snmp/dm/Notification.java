/*
 * Models one trap notification setting, made of a type, an optional sub-option and an enabled
 * flag, and turns it into an snmp-server enable traps command. enableTrapsCmd builds that command.
 * generateNewCmds adds it with action 1 and generateDeleteCmds with action 2, while
 * generateModifyCmds adds the new form only when isModified finds that the type or option differs
 * from the backup. Types and options are compared ignoring case, and the enabled flag plays no
 * part in comparisons or commands.
 */
package com.cisco.nm.dice.pkgs.features.snmp.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;

public class Notification implements Serializable
{
    /**
     * Every constructor and populate set this to true; none of the command builders read it.
     */
    boolean _isEnabled;
    String _notifyType;
    String _notifyOption;

    /** Command value keys and notification types. */
    public static final String KEY_TRAPS = "traps";
    public static final String KEY_ENABLE= "enable";
    public static final String KEY_NT= "notifyType";
    public static final String KEY_NO= "notifyoption";
    /**
     * Of these type names, only SNMP and SLB change the command, because they are the two types
     * whose option is written.
     */
    public static final String LIC  = "license";
    public static final String SLB  = "slb";
    public static final String SNMP = "snmp";
    public static final String SYSLOG  = "syslog";
    public static final String VIRTUAL  = "virtual-context";

    public Notification ()
    {
       _isEnabled = true;
       _notifyType = null;
       _notifyOption = null;
    }

    public Notification (String type)
    {
       _isEnabled = true;
       _notifyType = type;
       _notifyOption = null;
    }

    public Notification (String type, String option)
    {
       _isEnabled = true;
       _notifyType = type;
       _notifyOption = option;
    }

    public void generateNewCmds (ConfigValues configMode)
    {
       Log.println ("generateNewCmds notif cmd");
       CmdValues cmd = null;
       cmd = enableTrapsCmd(cmd);
       cmd.setAction (1);
       configMode.addCmdValues(cmd);
    }

	public CmdValues enableTrapsCmd(CmdValues cmd)
	{
	        // The argument is never read; a fresh command is always built and returned, which is
	        // why callers can pass null.
	        cmd = new CmdValues("snmp-server");


			   //optional fields
 			   cmd.addValue(Notification.KEY_ENABLE, Notification.KEY_ENABLE);
			   cmd.addValue(Notification.KEY_TRAPS, Notification.KEY_TRAPS);
			   if (_notifyType !=null)
			   {
			      cmd.addValue(Notification.KEY_NT, _notifyType);
			   }
			   // Type slb with option real gives enable, traps, notifyType slb and notifyoption
			   // real; type syslog with any option drops the option.
			   if (_notifyType != null && (_notifyType.equalsIgnoreCase(Notification.SNMP) ||
			   		_notifyType.equalsIgnoreCase(Notification.SLB)) && _notifyOption !=null)
				   cmd.addValue(Notification.KEY_NO, _notifyOption);

		return cmd;
	}

    public void generateModifyCmds (ConfigValues configMode, Notification backup)
    {
       Log.println ("notification generateModifyCmds");
       // Only a new-style command is added; no delete is sent for the backup's form.
       if (isModified(backup))
	   {
		   generateNewCmds(configMode);
 	   }
 	   return;
    }

    public void generateDeleteCmds (ConfigValues configMode)
    {
       Log.println ("notif - generateDeleteCmds");
	   CmdValues cmd = null;
	   cmd = enableTrapsCmd(cmd);
	   cmd.setAction (2);
	   configMode.addCmdValues(cmd);
       return;
    }


    /** Return true if notification model has been modified. */
    public boolean isModified(Notification n)
    {
    	Log.println ("notification - isModified " + this.toString() + " " + n.toString());
       boolean b;
 	   b= false;
 	   // Two null types count as equal; a null on one side only counts as a change.
 	   if (n.getNotifyType() == null ? this.getNotifyType() != null : !n.getNotifyType().equalsIgnoreCase(this.getNotifyType()))
 	       b = true;
 	   // These three checks treat options the same way: both null means unchanged, while exactly
 	   // one null or differing text, ignoring case, means changed.
 	   if (n.getNotifyOption() == null && this.getNotifyOption() != null)
 	       b = true;
       if (this.getNotifyOption() == null && n.getNotifyOption() != null)
           b = true;
       if (n.getNotifyOption() != null && this.getNotifyOption() != null
             && !n.getNotifyOption().equalsIgnoreCase(this.getNotifyOption()))
           b = true;
	   Log.println ("notification - isModified " + b);
  	   return b;
    }


    /** Return true if both notifications have the same type and option. */
    public boolean equals(Notification n)
    {
    	boolean b;
 	   // Runs the same tests as isModified with the result inverted, so equals(n) is always the
 	   // opposite of isModified(n).
 	   if ( (n.getNotifyType() == null ? this.getNotifyType() == null : n.getNotifyType().equalsIgnoreCase(this.getNotifyType()))
         	&& (( (n.getNotifyOption() == null && this.getNotifyOption() == null)||
                       (n.getNotifyOption() != null && this.getNotifyOption() != null
             	        && n.getNotifyOption().equalsIgnoreCase(this.getNotifyOption())))))
  	       b = true;
  	    else
  	       b = false;

        Log.println ("notification equals " + b);
        return b;
    }

    /** Marks the notification as enabled; the command values are not used. */
    public void populate(CmdValues cmd)
    {
       setEnabled(true);
    }



    /** Enable/disable the notification facility. */
    public void setEnabled(boolean bool)
    {
       _isEnabled = bool;
    }

    /** Indicates whether or not the notification facility is
    **  enabled. */
    public boolean isEnabled()
    {
       return _isEnabled;
    }

    /** Retrieve a notification specific option. */
    public String getNotifyOption()
    {
       return _notifyOption;
    }

   /** Get notification type, used to identify the notification. */
   public String getNotifyType()
   {
   	  return _notifyType;
   }

   /** Set the notification specific option. */
   public void setNotifyOption(String notify)
   {
      _notifyOption = notify;
   }

   /** Set the notification type, used to identify the notification. */
   public void setNotifyType(String notify)
   {
      _notifyType = notify;
   }

   /* Return String form of SNMP notification
   */
   public String toString()
   {
      StringBuffer buf = new StringBuffer();

      // A setting with type snmp and no option prints as Notify: snmp / null after the leading
      // spaces and tab.
      buf.append("  Notify:  \t"+_notifyType
      		+ " / " + _notifyOption);
      return buf.toString();
   }
}
