// Stand-in for the part of the http library (in-tree copy com.github.jalvovia) that TaskInfo.getText uses:
// a task's data as text. The data (a URL or request text) is already text, so it is returned as it is.
package com.github.jalvovia.util;

public final class StringTransformer {
    private StringTransformer() {
    }

    public static String transform(String data) {
        return data;
    }
}
