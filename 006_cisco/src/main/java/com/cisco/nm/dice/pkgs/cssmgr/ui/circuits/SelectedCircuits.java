package com.cisco.nm.dice.pkgs.cssmgr.ui.circuits;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.base.ui.DestinationSelector;
import com.cisco.nm.dice.pkgs.cssmgr.dm.circuits.Vlan;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.uid.dapi.UIDException;

/**
 * GUI for SelectedCircuits
 */
class SelectedCircuits extends DestinationSelector
{

  public SelectedCircuits( AvailableCircuits src)
  {
    super( src, "");
    device = src.device;
    // Links the source list back to this selector so adds and removes move rows between the two.
    src.setDestSelector( this);

    idm = (InterfaceController)device.getModel(
    // getting access to the DM object for creating data models
    interfaceControllerClass!=null?interfaceControllerClass:(interfaceControllerClass=
	        loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")));

    // Don't perform any server side ops until the DM is constructed.
    try
    {
      idm.waitForState( ModelState.CONSTRUCTED);
    }
    catch( Exception e)
    {
    }

    // Remove and clear start disabled until there are members. updateDetails enables them when it
    // finds any.
    _removeBtn.setEnabled( false);
    _clearBtn.setEnabled( false);
    _destCol.setAlias(MEMBER_INTERFACES);
    _destCol.setLabel(MEMBER_INTERFACES);
  }
    
  public SelectedCircuits( Device device, AvailableCircuits src, String vlanName)
  {
    super( src, "");
    this.device = device;
    // vlan must be set before updateDetails(), which matches each L2 interface's VLAN name against
    // it.
    this.vlan = vlanName;
    src.setDestSelector( this);
        
    idm = (InterfaceController)device.getModel(
    // getting access to the DM object for creating data models
    interfaceControllerClass!=null?interfaceControllerClass:(interfaceControllerClass=
	        loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")));

    // Don't perform any server side ops until the DM is constructed.
    try
    {
      idm.waitForState( ModelState.CONSTRUCTED);
    }
    catch( Exception e)
    {
    }
        
    _removeBtn.setEnabled( false);
    _clearBtn.setEnabled( false);
    _destCol.setAlias(MEMBER_INTERFACES);
    _destCol.setLabel(MEMBER_INTERFACES);
    updateDetails();
  }
    
  public SelectedCircuits( Device device, AvailableCircuits src, Vlan iface)
  {
    super( src, "");      
    this.device = device;
    circuit = iface;
    // A null Vlan leaves vlan unset and skips updateDetails, so the member list starts empty.
    if (iface != null)
    {
      vlan = iface.getName();
    }
        
    src.setDestSelector( this);
        
    idm = (InterfaceController)device.getModel(
    // getting access to the DM object for creating data models
    interfaceControllerClass!=null?interfaceControllerClass:(interfaceControllerClass=
	        loadClass("com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController")));

    // Don't perform any server side ops until the DM is constructed.
    try
    {
      idm.waitForState( ModelState.CONSTRUCTED);
    }
    catch( Exception e)
    {
    }
        
    _removeBtn.setEnabled( false);
    _clearBtn.setEnabled( false);
    _destCol.setAlias(MEMBER_INTERFACES);
    _destCol.setLabel(MEMBER_INTERFACES);
    if(iface!=null)
      updateDetails(iface);
    
  }

  public void onAdd() throws Exception
  {
    int row = _inputSourceList.getSelectedRowCount();
    if (row == 0)
    {
      // With no source rows selected, nothing is added and the user sees this message.
      throw new UIDException("Circuit Wizard Error", new DiceException("No interface selected. Select interfaces and click add button to add interfaces to this VLAN."));
    }
    super.onAdd();
            
    // VLAN1 is the admin VLAN: members added to it cannot be removed here, so remove stays
    // disabled.
    if (circuit!=null && circuit.getName()!=null && circuit.getName().equals("VLAN1"))
    {
      // interfaces may not be removed from the admin VLAN1
      _removeBtn.setEnabled(false);
    }
    else
    {
      _removeBtn.setEnabled( true);
    }       
           
    _clearBtn.setEnabled( true);
        
    com.cisco.nm.uid.base.StringColumnBD vlans = ((AvailableCircuits)_inputSourceList).vlans;
    // An empty vlans string on the source list disables further adds.
    if ( vlans.length() == 0)
    {
      _addBtn.setEnabled(false);
    }
  }
  
  /**
  * update access port table from device
  */
  public void updateDetails()
  {
    IfTable ifTab = idm.getIfTable();
    L2Interface[] phy = ifTab.getAllL2Interface();

    for (int i =0, size = phy.length; i < size; i++)
    {                
      // Every interface must have a non-null VLAN name, otherwise this throws. The match is exact
      // and case-sensitive.
      if (phy[i].getVlanName().equals( vlan))
      {                    
        _destCol.appVal(phy[i].getName());
      }
    }
    
    // This depends on the member list holding any interfaces after the VLAN match.
    if (_outputDestTable.getRowCount() > 0)
    {
        _clearBtn.setEnabled(true);
        _removeBtn.setEnabled(true);
    } 
    
  }
  
  /**
  * update access port table from circuit
  */
  public void updateDetails(Vlan circuit)
  {
    if (circuit == null)
        return;
    
    // getting interfaces belonged to the vlan and displaying them in the 
    // list of member interfaces
    String []ifs = circuit.getInterfaces();
    for (int i = 0, size = ifs.length; i < size; i++)
    {                
    	_destCol.appVal(ifs[i]);
    }
    // With no interfaces, the buttons keep whatever state the constructor gave them.
    if (ifs.length > 0)
    {
        _clearBtn.setEnabled(true);
        // for the admin VLAN remove stays disabled, and add and clear are disabled
        if( !circuit.getName().equals("VLAN1"))
        	_removeBtn.setEnabled( true);
        else{
        	_addBtn.setEnabled(false);
        	_clearBtn.setEnabled(false);
        }
    }
                  
  }
 

  public void onAdd(int[] selRows) throws Exception
  {
    String[] names = _inputSourceList.getValues(selRows);
    super.onAdd(selRows);

    // A null or empty selection throws after super.onAdd has run.
    if ( selRows!=null && selRows.length != 0)
    {
      for (int i = 0, size = (selRows != null) ? selRows.length : 0; i < size; i++)
      {                
        if ( circuit!= null )
        {
          circuit.addInterface(names[i]);
        }
      }
      
      _removeBtn.setEnabled( true);
           
      _clearBtn.setEnabled( true);

      com.cisco.nm.uid.base.StringColumnBD vlans = ((AvailableCircuits)_inputSourceList).vlans;
      if ( vlans.length() == 0)
      {
        _addBtn.setEnabled(false);
      }
    }
    else
    {
      throw new UIDException("Circuit Wizard Error", new DiceException("No interfaces selected. Select interfaces to add to this VLAN."));
    }
  }


  /**
   * return the list of the member interfaces
   */
  public String[] getInterfaces()
  {
    int size = _outputDestTable.getRowCount();
    // The array length equals the number of destination rows, so an empty table gives an empty
    // array, not null.
    String[] intNames = new String[size];
    for (int i = 0; i < size; i++)
    {
      intNames[i] = _destCol.getVal(i);
    }          
              
    return intNames;
  }

  /**
   * remove selected interface from the list of
   * all member interfaces
   */
  public void onRemove() throws Exception
  {
    if (circuit!= null && circuit.getName()!= null && circuit.getName().equals("VLAN1"))
        // User should not be able to remove interfaces from the admin VLAN1.
        throw new UIDException("Circuit Error", new DiceException("Cannot remove interfaces from the admin VLAN1."));
    
    // Values are captured before super.onRemove drops the rows, so the interface names are still
    // known for updating the circuit.
    Object[][] obj = _outputDestTable.getSelectedRowValues();
    if (obj == null)
        throw new UIDException("Circuit Error", new DiceException("No interfaces selected. Select interfaces to remove from this VLAN."));
            
    super.onRemove();         
    
    for (int i = 0; i < obj.length; i++)
    {               
      if ( circuit!= null )
      {
        // remove selected interfaces from the vlan
        circuit.removeInterface(obj[i][0].toString());
      }
    }
  
    // Once the last member is gone, clear and remove are disabled.
    if (_outputDestTable.getRowCount() == 0)
    {
      _clearBtn.setEnabled(false);
      _removeBtn.setEnabled(false);
    }
  }

  /**
   * Load a class by name, failing with NoClassDefFoundError if it is missing.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an Error so the constructors need no throws clause. The
      // cause is kept.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  private static final String
    MEMBER_INTERFACES = ("Member Interfaces");

  Device
    device;

  String
    vlan;

  Vlan
    circuit;

  InterfaceController
    idm;

  static Class interfaceControllerClass;
}
