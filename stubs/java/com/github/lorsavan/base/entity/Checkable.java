// Stand-in for the commons library's Checkable (in-tree copy com.github.lorsavan; the class is missing from it),
// written from its subclass CheckableParcelable: an item with a checked flag.
package com.github.lorsavan.base.entity;

public class Checkable<T> {
    private T data;
    private boolean checked;

    public Checkable() {
    }

    public Checkable(T data) {
        this.data = data;
    }

    public Checkable(T data, boolean checked) {
        this.data = data;
        this.checked = checked;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
