/*
 * Adds no state or behavior of its own beyond BaseViewModel.
 */
package cn.torvevan.animcamera.ui.matting

import galbedex.lib.ui.BaseViewModel

class MattingViewModel : BaseViewModel()
