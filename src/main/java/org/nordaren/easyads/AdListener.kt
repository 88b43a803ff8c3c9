package org.nordaren.easyads

/**
 * The app's listener for splash, interstitial, full-screen video and reward video ads.
 */
interface AdListener : RewardAdListener
