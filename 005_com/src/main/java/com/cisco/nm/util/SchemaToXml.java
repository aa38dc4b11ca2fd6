/*
 * Builds sample XML documents from a Xerces-backed Schema, with child elements, placeholder
 * attribute values and simple-type names as text. processSchema sorts top-level elements into
 * substitution groups and reference counts. It then runs a counting walk with no DOM node, so
 * processElement only bumps counts. A final pass builds documents while processElement,
 * processType and processParticle recurse through types and model groups to append nodes. A shared
 * GrammarInfo carries the substitution map, counts, the set of declarations on the current
 * recursion path and the document being filled. Each created element carries its occurrence bounds
 * and simple-type name as user data, which is copied when the node is imported.
 */
package com.cisco.nm.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.validation.Schema;

import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.xs.SchemaGrammar;
import org.apache.xerces.impl.xs.XSComplexTypeDecl;
import org.apache.xerces.impl.xs.XSDDescription;
import org.apache.xerces.jaxp.validation.XSGrammarPoolContainer;
import org.apache.xerces.xni.grammars.Grammar;
import org.apache.xerces.xni.grammars.XMLGrammarPool;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTypeDefinition;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.UserDataHandler;

public class SchemaToXml {
    
    /**
     * Pairs of namespace URI (column 0) and prefix (column 1) that processElement scans to set an
     * element's prefix. Elements in other namespaces keep no prefix.
     */
    public static String[][] KNOWN_NAMESPACE_TO_PREFIX = new String[][]  {
        { "http://www.cisco.com/cfr2", "xde" },
        { "urn:cisco:wsma-exec", "w-exc" },
        { "urn:cisco:wsma-config", "w-cfg" },
    };

    /**
     * Returns every generated sample document, moving the first one whose root is named "result"
     * to the front.
     */
    public static List<Document> sampleXMLFromSchema(Schema schema) {
        
        List<Document> result = new ArrayList<Document>();
        processSchema(schema, result);
        
        if (result.size() > 1) {
            
            // If no root is named "result", removePos stays 0, so the first document is removed
            // and put back at index 0 and the order is unchanged. For example, roots [config,
            // result, exec] become [result, config, exec].
            int removePos = 0;
            for (int i = 0; i < result.size(); i++) {
                if (result.get(i).getDocumentElement().getNodeName().equals("result")) {
                    removePos = i;
                    break;
                } 
            }
            
            Document toMove = result.remove(removePos);
            result.add(0, toMove);
            
            return result;
            
        } else {
            return result;
        }
        
    }
    
    /**
     * Mutable state shared by one processSchema run across all of its passes and documents. The
     * document field is replaced for each sample built.
     */
    static class GrammarInfo {
        public Document document;
        public Element element;

        /**
         * Maps a substitution group head to the top-level elements naming it as their affiliation,
         * in schema component order.
         */
        public Map<XSElementDeclaration, List<XSElementDeclaration>> substitutionGroups = new HashMap<XSElementDeclaration, List<XSElementDeclaration>>();
        /**
         * Reference count per top-level declaration. Only declarations entered here are counted,
         * and pass 3 of processSchema reads the counts to choose which elements become sample
         * roots.
         */
        public Map<XSElementDeclaration, Integer> references = new HashMap<XSElementDeclaration, Integer>();
        /**
         * Declarations currently being expanded on the recursion path, used to stop infinite
         * descent into recursive content models.
         */
        public Set<XSElementDeclaration> visiting = new HashSet<XSElementDeclaration>();

    }
    
    /**
     * Flattens model groups by recursing into every child particle under the same parent node, so
     * all alternatives of a choice are emitted. Terms that are neither model groups nor element
     * declarations, such as wildcards, add nothing.
     */
    private static void processParticle(GrammarInfo grammar, XSParticle particle, Node xmlElement) {
        
        if (particle.getTerm() instanceof XSModelGroup) {
            XSModelGroup modelGroup = (XSModelGroup) particle.getTerm();
            XSObjectList particles = modelGroup.getParticles();

            for (int p = 0; p < particles.getLength(); p++) {
                XSParticle subParticle = (XSParticle) particles.item(p);
                processParticle(grammar, subParticle, xmlElement);
            }

        } else if (particle.getTerm() instanceof XSElementDeclaration) {
            XSElementDeclaration element = (XSElementDeclaration) particle.getTerm();
            processElement(grammar, element, xmlElement, particle.getMinOccurs(), particle.getMaxOccurs(), particle.getMaxOccursUnbounded());
        }
        
    }
    
    /**
     * Occurrence bounds attached to each generated element as "XDE_OCCURRENCE" user data. equals
     * and hashCode cover all three fields. For example, (1, 1, false) hashes to
     * 31*(31*(31*1+1)+1237)+1 = 69100.
     */
    public static class OccurrenceConstraints {
        int minOccurs;
        int maxOccurs;
        boolean maxOccursUnbounded;
        
        public OccurrenceConstraints(int minOccurs, int maxOccurs, boolean maxOccursUnbounded) {
            this.minOccurs = minOccurs;
            this.maxOccurs = maxOccurs;
            this.maxOccursUnbounded = maxOccursUnbounded;
        }
        
        @Override
        public int hashCode() {
            final int prime = 31;
            int result = 1;
            result = prime * result + maxOccurs;
            result = prime * result + ((maxOccursUnbounded) ? 1231 : 1237);
            result = prime * result + minOccurs;
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null) return false;
            if (getClass() != obj.getClass()) return false;
            OccurrenceConstraints other = (OccurrenceConstraints) obj;
            if (maxOccurs != other.maxOccurs) return false;
            if (maxOccursUnbounded != other.maxOccursUnbounded) return false;
            if (minOccurs != other.minOccurs) return false;
            return true;
        }
        
        public int getMinOccurs() {
            return minOccurs;
        }
        
        public int getMaxOccurs() {
            return maxOccurs;
        }
        
        public boolean isMaxOccursUnbounded() {
            return maxOccursUnbounded;
        }
        
    }
    
    /**
     * Emits one element for a declaration under xmlElement and expands its type. With a null
     * xmlElement no node is created, and the call only walks the content to update reference
     * counts.
     */
    private static void processElement(GrammarInfo grammar, XSElementDeclaration element, Node xmlElement, int minOccurs, int maxOccurs, boolean maxOccursUnbounded) {
        
        Integer ref = grammar.references.get(element);
        // Only elements registered in references are counted; nested local declarations are not
        // tracked, nor is a recursive reference to a declaration on the current path.
        if (ref != null && !grammar.visiting.contains(element)) {
            grammar.references.put(element, ref + 1);
        }

        // A substitution group head is replaced by its members. Each member is processed at the
        // same parent with the same bounds, and the head gets no node or type expansion of its
        // own.
        List<XSElementDeclaration> substitutions = grammar.substitutionGroups.get(element);
        if (substitutions != null) {
            for (XSElementDeclaration substitution : substitutions) {
                processElement(grammar, substitution, xmlElement, minOccurs, maxOccurs, maxOccursUnbounded);
            }
            
            return;
        }

        Element newElement = null;
        XSTypeDefinition typeDefinition = element.getTypeDefinition();

        // No node is made during the counting walk (null parent) or for a declaration without a
        // name. The type is still walked below.
        if (xmlElement != null && element.getName() != null) {
            String elementName = element.getName();
            String namespace = element.getNamespace();
            
            String newElementPrefix = null;
            if (namespace != null) {
                // The loop has no break, so if a namespace were listed twice the last prefix would
                // win.
                for (int i = 0; i < KNOWN_NAMESPACE_TO_PREFIX.length; i++) {
                    if (namespace.equals(KNOWN_NAMESPACE_TO_PREFIX[i][0])) {
                        newElementPrefix = KNOWN_NAMESPACE_TO_PREFIX[i][1];
                    }
                }
            }

            newElement = grammar.document.createElementNS(namespace, elementName);
            // Only this local copy changes: a negative maxOccurs is stored as 1 in the user data,
            // and unboundedness is carried by the separate flag.
            if (maxOccurs < 0) {
                maxOccurs = 1;
            }
            
            // Copies the occurrence data onto the new node only when the element is imported into
            // another document. For every other DOM operation the handler does nothing.
            UserDataHandler handler = new UserDataHandler() {
                @Override
                public void handle(short operation, String key, Object data, Node src, Node dst) {
                    if (operation == UserDataHandler.NODE_IMPORTED && key.equals("XDE_OCCURRENCE")) {
                        dst.setUserData("XDE_OCCURRENCE", data, this);
                    }
                }
            };

            // Top-level roots get (1, 1, true) from processSchema; nested elements get the bounds
            // of their particle.
            newElement.setUserData("XDE_OCCURRENCE", new OccurrenceConstraints(minOccurs, maxOccurs, maxOccursUnbounded), handler);
            
            if (newElementPrefix != null) {
                newElement.setPrefix(newElementPrefix);
            }
            
            // The simple type's name is recorded only for simple-typed elements. It is null for an
            // anonymous simple type.
            if (typeDefinition instanceof XSSimpleTypeDecl) {
                String simpleTypeName = ((XSSimpleTypeDecl) typeDefinition).getName();
                
                UserDataHandler handler2 = new UserDataHandler() {
                    @Override
                    public void handle(short operation, String key, Object data, Node src, Node dst) {
                        if (operation == UserDataHandler.NODE_IMPORTED && key.equals("XDE_SIMPLE_TYPE_NAME")) {
                            dst.setUserData("XDE_SIMPLE_TYPE_NAME", data, this);
                        }
                    }
                };
                
                newElement.setUserData("XDE_SIMPLE_TYPE_NAME", simpleTypeName, handler2);
            }

            // The node is attached before its type is expanded, so its children and attributes are
            // added to a node already in the tree, and siblings appear in particle order.
            xmlElement.appendChild(newElement);
        }

        XSTypeDefinition type = typeDefinition;
        // Runs even when no element was created, so the counting pass still reaches nested
        // references. A declaration already being expanded on the current path is not expanded again.
        if (grammar.visiting.add(element)) {
            processType(grammar, type, newElement);
            // Removed after expansion so the same declaration can still be expanded again under a
            // different branch. Recursion is only cut along a single path.
            grammar.visiting.remove(element);
        }
        
    }
    
    /**
     * Fills newElement from a type definition. A complex type contributes its particle content, or
     * its base type's content if it has no particle, plus its attributes. A simple type
     * contributes its name as text. When newElement is null the content is still walked, but
     * nothing is written.
     */
    private static void processType(GrammarInfo grammar, XSTypeDefinition type, Element newElement) {

        if (type instanceof XSComplexTypeDecl) {
            XSComplexTypeDecl typeDecl = (XSComplexTypeDecl) type;

            XSParticle particle = typeDecl.getParticle();
            if (particle != null) {
                processParticle(grammar, particle, newElement);
            } else {
                XSTypeDefinition baseType = typeDecl.getBaseType();
                if (baseType != null) {
                    processType(grammar, baseType, newElement);
                }
            }

            // Every attribute use, optional or required, gets the fixed value "value" with no
            // namespace.
            XSObjectList attributes = typeDecl.getAttributeUses();
            for (int a = 0; a < attributes.getLength(); a++) {
                XSAttributeUse attributeUse = (XSAttributeUse) attributes.item(a);
                String name = attributeUse.getAttrDeclaration().getName();

                if (newElement != null && name != null) {
                    newElement.setAttributeNS(null, name, "value");
                }
            }
        } else if (type instanceof XSSimpleTypeDecl) {
            XSSimpleTypeDecl typeDecl = (XSSimpleTypeDecl) type;

            if (newElement != null) {
                
                // A named simple type writes its own name, for example "string" for an element
                // typed xs:string. An anonymous one climbs base types until a named one is found,
                // and "UnknownType" is written only if the chain ends first.
                String elementName = typeDecl.getName();
                if (elementName == null) {
                    if (typeDecl.getBaseType() != null) {
                        processType(grammar, typeDecl.getBaseType(), newElement);
                    } else {
                        newElement.appendChild(grammar.document.createTextNode("UnknownType"));
                    }
                } else {
                    newElement.appendChild(grammar.document.createTextNode(elementName));
                }
            }
        }
        
    }
    
    /**
     * Accepts only a Xerces grammar pool or a Xerces schema container; any other Schema adds no
     * documents. Only one grammar from the pool is used.
     */
    private static void processSchema(Schema baseSchema, List<Document> result) {

        XMLGrammarPool schema;

        if (baseSchema instanceof XMLGrammarPool) {
            schema = (XMLGrammarPool) baseSchema;
        } else if (baseSchema instanceof XSGrammarPoolContainer) {
            schema = ((XSGrammarPoolContainer) baseSchema).getGrammarPool();
        } else {
            return;
        }
        
        // Asks the pool for the grammar matching an empty description first. If there is none, it
        // falls back to the first grammar of the pool's initial set for the XML Schema namespace.
        Grammar baseGrammar = schema.retrieveGrammar(new XSDDescription());
        if (baseGrammar == null) {
            
            Grammar[] baseGrammars = schema.retrieveInitialGrammarSet(XMLConstants.W3C_XML_SCHEMA_NS_URI);
            if (baseGrammars == null || baseGrammars.length == 0) {
                return;
            }
            
            baseGrammar = baseGrammars[0];
        }
        
        if (!(baseGrammar instanceof SchemaGrammar)) {
            return;
        }

        SchemaGrammar grammar = (SchemaGrammar) baseGrammar;
        
        XSNamedMap topLevelElements = grammar.getComponents(XSConstants.ELEMENT_DECLARATION);
        if (topLevelElements == null) {
            return;
        }

        GrammarInfo grammarInfo = new GrammarInfo();

        // Pass 1: substituting elements go into their head's list, and every other top-level
        // element starts with a reference count of 0.
        for (int t = 0; t < topLevelElements.getLength(); t++) {
            XSElementDeclaration topLevelElement = (XSElementDeclaration) topLevelElements.item(t);

            if (topLevelElement.getSubstitutionGroupAffiliation() != null) {
                List<XSElementDeclaration> substitutions = grammarInfo.substitutionGroups.get(topLevelElement.getSubstitutionGroupAffiliation());

                if (substitutions == null) {
                    substitutions = new ArrayList<XSElementDeclaration>();
                    grammarInfo.substitutionGroups.put(topLevelElement.getSubstitutionGroupAffiliation(), substitutions);
                }

                substitutions.add(topLevelElement);
                
            } else {
                grammarInfo.references.put(topLevelElement, 0);
            }
        }

        // Pass 2: each element whose count is still 0 when reached runs a counting walk that
        // increments the counts of the top-level elements it references. The result depends on
        // order: if A references B and B comes first, B stays at 0 until A's walk raises it to 1.
        // If B comes after A, B already reads 1 and is set to 2.
        for (int t = 0; t < topLevelElements.getLength(); t++) {
            
            XSElementDeclaration topLevelElement = (XSElementDeclaration) topLevelElements.item(t);
            Integer refs = grammarInfo.references.get(topLevelElement);

            if (refs != null && refs == 0) {
                processElement(grammarInfo, topLevelElement, null, 1, 1, true);
            } else {
                // Elements already referenced when reached, and substitution members (no count
                // yet), are forced to 2 so pass 3 skips them.
                grammarInfo.references.put(topLevelElement, 2);
            }
        }

        // Pass 3: builds a sample document for each element whose count ended at 0 or 1.
        for (int t = 0; t < topLevelElements.getLength(); t++) {
            XSElementDeclaration topLevelElement = (XSElementDeclaration) topLevelElements.item(t);
            Integer refs = grammarInfo.references.get(topLevelElement);

            if (refs != null && refs <= 1) {

                // A substitution head yields one document per member. Processing the head itself
                // would append every member as a separate root of a single document.
                List<XSElementDeclaration> allTopLevelElements = grammarInfo.substitutionGroups.get(topLevelElement);
                if (allTopLevelElements == null) {
                    allTopLevelElements = new ArrayList<XSElementDeclaration>();
                    allTopLevelElements.add(topLevelElement);
                }

                for (XSElementDeclaration element : allTopLevelElements) {

                    // A fresh document is created for each sample, and only documents that
                    // received a root element are kept.
                    grammarInfo.document = XmlUtilities.createDocument();
                    processElement(grammarInfo, element, grammarInfo.document, 1, 1, true);

                    if (grammarInfo.document.getDocumentElement() != null) {
                        result.add(grammarInfo.document);
                    }
                }
            }
        }

    }

}
