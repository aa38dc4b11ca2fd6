/*
 * Parses an XML CLI response into a set of VLAN numbers and stores that set on the given context.
 * Each vlan_id element adds either its own text as one number or, when that text is missing or
 * blank, every number from its vlan_from child to its vlan_to child, inclusive. The collected
 * IntSet replaces the context's _vlans in a single assignment at the end.
 */
package com.cisco.nm.dice.pkgs.features.virtualization.dm;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.util.XmlHelper;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

import java.io.InputStream;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ShowVlansHandler implements CliResponseHandlerIf
{
  Context _context;

  public ShowVlansHandler(Context adminContext) {
    this._context = adminContext;
  }

  public void accept(InputStream in) throws Exception {
    Document doc = XmlHelper.getDOM(in);
    NodeList parameterlist = doc.getElementsByTagName("vlan_id");
    IntSet vlanlist= new IntSet();
    NodeList vlan_from_list;
    NodeList vlan_to_list;
    for (int i=0; i<parameterlist.getLength();i++) {
      Element parameterslistelement = (Element)parameterlist.item(i);
      Node n = parameterslistelement.getFirstChild();
      // Non-blank first-child text is one VLAN. Integer.parseInt throws NumberFormatException on
      // text that is not a number, which ends accept before the context is updated.
      if (n != null && n.getNodeValue() != null && n.getNodeValue().trim().length()>0) {
        System.out.println("vlanname is:"+n.getNodeValue().trim());
        vlanlist.add(Integer.parseInt(n.getNodeValue().trim()));
      } else {//if node value is of type 300-305
        String vlan_from = "";
        String vlan_to = "";
        vlan_from_list = parameterslistelement.getElementsByTagName("vlan_from");
        if (vlan_from_list.getLength() > 0) {
          Node vlan_from_list_node =
            ((Element)vlan_from_list.item(0)).getFirstChild();
          vlan_from = vlan_from_list_node.getNodeValue().trim();
          System.out.println("vlan from is:"+vlan_from);
        }
        vlan_to_list = parameterslistelement.getElementsByTagName("vlan_to");
        if (vlan_to_list.getLength() > 0) {
          Node vlan_to_list_node =
            ((Element)vlan_to_list.item(0)).getFirstChild();
          vlan_to = vlan_to_list_node.getNodeValue().trim();
          System.out.println("vlan to is:"+vlan_to);
        }
        // A range is added only when both bounds are present. For example, from 10 to 12 adds 10,
        // 11 and 12, while from 12 to 10 adds nothing.
        if ((vlan_from.length()> 0) && (vlan_to.length()> 0)) {
          for(int m = Integer.parseInt(vlan_from);
              m<=Integer.parseInt(vlan_to); m++) {
            System.out.println("vlanname is:"+m);
            vlanlist.add(m);
          }
        }
      }
    }
    // With a null context, the parsed set is thrown away.
    if (_context != null) {
      _context._vlans = vlanlist;
    }
    Log.println("Done in showVlanshandler.. finished");
  }
}
