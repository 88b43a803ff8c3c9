/*
 * Holds a constant fixed at construction from keyword text. The words true, false and null map to
 * Boolean.TRUE, Boolean.FALSE and Java null, and evaluate returns that value whatever map it is
 * given.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.TokenType;
import com.lorradex.token.ValueType;

/**
 * <p>
 * Node implementation representing a keyword literal , for example: <tt>true</tt>, <tt>false</tt> or
 * <tt>null</tt>
 * </p>
 */
@ClassMetadata({ 0, 1, 39, 51 })
public class KeywordNode implements ExpressionNode
{
	// ~ Instance fields ------------------------------------------------------

	public final Object value;

	// ~ Constructors ---------------------------------------------------------

	/**
	 * Construct KeywordNode
	 *
	 * @param text
	 */
	public KeywordNode(String text)
	{
		// Matching ignores case, so TRUE or Null are accepted. Any other text throws
		// IllegalArgumentException with no message.
		if (text.equalsIgnoreCase("true"))
		{
			this.value = Boolean.TRUE;
		} else if (text.equalsIgnoreCase("false"))
		{
			this.value = Boolean.FALSE;
		} else if (text.equalsIgnoreCase("null"))
		{
			this.value = null;
		} else
		{
			throw new IllegalArgumentException();
		}
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		return this.value;
	}

	@Override
	public String toExpression()
	{
		// A null value prints as the upper-case word NULL, while booleans print as true or false
		// in lower case.
		if (value != null)
		{
			return value.toString();
		}
		return "NULL";
	}

	@Override
	public String toString()
	{
		return "KeywordNode [keywordValue=" + this.value + "]";
	}

	@Override
	public TokenType getType()
	{
		return ValueType.CONSTANT;
	}
}
