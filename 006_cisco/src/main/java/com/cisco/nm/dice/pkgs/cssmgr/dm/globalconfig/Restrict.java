package com.cisco.nm.dice.pkgs.cssmgr.dm.globalconfig;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.xms.cliparser.CmdValues;

import java.util.Vector;

/**
 *
 * The Restrict class holds the configuration of the restrict feature,
 * i.e. the settings for the individual access modes.
 * 
 */

public class Restrict implements java.io.Serializable
{
    
    /**
     * Every access-mode field holds one of these two values. generateRestrictCmds turns a target
     * of ENABLE into action 2 and DISABLE into action 1.
     */
    public static final boolean ENABLE = true;
    public static final boolean DISABLE = false;
    
    /**
     * xml, secure-xml and web-mgt start as DISABLE and the rest as ENABLE. This means the defaults
     * never have xml and secure-xml both enabled.
     */
    public static final boolean DEFAULT_CONSOLE         = ENABLE;
    public static final boolean DEFAULT_FTP             = ENABLE;
    public static final boolean DEFAULT_SECURE_XML      = DISABLE;    
    public static final boolean DEFAULT_SNMP            = ENABLE;
    public static final boolean DEFAULT_SSH             = ENABLE;
    public static final boolean DEFAULT_TELNET          = ENABLE;
    public static final boolean DEFAULT_USER_DATABASE   = ENABLE;   
    public static final boolean DEFAULT_XML             = DISABLE;
    public static final boolean DEFAULT_WEB_MGT         = DISABLE;

    
    /**
     * Creates a Restrict object with default values
     */
    public Restrict()
    {
        console             = DEFAULT_CONSOLE;
        ftp                 = DEFAULT_FTP;
        secure_xml          = DEFAULT_SECURE_XML; 
        snmp                = DEFAULT_SNMP;
        ssh                 = DEFAULT_SSH;
        telnet              = DEFAULT_TELNET;
        user_database       = DEFAULT_USER_DATABASE;
        xml                 = DEFAULT_XML;
        web_mgt             = DEFAULT_WEB_MGT;
    }

    /**
     * Creates a Restrict object with values matching the input Restrict object.
     */
    public Restrict(Restrict r)
    {
        // Copies all nine fields; a new field has to be added here and in the default constructor
        // as well. r must not be null.
        console             = r.console;
        ftp                 = r.ftp;
        secure_xml          = r.secure_xml; 
        snmp                = r.snmp;
        ssh                 = r.ssh;
        telnet              = r.telnet;
        user_database       = r.user_database;
        xml                 = r.xml;
        web_mgt             = r.web_mgt;
    }
    
    /**
     * Returns the value for console.
     * 
     * @return boolean - the console setting
     */
    public boolean isConsole()
    {
        return console;
    }
    
    /**
     * Sets the value for console.
     * 
     * @param boolean - the console setting
     */
    public void setConsole(boolean console)
    {
        this.console = console;
    }
    
    /**
     * Returns the value for ftp.
     * 
     * @return boolean - true if ftp access is restricted
     */
    public boolean isFtp()
    {
        return ftp;
    }
    
    /**
     * Sets the value for ftp.
     * 
     * @param boolean - true it ftp access is restricted
     */
    public void setFtp(boolean ftp)
    {
        this.ftp = ftp;
    }

    /**
     * Returns the value for secure-xml.
     * 
     * @return boolean - true it secure-xml access is restricted
     */
    public boolean  isSecurexml()
    {
        return secure_xml;
    }
    
    /**
     * Sets the value for secure-xml.
     * 
     * @param boolean - true it secure-xml access is restricted
     */
    public void setSecurexml(boolean secure_xmlValue)
    {
        this.secure_xml = secure_xmlValue;
    }
    
    /**
     * Returns the value for snmp.
     * 
     * @return boolean - true it snmp access is restricted
     */
    public boolean isSnmp()
    {
        return snmp;
    }
    
    /**
     * Sets the value for snmp.
     * 
     * @param boolean - true it snmp access is restricted
     */
    public void setSnmp(boolean snmp)
    {
        this.snmp = snmp;
    }
 
    /**
     * Returns the value for ssh.
     * 
     * @return boolean - true it ssh access is restricted
     */
    public boolean isSsh()
    {
        return ssh;
    }
    
    /**
     * Sets the value for ssh.
     * 
     * @param boolean - true it ssh access is restricted
     */
    public void setSsh(boolean ssh)
    {
        this.ssh = ssh;
    }
    
    /**
     * Returns the boolean for telnet.
     * 
     * @return boolean -  true if telnet access is restricted
     */
    public boolean isTelnet()
    {
        return telnet;
    }
    
    /**
     * Sets the value for telnet.
     * 
     * @param boolean - true it telnet access is restricted
     */
    public void setTelnet(boolean telnet)
    {
        this.telnet = telnet;
    }
    
    /**
     * Returns the value for user-database.
     * 
     * @return boolean - true it user-database access is restricted
     */
    public boolean isUserDatabase()
    {
        return user_database;
    }
    
    /**
     * Sets the value for user-database.
     * 
     * @param boolean - true it user-database access is restricted
     */
    public void setUserDatabase(boolean user_database)
    {
        this.user_database = user_database;
    }
    
    /**
     * Returns the value for web-mgt.
     * 
     * @return boolean - true it web-mgt access is restricted
     */
    public boolean isWebMgt()
    {
        return web_mgt;
    }
    
    /**
     * Sets the value for web-mgt.
     * 
     * @param boolean - true it web-mgt is restricted
     */
    public void setWebMgt(boolean web_mgt)
    {
        this.web_mgt = web_mgt;
    }

    /**
     * Returns the value for xml.
     * 
     * @return boolean - true it xml access is restricted
     */
    public boolean  isXml()
    {
        return xml;
    }
    
    /**
     * Sets the value for xml.
     * 
     * @param boolean - true it xml access is restricted
     */
    public void setXml(boolean xmlValue)
    {
        this.xml=xmlValue;
    }

    /**
     * Sets xml and secure-xml together; both may not be enabled at once.
     */
    public void setXmlAndSecureXml(boolean xmlValue, boolean secureXmlValue) throws DiceException
    {
        // A request to enable both is refused before any field changes.
        if (xmlValue == ENABLE && secureXmlValue == ENABLE)
            throw new DiceException("Cannot configure both xml and secure-Xml");
            
        // The side being turned off is cleared first, which lets a switch pass the checks below.
        // Example: with xml enabled and secure-xml disabled, calling (false, true) ends with xml
        // disabled and secure-xml enabled.
        if (xmlValue == DISABLE)
            xml = xmlValue;
            
        if (secureXmlValue == DISABLE)
            secure_xml = secureXmlValue;
            
        if (xml == ENABLE && secureXmlValue == ENABLE)
            throw new DiceException("Cannot enable secure-xml unless xml is restricted.");
            
        if (secure_xml == ENABLE && xmlValue == ENABLE)
            throw new DiceException("Connot enable xml unless secure-xml is restricted.");
            
        xml = xmlValue;
        secure_xml = secureXmlValue;
    }
    /**
     * Returns a deep clone of restrict object.
     * 
     * @return A Restrict, or null if cloning fails
     */
    public Restrict cloneRestrict()
    {
        // Any cloning failure is swallowed; callers must handle null.
        Restrict clonedRestrict = null;
        try
        {
            clonedRestrict = (Restrict) Cloner.deepClone(this);
        } 
        catch (java.lang.Exception e)
        {
            clonedRestrict = null;
        }
        return clonedRestrict;
    }
    
    /**
     * Compares this Restrict object to the given Restrict object and generates
     * a list of commands for the differences.
     * 
     * @param current - Restrict to compare the differences against.
     * @return A list of commands if there are differences, null otherwise.
     */
    public Vector generateRestrictCmds(Restrict current)
    {
        // Each mode that differs from current gets one "restrict" command naming its access type.
        // The value in current picks the action: ENABLE gives 2, DISABLE gives 1. Returns null,
        // not an empty list, when nothing differs.
        CmdValues cmd = null;
        Vector cmds = new Vector();
        
        // for console
        if(this.console != current.console)
        {
            cmd = new CmdValues("restrict");
            cmd.addValue("accessType", "console");
            if(current.console == Restrict.ENABLE)
                cmd.setAction(2);
            else
                cmd.setAction(1);          
            cmds.addElement(cmd);
        }
        
        // for ftp
        if(this.ftp != current.ftp)
        {
            cmd = new CmdValues("restrict");
            cmd.addValue("accessType", "ftp");
            if(current.ftp == Restrict.ENABLE)
                cmd.setAction(2);
            else
                cmd.setAction(1);          
            cmds.addElement(cmd);
        }
        
        // xml and secure-xml are diffed together. The side being turned off is queued before the
        // side being turned on, so the list never enables one while the other is still enabled.
        if(this.secure_xml != current.secure_xml || this.xml != current.xml)
        {
            // secure-xml set in current: handle xml first, then secure-xml
            if ( current.secure_xml == Restrict.ENABLE )
            {
                if ( this.xml != current.xml)
                {
                    // disable the xml interface
                    CmdValues noCmd = new CmdValues ("restrict");
                    noCmd.addValue("accessType", "xml");
                    noCmd.setAction(1);
                    cmds.addElement(noCmd);
                }
                
                // enable the secure-xml
                cmd = new CmdValues ("restrict");
                cmd.addValue("accessType", "secure-xml");
                cmd.setAction(2);
                cmds.addElement(cmd);                
            }
            else if ( current.xml == Restrict.ENABLE )
            {
                if ( this.secure_xml != current.secure_xml)
                {
                    // disable secure-xml
                    CmdValues noCmd = new CmdValues ("restrict");
                    noCmd.addValue("accessType", "secure-xml");
                    noCmd.setAction(1);
                    cmds.addElement(noCmd);
                }
                
                // enable xml
                cmd = new CmdValues("restrict");
                cmd.addValue("accessType", "xml");
                cmd.setAction(2);
                cmds.addElement(cmd); 
            }
            else
            {
                // Neither is enabled in current, so each side that changed only gets a disable.
                if ( this.secure_xml != current.secure_xml)
                {
                    // disable secure-xml
                    cmd = new CmdValues("restrict");
                    cmd.addValue("accessType", "secure-xml");
                    cmd.setAction(1);
                    cmds.addElement(cmd);                    
                }
                
                if ( this.xml != current.xml)
                {
                    // disable xml    
                    cmd = new CmdValues("restrict");
                    cmd.addValue("accessType", "xml");
                    cmd.setAction(1);
                    cmds.addElement(cmd); 
                }
                
            }
        }
        
        // for snmp   
        if(this.snmp != current.snmp)
        {
            cmd = new CmdValues("restrict");
            cmd.addValue("accessType", "snmp");
            if(current.snmp == Restrict.ENABLE)
                cmd.setAction(2);
            else
                cmd.setAction(1);          
            cmds.addElement(cmd);
        }

        // for ssh
        if(this.ssh != current.ssh)
        {
            cmd = new CmdValues("restrict");
            cmd.addValue("accessType", "ssh");
            if(current.ssh == Restrict.ENABLE)
                cmd.setAction(2);
            else
                cmd.setAction(1);          
            cmds.addElement(cmd);
        }

        // for telnet
        if(this.telnet != current.telnet)
        {
            cmd = new CmdValues("restrict");
            cmd.addValue("accessType", "telnet");
            if(current.telnet == Restrict.ENABLE)
                cmd.setAction(2);
            else
                cmd.setAction(1);          
            cmds.addElement(cmd);
        }        
        
        // for user-database
        if(this.user_database != current.user_database)
        {
            cmd = new CmdValues("restrict");
            cmd.addValue("accessType", "user-database");
            if(current.user_database == Restrict.ENABLE)
                cmd.setAction(2);
            else
                cmd.setAction(1);          
            cmds.addElement(cmd);
        }   
        
        // for web-mgt
        if(this.web_mgt != current.web_mgt)
        {
            cmd = new CmdValues("restrict");
            // The access type is spelled "web-mgmt", unlike the field name.
            cmd.addValue("accessType", "web-mgmt");
            if(current.web_mgt == Restrict.ENABLE)
                cmd.setAction(2);
            else
                cmd.setAction(1);          
            cmds.addElement(cmd);
        } 
                        
        if (cmds.size() > 0)
            return cmds;

        else
            return null;       
    } // end of generateRestrictCmds(Restrict current)

    /**
     *
     *  access:       read-write
     *  default:      enable
     *  description:  This attribute is used to enable/disable the restriction for the 
     *                console mode.
     */

    boolean console;
    
    /**
     *
     *  access:       read-write
     *  default:      enable
     *  description:  This attribute is used to enable/disable the restriction for ftp 
     *                (File Transfer Protocol).
     */
    
    boolean ftp;
    
    /**
     *
     *  access:       read-write
     *  default:      disable
     *  description:  This attribute is used to enable/disable the restriction for secure-xml
     */

    boolean secure_xml;
    
    /**
     *
     *  access:       read-write
     *  default:      enable
     *  description:  This attribute is used to enable/disable the restriction for snmp (Simple 
     *                Network Management Protocol).
     */
    
    boolean snmp;
    
    /**
     *
     *  access:       read-write
     *  default:      enable
     *  description:  This attribute is used to enable/disable the restriction for ssh (Secure 
     *                Shell) access.
     */
    
    boolean ssh;

    /**
     *
     *  access:       read-write
     *  default:      enable
     *  description:  This attribute is used to enable/disable the restriction for telnet.
     */
    
    boolean telnet;
    
    /**
     *
     *  access:       read-write
     *  default:      enable
     *  description:  This attribute is used to enable/disable the restriction for the local 
     *                user database.
     */
    
    boolean user_database;
    
    /**
     *
     *  access:       read-write
     *  default:      disable
     *  description:  This attribute is used to enable/disable the restriction for xml.
     */
    
    boolean xml;
    
    /**
     *
     *  access:       read-write
     *  default:      disable
     *  description:  This attribute is used to enable/disable the restriction for web-mgmt.
     */
    
    boolean web_mgt;
        
} // End of Restrict
