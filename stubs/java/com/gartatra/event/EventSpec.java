// Stand-in for the template engine's event spec and its action spec (renamed com.gartatra), which are not in the tree.
// The in-tree code only names the types.
package com.gartatra.event;

public class EventSpec {
    public static class ActionSpec {
    }
}
