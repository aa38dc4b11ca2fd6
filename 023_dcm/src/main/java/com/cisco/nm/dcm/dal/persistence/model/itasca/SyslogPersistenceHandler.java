/*
 * Copies syslog configuration between an in-memory device data model held by the DiceContainer and
 * the persistent domain objects attached to the persister's current Virtualcontext. On save,
 * toPOJOSyslog reads the AbstractSyslogModel's syslog and builds a Syslog with Loghost, Logmessage
 * and Logratelimit children, each pointing back to its parent, and saveSyslogModel puts that
 * Syslog on the context. On preLoad, populateCvdmFromDB takes the one Syslog stored on the
 * context, converts it with pojo2cvdm and installs it in the SyslogModel. Numeric model fields use
 * -1 for unset; when saving they become an empty string, and when loading a null value becomes -1.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Loghost;
import com.cisco.nm.dcm.domain.Logmessage;
import com.cisco.nm.dcm.domain.Logratelimit;
import com.cisco.nm.dcm.domain.Syslog;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.AbstractSyslogModel;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogDeviceIdType;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogHost;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogMessage;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.LogRateLimit;
import com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.cli.SyslogModel;
import com.cisco.nm.util.IPAddress;

import java.util.HashSet;
import java.util.Set;

/**
 * The dc and persister fields used throughout are not declared here and come from the supertypes;
 * both conversion directions do nothing unless the persister's context yields a Virtualcontext.
 */
public class SyslogPersistenceHandler extends BasePersistenceHandler implements ItascaIntf {
    static Logger logger = Logger.getLogger(SyslogPersistenceHandler.class);

    /**
     * Passes the container and persister to the base class, which holds them for the methods
     * below.
     */
    public SyslogPersistenceHandler(DiceContainer dc, Persister persister) {
        super(dc, persister);
    }

    /**
     * Fills the in-memory model from the stored context before a load. Any problem
     * populateCvdmFromDB finds is only logged, so this returns normally even when nothing was
     * copied.
     */
    @Override
    public void preLoad() throws Exception {
        logger.debug("preLoad is called");
        populateCvdmFromDB();
    }

    /**
     * Only logs; all conversion work happens in save.
     */
    @Override
    public void preSave() throws Exception {
        logger.debug("preSave()");
    }

    /**
     * Overwrites the context's stored syslog with one built from the current model, or leaves it
     * untouched when the context or model is missing.
     */
    @Override
    public void save() throws Exception {
        logger.debug("save");
        saveSyslogModel();
    }

    /**
     * Each call replaces the context's Syslog set contents with a freshly built Syslog and links
     * both sides of the relation. The Syslog's back reference to the context is set after it is added.
     */
    private void saveSyslogModel() {
        // Both early returns, for a missing context here and a missing model below, happen before
        // clear, so the stored set keeps its old contents.
        Virtualcontext vc = persister.getContext().getVirtualContext();
        if (vc == null) {
            logger.error("can not get Virtualcontext from DBContext");
            return;
        }
        // Creating the set when it is absent lets the clear and add below run without a null
        // check.
        if (vc.getSyslogs() == null)
            vc.setSyslogs(new HashSet<Syslog>());

        Syslog pojosys = this.toPOJOSyslog();
        if (pojosys == null)
            return;
        // Clearing first leaves exactly one Syslog on the context, which populateCvdmFromDB needs:
        // it rejects a set whose size is not 1.
        vc.getSyslogs().clear();
        vc.getSyslogs().add(pojosys);
        pojosys.setVcid(vc);
    }
    
    /**
     * Builds a detached Syslog from the model's syslog, returning null only when the container has
     * no AbstractSyslogModel.
     */
    private Syslog toPOJOSyslog() {
        AbstractSyslogModel abstractSyslogModel = (AbstractSyslogModel) (Object) dc.getDataModel(AbstractSyslogModel.class);
        if (abstractSyslogModel == null) {
            logger.error("AbstractSyslogModel from DiceContainer is null");
            return null;
        }
        com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog cvdmSyslog = abstractSyslogModel._syslog;
        Syslog pojoSyslog = new Syslog();
        // A value of -1 means unset and is passed to the setter as an empty string; any other
        // value, e.g. 20, is passed as Integer 20. The same rule repeats for each numeric field
        // down to queue.
        if (cvdmSyslog._facility == -1)
            pojoSyslog.setFacility("");
        else
            pojoSyslog.setFacility(new Integer(cvdmSyslog._facility));
        
        if (cvdmSyslog._buffered == -1)
            pojoSyslog.setBuffered("");
        else
            pojoSyslog.setBuffered(new Integer(cvdmSyslog._buffered));

        if (cvdmSyslog._console == -1)
            pojoSyslog.setConsole("");
        else
            pojoSyslog.setConsole(new Integer(cvdmSyslog._console));

        if (cvdmSyslog._history == -1)
            pojoSyslog.setHistory("");
        else
            pojoSyslog.setHistory(new Integer(cvdmSyslog._history));

        if (cvdmSyslog._monitor == -1)
            pojoSyslog.setMonitor("");
        else
            pojoSyslog.setMonitor(new Integer(cvdmSyslog._monitor));

        if (cvdmSyslog._persistent == -1) 
            pojoSyslog.setPersistent("");
        else
            pojoSyslog.setPersistent(new Integer(cvdmSyslog._persistent));

        if (cvdmSyslog._trap == -1)
            pojoSyslog.setTrap("");
        else
            pojoSyslog.setTrap(new Integer(cvdmSyslog._trap));

        if (cvdmSyslog._supervisor == -1)
            pojoSyslog.setSupervisor("");
        else
            pojoSyslog.setSupervisor(new Integer(cvdmSyslog._supervisor));

        if (cvdmSyslog._queue == -1)
            pojoSyslog.setQueue("");
        else
            pojoSyslog.setQueue(new Integer(cvdmSyslog._queue));

        // The model's booleans are primitives with no unset marker, so each is boxed as it stands.
        pojoSyslog.setEnable(new Boolean(cvdmSyslog._enable));
        pojoSyslog.setTimestamp(new Boolean(cvdmSyslog._timestamp));
        pojoSyslog.setStandby(new Boolean(cvdmSyslog._standby));
        pojoSyslog.setTcpqueuefull(new Boolean(cvdmSyslog._tcpQueueFull));
        pojoSyslog.setRatelimitreached(new Boolean(cvdmSyslog._rateLimitReached));
        pojoSyslog.setCpbufferfull(new Boolean(cvdmSyslog._cpBufferFull));
        pojoSyslog.setFastpath(new Boolean(cvdmSyslog._fastPath));
        
        // A null type and UNKNOWN both persist as the text UNKNOWN. A constant matching none of
        // these branches sets nothing, leaving whatever new Syslog() holds.
        if (cvdmSyslog._logDeviceIdType == null)
            pojoSyslog.setLogdeviceidtype("UNKNOWN");
        else if (cvdmSyslog._logDeviceIdType.equals(LogDeviceIdType.UNKNOWN))
            pojoSyslog.setLogdeviceidtype("UNKNOWN");
        else if (cvdmSyslog._logDeviceIdType.equals(LogDeviceIdType.CONTEXT_NAME))
            pojoSyslog.setLogdeviceidtype("CONTEXT_NAME");
        else if (cvdmSyslog._logDeviceIdType.equals(LogDeviceIdType.HOST_NAME))
            pojoSyslog.setLogdeviceidtype("HOST_NAME");
        else if (cvdmSyslog._logDeviceIdType.equals(LogDeviceIdType.IP_ADDRESS))
            pojoSyslog.setLogdeviceidtype("IP_ADDRESS");
        else if (cvdmSyslog._logDeviceIdType.equals(LogDeviceIdType.STRING_VALUE))
            pojoSyslog.setLogdeviceidtype("STRING_VALUE");
        
        pojoSyslog.setLogdeviceidinterfacename(cvdmSyslog._logDeviceIdInterfaceName);
        pojoSyslog.setLogdeviceidstringvalue(cvdmSyslog._logDeviceIdStringValue);

        // Makes sure a set exists whether or not the Syslog constructor provides one, so the add
        // calls below cannot meet null.
        if (pojoSyslog.getLoghosts() == null)
            pojoSyslog.setLoghosts(new HashSet<Loghost>());
        // Null slots in the array are skipped. Each converted host gets its back reference to
        // pojoSyslog before it is added to the parent's set, so both sides of the relation are
        // linked.
        LogHost[] logHosts = cvdmSyslog._logHostList.toArray();
        for (int i = 0; i < logHosts.length; i++) {
            LogHost logHost = logHosts[i];
            if (logHost != null) {
                Loghost pojoLoghost = toPOJOLoghost(logHost);
                pojoLoghost.setSyslogid(pojoSyslog);
                pojoSyslog.getLoghosts().add(pojoLoghost);
            }
        }

        if (pojoSyslog.getLogmessages() == null)
            pojoSyslog.setLogmessages(new HashSet<Logmessage>());
        // Same pattern as the hosts: skip null entries, convert, link the child to pojoSyslog,
        // then add.
        LogMessage[] logMessages = cvdmSyslog._logMessageList.toArray();
        for (int i = 0; i < logMessages.length; i++) {
            LogMessage logMessage = logMessages[i];
            if (logMessage != null) {
                Logmessage pojoLogMessage = toPOJOLogMessage(logMessage);
                pojoLogMessage.setSyslogid(pojoSyslog);
                pojoSyslog.getLogmessages().add(pojoLogMessage);
            }
        }

        if (pojoSyslog.getLogratelimits() == null)
            pojoSyslog.setLogratelimits(new HashSet<Logratelimit>());
        // Rate limits follow the same skip, convert, link and add steps as hosts and messages.
        LogRateLimit[] logRateLimits = cvdmSyslog._logRateLimitList.toArray();
        for (int i = 0; i < logRateLimits.length; i++) {
            if (logRateLimits[i] != null) {
                Logratelimit pojoLogRateLimit = toPOJOLogRateLimit(logRateLimits[i]);
                pojoLogRateLimit.setSyslogid(pojoSyslog);
                pojoSyslog.getLogratelimits().add(pojoLogRateLimit);
            }
        }
        
        return pojoSyslog;
    }

    /**
     * String concatenation stores the address as its toString text, so a null address becomes the
     * word null.
     */
    private Loghost toPOJOLoghost(LogHost logHost) {
        Loghost pojo = new Loghost();
        pojo.setIpaddress(logHost._ipAddress + "");
        // A missing emblem is stored as an empty string; pojo2cvdm turns an empty emblem back into
        // null.
        if (logHost._emblem != null)
            pojo.setEmblem(logHost._emblem);
        else
            pojo.setEmblem("");
        // protocolPort is split on the slash, e.g. "TCP/1470" gives TCP and 1470. Any other shape,
        // such as a null value, "TCP/" (split drops the trailing empty part) or extra slashes,
        // sets neither protocol nor port.
        String[] pp = logHost._protocolPort != null ? logHost._protocolPort.split("/") : new String[0];
        if (pp.length == 2) {
            pojo.setProtocol(pp[0]);
            pojo.setProtocolport(pp[1]);
            // defaultudp is written only for TCP hosts, compared without regard to case; for other
            // protocols it stays as new Loghost() leaves it.
            if (pp[0] != null && pp[0].equalsIgnoreCase("TCP")) {
                if (logHost._defaultUDP)
                    pojo.setDefaultudp(new Boolean(true));
                else
                    pojo.setDefaultudp(new Boolean(false));
            }
        }
        
        return pojo;
    }

    /**
     * The message id is copied as it stands, a level of -1 becomes an empty string, and enable
     * becomes one of the two shared Boolean constants.
     */
    private Logmessage toPOJOLogMessage(LogMessage logMessage) {
        Logmessage pojo = new Logmessage();
        pojo.setMessageid(logMessage._messageId);
        if (logMessage._messageLogLevel == -1)
            pojo.setLoglevel("");
        else
            pojo.setLoglevel(new Integer(logMessage._messageLogLevel));
        
        if (logMessage._enable)
            pojo.setEnable(Boolean.TRUE);
        else
            pojo.setEnable(Boolean.FALSE);
        
        return pojo;
    }

    /**
     * Rate, interval, level and message each use -1 for unset and become an empty string; type is
     * copied unchanged and unlimited becomes a shared Boolean constant.
     */
    private Logratelimit toPOJOLogRateLimit(LogRateLimit logRateLimit) {
        Logratelimit pojo = new Logratelimit();
        if (logRateLimit._rate == -1)
            pojo.setRate("");
        else
            pojo.setRate(new Integer(logRateLimit._rate));

        if (logRateLimit._timeInterval == -1)
            pojo.setTimeinterval("");
        else
            pojo.setTimeinterval(new Integer(logRateLimit._timeInterval));
        
        if (logRateLimit._level == -1)
            pojo.setLevel("");
        else
            pojo.setLevel(new Integer(logRateLimit._level));
        
        if (logRateLimit._message == -1) 
            pojo.setMessage("");
        else
            pojo.setMessage(new Integer(logRateLimit._message));
        
        pojo.setType(logRateLimit._type);
        if (logRateLimit._unlimited)
            pojo.setUnlimited(Boolean.TRUE);
        else
            pojo.setUnlimited(Boolean.FALSE);
        
        return pojo;
    }

    /**
     * Each failed check below logs and returns, leaving the SyslogModel's syslog as it was.
     */
    private void populateCvdmFromDB() {
        if (dc == null) {
            logger.error("DiceContainer is null");
            return;
        }
        SyslogModel syslogModel = (SyslogModel) (Object) dc.getDataModel(SyslogModel.class);
        if (syslogModel == null) {
            logger.error("SyslogModel from DiceContainer is null");
            return;
        }
        Virtualcontext vc = persister.getContext().getVirtualContext();
        if (vc == null) {
            logger.error("can not get Virtualcontext from DBContext");
            return;
        }
        Set syslogs = vc.getSyslogs();
        if (syslogs == null) {
            logger.error("vc.getSyslogs() returns null");
            return;
        }
        // Exactly one stored Syslog is accepted; zero or several are rejected, matching
        // saveSyslogModel, which always stores one.
        Object[] syslogsArr = syslogs.toArray();
        logger.error("Lenght of syslogArr is:" + syslogsArr.length);
        if (syslogsArr.length != 1) {
            logger.error("syslogs Array length is not equals 1. it should be one");
            return;
        }
        Syslog pojoSyslog = (Syslog)syslogsArr[0];
        com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog cvdmSyslog = this.pojo2cvdm(pojoSyslog);
        // Writes through syslogModel._abstractSyslogModel, whereas toPOJOSyslog reads the
        // AbstractSyslogModel fetched directly from the container; the two come from separate
        // lookups.
        syslogModel._abstractSyslogModel._syslog = cvdmSyslog;
    }
    
    /**
     * Reverses toPOJOSyslog, building a new model syslog where null numbers become -1 and null
     * booleans become false.
     */
    com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog pojo2cvdm(Syslog pojo) {

        com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog cvdm = new com.cisco.nm.dice.pkgs.itascamgr.dm.syslog.Syslog();
        if (pojo == null)
            logger.error("POJO is null");
        if (cvdm == null)
            logger.error("cvdm object is null");
        
        // The boxed Integer from the getter is unboxed on assignment, e.g. a stored 6 becomes 6,
        // while null becomes -1; every numeric field down to queue follows this.
        if (pojo.getFacility() == null) {
            cvdm._facility = -1;
        } else {
            cvdm._facility = pojo.getFacility();
        }

        if (pojo.getBuffered() == null) {
            cvdm._buffered = -1;
        } else {
            cvdm._buffered = pojo.getBuffered();
        }

        if (pojo.getConsole() == null) {
            cvdm._console = -1;
        } else {
            cvdm._console = pojo.getConsole();
        }
        
        if (pojo.getHistory() == null) {
            cvdm._history = -1;
        } else {
            cvdm._history = pojo.getHistory();
        }
        
        if (pojo.getMonitor() == null) {
            cvdm._monitor = -1;
        } else {
            cvdm._monitor = pojo.getMonitor();
        }

        if (pojo.getPersistent() == null) {
            cvdm._persistent = -1;
        } else {
            cvdm._persistent = pojo.getPersistent();
        }
        
        if (pojo.getTrap() == null) {
            cvdm._trap = -1;
        } else {
            cvdm._trap = pojo.getTrap();
        }
        
        if (pojo.getSupervisor() == null) {
            cvdm._supervisor= -1;
        } else {
            cvdm._supervisor = pojo.getSupervisor();
        }
        
        if (pojo.getQueue() == null) {
            cvdm._queue = -1;
        } else {
            cvdm._queue = pojo.getQueue();
        }
        
        // A Boolean with no value maps to false; the same holds for each flag down to fastPath.
        if (pojo.isEnable() == null) {
            cvdm._enable = false;
        } else {
            cvdm._enable = pojo.isEnable();
        }

        if (pojo.isTimestamp() == null) {
            cvdm._timestamp = false;
        } else {
            cvdm._timestamp = pojo.isTimestamp();
        }
        
        if (pojo.isStandby() == null) {
            cvdm._standby = false;
        } else {
            cvdm._standby = pojo.isStandby();
        }
        
        if (pojo.isTcpqueuefull() == null) {
            cvdm._tcpQueueFull = false;
        } else {
            cvdm._tcpQueueFull = pojo.isTcpqueuefull();
        }

        if (pojo.isRatelimitreached() == null) {
            cvdm._rateLimitReached = false;
        } else {
            cvdm._rateLimitReached = pojo.isRatelimitreached();
        }
        
        if (pojo.isCpbufferfull() == null) {
            cvdm._cpBufferFull = false;
        } else {
            cvdm._cpBufferFull = pojo.isCpbufferfull();
        }
        
        if (pojo.isFastpath() == null) {
            cvdm._fastPath = false;
        } else {
            cvdm._fastPath = pojo.isFastpath();
        }
        
        // Null maps to UNKNOWN. Text matching none of the five names sets nothing, leaving the
        // value the new model syslog starts with.
        if (pojo.getLogdeviceidtype() == null)
            cvdm._logDeviceIdType = LogDeviceIdType.UNKNOWN;
        else if (pojo.getLogdeviceidtype().equals("CONTEXT_NAME"))
            cvdm._logDeviceIdType = LogDeviceIdType.CONTEXT_NAME;
        else if (pojo.getLogdeviceidtype().equals("HOST_NAME"))
            cvdm._logDeviceIdType = LogDeviceIdType.HOST_NAME;
        else if (pojo.getLogdeviceidtype().equals("IP_ADDRESS"))
            cvdm._logDeviceIdType = LogDeviceIdType.IP_ADDRESS;
        else if (pojo.getLogdeviceidtype().equals("STRING_VALUE"))
            cvdm._logDeviceIdType = LogDeviceIdType.STRING_VALUE;
        else if (pojo.getLogdeviceidtype().equals("UNKNOWN"))
            cvdm._logDeviceIdType = LogDeviceIdType.UNKNOWN;
            
        cvdm._logDeviceIdInterfaceName = pojo.getLogdeviceidinterfacename();
        
        cvdm._logDeviceIdStringValue = pojo.getLogdeviceidstringvalue();
        
        // Children are converted in the order each set's toArray returns them, so list order
        // follows the stored set's iteration order.
        Set tmpSet;
        Object[] tmpObjs;
        
        tmpSet = pojo.getLogmessages();
        tmpObjs = tmpSet.toArray();
        for (int i = 0; i < tmpObjs.length; i++) {
            Logmessage pojoLogMessage= (Logmessage)tmpObjs[i];
            // The message id goes into the constructor; a null level becomes -1, and a null enable
            // leaves _enable as the constructor set it.
            LogMessage cvdmLogMsg = new LogMessage(pojoLogMessage.getMessageid());
            if (pojoLogMessage.getLoglevel() != null)
                cvdmLogMsg._messageLogLevel = pojoLogMessage.getLoglevel();
            else
                cvdmLogMsg._messageLogLevel = -1;
            if (pojoLogMessage.isEnable() != null)
                cvdmLogMsg._enable = pojoLogMessage.isEnable();
            cvdm._logMessageList.add(cvdmLogMsg);
        }

        tmpSet = pojo.getLogratelimits();
        tmpObjs = tmpSet.toArray();
        for (int i = 0; i < tmpObjs.length; i++) {
            Logratelimit pojolimit = (Logratelimit)tmpObjs[i];
            LogRateLimit cvdmLimit = new LogRateLimit();
            if (pojolimit.getRate() == null)
                cvdmLimit._rate = -1;
            else 
                cvdmLimit._rate = pojolimit.getRate();
            if (pojolimit.getTimeinterval() == null)
                cvdmLimit._timeInterval = -1;
            else 
                cvdmLimit._timeInterval = pojolimit.getTimeinterval();
            if (pojolimit.getLevel() == null)
                cvdmLimit._level = -1;
            else
                cvdmLimit._level = pojolimit.getLevel();
            if (pojolimit.getMessage() == null)
                cvdmLimit._message = -1;
            else
                cvdmLimit._message = pojolimit.getMessage();
            cvdmLimit._type = pojolimit.getType();
            // A null unlimited flag leaves the value set by the LogRateLimit constructor.
            if (pojolimit.isUnlimited() != null)
                cvdmLimit._unlimited = pojolimit.isUnlimited();
            cvdm._logRateLimitList.add(cvdmLimit);
        }
        
        tmpSet = pojo.getLoghosts();
        tmpObjs = tmpSet.toArray();
        for (int i = 0; i < tmpObjs.length; i++) {
            Loghost pojohost = (Loghost)tmpObjs[i];
            LogHost cvdmHost = new LogHost();
            // Parses the stored address text back into an IPAddress.
            cvdmHost._ipAddress = new IPAddress(pojohost.getIpaddress());
            
            String emblem = pojohost.getEmblem();
            // An empty emblem, as toPOJOLoghost writes for a missing one, becomes null again.
            if (emblem != null && emblem.length() != 0) 
                cvdmHost._emblem = emblem;
            else
                cvdmHost._emblem = null;
            
            String protocol = pojohost.getProtocol();
            // Mirrors toPOJOLoghost: defaultUDP is set only for a TCP protocol, compared without
            // regard to case.
            if (protocol != null && protocol.equalsIgnoreCase("tcp")) {
                if (pojohost.isDefaultudp())
                    cvdmHost._defaultUDP = true;
                else
                    cvdmHost._defaultUDP = false;
            }
            
            String port = pojohost.getProtocolport();
            // Protocol and port are joined back only when both are non-empty, e.g. tcp and 1470
            // give "tcp/1470"; otherwise _protocolPort is null.
            if (protocol != null && protocol.length() != 0 && port != null && port.length() != 0) {
                StringBuffer sb = new StringBuffer();
                sb.append(protocol);
                sb.append("/");
                sb.append(port);
                cvdmHost._protocolPort = sb.toString();
            } else
                cvdmHost._protocolPort = null;
            
            cvdm._logHostList.add(cvdmHost);
        }
        
        return cvdm;
    }
}
