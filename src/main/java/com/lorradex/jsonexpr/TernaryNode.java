/*
 * Evaluates a conditional expression. The condition is evaluated and reduced to true or false by
 * the private isTruthy, and then only the chosen branch is evaluated and returned. The other
 * branch's work is never done. The three children are set through the ConditionalNode setters. The
 * condition and the branch taken must be set before evaluate, and all three before toExpression.
 */
package com.lorradex.jsonexpr;

import java.util.Map;

import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ConditionalNode;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.TokenType;
import com.lorradex.token.ValueType;

/**
 * <p>
 * Node representing ternary expression, for example `phone ? 'have' :
 * 'dont have'`
 * </p>
 */
@ClassMetadata({ 0, 1, 39, 898 })
public class TernaryNode implements ConditionalNode
{
    // ~ Instance fields ------------------------------------------------------

    public ExpressionNode condition;
    public ExpressionNode positiveOperand;
    public ExpressionNode negativeOperand;

    // ~ Constructors ---------------------------------------------------------

    /**
     * Construct TernaryNode
     */
    public TernaryNode()
    {

    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public Object evaluate(final Map<String, JSONObject> objects)
    {
        final Object conditionResult = this.condition.evaluate(objects);
        // The condition result may be any type, so it is reduced with the local isTruthy rules
        // rather than cast to Boolean.
        final boolean truthValue = this.isTruthy(conditionResult);
        if (!truthValue)
        {
            return this.negativeOperand.evaluate(objects);
        } else
        {
            return this.positiveOperand.evaluate(objects);
        }

    }

    @Override
    public void setPositiveOperand(final ExpressionNode positive)
    {
        this.positiveOperand = positive;

    }

    @Override
    public void setNegativeOperand(final ExpressionNode negative)
    {
        this.negativeOperand = negative;
    }

    @Override
    public String toString()
    {
        return toExpression();
    }

    @Override
    public String toExpression()
    {
        StringBuilder builder = new StringBuilder();
        // Prints cond?a:b with no spaces or parentheses around the parts.
        builder.append(condition.toExpression()).append("?")
                .append(positiveOperand.toExpression())
                .append(":").append(negativeOperand.toExpression());
        return builder.toString();
    }

    // Null, empty strings, false and numeric zero are falsy. Other values of those types are
    // truthy, and values of any other type, such as a JSONObject, are falsy.
    private boolean isTruthy(final Object val)
    {
        if (val == null)
        {
            return false;
        }

        if (val instanceof String)
        {
            return !((String) val).isEmpty();
        }

        if (val instanceof Boolean)
        {
            return Boolean.TRUE.equals(val);
        }

        if (val instanceof Number)
        {
            // Compared as double, so 0, 0L, 0.0f and -0.0 all count as false. NaN is not equal to
            // 0, so it counts as true.
            return (((Number) val).doubleValue() != 0);
        }
        return false;
    }

    @Override
    public TokenType getType()
    {
        return ValueType.OPERATOR_RESULT;
    }

    @Override
    public void setCondition(ExpressionNode condition)
    {
        this.condition = condition;
    }
}
