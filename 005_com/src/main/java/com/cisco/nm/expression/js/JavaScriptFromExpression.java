package com.cisco.nm.expression.js;

/**
 * Turns an expression of the older expression syntax (function calls, quoted strings, numbers and
 * $variables) into JavaScript. The two agree but for variable names, which may hold hyphens in
 * the older syntax; those become underscores, as they do for the variable names of assignment
 * steps.
 */
public class JavaScriptFromExpression
{
    public static String convertString(String expression)
    {
        StringBuilder result = new StringBuilder(expression.length());
        int i = 0;
        while (i < expression.length())
        {
            char c = expression.charAt(i);
            if (c == '"' || c == '\'')
            {
                // A string literal is copied as it is, escapes included
                int end = i + 1;
                while (end < expression.length() && expression.charAt(end) != c)
                {
                    if (expression.charAt(end) == '\\')
                        end++;
                    end++;
                }
                end = Math.min(end + 1, expression.length());
                result.append(expression, i, end);
                i = end;
            }
            else if (c == '$')
            {
                result.append(c);
                i++;
                while (i < expression.length())
                {
                    char n = expression.charAt(i);
                    if (Character.isLetterOrDigit(n) || n == '_' || n == '.')
                        result.append(n);
                    else if (n == '-' && i + 1 < expression.length() && Character.isLetterOrDigit(expression.charAt(i + 1)))
                        result.append('_');
                    else
                        break;
                    i++;
                }
            }
            else
            {
                result.append(c);
                i++;
            }
        }
        return result.toString();
    }
}
