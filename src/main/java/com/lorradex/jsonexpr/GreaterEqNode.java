/*
 * Evaluates greater-or-equal as the negation of LessThan. A null from the left operand returns
 * null before the right is evaluated, and a null right result also returns null, never false. The
 * right value is cast to Number.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.math.LessThan;
import com.lorradex.token.Operator;

@ClassMetadata({ 0, 1, 39, 32 })
public class GreaterEqNode extends BinaryNode
{
	// ~ Constructors ---------------------------------------------------------

	public GreaterEqNode()
	{
		super(Operator.GT_EQ);
	}

	// ~ Methods --------------------------------------------------------------

	@Override
	public Object evaluate(Map<String, JSONObject> objects)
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

		final boolean result = (Boolean) LessThan.apply(leftResult, (Number) rightResult);
		return !result;
	}
}
