/*
 * Walks the element content of the first Xerces schema grammar found in a
 * javax.xml.validation.Schema, to sort its top-level elements into document roots and elements
 * reached from elsewhere. The constructor does all the work through processSchema. That method
 * first groups substitution-group members under their head element and gives every other top-level
 * element a count of zero. It then walks the content of each element still at zero through
 * processElement, processType and processParticle. Each time the walk meets a counted element it
 * raises that count, so an element ending at 0 or 1 was never reached from another root. The three
 * public fields are read directly by the FSM builder once construction finishes.
 */
package com.cisco.nm.pal.docfsm;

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
import org.apache.xerces.xni.grammars.Grammar;
import org.apache.xerces.xni.grammars.XMLGrammarPool;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTypeDefinition;

/**
 * Walks an XML Schema using Xerces grammar-level classes and collects
 * information about it.
 * 
 * Specifically, this information includes:
 *  <ul>
 *    <li>The number of references to each top level element.
 *    <li>Substitution groups.
 *  </ul>
 */
public class SchemaGrammarInfo {
    /**
     * Maps a substitution group head to the top-level elements naming it as their affiliation, in
     * top-level map order; heads without members have no entry.
     */
    public Map<XSElementDeclaration,List<XSElementDeclaration>> substitutionGroups =
        new HashMap<XSElementDeclaration,List<XSElementDeclaration>>();
    /**
     * Counts keyed by top-level element; only elements given a count in processSchema are ever
     * raised, and after construction every substitution member and every element reached before
     * its own turn holds 2 or more.
     */
    public Map<XSElementDeclaration,Integer> references =
        new HashMap<XSElementDeclaration,Integer>();
    /**
     * Set once from the grammar and never null after the constructor returns normally.
     */
    public XSNamedMap topLevelElements;
    /** Elements currently being walked, so that recursive content is not re-entered. */
    private final Set<XSElementDeclaration> inProgress = new HashSet<XSElementDeclaration>();

    public SchemaGrammarInfo(Schema baseSchema) throws SchemaGrammarException {
        processSchema(baseSchema);
    }

    /**
     * Recurses through nested sequences and choices; a wildcard term matches neither branch and is
     * skipped.
     */
    private void processParticle(XSParticle particle) throws SchemaGrammarException {
        if (particle.getTerm() instanceof XSModelGroup) {
            XSModelGroup modelGroup = (XSModelGroup)particle.getTerm();
            XSObjectList particles = modelGroup.getParticles();
            for (int p = 0; p < particles.getLength(); p++) {
                XSParticle subParticle = (XSParticle)particles.item(p);
                processParticle(subParticle);
            }
        }
        else if (particle.getTerm() instanceof XSElementDeclaration) {
            XSElementDeclaration element = (XSElementDeclaration)particle.getTerm();
            processElement(element);
        }
    }

    private void processElement(XSElementDeclaration element) throws SchemaGrammarException {
        // Counting comes before the recursion guard, so a reference back to an element still being
        // walked, such as a self-recursive element, still raises its count.
        Integer ref = references.get(element);
        if (ref != null) {
            references.put(element, ref + 1);
        }
        // add returns false when the element is already on the current path, which stops endless
        // descent into recursive content; removing it at the end lets later sibling references be
        // walked in full.
        if (!inProgress.add(element)) {
            return;
        }

        // A substitution head is walked through its members instead of its own type.
        List<XSElementDeclaration> substitutions = substitutionGroups.get(element);
        if (substitutions != null) {
            for (XSElementDeclaration substitution : substitutions) {
                processElement(substitution);
            }
        }
        else {
            XSTypeDefinition type = element.getTypeDefinition();
            processType(type);
        }
        inProgress.remove(element);
    }

    private void processType(XSTypeDefinition type)
        throws SchemaGrammarException {
        if (type instanceof XSComplexTypeDecl) {
            XSComplexTypeDecl typeDecl = (XSComplexTypeDecl)type;
            XSParticle particle = typeDecl.getParticle();
            if (particle != null) {
                processParticle(particle);
            }
            else {
                // Without a particle, continue with the base type, if any.
                XSTypeDefinition baseType = typeDecl.getBaseType();
                if (baseType != null) {
                    processType(baseType);
                }
            }
        }
        else if (type instanceof XSSimpleTypeDecl) {
            XSSimpleTypeDecl typeDecl = (XSSimpleTypeDecl)type;
            if (typeDecl.getBaseType() != null) {
                processType(typeDecl.getBaseType());
            }
        }
    }

    private void processSchema(Schema baseSchema)
        throws SchemaGrammarException {
        // The grammar is read through the XMLGrammarPool interface, so any Schema that does not
        // implement it is rejected.
        if (!(baseSchema instanceof XMLGrammarPool)) {
            throw new SchemaGrammarException(
                "Not a Xerces schema, don't know how to process it.");
        }

        XMLGrammarPool schema = (XMLGrammarPool)baseSchema;
        // An empty XSDDescription is tried first; if the pool returns nothing, the first grammar
        // of the initial set for the XML Schema namespace is used.
        Grammar baseGrammar = schema.retrieveGrammar(new XSDDescription());
        if (baseGrammar == null) {
            Grammar[] baseGrammars =
                schema.retrieveInitialGrammarSet(
                        XMLConstants.W3C_XML_SCHEMA_NS_URI);
            if ((baseGrammars == null) || (baseGrammars.length == 0)) {
                throw new SchemaGrammarException("No base grammars.");
            }

            baseGrammar = baseGrammars[0];
        }

        if (!(baseGrammar instanceof SchemaGrammar)) {
            throw new SchemaGrammarException(
                "Base grammar is not a SchemaGrammar.");
        }

        SchemaGrammar grammar = (SchemaGrammar)baseGrammar;
        // Only top-level element declarations are fetched here; local elements are reached later
        // by the walk.
        topLevelElements = grammar.getComponents(XSConstants.ELEMENT_DECLARATION);
        if (topLevelElements == null) {
            throw new SchemaGrammarException("No top level element.");
        }

        for (int t = 0; t < topLevelElements.getLength(); t++) {
            XSElementDeclaration topLevelElement =
                (XSElementDeclaration)topLevelElements.item(t);
            // First pass: a member goes into its head's list and gets no count. For example, B and
            // C with substitutionGroup A give substitutionGroups {A: [B, C]}, while A and every
            // unaffiliated element start at 0.
            if (topLevelElement.getSubstitutionGroupAffiliation() != null) {
                List<XSElementDeclaration> substitutions =
                    substitutionGroups.get(
                            topLevelElement.getSubstitutionGroupAffiliation());
                if (substitutions == null) {
                    substitutions = new ArrayList<XSElementDeclaration>();
                    substitutionGroups.put(
                        topLevelElement.getSubstitutionGroupAffiliation(),
                        substitutions);
                }

                substitutions.add(topLevelElement);
            }
            else {
                references.put(topLevelElement, 0);
            }
        }

        // Second pass, which needs the finished map and counts from the first pass: an element
        // still at 0 is walked, and processElement raises its own count to 1 on entry. Example
        // with R containing X, R first: R goes to 1 and X to 1, then X reads 1 and is set to 2,
        // leaving R as the only root. With X first: X is walked to 1, then walking R raises X to
        // 2.
        for (int t = 0; t < topLevelElements.getLength(); t++) {
            XSElementDeclaration topLevelElement =
                (XSElementDeclaration)topLevelElements.item(t);

            Integer refs = references.get(topLevelElement);
            // Start the search with the top-level elements that have not
            // been referenced so far.
            if ((refs != null) && (refs == 0)) {
                processElement(topLevelElement);
            }
            else {
                // Substitution group members and already referenced elements
                // are marked with a count of 2.
                references.put(topLevelElement, 2);
            }
        }
    }
}
