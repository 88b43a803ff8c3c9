// Stand-in for the template engine's data holder (renamed com.gartatra), which is not in the tree.
// The in-tree code only names the type.
package com.gartatra.data;

public class ResultData {
}
