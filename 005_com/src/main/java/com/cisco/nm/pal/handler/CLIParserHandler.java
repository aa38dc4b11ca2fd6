package com.cisco.nm.pal.handler;

import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.types.TypeException;
import com.cisco.nm.util.types.Value;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * A helper class for CLI Parser handlers, supplies common functionality.
 */
public abstract class CLIParserHandler extends InOutHandler
{
    /**
     * Rewraps the parser output as result, then optional iosRequest and iosResult, then the
     * original root last. The root must be removed before the new one is appended, because a DOM
     * document allows only one document element.
     */
    public static void formResultDocument(Document resultDocument, String schemaName,
            boolean addCliResponses, String cliRequest, String cliResponse)
    {
        // Save the parser generated root element
        Element rootElement = resultDocument.getDocumentElement();
        Node savedRootElement;
        // An empty parse still yields a well-formed result, with an error element in place of the
        // parser root.
        if (rootElement == null)
        {
            savedRootElement = resultDocument.createElementNS(null, "error");
            Element messageElement = resultDocument.createElementNS(null, "message");
            savedRootElement.appendChild(messageElement);
            messageElement.appendChild(resultDocument
                    .createCDATASection("Parser did not generate any elements"));
        }
        else
        {
            // Remove the root node
            savedRootElement = resultDocument.removeChild(rootElement);
        }
        
        // Form a result element and assign it the parser schema location
        Element resultElement = (Element)resultDocument.appendChild(resultDocument
                .createElementNS(null, "result"));

        if (schemaName != null && !schemaName.isEmpty())
        {
            // A leading slash is stripped, e.g. "/schemas/x.xsd" becomes "schemas/x.xsd".
            if (schemaName.startsWith("/"))
            {
                schemaName = schemaName.substring(1);
            }
            
            // Form the correct attribute name, this is where we should be
            // getting the location of the schema for support
            NamedNodeMap attributes = resultElement.getAttributes();
            Attr attribute = resultDocument.createAttributeNS(
                    "http://www.w3.org/2001/XMLSchema-instance", 
                    "noNamespaceSchemaLocation");
            // The prefix is set only after creating the namespaced attribute, so it serialises as
            // xsi:noNamespaceSchemaLocation.
            attribute.setPrefix("xsi");
            attribute.setNodeValue(schemaName);
            attributes.setNamedItem(attribute);
        }

        // Optionally include the raw CLI request and response
        if (addCliResponses)
        {
            // Both elements are always added when requested, even if empty, so consumers see a
            // fixed shape.
            Element iosRequestElement = (Element)resultElement.appendChild(resultDocument
                    .createElementNS(null, "iosRequest"));
            Element iosResultElement = (Element)resultElement.appendChild(resultDocument
                    .createElementNS(null, "iosResult"));

            if (cliRequest != null)
            {
                iosRequestElement.appendChild(resultDocument
                        .createCDATASection(cliRequest));
            }
            if (cliResponse != null)
            {
                iosResultElement.appendChild(resultDocument
                        .createCDATASection(cliResponse));
            }
        }
        
        // Then append the root node for compatibility
        resultElement.appendChild(savedRootElement);            
    }

    static public final String PARSER_SCHEMA_PROPERTY = "parser_schema";
    static public final String STRING_INPUT_DOCUMENT = "string_input";
     
    private boolean stringInputDocument = false;
    
    public CLIParserHandler()
    {
        this("CLI_RESULT");
    }

    public CLIParserHandler(String inPropertyName)
    {
        // Use the default outPropertyName of OUTPUTS
        super(inPropertyName, HandlerProperties.OUTPUTS);
    }
    
    
    public void configure(ClassLoader classLoader, ConfigureContext configureContext) throws HandlerException
    {
        super.configure(classLoader, configureContext);

        Properties properties = configureContext.getProperties();
        
        // Any value other than "true", in any case, leaves string input off, including a missing
        // property.
        stringInputDocument = properties.getProperty(STRING_INPUT_DOCUMENT, "FALSE").equalsIgnoreCase("true");
    }

    public HandlerPropertyDescriptor[] getPropertyDescriptors()
    {
        ArrayList<HandlerPropertyDescriptor> result = new ArrayList<HandlerPropertyDescriptor>(
                Arrays.asList(super.getPropertyDescriptors()));

        result.add(new HandlerPropertyDescriptorBoolean(STRING_INPUT_DOCUMENT, false, new HandlerPropertyDescriptorHelpInformation(
                "String input document", "The input document to be parsed is just a standard string (not an XML document)")));

        return result.toArray(new HandlerPropertyDescriptor[]{});
    }

    public void handle(ThreadLocalUtils threadUtils, HandlerContext handlerContext,
                HandlerProperties properties) throws HandlerException
    {
        // Retrieve the input property.  The property can wholly contain
        // a cli document, with the actually request/response, or it can
        // just contain a string of the CLI output.  If it is the later
        // then the string_input property must be configured.
        Value cliResultValue
                = properties.getPropertyValue(getInPropertyName());
        if (cliResultValue == null)
        {
            throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Failed to find <cli_result> handler property");                
        }
        
        // The CLI request and response extracted from the input property
        String cliRequest = null;     
        String cliResponse = null;
        
        if (stringInputDocument)
        {
            // In string mode the whole value is the response and cliRequest stays null.
            cliResponse = cliResultValue.asString();
        }
        else
        {
            // Attempt to convert our CLI property value into an XML document.  this 
            // property value represents the document that we will use to parse 
            // CLI data from.
            Node paramsDocument = null;
            try
            {
                paramsDocument = cliResultValue.asInternalXml();
            }
            catch (TypeException xe)
            {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "<cli_result> handler property is not an XML document", xe);
            }
            
            // Find the cliChunks XML node
            Element cliChunksElement = XmlUtilities.findNodeByName(paramsDocument, "cliChunks");
            if (cliChunksElement == null)
            {
                throw new HandlerException(HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                        "<cli_result> handler property is not a valid XML fragment");                
            }
            
            // Now find all of the cliChunk XML nodes, under the above element.  Use the
            // first cli request found and concatenate all of the responses into the
            // document to parse.
            StringBuilder cliResponses = new StringBuilder();
            // Responses from every chunk are joined in document order with no separator; only the
            // first cli element seen sets the request.
            for (Element cliChunkElement : XmlUtilities.findNodesByName(cliChunksElement, "cliChunk"))
            {
                Node node;
                for (node = cliChunkElement.getFirstChild(); node != null; node = node.getNextSibling())
                {
                    if (node.getNodeType() == Node.ELEMENT_NODE) 
                    {
                        // Nodes built without namespace support have a null local name, so the
                        // qualified name is used instead.
                        String nodeName = node.getLocalName();
                        if (nodeName == null)
                            nodeName = node.getNodeName();
                        
                        if (nodeName.equals("cli"))
                        {
                            if (cliRequest == null)
                            {
                                cliRequest = XmlUtilities.getTextNodes(node);
                            }
                        }
                        else if (nodeName.equals("response"))
                        {
                            cliResponses.append(XmlUtilities.getTextNodes(node));
                        }
                    }
                }
            }
            
            // With no chunks or no response elements this is an empty string, not null.
            cliResponse = cliResponses.toString();
        }

        // Given the request and response as strings, parse them as a document.
        try
        {
            Value resultValue = parseCli(threadUtils, handlerContext,
                    properties, cliRequest, cliResponse);
            properties.setPropertyValue(getOutPropertyName(), resultValue);
        }
        catch (HandlerException he)
        {
            // Just pass on handler exceptions
            throw he;
        }
        catch (Exception e)
        {
            throw new HandlerException(
                    HandlerException.HandlerErrorCode.ERROR_HANDLER_ERROR,
                    "Exception thrown : " + e.getMessage(), e);
        }
        return;
    }
    
    public abstract Value parseCli(ThreadLocalUtils threadUtils, HandlerContext handlerContext,
            HandlerProperties properties, String cliRequest, String cliResponse) throws HandlerException;
}
