// Missing from the tree; only what the com.lorradex files in the build use.
package com.lorradex.adconfig;

public class DeepLinkModel {}
