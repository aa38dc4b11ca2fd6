/*
 * Model controller holding one Syslog configuration plus a transient backup copy that is not
 * serialized.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;

public class AbstractSyslogModel extends AbstractModelController implements Serializable {
    public transient AbstractSyslogModel _backup;

    public Syslog _syslog = new Syslog();
}
