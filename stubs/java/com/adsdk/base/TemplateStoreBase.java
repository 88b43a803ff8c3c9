// Stand-in for the base class of the Pangle ad SDK's template store (com.adsdk), which can't be had here.
package com.adsdk.base;

public class TemplateStoreBase {}
