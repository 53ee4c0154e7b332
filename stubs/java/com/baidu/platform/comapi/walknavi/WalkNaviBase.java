// Stand-in for Baidu walk-navigation SDK's WalkNaviBase: the base of its modules (LocationProvider in this tree).
package com.baidu.platform.comapi.walknavi;

public abstract class WalkNaviBase {
    public abstract boolean ready();

    public abstract void release();
}
