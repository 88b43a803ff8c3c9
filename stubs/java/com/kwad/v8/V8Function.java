// Stand-in for the J2V8 engine class of the Kuaishou ad SDK, which can't be had here; named only as a class literal.
package com.kwad.v8;

public class V8Function {}
