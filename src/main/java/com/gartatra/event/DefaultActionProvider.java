/*
 * Builds the built-in set of eight ActionFactory entries. Each is an anonymous subclass whose name
 * is its lookup key and whose createAction passes data, sourceName and the spec unchanged to one
 * Action class's constructor. Passing the list to ActionRegistry.register keys each factory by its
 * name, so find("emit") then returns the factory that builds EmitAction.
 */
package com.gartatra.event;

import java.util.ArrayList;
import java.util.List;

import com.gartatra.action.Action;
import com.gartatra.action.EmitAction;
import com.gartatra.action.PauseTimerAction;
import com.gartatra.action.ResumeTimerAction;
import com.gartatra.action.StartAnimateAction;
import com.gartatra.action.StartTimerAction;
import com.gartatra.action.StopTimerAction;
import com.gartatra.action.UpdateAction;
import com.gartatra.action.UpdateStateAction;
import com.gartatra.data.ResultData;
import com.gartatra.meta.Marker;

@Marker(value = {0, 1, 612, 59})
public class DefaultActionProvider implements ActionProvider {
    @Override
    public List<ActionFactory> getActions() {
        // A fresh list and fresh factories on every call, so one caller changing its list leaves
        // another caller's copy untouched.
        List<ActionFactory> actions = new ArrayList<>();
        // The string passed to the superclass constructor becomes getName(), the registry key.
        actions.add(new ActionFactory("update") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new UpdateAction(data, sourceName, uri);
            }
        });

        // Keys are exact, case-sensitive strings, so "updateState" and "update" are separate
        // entries.
        actions.add(new ActionFactory("updateState") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new UpdateStateAction(data, sourceName, uri);
            }
        });

        actions.add(new ActionFactory("emit") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new EmitAction(data, sourceName, uri);
            }
        });

        actions.add(new ActionFactory("startAnimate") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new StartAnimateAction(data, sourceName, uri);
            }
        });

        // The four timer factories differ only in name and in the Action class they build.
        actions.add(new ActionFactory("startTimer") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new StartTimerAction(data, sourceName, uri);
            }
        });

        actions.add(new ActionFactory("stopTimer") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new StopTimerAction(data, sourceName, uri);
            }
        });

        actions.add(new ActionFactory("pauseTimer") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new PauseTimerAction(data, sourceName, uri);
            }
        });

        actions.add(new ActionFactory("resumeTimer") {
            @Override
            public Action createAction(ResultData data, String sourceName, EventSpec.ActionSpec uri) {
                return new ResumeTimerAction(data, sourceName, uri);
            }
        });
        // All eight names differ, so registering this list loses no entry to overwriting; a later
        // register call with one of these names would replace the built-in factory.
        return actions;
    }
}
