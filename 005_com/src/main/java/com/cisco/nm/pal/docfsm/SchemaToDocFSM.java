/*
 * Builds one DocFSM that recognizes documents of a Xerces-loaded schema by translating the
 * schema's components recursively into FSM fragments. convertSchema first collects
 * SchemaGrammarInfo, then converts each root element and joins the results with an or. Conversion
 * descends from element to type to particle to term, then into a model group or nested element.
 * Each step returns a SchemaConversionResult pairing the fragment with a SchemaFSMStateData for
 * the component it came from. Each caller links the child's data to its own through
 * setParentState, so the data forms a tree mirroring the schema. Every fragment is built through
 * the single static docFSM instance.
 */
package com.cisco.nm.pal.docfsm;

import com.cisco.nm.bp.parser.engine.rules.schema.SchemaAttribute;
import com.cisco.nm.pal.simplerulesengine.SchemaLoader;
import com.cisco.nm.util.XmlUtilities;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.validation.Schema;

import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.xs.SchemaGrammar;
import org.apache.xerces.impl.xs.XSComplexTypeDecl;
import org.apache.xerces.impl.xs.XSWildcardDecl;
import org.apache.xerces.xs.XSAttributeDeclaration;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSNamedMap;
import org.apache.xerces.xs.XSObjectList;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTerm;
import org.apache.xerces.xs.XSTypeDefinition;
import org.w3c.dom.Document;

/**
 * Given an XML Schema, returns a document FSM capable of parsing any document
 * validated against this schema. Does not actually validate a document, so
 * if this FSM is applied to a document that was not validated against this
 * schema, then unexpected behavior may occur.
 */
public class SchemaToDocFSM {
    /**
     * Shared by every conversion and every call of convertSchema; its methods produce all
     * fragments built here.
     */
    private static DocFSM<SchemaFSMStateData> docFSM =
        new DocFSM<SchemaFSMStateData>();

    /**
     * Returns the fragment together with its state data, so the caller can link that data under
     * its own before wrapping the fragment.
     */
    private static class SchemaConversionResult {
        DocFSM<SchemaFSMStateData> fsm;
        SchemaFSMStateData stateData;
        public SchemaConversionResult(DocFSM<SchemaFSMStateData> fsm,
                                      SchemaFSMStateData stateData) {
            this.fsm = fsm;
            this.stateData = stateData;
        }
    }

    private static SchemaConversionResult convertParticle(
            SchemaGrammarInfo grammar, XSParticle particle)
        throws DocFSMException {
        // The upper bound comes with a separate unbounded flag; the fourth argument to
        // minMaxOccurs is its negation, true when maxOccurs is finite.
        int minOccurs = particle.getMinOccurs();
        int maxOccurs = particle.getMaxOccurs();
        boolean maxOccursUnbounded = particle.getMaxOccursUnbounded();

        SchemaFSMStateData stateData = new SchemaFSMStateData(particle);

        XSTerm term = particle.getTerm();
        SchemaConversionResult convertTerm = convertTerm(grammar, term);
        // The term is converted in every case, but only non-wildcards are linked under the
        // particle's data and wrapped in the occurrence range.
        if (term instanceof XSWildcardDecl) {
            // Wildcards are returned without a minMaxOccurs wrapping.
            return convertTerm;
        }

        convertTerm.stateData.setParentState(stateData);
        DocFSM<SchemaFSMStateData> termFSM = convertTerm.fsm;
        DocFSM<SchemaFSMStateData> fsm = docFSM.minMaxOccurs(
                termFSM, minOccurs, maxOccurs, !maxOccursUnbounded, stateData);
        // The result carries the particle's data, not the term's, so the caller links at the
        // particle level.
        return new SchemaConversionResult(fsm, stateData);
    }

    private static SchemaConversionResult convertTerm(
            SchemaGrammarInfo grammar, XSTerm term)
        throws DocFSMException {
        if (term instanceof XSModelGroup) {
            XSModelGroup modelGroup = (XSModelGroup)term;
            return convertModelGroup(grammar, modelGroup);
        }
        else if (term instanceof XSElementDeclaration) {
            XSElementDeclaration element = (XSElementDeclaration)term;
            return convertElement(grammar, element);
        }
        else if (term instanceof XSWildcardDecl) {
            // A wildcard result carries its own data, so the enclosing group links it directly.
            return convertWildcard((XSWildcardDecl)term);
        }

        // Reached by any term other than a model group, an element or a wildcard.
        throw new DocFSMException("Term is not model group or element.");
    }

    private static SchemaConversionResult convertWildcard(XSWildcardDecl term) {
        SchemaFSMStateData stateData = new SchemaFSMStateData(term);
        return new SchemaConversionResult(docFSM.wildcard(stateData), stateData);
    }

    private static SchemaConversionResult convertModelGroup(
            SchemaGrammarInfo grammar, XSModelGroup modelGroup)
        throws DocFSMException {
        XSObjectList particles = modelGroup.getParticles();
        SchemaFSMStateData stateData = new SchemaFSMStateData(modelGroup);

        List<DocFSM<SchemaFSMStateData>> fsms =
            new ArrayList<DocFSM<SchemaFSMStateData>>();

        // Children are converted in schema order, and that order is kept in the list handed to
        // sequence.
        for (int p = 0; p < particles.getLength(); p++) {
            XSParticle subParticle = (XSParticle)particles.item(p);
            SchemaConversionResult convertParticle =
                convertParticle(grammar, subParticle);
            convertParticle.stateData.setParentState(stateData);
            fsms.add(convertParticle.fsm);
        }

        // A sequence becomes docFSM.sequence and a choice becomes docFSM.or; an all group or any
        // other compositor raises DocFSMException, after its children have already been converted.
        short compositor = modelGroup.getCompositor();
        switch (compositor) {
            case XSModelGroup.COMPOSITOR_SEQUENCE:
                return new SchemaConversionResult(docFSM.sequence(fsms, stateData),
                                                  stateData);

            case XSModelGroup.COMPOSITOR_CHOICE:
                return new SchemaConversionResult(docFSM.or(fsms, stateData),
                                                  stateData);

            default:
                throw new DocFSMException(
                    "Don't know how to construct FSM for compositor types " +
                    "other than sequence and choice");
        }
    }

    private static SchemaConversionResult convertElement(
            SchemaGrammarInfo grammar, XSElementDeclaration element)
        throws DocFSMException {
        // A non-null list means SchemaGrammarInfo recorded this element as a substitution group
        // head.
        List<XSElementDeclaration> substitutions =
            grammar.substitutionGroups.get(element);
        boolean isAbstract = element.getAbstract();
        SchemaFSMStateData stateData = new SchemaFSMStateData(element);

        // Not a substitution group leader. Just construct a normal FSM for the
        // element.
        if (substitutions == null) {
            if (isAbstract) {
                // An abstract element without substitutes gets an empty FSM.
                return new SchemaConversionResult(docFSM.empty(stateData), stateData);
            }

            return convertElementWithoutSubstitution(grammar, element);
        }

        // This is a leader for a substitution group. Construct a large OR of
        // all the elements in the substitution group. If the leader itself is
        // not abstract, also add an FSM for itself as an element.
        List<DocFSM<SchemaFSMStateData>> fsms =
            new ArrayList<DocFSM<SchemaFSMStateData>>();
        // Each member goes through convertElement again, so a member heading its own group expands
        // into its own or. Example: abstract head A with members B and C gives or(B, C); a
        // non-abstract A gives or(B, C, A).
        for (XSElementDeclaration substitution : substitutions) {
            SchemaConversionResult convertElement =
                convertElement(grammar, substitution);
            convertElement.stateData.setParentState(stateData);
            fsms.add(convertElement.fsm);
        }

        if (!isAbstract) {
            SchemaConversionResult convertElementWithoutSubstitution =
                convertElementWithoutSubstitution(grammar, element);
            convertElementWithoutSubstitution.stateData.setParentState(stateData);
            fsms.add(convertElementWithoutSubstitution.fsm);
        }

        return new SchemaConversionResult(docFSM.or(fsms, stateData), stateData);
    }

    private static SchemaConversionResult convertElementWithoutSubstitution(
            SchemaGrammarInfo grammar, XSElementDeclaration element)
        throws DocFSMException {
        XSTypeDefinition type = element.getTypeDefinition();
        SchemaFSMStateData stateData = new SchemaFSMStateData(element);

        // The content fragment is built first, and the element's tags are added around it below.
        SchemaConversionResult convertType = convertType(grammar, type);

        // Required attributes are only collected for complex types.
        List<SchemaAttribute> requiredAttributes = new ArrayList<SchemaAttribute>();
        // For a simple type the list stays empty.
        if (type instanceof XSComplexTypeDecl) {
            XSComplexTypeDecl typeDecl = (XSComplexTypeDecl)type;
            requiredAttributes = getTypeRequiredAttributes(typeDecl);
        }


        convertType.stateData.setParentState(stateData);
        DocFSM<SchemaFSMStateData> typeFSM = convertType.fsm;
        // Only the element's local name is passed, not its namespace, together with the required
        // attributes.
        return new SchemaConversionResult(docFSM.addTags(
                    typeFSM, element.getName(), requiredAttributes, stateData),
                    stateData);
    }

    private static SchemaConversionResult convertType(
            SchemaGrammarInfo grammar, XSTypeDefinition type)
        throws DocFSMException {
        SchemaFSMStateData stateData = new SchemaFSMStateData(type);
        if (type instanceof XSComplexTypeDecl) {
            XSComplexTypeDecl typeDecl = (XSComplexTypeDecl)type;
            XSParticle particle = typeDecl.getParticle();
            XSTypeDefinition baseType = typeDecl.getBaseType();
            short derivationMethod = typeDecl.getDerivationMethod();
            // baseType is dereferenced here, so any complex type reaching this line must have a
            // base type; it is compared with Xerces' built-in anyType.
            boolean derivedFromAnonymousType =
                baseType.equals(SchemaGrammar.fAnyType);

            // Derived from anyType: convert the particle directly.
            if (derivedFromAnonymousType) {
                // A complex type declared directly with content derives from anyType by
                // restriction under XML Schema rules; any other derivation from anyType is
                // rejected.
                if (derivationMethod != XSConstants.DERIVATION_RESTRICTION) {
                    throw new DocFSMException(
                        "Don't know how to construct FSM for complex types " +
                        "derived from anyType by some means other than " +
                        "restriction.");
                }

                // This complex type does not have any content so it has no
                // particle. This also means there's no further recursion to do.
                if (particle == null) {
                    return new SchemaConversionResult(docFSM.empty(stateData), stateData);
                }
                else {
                    SchemaConversionResult convertParticle =
                        convertParticle(grammar, particle);
                    convertParticle.stateData.setParentState(stateData);
                    return new SchemaConversionResult(convertParticle.fsm, stateData);
                }
            }

            // No derivation method: convert the base type instead.
            if ((baseType != null) &&
                (derivationMethod == XSConstants.DERIVATION_NONE)) {
                SchemaConversionResult convertType = convertType(grammar, baseType);
                convertType.stateData.setParentState(stateData);
                return new SchemaConversionResult(convertType.fsm, stateData);

            }

            // If this is derived in some other fashion, let it fall through
            // to unsupported and just abort.
            throw new DocFSMException(
                "Don't know how to construct FSM for complex types which " +
                "use non-trivial derivation.");
        }
        else if (type instanceof XSSimpleTypeDecl) {
            XSSimpleTypeDecl simpleType = (XSSimpleTypeDecl)type;
            // Anonymous types have no name; use the nearest named base type.
            while (simpleType.getAnonymous() &&
                   (simpleType.getBaseType() instanceof XSSimpleTypeDecl)) {
                simpleType = (XSSimpleTypeDecl)simpleType.getBaseType();
            }
            String typeString = getSimpleTypeAsStringName(simpleType);
            // xs:string accepts any text.
            if (typeString.equals("xs:string")) {
                return new SchemaConversionResult(docFSM.anyText(stateData), stateData);
            }

            // Any other named type becomes typed text under its name, e.g. "xs:int" or an
            // unprefixed user type name.
            return new SchemaConversionResult(docFSM.typedText(typeString, stateData),
                                             stateData);
        }

        throw new DocFSMException("Type is not complex or simple.");
    }

    private static String getSimpleTypeAsStringName(XSSimpleTypeDecl type) {
        String name = type.getName();
        String namespace = type.getNamespace();

        String typeString;
        // Types from the XML Schema namespace get the "xs:" prefix.
        if ((namespace != null) &&
            namespace.equals(XMLConstants.W3C_XML_SCHEMA_NS_URI)) {
            typeString = "xs:" + name;
        }
        else {
            typeString = name;
        }

        return typeString;
    }

    private static List<SchemaAttribute> getTypeRequiredAttributes(
            XSComplexTypeDecl type) {
        List<SchemaAttribute> requiredAttributes =
            new ArrayList<SchemaAttribute>();
        XSObjectList attributeUses = type.getAttrGrp().getAttributeUses();

        for (int i = 0; i < attributeUses.getLength(); i++) {
            XSAttributeUse attributeUse = (XSAttributeUse)attributeUses.item(i);

            if (attributeUse.getRequired()) {
                XSAttributeDeclaration attributeDeclaration =
                    attributeUse.getAttrDeclaration();
                String name = attributeDeclaration.getName();
                XSSimpleTypeDecl typeDefinition =
                    (XSSimpleTypeDecl)attributeDeclaration.getTypeDefinition();
                String typeStringName = getSimpleTypeAsStringName(typeDefinition);
                // Example: an attribute named id of type xs:int with use required adds
                // SchemaAttribute("id", "xs:int"); optional attributes are skipped.
                requiredAttributes.add(new SchemaAttribute(
                            name, typeStringName));
            }
        }

        return requiredAttributes;
    }

    public static DocFSM<SchemaFSMStateData> convertSchema(Schema schema)
        throws DocFSMException {
        // The grammar exception is rewrapped so callers handle only DocFSMException, keeping the
        // original message and cause.
        SchemaGrammarInfo grammarInfo = null;
        try {
            grammarInfo = new SchemaGrammarInfo(schema);
        }
        catch (SchemaGrammarException sce) {
            throw new DocFSMException(
                "Unable to collect schema grammar info: " + sce.getMessage(),
                sce);
        }

        SchemaFSMStateData stateData = new SchemaFSMStateData(schema);
        XSNamedMap topLevelElements = grammarInfo.topLevelElements;
        List<DocFSM<SchemaFSMStateData>> fsms =
            new ArrayList<DocFSM<SchemaFSMStateData>>();

        for (int t = 0; t < topLevelElements.getLength(); t++) {
            XSElementDeclaration topLevelElement =
                (XSElementDeclaration)topLevelElements.item(t);
            // Only top level elements with a reference count of at most 1
            // are converted.
            Integer refs = grammarInfo.references.get(topLevelElement);
            // A count of 1 is normal for a root, because processElement counts the root itself
            // when the walk starts there.
            if ((refs != null) && (refs <= 1)) {
                // For a substitution head, its members are converted in place of the head, and the
                // head itself is not added; any other root is converted alone.
                List<XSElementDeclaration> allTopLevelElements =
                    grammarInfo.substitutionGroups.get(topLevelElement);
                if (allTopLevelElements == null) {
                    allTopLevelElements =
                        new ArrayList<XSElementDeclaration>();
                    allTopLevelElements.add(topLevelElement);
                }

                for (XSElementDeclaration element : allTopLevelElements) {
                    SchemaConversionResult convertElement =
                        convertElement(grammarInfo, element);
                    convertElement.stateData.setParentState(stateData);
                    fsms.add(convertElement.fsm);
                }
            }
        }

        // All root fragments are joined under the schema's data; if no element qualified, the list
        // passed is empty.
        return docFSM.or(fsms, stateData);
    }

    /**
     * Loads a schema resource from this class's package, converts it and prints the resulting FSM.
     */
    public static void main(String[] args) throws Exception {
        String schemaFileName = "showVersionParserOutput.xsd";
        // The class-path location of the schema is handed to the resolver together with the class
        // loader.
        URI uri = URI.create(path(schemaFileName));
        SchemaLoader.MyResourceResolver resourceResolver = new SchemaLoader.MyResourceResolver(
                SchemaToDocFSM.class.getClassLoader(), uri);
        // getResourceAsStream with a bare name resolves relative to this class's package, the same
        // location path builds above.
        Document schemaDoc = XmlUtilities.inputStreamToDocument(
                SchemaToDocFSM.class.getResourceAsStream(schemaFileName));
        Schema schema = XmlUtilities.createSchema(
            XmlUtilities.prettyPrint(schemaDoc), resourceResolver);

        DocFSM<SchemaFSMStateData> fsm = convertSchema(schema);
        System.out.println(fsm.toString());
    }

    private static String path(String fileName) {
        // E.g. this package and "a.xsd" give "com/cisco/nm/pal/docfsm/a.xsd".
        String packagePrefix = SchemaToDocFSM.class.getPackage().getName().replace('.', '/');
        return packagePrefix + '/' + fileName;
    }
}
