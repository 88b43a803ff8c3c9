package galbedex.lib;

/**
 * Ids of the variables of galbedex.lib's bound layouts, as its binding classes and mapper name them.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int allowed = 1;

  public static final int item = 2;

  public static final int viewModel = 3;
}
