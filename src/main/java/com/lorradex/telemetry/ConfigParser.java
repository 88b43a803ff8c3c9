/*
 * Turns JSON rule and computed-field configuration into model objects. parseRules walks an array
 * of rule objects through parseRule. parseRule reads the top-level id, ads flag and rate. From an
 * optional config object it then reads a filter, a group-by key, a time window and three lists:
 * aggregates and post-aggregates built by parseAggregate, which in turn uses parseEventTrigger and
 * parseParamRange, and outputs built by parseOutput. parseComputedFields does the same for
 * computed fields, using parseStringList. In every list, elements that are not JSON objects are
 * skipped, and missing string keys come back from optString as empty strings.
 */
package com.lorradex.telemetry;

import android.text.TextUtils;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.model.AggregateFunction;
import com.lorradex.model.ComputedField;
import com.lorradex.model.EventTrigger;
import com.lorradex.model.OutputField;
import com.lorradex.model.ParamRange;
import com.lorradex.model.ReportRule;
import com.lorradex.model.TimeWindow;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 规则配置解析器。
 */
@ClassMetadata(value = {0, 1, 699, 23})
public class ConfigParser {

    // Both keys are read with optString, so a trigger object with neither key still yields a
    // trigger whose type and event are empty strings.
    public static EventTrigger parseEventTrigger(JSONObject json) {
        if (json == null) {
            return null;
        }
        EventTrigger trigger = new EventTrigger();
        trigger.setType(json.optString("type"));
        trigger.setEvent(json.optString("event"));
        return trigger;
    }

    // Numeric keys are read with optLong, so a missing or non-numeric time, bucketSize or
    // updateTime becomes 0.
    public static TimeWindow parseTimeWindow(JSONObject json) {
        if (json == null) {
            return null;
        }
        TimeWindow window = new TimeWindow();
        window.setType(json.optString("type"));
        window.setTime(json.optLong("time"));
        window.setBucketSize(json.optLong("bucketSize"));
        window.setUpdateTime(json.optLong("updateTime"));
        return window;
    }

    // The JSON key "as" fills the alias. It is public because StrategyParser builds its outputs
    // with it too, so both formats share this shape.
    public static OutputField parseOutput(JSONObject json) {
        if (json == null) {
            return null;
        }
        OutputField output = new OutputField();
        output.setValue(json.optString("value"));
        output.setAlias(json.optString("as"));
        return output;
    }

    // An empty object {} is treated like a missing one and yields null, so an aggregate written
    // with "param": {} gets no range. A non-empty object without start or end gets those bounds as
    // empty strings.
    private static ParamRange parseParamRange(JSONObject json) {
        if (json == null || json.length() == 0) {
            return null;
        }
        ParamRange range = new ParamRange();
        range.setStart(json.optString("start"));
        range.setEnd(json.optString("end"));
        return range;
    }

    private static AggregateFunction parseAggregate(JSONObject json) {
        if (json == null) {
            return null;
        }
        AggregateFunction func = new AggregateFunction();
        func.setFunction(json.optString("function"));
        func.setFunctionEL(json.optString("functionEL"));
        func.setAlias(json.optString("as"));
        func.setFilter(json.optString("filter"));
        func.setCompleteEvent(json.optString("completeEvent"));
        func.setField(json.optString("field"));
        func.setPattern(json.optString("pattern"));
        // quantile falls back to 0 and orderAsc to true, so ordering is ascending unless the
        // config sets orderAsc to false.
        func.setQuantile(json.optDouble("quantile", 0));
        func.setOrderValue(json.optString("orderValue"));
        func.setOrderAsc(json.optBoolean("orderAsc", true));

        JSONObject triggerObj = json.optJSONObject("trigger");
        if (triggerObj != null) {
            func.setTrigger(parseEventTrigger(triggerObj));
        }

        // The range is attached only when parseParamRange returned one and it does not report
        // itself empty; otherwise the aggregate's param is left unset.
        ParamRange param = parseParamRange(json.optJSONObject("param"));
        if (param != null && !param.isEmpty()) {
            func.setParam(param);
        }
        return func;
    }

    private static ReportRule parseRule(JSONObject json) {
        if (json == null) {
            return null;
        }
        ReportRule rule = new ReportRule();
        rule.setRuleId(json.optString("ruleId"));
        rule.setGetAds(json.optBoolean("getAds"));
        // optDouble has no fallback here, so a missing or non-numeric rate becomes NaN, which the
        // cast keeps as a float NaN.
        rule.setRate(((float) json.optDouble("rate")));

        // Without a config object the rule carries only its id, ads flag and rate, and filter,
        // groupBy, window and all three lists stay unset.
        JSONObject config = json.optJSONObject("config");
        if (config != null) {
            rule.setFilter(config.optString("filter"));
            rule.setGroupBy(config.optString("groupBy"));

            JSONObject windowObj = config.optJSONObject("window");
            if (windowObj != null) {
                rule.setWindow(parseTimeWindow(windowObj));
            }

            JSONArray aggArr = config.optJSONArray("aggregate");
            // An absent or empty array leaves the aggregates unset, while a non-empty array whose
            // elements are all non-objects sets an empty list. For example, [{"function":"count"},
            // 5] gives a one-element list.
            if (aggArr != null && aggArr.length() > 0) {
                List<AggregateFunction> aggregates = new ArrayList<>();
                for (int i = 0; i < aggArr.length(); i++) {
                    JSONObject aggObj = aggArr.optJSONObject(i);
                    if (aggObj == null) {
                        continue;
                    }
                    AggregateFunction func = parseAggregate(aggObj);
                    if (func != null) {
                        aggregates.add(func);
                    }
                }
                rule.setAggregates(aggregates);
            }

            // Post-aggregates use the same object shape as aggregates and go through the same
            // parseAggregate.
            JSONArray postAggArr = config.optJSONArray("postAggregate");
            if (postAggArr != null && postAggArr.length() > 0) {
                List<AggregateFunction> postAggregates = new ArrayList<>();
                for (int i = 0; i < postAggArr.length(); i++) {
                    JSONObject postAggObj = postAggArr.optJSONObject(i);
                    if (postAggObj == null) {
                        continue;
                    }
                    AggregateFunction func = parseAggregate(postAggObj);
                    if (func != null) {
                        postAggregates.add(func);
                    }
                }
                rule.setPostAggregates(postAggregates);
            }

            JSONArray outputsArr = config.optJSONArray("outputs");
            if (outputsArr != null && outputsArr.length() > 0) {
                List<OutputField> outputs = new ArrayList<>();
                for (int i = 0; i < outputsArr.length(); i++) {
                    JSONObject outObj = outputsArr.optJSONObject(i);
                    if (outObj == null) {
                        continue;
                    }
                    OutputField field = parseOutput(outObj);
                    if (field != null) {
                        outputs.add(field);
                    }
                }
                rule.setOutputs(outputs);
            }
        }
        return rule;
    }

    // getAds defaults to false and separator to a comma. fields and ruleIds stay null when their
    // arrays are absent or hold no non-empty strings.
    private static ComputedField parseComputedField(JSONObject json) {
        if (json == null) {
            return null;
        }
        ComputedField field = new ComputedField();
        field.setFunction(json.optString("function"));
        field.setAlias(json.optString("as"));
        field.setFields(parseStringList(json.optJSONArray("fields")));
        field.setRuleIds(parseStringList(json.optJSONArray("ruleIds")));
        field.setGetAds(json.optBoolean("getAds", false));
        field.setSeparator(json.optString("separator", ","));
        return field;
    }

    // Returns null for a null or empty array and for any Throwable raised while parsing, so null
    // covers both no rules and a failed parse. An array holding no objects gives an empty list
    // instead.
    public static List<ReportRule> parseRules(JSONArray rulesJson) {
        try {
            if (rulesJson == null || rulesJson.length() == 0) {
                return null;
            }
            List<ReportRule> rules = new ArrayList<>();
            for (int i = 0; i < rulesJson.length(); i++) {
                JSONObject ruleObj = rulesJson.optJSONObject(i);
                if (ruleObj == null) {
                    continue;
                }
                ReportRule rule = parseRule(ruleObj);
                if (rule != null) {
                    rules.add(rule);
                }
            }
            return rules;
        } catch (Throwable e) {
            return null;
        }
    }

    private static List<String> parseStringList(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return null;
        }
        List<String> out = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            // optString with a null fallback turns non-string values into their text and leaves
            // absent ones null. For example, ["a", "", 3] yields ["a", "3"], and a list left empty
            // is returned as null.
            String item = jsonArray.optString(i, null);
            if (!TextUtils.isEmpty(item)) {
                out.add(item);
            }
        }
        return out.isEmpty() ? null : out;
    }

    // Follows the same contract as parseRules: null for empty input and null on any Throwable.
    public static List<ComputedField> parseComputedFields(JSONArray computedFieldsJson) {
        try {
            if (computedFieldsJson == null || computedFieldsJson.length() == 0) {
                return null;
            }
            List<ComputedField> list = new ArrayList<>();
            for (int i = 0; i < computedFieldsJson.length(); i++) {
                JSONObject field = computedFieldsJson.optJSONObject(i);
                if (field == null) {
                    continue;
                }
                ComputedField parsed = parseComputedField(field);
                if (parsed != null) {
                    list.add(parsed);
                }
            }
            return list;
        } catch (Throwable e) {
            return null;
        }
    }

}
