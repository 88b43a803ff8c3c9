/*
 * Empty view model that the home fragment binds into its layout.
 */
package cn.torvevan.animcamera.ui.home

import galbedex.lib.ui.BaseViewModel

class HomeViewModel: BaseViewModel() {
}
