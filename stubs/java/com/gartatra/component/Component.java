// Stand-in for the template engine's component (renamed com.gartatra), which is not in the tree.
// The in-tree code only names the type.
package com.gartatra.component;

public abstract class Component {
}
