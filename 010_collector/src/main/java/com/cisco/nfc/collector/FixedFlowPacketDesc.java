/*
 * Builds descriptions of fixed-layout packet types from XML configuration: id, version, optional
 * router aggregation type, header length, flow length, and a template of named fields with offsets
 * and lengths. init() parses every "fixed-flow-packet-type" element into a static map keyed by id,
 * and get() looks entries up for FixedFlowInterpreter. Both use the class lock.
 */
package com.cisco.nfc.collector;

import com.cisco.nfc.collector.config.Configuration;
import com.cisco.nfc.collector.config.ConfigurationException;

import java.util.HashMap;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FixedFlowPacketDesc {
    /**
     * getElementsByTagName searches all descendants in document order, and only the first "header"
     * and first "flow" are used.
     */
    public FixedFlowPacketDesc(Node xml, Configuration configuration) 
    throws ConfigurationException {
        NamedNodeMap attrs = xml.getAttributes();
        id_ = attrs.getNamedItem("id").getNodeValue();
        ndeVersion_ = Integer.parseInt(
                attrs.getNamedItem("nde-version").getNodeValue());
        Node rouTypeAttr = attrs.getNamedItem("router-aggregation");
        if (rouTypeAttr == null) {
            routerAggType_ = NO_ROUTER_AGG_TYPE;
        } else {
            routerAggType_ = Integer.parseInt(rouTypeAttr.getNodeValue());                    
        }
        
        NodeList n = ((Element) xml).getElementsByTagName("header");
        Element e = (Element) n.item(0);
        Node l =
            e.getAttributes().getNamedItem("length");
        headerLen_ = Integer.parseInt(l.getNodeValue());
        
        n = ((Element) xml).getElementsByTagName("flow");
        e = (Element) n.item(0);
        l =
            e.getAttributes().getNamedItem("length");
        flowLen_ = Integer.parseInt(l.getNodeValue());
        
        // Fields are taken from under the flow element, so their offsets are relative to the start
        // of a flow record.
        n = e.getElementsByTagName("field");    
        flowTemplate_ = getTemplateFromFieldConfig(n);
    }
    
    /**
     * Turns each field element into a Template.Field, keeping document order. The name is resolved
     * to an element id through FieldInfoMap, and an unknown name is a ConfigurationException.
     */
    private Template getTemplateFromFieldConfig(NodeList elems)
    throws ConfigurationException {    
        Template.Field[] fields = new Template.Field[elems.getLength()];
        for (int i = 0; i < elems.getLength(); i++) {
            NamedNodeMap attrs = elems.item(i).getAttributes();
                    
            String name = attrs.getNamedItem("name").getNodeValue();
            String offset = attrs.getNamedItem("offset").getNodeValue();
            String length = attrs.getNamedItem("length").getNodeValue();
            FieldInfo fInfo = FieldInfoMap.instance().get(name);
            if (fInfo == null) {
                throw new ConfigurationException("unknown field: " + name);
            }
            fields[i] = new Template.Field(fInfo.getId(), 
                    Integer.parseInt(offset), Integer.parseInt(length));            
        }
        return new Template(fields);
    }

    
    public String getId() { return id_; }
    
    public int getNDEVersion() { return ndeVersion_; }
    
    public int getRouterAggType() { return routerAggType_; }
    
    public int getHeaderLength() { return headerLen_; }
    
    public int getFlowLength() { return flowLen_; }
    
    public Template getFlowTemplate() { return flowTemplate_; }
    
    public static void init(
            Node config, Configuration configuration) throws ConfigurationException {
        
        synchronized(FixedFlowPacketDesc.class) {
            // Allows one load only. A config with no packet types leaves the map empty, so another
            // init is then accepted.
            if (idToPacketDescMap_.size() > 0) { throw new IllegalStateException(); }
            
            NodeList npcs = ((Element) config).getElementsByTagName(
                "fixed-flow-packet-type");
        
            for (int i = 0; i < npcs.getLength(); i++) {
                FixedFlowPacketDesc npc = 
                    new FixedFlowPacketDesc(npcs.item(i), configuration);
                // A repeated id replaces the earlier entry. Entries added before a later element
                // fails remain in the map.
                idToPacketDescMap_.put(npc.getId(), npc);
            }
        }
    }

    /**
     * Returns null for an unknown id, which FixedFlowInterpreter turns into a
     * ConfigurationException.
     */
    public static FixedFlowPacketDesc get(String id) {
        synchronized(FixedFlowPacketDesc.class) {
            return (FixedFlowPacketDesc) idToPacketDescMap_.get(id);
        }
    }
    
    private final String id_;
    protected final int ndeVersion_;
    protected final int routerAggType_;
    
    private final int headerLen_;
    private final int flowLen_;
    private final Template flowTemplate_;
    
    /**
     * Marks a packet type without a "router-aggregation" attribute.
     */
    public static final int NO_ROUTER_AGG_TYPE = -1;
    
    /**
     * Maps id strings to descriptions; guarded by the class lock in init() and get().
     */
    private final static Map idToPacketDescMap_ = new HashMap();
}
