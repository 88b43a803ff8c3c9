/*
 * Evaluates greater-than by passing the left value, uncast, and the right value, cast to Number,
 * to GreaterThan. A null from either operand returns null, and the right operand is evaluated only
 * when the left is non-null.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.math.GreaterThan;
import com.lorradex.token.Operator;

@ClassMetadata({ 0, 1, 39, 59 })
public class GreaterNode extends BinaryNode
{
	// ~ Constructors ---------------------------------------------------------

	public GreaterNode()
	{
		super(Operator.GT);
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		final Object leftResult = this.left.evaluate(objects);
		if (leftResult == null)
		{
			return null;
		}

		final Object rightResult = this.right.evaluate(objects);
		if (rightResult == null)
		{
			return null;
		}

		return GreaterThan.apply(leftResult, (Number) rightResult);
	}
}
