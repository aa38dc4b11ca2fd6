package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * List of devices that can contain a list of DNS names
 * of NDE senders.
 */
public class DeviceAccessList
{
  public static final int ACTION_PERMIT = 1;
  public static final int ACTION_DENY = 2;

  /**
   * Returns the single shared instance, creating it on first use.
   */
  public static final DeviceAccessList instance()
  {
    // Double-checked locking; the field is not volatile, so visibility of a fully built instance
    // rests on the memory model of the running JVM.
    if (_instance == null)
    {
      synchronized (DeviceAccessList.class)
      {
        if (_instance == null)
          _instance = new DeviceAccessList();
      }
    }
    return _instance;
  }

  /**
   * Checks whether this device is in the permit-only DAL or not in the deny-only DAL
   */
  public final boolean isAccessAllowed(InetAddress address)
  {
    boolean isAccessAllowed = true;
    // An empty list allows every device, whatever the action.
    if (_devices.size() > 0)
    {
      // Only when listed ones: return true if device is not in the deny list (action is ACTION_DENY)
      //  or true if device is in the permit list (action is ACTION_PERMIT)
      isAccessAllowed = _devices.contains(address);
      // With ACTION_PERMIT only listed devices pass; with ACTION_DENY every listed device is
      // refused.
      if (_action == ACTION_DENY)
        isAccessAllowed = !isAccessAllowed;
    }
    return isAccessAllowed;
  }

  public int getAction()
  {
    return _action;
  }

  public List getDeviceNames()
  {
    return _deviceNames;
  }

  public List getGroupNames()
  {
    return _groupNames;
  }

  public void init(Node dalnode, Configuration configuration)
    throws ConfigurationException
  {
    // init can be called again; all previous entries are cleared so only the new configuration
    // applies.
    _devices.clear();
    _deviceNames.clear();
    _groupNames.clear();

    NamedNodeMap nnm = dalnode.getAttributes();
    Node n = nnm.getNamedItem("action");
    String s = n.getNodeValue();
    if (s.equals("permit"))
      _action = ACTION_PERMIT;
    else if (s.equals("deny"))
      _action = ACTION_DENY;
    else
      throw new ConfigurationException("invalid action: " + s);

    NodeList devicesNodes = ((Element)dalnode).getElementsByTagName("nde-source");
    for (int i = 0; i < devicesNodes.getLength(); i++)
    {
      nnm = devicesNodes.item(i).getAttributes();
      n = nnm.getNamedItem("id");
      s = n.getNodeValue();
      try
      {
        InetAddress deviceAddress = InetAddress.getByName(s);
        _devices.add(deviceAddress);
        _deviceNames.add(s);
      }
      catch (UnknownHostException e)
      {
        // Any unresolvable name aborts init, leaving the lists partly filled with entries read
        // before it.
        throw new ConfigurationException("invalid device: " + s);
      }
    }

    NodeList groupNodes = ((Element)dalnode).getElementsByTagName("group");
    for (int j = 0; j < groupNodes.getLength(); j++)
    {
      nnm = groupNodes.item(j).getAttributes();
      n = nnm.getNamedItem("id");
      String groupName = n.getNodeValue();
      _groupNames.add(groupName);
      Set devicesInGroup = DeviceNameManager.instance().getDevicesInGroup(groupName);
      // A group unknown to DeviceNameManager is rejected; its name has already been added to the
      // group list at that point.
      if (devicesInGroup == null)
        throw new ConfigurationException("invalid group: " + groupName);
      Iterator ii = devicesInGroup.iterator();
      while (ii.hasNext())
      {
        _devices.add(ii.next());
      }
    }
  }

  private DeviceAccessList()
  {
  }

  private static DeviceAccessList _instance = null;

  private final List _deviceNames = new ArrayList();
  private final List _groupNames = new ArrayList();
  private int _action = ACTION_DENY;
  private final Set _devices = new HashSet();

}
