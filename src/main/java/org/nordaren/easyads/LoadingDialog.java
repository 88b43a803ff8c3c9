/*
 * A loading indicator the caller can show and dismiss.
 */
package org.nordaren.easyads;

public interface LoadingDialog {
    void show();
    void dismiss();
}
