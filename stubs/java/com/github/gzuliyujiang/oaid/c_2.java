// Stand-in for the OAID library (com.github.gzuliyujiang.oaid): the result callback, known to callers only by
// its R8 name.
package com.github.gzuliyujiang.oaid;

public interface c_2 {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception e);
}
