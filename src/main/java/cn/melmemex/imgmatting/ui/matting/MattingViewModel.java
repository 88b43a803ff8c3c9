/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package cn.melmemex.imgmatting.ui.matting;

import galbedex.lib.ui.BaseViewModel;

public final class MattingViewModel extends BaseViewModel {
}
