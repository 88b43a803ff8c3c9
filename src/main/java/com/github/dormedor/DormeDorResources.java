package com.github.dormedor;

/**
 * Resource ids of com.github.dormedor, as its dialogs name them.
 */
public final class DormeDorResources {
  private DormeDorResources() {
  }

  public static final class DormeDorStyles {
    private DormeDorStyles() {
    }

    public static final int DormeDorDialogAnimFromBottom = R.style.DormeDorDialogAnimFromBottom;
  }
}
