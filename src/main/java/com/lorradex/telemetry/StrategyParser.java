/*
 * Turns a JSON array of strategy definitions into Strategy objects. parseStrategies walks the
 * array, skipping non-object elements, and parseStrategy reads the id, version and dependency ids.
 * From an optional config object it then reads a list of script functions built by parseFunction
 * and a list of outputs built with ConfigParser.parseOutput, so outputs share the rule format.
 */
package com.lorradex.telemetry;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.model.OutputField;
import com.lorradex.model.ScriptFunction;
import com.lorradex.model.Strategy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 策略解析器。
 */
@ClassMetadata(value = {0, 1, 699, 32})
public class StrategyParser {
    // Only functionEL and the "as" alias are read, and missing keys become empty strings.
    private static ScriptFunction parseFunction(JSONObject json) {
        if (json == null) {
            return null;
        }
        ScriptFunction scriptFunction = new ScriptFunction();
        scriptFunction.setFunctionEL(json.optString("functionEL"));
        scriptFunction.setAlias(json.optString("as"));
        return scriptFunction;
    }

    private static Strategy parseStrategy(JSONObject json) {
        if (json == null) {
            return null;
        }
        Strategy strategy = new Strategy();
        strategy.setStrategyId(json.optString("strategyId"));
        // A missing or non-numeric version falls back to 1.
        strategy.setVersion(json.optInt("version", 1));
        JSONArray dependArr = json.optJSONArray("dependStrategyIds");
        if (dependArr != null && dependArr.length() > 0) {
            // Dependency ids go into a CopyOnWriteArrayList. Empty strings are dropped while other
            // values are kept as their text, so ["s1", "", 2] gives ["s1", "2"], and the list is
            // set only when at least one id survives.
            List<String> dependIds = new CopyOnWriteArrayList<>();
            for (int i = 0; i < dependArr.length(); i++) {
                String dependId = dependArr.optString(i);
                if (dependId != null && dependId.length() > 0) {
                    dependIds.add(dependId);
                }
            }
            if (!dependIds.isEmpty()) {
                strategy.setDependStrategyIds(dependIds);
            }
        }
        JSONObject config = json.optJSONObject("config");
        if (config != null) {
            JSONArray functionsArr = config.optJSONArray("functions");
            // An absent or empty functions array leaves the functions unset, while an array with
            // no objects sets an empty list; the outputs below follow the same rule.
            if (functionsArr != null && functionsArr.length() > 0) {
                List<ScriptFunction> functions = new ArrayList<>();
                for (int i = 0; i < functionsArr.length(); i++) {
                    JSONObject functionObj = functionsArr.optJSONObject(i);
                    if (functionObj != null) {
                        ScriptFunction function = parseFunction(functionObj);
                        if (function != null) {
                            functions.add(function);
                        }
                    }
                }
                strategy.setFunctions(functions);
            }
            JSONArray outputsArr = config.optJSONArray("outputs");
            if (outputsArr != null && outputsArr.length() > 0) {
                List<OutputField> outputs = new ArrayList<>();
                for (int i = 0; i < outputsArr.length(); i++) {
                    JSONObject outObj = outputsArr.optJSONObject(i);
                    if (outObj != null) {
                        OutputField output = ConfigParser.parseOutput(outObj);
                        if (output != null) {
                            outputs.add(output);
                        }
                    }
                }
                strategy.setOutputs(outputs);
            }
        }
        return strategy;
    }

    // Returns null for a null or empty array and for any Throwable raised while parsing; otherwise
    // it returns a list, which may be empty.
    public static List<Strategy> parseStrategies(JSONArray strategiesJson) {
        try {
            if (strategiesJson == null || strategiesJson.length() == 0) {
                return null;
            }
            List<Strategy> strategies = new ArrayList<>();
            int length = strategiesJson.length();
            for (int i = 0; i < length; i++) {
                JSONObject strategyObj = strategiesJson.optJSONObject(i);
                if (strategyObj != null) {
                    Strategy strategy = parseStrategy(strategyObj);
                    if (strategy != null) {
                        strategies.add(strategy);
                    }
                }
            }
            return strategies;
        } catch (Throwable e) {
            return null;
        }
    }
}
