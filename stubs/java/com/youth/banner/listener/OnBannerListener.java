// Stand-in for Banner 1.4.x's OnBannerListener: told which image (its index in the list) was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
