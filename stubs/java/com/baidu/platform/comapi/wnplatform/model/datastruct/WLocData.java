// Stand-in for Baidu walk-navigation SDK's WLocData: a plain, copyable location record.
package com.baidu.platform.comapi.wnplatform.model.datastruct;

/**
 * clone relies on Object.clone copying every field; since the class is Cloneable, the catch cannot
 * run.
 */
public class WLocData implements Cloneable {
    public double latitude;
    public double longitude;
    public double altitude;
    public float accuracy;
    public float direction;
    public float speed;
    public int coordType;
    public boolean isIndoorMode;

    @Override
    public WLocData clone() {
        try {
            return (WLocData) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
