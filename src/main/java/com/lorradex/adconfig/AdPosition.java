/*
 * Mutable row and column index pair with plain accessors. No bounds are checked, so negative or
 * very large indexes are stored as given, and both default to 0.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;

@ClassMetadata(value = {0, 1, 376, 2205})
public class AdPosition {
    public int rowIndex;
    public int columnIndex;

    public int getRowIndex() {
        return this.rowIndex;
    }

    public int getColumnIndex() {
        return this.columnIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }
}
