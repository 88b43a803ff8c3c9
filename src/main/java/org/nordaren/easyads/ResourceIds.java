/*
 * Static holder of integer resource ids for file-path entries, grouped in a nested class; neither
 * class can be instantiated.
 */
package org.nordaren.easyads;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class FilePathIds {
        public static int easyads_gdt_file_path = 2132017158;
        public static int easyads_mimo_file_path = 2132017159;
        public static int easyads_pangle_file_path = 2132017160;
        public static int easyads_sigmob_file_path = 2132017161;
        private FilePathIds() {}
    }
}
