/*
 * Holds the settings of one real server in a server farm: a "name:port" string, a backup server
 * name and port, a status, connection thresholds, a weight, rate limits and probe names. Values
 * arrive either through the setters or through parse, which walks the sub-commands of a parsed CLI
 * mode. getName and getPort split the stored string at its last colon on every call. print writes
 * a summary to the log.
 */
package com.cisco.nm.dice.pkgs.features.serverfarm.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Vector;

public class Reals implements Serializable{

    String _rsName;
    boolean _isNamed = false;
    String _bkrsName;
    /**
     * This field, the connection limits and the rate limits start at -1 and keep that value until
     * parse or a setter assigns them.
     */
    int _bkport = -1;
    
    public Vector _probes = new Vector();
    RealStatus _status = RealStatus.OOS;

    long _minConns = -1;
    long _maxConns = -1;
    int _weight = 8;
    boolean _local;
    int _ratelimitBandwidth = -1;
    int _ratelimitConnection = -1;

    public Reals(){

    }

    public Reals(String rsName){
        this._rsName=rsName;
    }

    
    /**
     * Needs _rsName set, since the no-arg constructor leaves it null. "WEB1:80" gives "WEB1"; a
     * string with no colon is returned whole.
     */
    public String getName(){

        int separatorIdx = _rsName.lastIndexOf(":");
        String name = _rsName;

        if (separatorIdx != -1) {
            name = _rsName.substring(0, separatorIdx);
        }

        return name;
    }

    /**
     * "WEB1:80" gives 80 and a string with no colon gives 0. "WEB1:" passes an empty string to
     * parseInt, which throws NumberFormatException.
     */
    public int getPort(){

        int separatorIdx = _rsName.lastIndexOf(":");
        String port = "0";

        if (separatorIdx != -1) {
            port = _rsName.substring(separatorIdx+1);
        }
        return Integer.parseInt(port);
    }


    public String getBackupName() {
        return _bkrsName;
    }

    public int getBackupPort(){
        return _bkport;
    }

    public RealStatus getStatus() {
        return _status;
    }

    public boolean isNamed() {
        return _isNamed;
    }

    public long getMaxConns(){
        return _maxConns;
    }

    public long getMinConns(){
        return _minConns;
    }

    public int getWeight(){
        return _weight;
    }

    public boolean isLocal(){
        return _local;
    }
    
    public int get_ratelimitBandwidth() {
    	return _ratelimitBandwidth;
    }

    public int get_ratelimitConnection() {
    	return _ratelimitConnection;
    }
    
    public void set_ratelimitBandwidth(int ratelimitBandwidth) {
    	_ratelimitBandwidth = ratelimitBandwidth;
    }

    public void set_ratelimitConnection(int ratelimitConnection) {
    	_ratelimitConnection = ratelimitConnection;
    }


    public void setName(String rsName) throws DiceException {

        if (rsName == null) {
            throw new DiceException ("A real server name is required.");
        }

        // Only a non-blank name is trimmed and uppercased. A blank one is stored as given.
        if (rsName != null && rsName.trim().length() != 0) {
            rsName = rsName.trim().toUpperCase();

            // whitespace and '?' are currently accepted
            for (int i = 0, count = rsName.length(); i < count; i++) {

                if (Character.isWhitespace(rsName.charAt(i))) {
                }

                if (rsName.charAt(i) == '?') {
                }
            }
        }

        // The last colon splits name from port, so "A:B:80" is checked as name "A:B" with port 80.
        int separatorIdx = rsName.lastIndexOf(":");
        String name = rsName;

        if (separatorIdx != -1) {
            name = rsName.substring(0, separatorIdx);
        }

        // The limit applies only if setType(true) was called before this method.
        if (_isNamed && name.length() > 64) {
            throw new DiceException ("A real server name cannot exceed 64 characters.");
        }

        // the port must be numeric; its range is not validated
        int port = 0;
        try {

            if (separatorIdx != -1) {
                port = Integer.parseInt(rsName.substring(separatorIdx+1));
            }

        } catch (Exception e) {
            throw new DiceException ("A real server port must be numeric.");
        }

        // The parsed port is used only as a check. The stored string keeps the form that was
        // passed in, for example " web1:8080 " becomes "WEB1:8080".
        _rsName=rsName;
    }

    /**
     * A null or blank name is stored as null, so a missing backup reads the same whichever way it
     * arrived.
     */
    public void setBackupName(String bkrsName) {

        if (bkrsName != null && bkrsName.trim().length() != 0) {
            _bkrsName = bkrsName;
        } else {
            _bkrsName = null;
        }
    }


    public void setBackupPort(int bkport) throws DiceException {
        _bkport = bkport;
    }


    public void setStatus(RealStatus status) {
        _status = status;
    }

    public void setType(boolean isNamed) {
        this._isNamed=isNamed;
    }

    public void setThreshold(long min,long max) throws DiceException {
        _minConns = min;
        _maxConns = max;
    }


    public void setWeight(int weight) throws DiceException {
        _weight = weight;
    }

    public void setLocal(boolean local){
        _local = local;
    }

    /**
     * Copies into a new array, so changing that array leaves the probe list unchanged.
     */
    public String[] getProbes(){
        String[] probes = new String[_probes.size()];
        _probes.copyInto(probes);
        return probes;
    }

    public void addProbe(String probe){
        _probes.add(probe);
    }

    /**
     * Vector.remove drops only the first equal entry. Any duplicates added by addProbe or parse
     * stay in the list.
     */
    public void deleteProbe(String probe){
        _probes.remove(probe);
    }

    /**
     * Each sub-command overwrites the fields it names, so when a command repeats, the last one
     * wins. A non-numeric value makes parseInt or parseLong throw NumberFormatException out of
     * this method.
     */
    public void parse(CmdValues cv) {
        ConfigValues cfgVals = cv.getModeCmdsValues();

        if (cfgVals == null) {
            return;
        }

        int numCmds = cfgVals.numCmds();
        for (int i = 0; i < numCmds; i++) {
            CmdValues subcv = cfgVals.getCmdValues(i);
            if (subcv.getCmdName().equals("backup-rserver")) {
                // Stored as given, without the blank-to-null step of setBackupName. The port stays
                // unchanged when PORT is absent.
                _bkrsName = subcv.getValue("REAL-NAME");
                if (subcv.containsKey("PORT")) {
                    _bkport = Integer.parseInt(subcv.getValue("PORT"));
                }
            } else if (subcv.getCmdName().equals("inservice")) {
                // The standby check comes first, so a "no" form that carries standby still gives
                // ISS.
                if (subcv.containsKey("standby")) {
                    _status = RealStatus.ISS;
                } else if (subcv.isNoCmd()) {
                    _status = RealStatus.OOS;
                } else {
                     _status = RealStatus.IS;
                }
            }

            if(subcv.getCmdName().equals("conn-limit")){
                _maxConns = Long.parseLong(subcv.getValue("MAX-CONN"));
                _minConns = Long.parseLong(subcv.getValue("MIN-CONN"));
            }

            if(subcv.getCmdName().equals("weight")){
                _weight = Integer.parseInt(subcv.getValue("WEIGHT"));
            }

            if(subcv.getCmdName().equals("probe")){
                if (subcv.containsKey("PROBE-NAME")){
                    _probes.add(subcv.getValue("PROBE-NAME"));
                }
            }

            if(subcv.getCmdName().equals("rate-limit")){
                // If both keys are present, only the bandwidth is taken.
                if (subcv.containsKey("RATE-BANDWIDTH")){
                    _ratelimitBandwidth = Integer.parseInt(subcv.getValue("RATE-BANDWIDTH"));
                }else if (subcv.containsKey("RATE-CONNECTION")){
                    _ratelimitConnection = Integer.parseInt(subcv.getValue("RATE-CONNECTION"));
                }
            }
        }

        Log.println("Parsing is done for Reals module");

    }


    public void print() {
        Log.println("Associated Reals");
        Log.println("**=====================**");
        Log.println("Real Server Name : " + _rsName);
        Log.println("Backup Real  : " + _bkrsName);
        Log.println("Min Connections : "+ _minConns);
        Log.println("Max Connections : "+ _maxConns);
        Log.println("Weight          : "+ _weight);
        // Fails if _status was set to null through setStatus.
        Log.println("Status          : "+ _status.getDescr());
    }
}
