/*
 * Maps rule type names read from rule XML to command parser rule classes and builds each through
 * its public no-argument constructor. It also supplies the command rule set, the global root
 * section and the macro root section. Subclasses supply syntax details: block exit identifier,
 * negate keyword, block separator, default word properties and maximum root indent.
 */
package com.cisco.nm.commandnom.parser.rule;

import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rule.RuleProperties;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.commandnom.parser.rule.parse.CommandGroupMatchRule;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomGlobalRootRule;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomLineRule;
import com.cisco.nm.commandnom.parser.rule.parse.CommandNomNegateLineRule;
import com.cisco.nm.commandnom.parser.rule.parse.CommandWordMatchRule;
import com.cisco.nm.nom.parser.rule.NomGenericRulesFactory;
import com.cisco.nm.nom.parser.rule.parse.NomGenericMacroReferenceRule;
import com.cisco.nm.nom.parser.rule.parse.NomGenericMacroRootRule;
import com.cisco.nm.util.XmlUtilities;

import java.lang.reflect.Constructor;

import org.w3c.dom.Element;

public abstract class CommandNomRulesFactory extends NomGenericRulesFactory
{
   public static final int CURRENT_NOM_FILE_FORMAT_VERSION = 1;

   /**
    * The known types are macroreference, line, linenegate, wordmatch and groupmatch; any other
    * name throws RuntimeException. Each rule class needs a public no-argument constructor, because
    * any reflection failure is rethrown as RuntimeException.
    */
   @Override
   public Rule createRule(String ruleType, Element element)
   {
      Class<? extends Rule> ruleClass = null;
      if (ruleType.equals("macroreference"))
      {
         ruleClass = NomGenericMacroReferenceRule.class;
      } else if (ruleType.equals("line"))
      {
         // A null element skips the negate check and yields a plain line rule.
         if (element != null)
         {
            String matchType = XmlUtilities.getNodeContentsByName(element, "matchType");
            // A line element whose matchType is Negate becomes a negate line rule. It is first
            // loaded as a plain line rule only to learn its name. The element's children are then
            // removed and replaced by a single referencedlinerule text holding that name. The
            // element is changed in place, and the returned rule is not loaded here.
            if ("Negate".equals(matchType))
            {
               Rule oldRule = new CommandNomLineRule();
               oldRule.load(this, element);
               for (Element childElement : XmlUtilities.getChildElements(element))
               {
                  element.removeChild(childElement);
               }
               XmlUtilities.appendTextElement(element.getOwnerDocument(), element, "referencedlinerule", oldRule.getRuleName());
               CommandNomNegateLineRule newRule = new CommandNomNegateLineRule();
               return newRule;
            }
         }
         ruleClass = CommandNomLineRule.class;
      } else if (ruleType.equals("linenegate"))
      {
         ruleClass = CommandNomNegateLineRule.class;
      } else if (ruleType.equals("wordmatch"))
      {
         ruleClass = CommandWordMatchRule.class;
      } else if (ruleType.equals("groupmatch"))
      {
          ruleClass = CommandGroupMatchRule.class; 
      }

      if (ruleClass == null)
      {
         throw new RuntimeException("RuleFactory unable to find rule object for main type " + ruleType);
      }
      try
      {
         Constructor<? extends Rule> constructor = ruleClass.getConstructor();
         Rule rule = constructor.newInstance();
         return rule;
      } catch (Exception ex)
      {
         throw new RuntimeException("RuleFactory unable to create rule object for main type " + ruleType, ex);
      }
   }

    @Override
    public String getVersionStringId() {
        return "nomFileFormatVersion";
    }
    
    @Override
    public Rules createRules() {
        return new CommandNomRules(this);
    }
    
    @Override
    public RootSectionRule createGlobalRootSection(Rules rules)
    {
        return new CommandNomGlobalRootRule(rules);
    }
    
    @Override
    public RootSectionRule createMacroRootSection(Rules rules)
    {
        return new NomGenericMacroRootRule(rules);
    }
    
    /**
     * No explicit block exit is required unless a subclass overrides this.
     */
    public boolean getRequireBlockExit()
    {
        return false;
    }

    /**
     * Each subclass fixes these syntax details for its command language.
     */
    public abstract String getBlockExitIdentifier();

    public abstract String getNegate();

    public abstract String getBlockSeperator();

    public abstract RuleProperties noWordDefaultProperties();

    public abstract int getMaxRootIndent();
}
