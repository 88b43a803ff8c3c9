/*
 * Evaluates a division. The left operand is evaluated first, and a null from it returns null
 * without evaluating the right operand. A null right result also returns null. Otherwise both
 * results are cast to Number and passed to Divide.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.math.Divide;
import com.lorradex.token.Operator;

@ClassMetadata({ 0, 1, 39, 21 })
public class DivideNode extends BinaryNode
{
	// ~ Constructors ---------------------------------------------------------

	public DivideNode()
	{
		super(Operator.DIVISION);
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

		return Divide.apply((Number) leftResult,
				(Number) rightResult);
	}
}
