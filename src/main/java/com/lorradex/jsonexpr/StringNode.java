package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.TokenType;
import com.lorradex.token.ValueType;

/**
 * <p>
 * Node implementation representing a string literal, for example: <tt>'hello'</tt>
 * </p>
 */
@ClassMetadata({ 0, 1, 39, 515 })
public class StringNode implements ExpressionNode
{
    // ~ Instance fields ------------------------------------------------------
    public final String text;

    // ~ Constructors ---------------------------------------------------------

    /**
     * Constructs StringNode using the given string value.
     *
     * @param text string value representing by instance of this node
     */
    public StringNode(final String text)
    {
        super();
        this.text = text;
    }

    // ~ Methods --------------------------------------------------------------
    @Override
    public Object evaluate(final Map<String, JSONObject> objects)
    {
        return this.text;
    }

    @Override
    public String toExpression()
    {
        return "\'" + text + "\'";
    }

    @Override
    public String toString()
    {
        return toExpression();
    }

    @Override
    public TokenType getType()
    {
        return ValueType.STRING;
    }
}
