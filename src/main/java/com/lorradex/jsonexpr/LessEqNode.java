/*
 * Evaluates less-or-equal as the negation of GreaterThan. A null from the left operand returns
 * null before the right is evaluated, and a null right result also returns null. The right value
 * is cast to Number.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.math.GreaterThan;
import com.lorradex.token.Operator;

@ClassMetadata({ 0, 1, 39, 122 })
public class LessEqNode extends BinaryNode
{
	// ~ Constructors ---------------------------------------------------------
	public LessEqNode()
	{
		super(Operator.LT_EQ);
	}

	// ~ Methods --------------------------------------------------------------
	@Override
	public Object evaluate(final Map<String, JSONObject> objects)
	{
		final Object leftResult = super.left.evaluate(objects);
		if (leftResult == null)
		{
			return null;
		}

		final Object rightResult = super.right.evaluate(objects);
		if (rightResult == null)
		{
			return null;
		}

		final boolean result = (Boolean) GreaterThan.apply(leftResult,
				(Number) rightResult);
		// The negated result is returned as one of the shared Boolean constants.
		return !result ? Boolean.TRUE : Boolean.FALSE;
	}
}
