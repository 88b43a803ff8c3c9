/*
 * Looks up a dotted path in the JSON object stored under "default_key" in the evaluation map. The
 * path is split on dots and walked one segment at a time by resolveSegment. Each step descends
 * into a nested JSONObject, a string that parses as a JSON object, or an indexed JSONArray
 * element. A missing piece, bad index or unparsable string ends the walk with null rather than an
 * exception.
 */
package com.lorradex.jsonexpr;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.node.ExpressionNode;
import com.lorradex.token.TokenType;
import com.lorradex.token.ValueType;

/**
 * <p>
 * Node implementation representing a variable path, for example: <tt>var.field</tt> or <tt>list[0].name</tt>
 * </p>
 */
@ClassMetadata({ 0, 1, 39, 513 })
public class VariableNode implements ExpressionNode
{
    // ~ Instance fields ------------------------------------------------------
    public final String path;

    /**
     * Construct VariableNode
     *
     * @param name
     */
    public VariableNode(final String name)
    {
        super();
        this.path = name;
    }

    // ~ Methods --------------------------------------------------------------

    @Override
    public Object evaluate(final Map<String, JSONObject> objects)
    {
        // A null or empty map gives null. A map without "default_key" also ends in null, because
        // resolveSegment returns null for null data.
        if (null != objects && objects.size() > 0)
        {
            final JSONObject jsonObject = objects.get("default_key");
            Object v = resolve(this.path, jsonObject);
            // JSON null is turned into Java null so callers see a single kind of null.
            if (v == JSONObject.NULL)
            {
                return null;
            }
            return v;
        } else
        {
            return null;
        }
    }

    @Override
    public String toExpression()
    {
        return path;
    }

    @Override
    public String toString()
    {
        return "VariableNode [literals=" + path + "]";
    }

    @Override
    public TokenType getType()
    {
        return ValueType.VARIABLE;
    }

    public Object resolve(String path, JSONObject data)
    {
        if (TextUtils.isEmpty(path))
            return null;
        // For example, a.b[2].c splits into a, b[2] and c, walked from index 0. A dot inside
        // brackets would be split as well.
        return resolveSegment(path.split("\\."), 0, data);
    }

    /**
     * Resolves one dotted path segment; a segment may index an array as name[i],
     * and string values on the way are parsed as nested JSON objects.
     */
    private Object resolveSegment(String[] segments, int index, JSONObject data)
    {
        if (null == segments || segments.length <= 0 ||
                index >= segments.length ||
                data == null)
        {
            return null;
        }
        String segment = segments[index];
        Object target = null;
        int startIndex = segment.indexOf("[");
        int endIndex = segment.indexOf("]");
        // A segment with [ before ] is read as name[index]. For list[1], arrayName is list and
        // arrayIndex is 1, and any text after ] is ignored. A non-integer index returns null.
        if (startIndex >= 0 && endIndex >= 0 && startIndex <= endIndex)
        {
            String arrayName = segment.substring(0, startIndex);
            int arrayIndex = 0;
            try
            {
                arrayIndex = Integer.parseInt(segment.substring(startIndex + 1, endIndex));
            } catch (NumberFormatException e)
            {
                return null;
            }
            Object arrayObj = data.opt(arrayName);
            // If the named value is not a JSONArray, target stays null.
            if (arrayObj instanceof JSONArray)
            {
                target = ((JSONArray) arrayObj).opt(arrayIndex);
            }
        } else
        {
            target = data.opt(segment);
        }
        // On the last segment the raw value is returned whatever its type, including
        // JSONObject.NULL or a JSONArray.
        if (index == segments.length - 1)
        {
            return target;
        } else if (target instanceof String)
        {
            // A string in the middle of the path is parsed as JSON object text, and the walk
            // continues inside it. A string that is not object text ends the walk with null.
            try
            {
                JSONObject next = new JSONObject((String) target);
                return resolveSegment(segments, index + 1, next);
            } catch (JSONException e)
            {
                return null;
            }
        } else if (target instanceof JSONObject)
        {
            return resolveSegment(segments, index + 1, (JSONObject) target);
        }
        // Any other intermediate value, such as a number or an array named without an index, ends
        // the walk with null.
        return null;
    }
}
