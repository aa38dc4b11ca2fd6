package com.cisco.nm.pni.deviceLayer;

import com.cisco.nm.pni.util.DBManager;
import com.cisco.nm.pni.util.DiceServerException;
import com.cisco.nm.xms.ctm.server.CTMServer;

import java.util.Iterator;

/**
 * The PNI server that PNIService reaches through CTM (ConnectDice, "DiceServer-1.0"): it reads a
 * device through DiceServer and keeps what was found in the device layer's database (DBManager).
 */
public class PNIServer {

  DiceServer _dice;
  DBManager _db = new DBManager();

  public PNIServer() throws Exception {
    _dice = new DiceServer();
    CTMServer.publish("DiceServer-1.0", this);
    System.out.println("DiceServer has been published");
  }

  /** Reads the device with these credentials and stores it, replacing what was stored of it. */
  public void addDevice(String device, String user, String password, String enPassword)
      throws DiceServerException {
    DeviceDB db = _dice.addDevice(device, user, password, enPassword);
    if (db == null) {
      throw new DiceServerException("could not read device " + device);
    }
    _db.storeAll(db);
  }

  public void deleteDevice(String device) {
    _db.deleteDevice(device);
  }

  public void rediscoverDevice(String device, String user, String password, String enPassword)
      throws DiceServerException {
    addDevice(device, user, password, enPassword);
  }

  /** Reads a stored device again with the credentials it was added with. */
  public void rediscoverDevice(String device) throws DiceServerException {
    DeviceDB db = _db.getDevice(device);
    if (db == null) {
      throw new DiceServerException("device " + device + " is not stored");
    }
    addDevice(db.getInputName(), db.getUserName(), db.getPassword(), db.getEnPassword());
  }

  /** Reads every stored device again; false when one of them could not be read. */
  public Boolean rediscoverAll() {
    boolean all = true;
    for (Iterator it = _db.getDevices().iterator(); it.hasNext();) {
      DeviceDB db = (DeviceDB) it.next();
      try {
        addDevice(db.getInputName(), db.getUserName(), db.getPassword(), db.getEnPassword());
      } catch (DiceServerException e) {
        System.out.println(e.getMessage());
        all = false;
      }
    }
    return Boolean.valueOf(all);
  }

  public static void main(String[] args) throws Exception {
    System.out.println("Starting PNIServer");
    new PNIServer();
  }
}
