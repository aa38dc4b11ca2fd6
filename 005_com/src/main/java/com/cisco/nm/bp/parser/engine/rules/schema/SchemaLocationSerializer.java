/*
 * Turns a state of the schema FSM into an XPath-like path by walking up its parent states. Each
 * level adds one step for its schema object, and the recursion ends at a state with no schema
 * object, which gives "/schema". Element steps carry their name and, where present, their
 * substitution group and simple type; particles add no step. localElementName reuses that path and
 * keeps only the @name values, so callers get a short slash-joined name.
 */
package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.bp.parser.engine.impl.BpException;
import com.cisco.nm.pal.docfsm.SchemaFSMStateData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.xerces.impl.dv.xs.XSSimpleTypeDecl;
import org.apache.xerces.impl.xs.XSComplexTypeDecl;
import org.apache.xerces.impl.xs.XSWildcardDecl;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTypeDefinition;

/**
 * Serializes a <code>SchemaFSMStateData</code>, as kept in our schema FSM, into a "file path"-like string 
 */
public class SchemaLocationSerializer {
   /**
    * Builds the step for this state first, then prepends the parent's path, so the finished string
    * reads from root to leaf.
    */
   public String serializeLocation(SchemaFSMStateData schemaState) throws BpException {
      XSObject xsObject = schemaState.getXsObject();
      
      boolean skipParent = false;
      
      if (xsObject == null) {
         return "/schema";
      }
      
      StringBuffer extraBit = new StringBuffer();
      
      if (xsObject instanceof XSElementDeclaration) {
         XSElementDeclaration element = (XSElementDeclaration) xsObject;
         extraBit.append ("/element[@name='").append(element.getName()).append("'");
         
         XSElementDeclaration substitutionGroupAffiliation = element.getSubstitutionGroupAffiliation();
         // If this is a substitution, add the substitutionGroup to the "filepath"
         if (substitutionGroupAffiliation != null && substitutionGroupAffiliation != element) {
            extraBit.append(" and @substitutionGroup='").append(substitutionGroupAffiliation.getName()).append("'");
            
            // A substituting element's path skips the immediately enclosing state and continues
            // from the one above it.
            skipParent = true;
         }
         
         XSTypeDefinition typeDefinition = element.getTypeDefinition();
         
         // If this is a simple type, add the simple type to the "filepath"
         if (typeDefinition instanceof XSSimpleTypeDecl) {
            extraBit.append(" and @type='").append(typeDefinition.getName()).append("'");
         }
         
         extraBit.append ("]");
      } else if (xsObject instanceof XSModelGroup) {
         short compositor = ((XSModelGroup)xsObject).getCompositor();
         // Only sequence and choice are handled; an all group or any other compositor makes the
         // whole serialization fail.
         switch (compositor) {
         case XSModelGroup.COMPOSITOR_SEQUENCE:
            extraBit.append("/sequence");
            break;
         case XSModelGroup.COMPOSITOR_CHOICE:
            extraBit.append("/choice");
            break;
         default:
            throw new BpException ("Don't know how to serialize location for compositor types other than sequence and choice");
         }
      } else if (xsObject instanceof XSComplexTypeDecl) {
         extraBit.append("/complexType");
         XSComplexTypeDecl complexType = (XSComplexTypeDecl) xsObject;
         String name = complexType.getName();
         // Anonymous types have no name, so they produce a bare /complexType or /simpleType step.
         if (name != null) {
            extraBit.append("[@name='").append(name).append("']");
         }
      } else if (xsObject instanceof XSSimpleTypeDecl) {
         extraBit.append("/simpleType");
         XSSimpleTypeDecl simpleType = (XSSimpleTypeDecl) xsObject;
         String name = simpleType.getName();
         if (name != null) {
            extraBit.append("[@name='").append(name).append("']");
         }
      } else if (xsObject instanceof XSWildcardDecl) {
         extraBit.append("/wildcard");
      } else if (!(xsObject instanceof XSParticle)) {
         // particles add nothing to the location
         throw new BpException ("Don't know how to serialize location for schema object type " + xsObject.getClass().getSimpleName());
      }
      
      SchemaFSMStateData parentState = schemaState.getParentState();
      
      if (skipParent) {
         parentState = parentState.getParentState();
      }
      
      // Example: if the state left after the skip has no schema object, an element foo in
      // substitution group parserResult yields "/schema/element[@name='foo' and
      // @substitutionGroup='parserResult']".
      return serializeLocation (parentState) + extraBit.toString();
   }
   
   public String localElementName(SchemaFSMStateData schemaState) throws BpException {
      String loc = serializeLocation(schemaState);
      // Only @name attributes are collected, so substitutionGroup and type filters drop out, while
      // named complex and simple types contribute their names too.
      Pattern p = Pattern.compile ("@name='([^']*)'");
      Matcher m = p.matcher (loc);
      
      List<String> matches = new ArrayList<String>();
      while (m.find()) {
         matches.add (m.group(1));
      }
      
      
      // Example: "/schema/element[@name='a']/complexType/choice/element[@name='b' and
      // @type='xs:string']" gives "a/b"; a path with no names gives an empty string.
      return StringUtils.join(matches, "/");
   }
}
