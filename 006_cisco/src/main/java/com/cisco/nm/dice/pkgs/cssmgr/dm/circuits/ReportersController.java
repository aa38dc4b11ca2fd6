/*
 * Holds a device's reporter configuration as a Reporters map keyed by reporter name, along with
 * lists of the interfaces and VRIDs that reporters use. init fills the map from device CLI output.
 * addReporter and removeReporter edit it under count limits and fire listener notifications, and
 * they keep the lists in step by comparing each reporter with the one of the same name in the
 * _backup controller. generateDelivery hands both maps to ReporterCliImpl to write the delivery
 * configuration.
 */
package com.cisco.nm.dice.pkgs.cssmgr.dm.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.version.VersionController;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.RequestPriority;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.InputStream;
import java.io.Serializable;

public class ReportersController extends ModelController  
                                 implements CliResponseHandlerIf,ShowRunResponseHandlerIf,Serializable {

  public final static int MAXIMUM_VRID_PEER_REPORTERS = 4;
  public final static int MAXIMUM_REPORTERS = 128;

  /**
   * A second controller whose reporters are compared against this one's. It is transient, so it is
   * not serialized, and it must be set before addReporter, generateDelivery or the backup lookup
   * run.
   */
  public transient ReportersController _backup;
  public transient CircuitsController _cktCtrl; 
  public transient VersionController _verCtrl;
  
  public static String SHOW_REPORTERS     = "show reporter";
  public static String SHOW_RUNNING_CFG   = "show running-config";
  
  protected Reporters      _reporters  = new Reporters();
  protected InterfacesList _interfaces     = new InterfacesList();
  protected InterfacesList _vrids          = new InterfacesList();
  ReporterCliImpl _repCliImpl;
    
  /**
   * _repCliImpl is created first because the running-config pass calls accept(CmdValuesStream),
   * which parses with it. Each request is awaited before the next, and the state becomes
   * CONSTRUCTED only after both finish.
   */
  public void init() throws Exception {

    _repCliImpl = new ReporterCliImpl(this);
    _verCtrl.waitForState(ModelState.CONSTRUCTED);
    Request req =_device._dc.enqRequest(new ShowRunRequest(this, 
                                           300,
                                           this));  
    req.waitForCompletion();
    //run show reporter to acquire list of reporters in device
    Request reportersReq =_device._dc.enqRequest(new CliRequest(this,
                                                       SHOW_REPORTERS,
                                                       RequestPriority.CONSTRUCTION)
                                                .setHandler(new ShowReporter(this)));
    reportersReq.waitForCompletion();  
    changeState(ModelState.CONSTRUCTED); 
  }

  /**
   * Only top-level commands named reporter are parsed. A later one with an existing name replaces
   * the earlier entry, and no listener is notified here.
   */
  public void accept(CmdValuesStream cvs) throws Exception {
    CmdValues cmd=null;
    ConfigValues  subCmds=null;
    while((cmd = cvs.read())!=null) {
      if(cmd.getCmdName().equals("reporter")){
        Reporter rep = _repCliImpl.parse(cmd);
        _reporters.put(rep._name,rep);
      }
    }
  }


  public void accept(InputStream in) {
  }

  /**
   * Returns a new array, so callers can change it without touching the map.
   */
  public Reporter[] getReporters() {
    Object[] obj = _reporters.toArray();
    if (obj == null)
      return null;
    int size = obj.length;
    Reporter [] list = new Reporter[size];
    for (int i = 0; i < size; i++) {
      list[i]  = (Reporter)obj[i];
    }
    return list;
  }

  public Reporter getReporter(String name) {
    return _reporters.get(name);
  }

  /**
   * Counts VRID_PEERING reporters other than the named one, so re-adding an existing one is not
   * counted against itself. With vrid-peer reporters A to D, adding E counts 4 and is refused,
   * while re-adding A counts 3 and passes.
   */
  int nofVRIDPeerReporters(String name){
    int count=0;
    ReportersValuesIterator iterator = _reporters.valuesIterator();
    
    while( iterator.hasNext()){
      Reporter rp = iterator.next();
      if((rp._type.getType() == ReporterType.VRID_PEERING) && !(rp._name.equals(name)))
        count ++;
    }
    return count;  
  }
  
  public void addReporter(Reporter reporter) throws DiceException {
     addReporter(reporter,true);
  }
  
  /**
   * The total check counts the map as it stands, so at 128 entries even a same-name replacement is
   * refused. With replace set to false, any name already present is refused.
   */
  public void addReporter(Reporter reporter, boolean replace) throws DiceException {
    
    //limit number of reporters to 128
    if(_reporters.size() >= MAXIMUM_REPORTERS)
      throw (new DiceException("Reporter cannot be configured.\n"+
                               "You can configure a maximum of "+MAXIMUM_REPORTERS+" reporters."));
    //limit number of 'vrid-peer reporters to 4
    if((reporter._type.getType() == ReporterType.VRID_PEERING)&&(nofVRIDPeerReporters(reporter._name)>= MAXIMUM_VRID_PEER_REPORTERS))
      throw (new DiceException("Reporter cannot be configured.\n"+
                               "You can configure a maximum of "+MAXIMUM_VRID_PEER_REPORTERS+" reporters of type vrid-peer."));  
        
    if(!replace && _reporters.get(reporter._name)!=null){
      throw (new DiceException("Invalid reporter name.\n"+
                               "A reporter with the same name already exists."));  
    }

    // A replaced reporter is removed and announced before the new one is put, so listeners see a
    // removal followed by an addition.
    Reporter oldReporter = _reporters.get(reporter._name);
    if(oldReporter!=null){
      _reporters.remove(reporter._name);
      _reporters.elementRemoved(oldReporter);
    }  
    // After the put, the interface and VRID lists are updated by comparing the new reporter with
    // the backup's reporter of the same name, which is null when the backup has none.
    _reporters.put(reporter._name, reporter);
    
 
    //sync b'up
    reporter.updateInterfacesList(_backup._reporters.get(reporter._name),_interfaces);
    reporter.updateVRIDList(_backup._reporters.get(reporter._name),_vrids);
    
    // Listeners are told only after the map and both lists reflect the new reporter.
    _reporters.elementAdded(reporter);
     
  }

  /**
   * The name must be present, since the reporter is used without a null check. The lists are
   * updated from it before it leaves the map.
   */
  public void removeReporter(String reporterName){ 
  
    Reporter reporter = _reporters.get(reporterName);
    
    reporter.updateInterfacesList(_interfaces);
    reporter.updateVRIDList(_vrids);
    
    _reporters.remove(reporterName);
    _reporters.elementRemoved(reporter);
    
  }

  /**
   * Returns the name of the first reporter, in map order, that uses this address and VRID, or null
   * if none does.
   */
  public String getReporterUsingVirtualRouter(IPAddress ipAddr,int vrid ){
    Reporter[] reporters = _reporters.toArray();
    for (int i = 0, size = reporters.length;i < size; i++) {
      Reporter reporter = reporters[i];
      if(reporter.isVRIDUsed(ipAddr,vrid))
        return reporter._name;      
    }
    return null;
  }
  
  /**
   * Runs the same search over the backup controller's reporters.
   */
  public String getReporterUsingVirtualRouterInBackup(IPAddress ipAddr,int vrid ){
    Reporter[] reporters = _backup._reporters.toArray();
    for (int i = 0, size = reporters.length;i < size; i++) {
      Reporter reporter = reporters[i];
      if(reporter.isVRIDUsed(ipAddr,vrid))
        return reporter._name;      
    }
    return null;
  }
  
  protected void generateDelivery(){
    ConfigValues subCfg = _device._dc.getConfTCliContext().getDelivery();
    _repCliImpl.generateDelivery(subCfg,_reporters, _backup._reporters);
  }
  
  public void changeReporterStatus(String[] groups,boolean up, ProgressIf progress,Device device){
    _repCliImpl.changeReporterStatus(groups, up,progress,device);
  }

  public String[] getUsedInterfacesStr(){
    return _interfaces.toArray();
  }
  
  /**
   * Returns the live list, so changes made through it affect this controller.
   */
  public InterfacesList getUsedInterfaces(){
    return _interfaces;
  }
  
  public InterfacesList getUsedVRIDs(){
    return _vrids;
  }

  public void addListener(ReportersListener listener){
    _reporters.addListener(listener);
  }
}
