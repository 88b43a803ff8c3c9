// Stand-in for the Kuaishou ad SDK's pager adapter base, which can't be had here.
package com.kwad.sdk.dexapi.kssupport;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SPagerAdapter extends PagerAdapter {}
