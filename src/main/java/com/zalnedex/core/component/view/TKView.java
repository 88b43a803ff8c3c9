// Missing from the tree; MethodProvider names it only as a class literal.
package com.zalnedex.core.component.view;

public class TKView {}
