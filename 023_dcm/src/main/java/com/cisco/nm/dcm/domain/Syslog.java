/*
 * Holds the logging settings of one Virtualcontext as a bean. It has nine Integer settings, seven
 * Boolean switches and three strings that describe how the device identifies itself in logs. It
 * also holds three raw Sets of related message, rate-limit and host records. Unlike Sticky and
 * Staticvlan, it does not implement PojoIf and has no natural-key method, so Id is its only key.
 * Each Integer, Long and Boolean field has a String setter that parses through PojoUtil and
 * forwards to the typed setter, so both paths store into the same field.
 */
package com.cisco.nm.dcm.domain;

import java.io.Serializable;
import java.util.Set;

/* Represents a Syslog in the configuration DB of the application */

public class Syslog implements Serializable {

    private Long Id;
    /**
     * The Integer settings are nullable wrappers; an unset one reads as null, not 0.
     */
    private Integer Facility;
    private Integer Buffered;
    private Integer Console;
    private Integer History;
    private Integer Monitor;
    private Integer Persistent;
    private Integer Trap;
    private Integer Supervisor;
    private Integer Queue;
    /**
     * The Boolean switches are wrappers as well. Their is-getters return null when a switch was
     * never set, and unboxing that value throws NullPointerException.
     */
    private Boolean Enable;
    private Boolean Timestamp;
    private Boolean Standby;
    private Boolean Tcpqueuefull;
    private Boolean Ratelimitreached;
    private Boolean Cpbufferfull;
    private Boolean Fastpath;
    /**
     * The three Logdeviceid strings are stored independently; nothing here ties the interface name
     * or the string value to the chosen type.
     */
    private String Logdeviceidtype;
    private String Logdeviceidinterfacename;
    private String Logdeviceidstringvalue;

    // Associations
    private Virtualcontext Vcid;
    /**
     * Raw Sets, so their element types are not checked. The getters return the stored objects
     * themselves.
     */
    private Set Logmessages;
    private Set Logratelimits;
    private Set Loghosts;

    /** default constructor */
    public Syslog() {
    }

    /** constructor with id */
    public Syslog(Long Id) {
        this.Id = Id;
    }

    public Long getId() {
        return this.Id;
    }

    /**
     * Converts with PojoUtil.strToLong and stores through the Long overload. A bare null literal
     * matches both overloads and does not compile.
     */
    public void setId(String Id) {
        setId(PojoUtil.strToLong(Id));
    }

    public void setId(Long Id) {
        this.Id = Id;
    }

    public Integer getFacility() {
        return this.Facility;
    }

    /**
     * Parses with PojoUtil.strToInteger, then stores through the Integer overload. All eight other
     * Integer settings below follow this pattern.
     */
    public void setFacility(String Facility) {
        setFacility(PojoUtil.strToInteger(Facility));
    }

    public void setFacility(Integer Facility) {
        this.Facility = Facility;
    }

    public Integer getBuffered() {
        return this.Buffered;
    }

    public void setBuffered(String Buffered) {
        setBuffered(PojoUtil.strToInteger(Buffered));
    }

    public void setBuffered(Integer Buffered) {
        this.Buffered = Buffered;
    }

    public Integer getConsole() {
        return this.Console;
    }

    public void setConsole(String Console) {
        setConsole(PojoUtil.strToInteger(Console));
    }

    public void setConsole(Integer Console) {
        this.Console = Console;
    }

    public Integer getHistory() {
        return this.History;
    }

    public void setHistory(String History) {
        setHistory(PojoUtil.strToInteger(History));
    }

    public void setHistory(Integer History) {
        this.History = History;
    }

    public Integer getMonitor() {
        return this.Monitor;
    }

    public void setMonitor(String Monitor) {
        setMonitor(PojoUtil.strToInteger(Monitor));
    }

    public void setMonitor(Integer Monitor) {
        this.Monitor = Monitor;
    }

    public Integer getPersistent() {
        return this.Persistent;
    }

    public void setPersistent(String Persistent) {
        setPersistent(PojoUtil.strToInteger(Persistent));
    }

    public void setPersistent(Integer Persistent) {
        this.Persistent = Persistent;
    }

    public Integer getTrap() {
        return this.Trap;
    }

    public void setTrap(String Trap) {
        setTrap(PojoUtil.strToInteger(Trap));
    }

    public void setTrap(Integer Trap) {
        this.Trap = Trap;
    }

    public Integer getSupervisor() {
        return this.Supervisor;
    }

    public void setSupervisor(String Supervisor) {
        setSupervisor(PojoUtil.strToInteger(Supervisor));
    }

    public void setSupervisor(Integer Supervisor) {
        this.Supervisor = Supervisor;
    }

    public Integer getQueue() {
        return this.Queue;
    }

    public void setQueue(String Queue) {
        setQueue(PojoUtil.strToInteger(Queue));
    }

    public void setQueue(Integer Queue) {
        this.Queue = Queue;
    }

    public Boolean isEnable() {
        return this.Enable;
    }

    /**
     * Converts with PojoUtil.strToBoolean and forwards to the Boolean overload. The other six flag
     * setters repeat this.
     */
    public void setEnable(String Enable) {
        setEnable(PojoUtil.strToBoolean(Enable));
    }

    public void setEnable(Boolean Enable) {
        this.Enable = Enable;
    }

    public Boolean isTimestamp() {
        return this.Timestamp;
    }

    public void setTimestamp(String Timestamp) {
        setTimestamp(PojoUtil.strToBoolean(Timestamp));
    }

    public void setTimestamp(Boolean Timestamp) {
        this.Timestamp = Timestamp;
    }

    public Boolean isStandby() {
        return this.Standby;
    }

    public void setStandby(String Standby) {
        setStandby(PojoUtil.strToBoolean(Standby));
    }

    public void setStandby(Boolean Standby) {
        this.Standby = Standby;
    }

    public Boolean isTcpqueuefull() {
        return this.Tcpqueuefull;
    }

    public void setTcpqueuefull(String Tcpqueuefull) {
        setTcpqueuefull(PojoUtil.strToBoolean(Tcpqueuefull));
    }

    public void setTcpqueuefull(Boolean Tcpqueuefull) {
        this.Tcpqueuefull = Tcpqueuefull;
    }

    public Boolean isRatelimitreached() {
        return this.Ratelimitreached;
    }

    public void setRatelimitreached(String Ratelimitreached) {
        setRatelimitreached(PojoUtil.strToBoolean(Ratelimitreached));
    }

    public void setRatelimitreached(Boolean Ratelimitreached) {
        this.Ratelimitreached = Ratelimitreached;
    }

    public Boolean isCpbufferfull() {
        return this.Cpbufferfull;
    }

    public void setCpbufferfull(String Cpbufferfull) {
        setCpbufferfull(PojoUtil.strToBoolean(Cpbufferfull));
    }

    public void setCpbufferfull(Boolean Cpbufferfull) {
        this.Cpbufferfull = Cpbufferfull;
    }

    public Boolean isFastpath() {
        return this.Fastpath;
    }

    public void setFastpath(String Fastpath) {
        setFastpath(PojoUtil.strToBoolean(Fastpath));
    }

    public void setFastpath(Boolean Fastpath) {
        this.Fastpath = Fastpath;
    }

    public String getLogdeviceidtype() {
        return this.Logdeviceidtype;
    }

    /**
     * Stores the text as given; it is not parsed or checked against the other two device-id
     * fields.
     */
    public void setLogdeviceidtype(String Logdeviceidtype) {
        this.Logdeviceidtype = Logdeviceidtype;
    }

    public String getLogdeviceidinterfacename() {
        return this.Logdeviceidinterfacename;
    }

    public void setLogdeviceidinterfacename(String Logdeviceidinterfacename) {
        this.Logdeviceidinterfacename = Logdeviceidinterfacename;
    }

    public String getLogdeviceidstringvalue() {
        return this.Logdeviceidstringvalue;
    }

    public void setLogdeviceidstringvalue(String Logdeviceidstringvalue) {
        this.Logdeviceidstringvalue = Logdeviceidstringvalue;
    }

    public Virtualcontext getVcid() {
        return this.Vcid;
    }

    public void setVcid(Virtualcontext Vcid) {
        this.Vcid = Vcid;
    }

    /**
     * Returns the stored Set rather than a copy, so changes made through it change this Syslog.
     */
    public Set getLogmessages() {
        return this.Logmessages;
    }

    /**
     * Keeps the caller's Set reference, as setLogratelimits and setLoghosts also do.
     */
    public void setLogmessages(Set Logmessages) {
        this.Logmessages = Logmessages;
    }

    public Set getLogratelimits() {
        return this.Logratelimits;
    }

    public void setLogratelimits(Set Logratelimits) {
        this.Logratelimits = Logratelimits;
    }

    public Set getLoghosts() {
        return this.Loghosts;
    }

    public void setLoghosts(Set Loghosts) {
        this.Loghosts = Loghosts;
    }

}
