package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.TokenType;
import com.lorradex.token.ValueType;

/**
 * <p>
 * Node implementation representing a numeric literal, for example:
 * <tt>2.0</tt>
 * </p>
 */
@ClassMetadata({ 0, 1, 39, 120 })
public class NumberNode implements ExpressionNode
{
	// ~ Instance fields ------------------------------------------------------
	public Number value;

	// ~ Constructors ---------------------------------------------------------

	/**
	 * Constructs NumberNode from the given literal text.
	 *
	 * @param value
	 * 		text of the number represented by instance of this node
	 */
	public NumberNode(final String value)
	{
		super();
		int dot = value.indexOf('.');
		if (dot < 0)
		{
			// 不含小数点
			try
			{
				this.value = Integer.valueOf(value);
			} catch (NumberFormatException e)
			{
				this.value = Long.valueOf(value);
			}
		} else
		{
			this.value = Float.valueOf(value);
			if (Float.isInfinite(this.value.floatValue()))
			{
				// 超出 float 范围
				this.value = Double.valueOf(value);
			}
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
		return value.toString();
	}

	@Override
	public String toString()
	{
		return toExpression();
	}

	@Override
	public TokenType getType()
	{
		return ValueType.NUMBER;
	}
}
