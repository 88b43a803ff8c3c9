// Stand-in for the template engine's action (renamed com.gartatra), which is not in the tree.
// The in-tree code only names the type.
package com.gartatra.action;

public abstract class Action {
}
