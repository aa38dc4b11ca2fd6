/*
 * Holds the BP parsing rules behind a handler: it loads the rules file named by the "parser"
 * property through the handler's class loader, validates it, and turns validation problems into
 * handler problems. BPHandler and BPValueHandler each own one, call configure during their own
 * configure, then read getRulesFactory and getRules to build an engine per parse.
 * getPropertyDescriptors reports the parser file and the parse-type files and external macros the
 * rules refer to, so its output reflects whatever configure has loaded. checkForViolations is
 * static and turns parse-time problems into a single exception.
 */
package com.cisco.nm.pal.customhandler;

import com.cisco.nm.bp.parser.engine.impl.BpException;
import com.cisco.nm.bp.parser.engine.information.ParseInformation;
import com.cisco.nm.bp.parser.engine.information.RuleProblem;
import com.cisco.nm.bp.parser.engine.information.ValidateInformation;
import com.cisco.nm.bp.parser.engine.information.ValidateRuleProblem;
import com.cisco.nm.bp.parser.engine.rule.RootSectionRule;
import com.cisco.nm.bp.parser.engine.rule.Rule;
import com.cisco.nm.bp.parser.engine.rules.Rules;
import com.cisco.nm.bp.parser.engine.rules.RulesFactory;
import com.cisco.nm.bp.parser.engine.rules.macro.ExternalMacro;
import com.cisco.nm.bp.parser.engine.rules.macro.Macro;
import com.cisco.nm.pal.handler.ConfigureContext;
import com.cisco.nm.pal.handler.HandlerException;
import com.cisco.nm.pal.handler.HandlerProblem;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptor;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorExplicitDependency;
import com.cisco.nm.pal.handler.HandlerPropertyDescriptorFile;
import com.cisco.nm.pal.handler.StringLocationHandlerProblem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class BPHandlerRules
{
    protected RulesFactory rulesFactory;
    /**
     * Created by the factory in the constructor and loaded in place by configure; engines built
     * from it use whatever was last loaded.
     */
    protected Rules rules;
    /**
     * Null until configure runs; afterwards the resource name without a leading slash.
     */
    protected String fileName;

    public BPHandlerRules(RulesFactory rulesFactory)
    {
        this.rulesFactory = rulesFactory;
        this.rules = rulesFactory.createRules();
    }

    public RulesFactory getRulesFactory()
    {
        return rulesFactory;
    }

    public Rules getRules()
    {
        return rules;
    }

    public String getFileName()
    {
        return fileName;
    }

    public List<HandlerPropertyDescriptor> getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>();
        // The file descriptor's extension is the factory default with every dot removed, for
        // example ".abc" becomes "abc".
        result.add(new HandlerPropertyDescriptorFile("parser", rulesFactory.getDefaultFileExtension().replace(".", "")));
        for (String parseTypeFilePath : rules.getParseTypeFiles())
        {
            result.add(new HandlerPropertyDescriptorExplicitDependency(parseTypeFilePath));
        }
        // Each external macro's own parse-type files are listed as well, so dependencies reached
        // through a macro are declared too.
        for (Macro macro : rules.getExternalMacroSet().getMacros())
        {
            // The cast assumes every macro in the external set is an ExternalMacro; any other kind
            // would end this method with a ClassCastException.
            ExternalMacro externalMacro = (ExternalMacro)macro;
            // The pattern ^/ strips at most one leading slash: "/a/b" becomes "a/b" and "//a"
            // becomes "/a".
            result.add(new HandlerPropertyDescriptorExplicitDependency(externalMacro.getName().replaceFirst("^/", "")));
            for (String parseTypeFilePath : externalMacro.getMainRules().getParseTypeFiles())
            {
                result.add(new HandlerPropertyDescriptorExplicitDependency(parseTypeFilePath));
            }
        }
        return result;
    }

    public void configure(ClassLoader loader, ConfigureContext configureContext) throws HandlerException
    {
        Properties properties = configureContext.getProperties();
        fileName = properties.getProperty("parser");
        if (fileName == null)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to configure handler, the file parameter parser has not been specified missing.");
        }
        // Class loader resource names take no leading slash, so "/parsers/x" is looked up as
        // "parsers/x"; only the first slash is removed.
        if (fileName.startsWith("/"))
        {
            fileName = fileName.replaceFirst("/", "");
        }
        InputStream is  = loader.getResourceAsStream(fileName);
        if ( is == null )
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Cannot find the handler file \""+ fileName +"\" specied in handler configuration.");
        }
        // Set before load so the rules have the handler's loader while reading the file.
        rules.setClassLoader(loader);
        try
        {
            rules.load(is);
        }
        catch (Exception e)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Failed to load handler file \"" + fileName + "\": " + e.getMessage(), e);
        }
        finally
        {
            // The stream is closed whether loading succeeded or threw; close errors are ignored so
            // they cannot replace a load error.
            try
            {
                is.close();
            }
            catch (Exception e)
            {
                //Intentional
            }
        }
        ValidateInformation validateInformation = new ValidateInformation();
        try
        {
            // A BpException from validation aborts configure; problems that validation only
            // records are reported below and do not stop configuration.
            rules.validate(validateInformation);
        }
        catch (BpException e)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Unable to validate rules: " + e.getMessage(), e);
        }
        addRuleProblems(validateInformation, fileName, configureContext);
    }


    protected void addRuleProblems(ValidateInformation validateInformation, String fileName, ConfigureContext configureContext) throws HandlerException
    {
        // The dependency location lookup is made only when there is at least one problem;
        // otherwise the plain file name is kept and never used.
        String fileNameLocation = fileName;
        if (!validateInformation.getValidationProblems().isEmpty())
        {
            fileNameLocation = configureContext.getDependencyItemLocation(fileName);
        }
        for (ValidateInformation.ValidateRuleProblemWithContext problem : validateInformation.getValidationProblems())
        {
            Rule rule = problem.getRule();
            String ruleName = rule.getRuleName();
            String ruleType = rule.getRuleType();
            String prefix = "";
            // Root section problems get no prefix; any other rule yields a message such as: <type>
            // rule "name" : message.
            if (!(rule instanceof RootSectionRule))
            {
                prefix = ruleType + " rule \"" + ruleName + "\" : ";
            }
            Iterator problemIterator = problem.getProblems().iterator();
            while (problemIterator.hasNext())
            {
                // Each entry is cast to ValidateRuleProblem, so the list must hold only that type.
                RuleProblem ruleProblem = (ValidateRuleProblem)problemIterator.next();
                HandlerProblem.Severity severity;
                RuleProblem.ViolationType violationType = ruleProblem.getViolationType();
                if (violationType == RuleProblem.ViolationType.ERROR)
                {
                    severity = HandlerProblem.Severity.ERROR;
                }
                else if (violationType == RuleProblem.ViolationType.WARNING)
                {
                    severity = HandlerProblem.Severity.WARNING;
                }
                else
                {
                    // A violation type other than ERROR or WARNING stops the loop with an
                    // exception, and problems not yet reached are not added.
                    throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, "Don't know how to translate RuleProblem violation type " + violationType);
                }
                String resourceLocation = ruleProblem.getResourceLocation();
                // Without a resource location the problem is placed at the rule path inside the
                // rules file, as location@path; with one, that location is used as is, and the
                // prefix applies either way.
                if (resourceLocation == null)
                {
                    String pathLocation = problem.getRulePath();
                    configureContext.addHandlerProblem(new StringLocationHandlerProblem(fileName, prefix + ruleProblem.getMessage(), severity, fileNameLocation + "@" + pathLocation));
                }
                else
                {
                    configureContext.addHandlerProblem(new HandlerProblem(resourceLocation, prefix + ruleProblem.getMessage(), severity));
                }
            }
        }
    }


    public static void checkForViolations(ParseInformation information) throws HandlerException
    {
        List<ParseInformation.ParseRuleProblemWithContext> parsingProblems = information.getParsingProblems();
        // An empty list returns normally; any problem makes the method throw, listing all of them.
        if (!parsingProblems.isEmpty())
        {
            StringBuilder problemString = new StringBuilder();
            for (ParseInformation.ParseRuleProblemWithContext parsingProblem : parsingProblems)
            {
                if (problemString.length() > 0)
                {
                    problemString.append("\n");
                }
                Rule rule = parsingProblem.getRule();
                // Each entry reads: Constraint violation for <type> rule "<name>" (<path>):
                // <message>, and entries are joined with newlines.
                problemString.append("Constraint violation for " + rule.getRuleType() + " rule \"" + rule.getRuleName() + "\" (" + parsingProblem.getRulePath() + "):");
                RuleProblem violation = parsingProblem.getProblem();
                problemString.append("   " + violation.getMessage());
            }
            String violations;
            // Two problems give "2 Constraint violations, " followed by both entries; one gives
            // "Constraint violation, " followed by its entry.
            if (parsingProblems.size() == 1)
            {
                violations  = "Constraint violation, ";
            }
            else
            {
                violations = parsingProblems.size() + " Constraint violations, ";
            }
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR, violations + problemString);
        }
    }


}
