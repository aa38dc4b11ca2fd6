/*
 * Declares a group holding one unlabeled table of user-group entries, with each column bound to
 * its own device data path. create builds the group through _$acceptCArgs, which fills the table
 * in m$construct, and registers it with the category. Unlike the authentication IP and MAC groups,
 * it takes no owning dialog, defines no buttons and has no display hook.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.DEVICE_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CategoryDD;
import com.cisco.nm.cvw.cddbase.dlg.ChoiceImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.GroupDD;
import com.cisco.nm.cvw.cddbase.dlg.IntegerImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.OctetsImplPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.PropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.TableDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;

public class  Group_AuthUserGrp
  extends GroupDD
  implements GeneratedIf
{
  private static final boolean isADP = false;

  public OctetsImplPropertyDD cpaeUserGroupName;
  public OctetsImplPropertyDD cpaeUserGroupUserName;
  public OctetsImplPropertyDD cpaeUserGroupUserAddr;
  public ChoiceImplPropertyDD cpaeUserGroupUserAddrType;
  public IntegerImplPropertyDD cpaeUserGroupUserInterface;
  public IntegerImplPropertyDD cpaeUserGroupUserVlan;

  public static void create( CategoryDD parent )
    throws Exception
  {
    parent.h$setNamedGroup( new Group_AuthUserGrp( parent, null )._$acceptCArgs() );
  }

  /**
   * _hasOnDisplay is left unset here, consistent with the absence of an m$onDisplay override in
   * this class.
   */
  public Group_AuthUserGrp( ElementDD parent, ElmtConstrArg carg )
  {
    super( parent, carg );
    _descriptor = Descriptor._Object;
    _label = "AuthUserGrp";
  }

  public Group_AuthUserGrp _$acceptCArgs()
    throws Exception
  {
    m$construct();
    return this;
  }

  protected void m$construct()
    throws Exception
  {

    // Column order comes from this array, not from the field declarations, so the address type
    // column comes before the address column. Each column is bound through Dsg.walk on its own OID
    // with inst(0).
    h$setElements( new ElementDD[]
        {
        new TableDD( _thisElement, new ElmtConstrArg() )
        {
          protected void m$init() throws Exception
          {
            _descriptor = Descriptor._Object;
          }
        }.h$set(new PropertyDD[]
        {
          cpaeUserGroupName = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpaeUserGroupName").alias("Group Name"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.5.1.1").inst(0)),
          cpaeUserGroupUserName = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpaeUserGroupUserName").alias("User Name"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.5.1.3").inst(0)),
          cpaeUserGroupUserAddrType = new ChoiceImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpaeUserGroupUserAddrType").alias("Address Type"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.5.1.4").inst(0)),
          cpaeUserGroupUserAddr = new OctetsImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpaeUserGroupUserAddr").alias("User Address"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.5.1.5").inst(0)),
          cpaeUserGroupUserInterface = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpaeUserGroupUserInterface").alias("User Interface"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.5.1.6").inst(0)),
          cpaeUserGroupUserVlan = new IntegerImplPropertyDD(_thisElement, new ElmtConstrArg().label("cpaeUserGroupUserVlan").alias("User Vlan"), Dsg.walk(".1.3.6.1.4.1.9.9.220.1.5.1.7").inst(0)),
        }),
        }
        );

  }
}
