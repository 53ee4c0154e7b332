/*
 * Turns a remaining walking distance in metres into a tip level and a multiple, tells a listener
 * about the pair only when the level changes, and maps a level to a drawable resource id.
 * notifyTipChange handles distances under 100 with fixed bands. It sends larger distances through
 * computeTipLevel, which picks the largest entry of distanceSteps that divides the rounded
 * distance and converts it to a level with mapDistanceToIndex. The last reported level is kept in
 * the static lastTipLevel, which every user of the single instance from getInstance shares.
 */
package com.baidu.platform.comapi.walknavi.distance;

import com.getui.demo.R;

public class WalkTipManager {

    /**
     * Level from the previous notifyTipChange call; because it starts at -1, a first call that
     * also yields -1 (distance 0 or less, or 1 or 2) does not notify.
     */
    public static int lastTipLevel = -1;

    /**
     * Step lengths are tried from largest to smallest; 10 comes last, so any rounded distance of
     * 100 or more finds a match.
     */
    private final static int[] distanceSteps = new int[]{
            500, 400, 300, 200, 100, 90, 80, 70, 60, 50, 30, 20, 10
    };

    private WalkTipManager() {
    }

    /*********
     * Maps the distance to a tip level and a multiple; the listener is only
     * notified when the level differs from the previous one.
     *********/
    public void notifyTipChange(int distance, TipListener tipListener) {
        int tipIcon = 3;
        int multiple = 1;

        // Under 10 the multiple is distance/2.5 truncated: 1 and 2 give 0 and level -1, 3 and 4
        // give 1 and level 0, 5 to 7 give 2 and level 1, and 8 and 9 give 3 and level 2.
        if (distance > 0 && distance < 10) {
            multiple = (int) (distance / 2.5);
            if (multiple == 1) {
                tipIcon = 0;
            } else if (multiple == 2) {
                tipIcon = 1;
            } else if (multiple == 3) {
                tipIcon = 2;
            } else {
                tipIcon = -1;
            }

        } else if (distance >= 10 && distance < 20) {
            // From 10 to 99 the multiple stays 1, and each band gets the level that
            // mapDistanceToIndex gives its lower bound; for example, 30 to 49 share level 5.
            tipIcon = 3;
        } else if (distance >= 20 && distance < 30) {
            tipIcon = 4;
        } else if (distance >= 30 && distance < 50) {
            tipIcon = 5;
        } else if (distance >= 50 && distance < 60) {
            tipIcon = 6;
        } else if (distance >= 60 && distance < 70) {
            tipIcon = 7;
        } else if (distance >= 70 && distance < 80) {
            tipIcon = 8;
        } else if (distance >= 80 && distance < 90) {
            tipIcon = 9;
        } else if (distance >= 90 && distance < 100) {
            tipIcon = 10;
        } else if (distance >= 100) {
            // For example, 600 gives step 300 with multiple 2 (level 13), and 1230 gives step 30
            // with multiple 41 (level 5).
            TipLevel tipLevel = computeTipLevel(distance);
            tipIcon = tipLevel.stepIndex;
            multiple = tipLevel.multiple;
        } else {
            // Distance 0 or negative.
            tipIcon = -1;
            multiple = 0;
        }
        // Only the level is compared, so going from 300 to 600 keeps level 13 and the change of
        // multiple from 1 to 2 is not reported. The listener is only used here, so a null listener
        // throws only when the level changes.
        if (lastTipLevel != tipIcon) {
            tipListener.onTipChanged(tipIcon, multiple);
        }

        lastTipLevel = tipIcon;
    }

    private TipLevel computeTipLevel(int distance) {
        TipLevel _tipLevel = new TipLevel();
        // Rounds down to a multiple of 10, so 1239 becomes 1230; the final step of 10 then always
        // matches for inputs of 100 or more, and both fields are always set.
        int _temp = distance / 10 * 10;
        for (int i = 0; i < distanceSteps.length; i++) {
            if (_temp >= distanceSteps[i] && _temp % distanceSteps[i] == 0) {
                _tipLevel.stepIndex = mapDistanceToIndex(distanceSteps[i]);
                _tipLevel.multiple = _temp / distanceSteps[i];
                break;
            }
        }
        return _tipLevel;
    }

    /**
     * Step 10 to 90 map to levels 3 to 10 and 100 to 500 map to 11 to 15, matching the bands in
     * notifyTipChange; any other value gives 0.
     */
    private int mapDistanceToIndex(int distance) {
        if (distance == 500) {
            return 15;
        } else if (distance == 400) {
            return 14;
        } else if (distance == 300) {
            return 13;
        } else if (distance == 200) {
            return 12;
        } else if (distance == 100) {
            return 11;
        } else if (distance == 90) {
            return 10;
        } else if (distance == 80) {
            return 9;
        } else if (distance == 70) {
            return 8;
        } else if (distance == 60) {
            return 7;
        } else if (distance == 50) {
            return 6;
        } else if (distance == 30) {
            return 5;
        } else if (distance == 20) {
            return 4;
        } else if (distance == 10) {
            return 3;
        }
        return 0;
    }


    /**
     * Levels 0 to 2 share one image, and -1 or any value outside 0 to 15 gives -1.
     */
    public int getTipIcon(int stepIndex) {
        int tipIcon = -1;

        switch (stepIndex) {
            case 0:
            case 1:
            case 2:
                tipIcon = com.base_src.R.drawable.coupon_record_s;
                break;
            case 3:
                tipIcon = R.drawable.coupons_bg;
                break;
            case 4:
                tipIcon = R.drawable.date_bg_gray_stroke;
                break;
            case 5:
                tipIcon = com.base_src.R.drawable.coupn_left_no_use_icon;
                break;
            case 6:
                tipIcon = com.base_src.R.drawable.coupon_pay_icon;
                break;
            case 7:
                tipIcon = com.base_src.R.drawable.coupon_past_icon;
                break;
            case 8:
                tipIcon = com.base_src.R.drawable.comment_s3;
                break;
            case 9:
                tipIcon = com.base_src.R.drawable.coupn_use_icon;
                break;
            case 10:
                tipIcon = com.base_src.R.drawable.coupn_left_use_icon;
                break;
            case 11:
                tipIcon = com.base_src.R.drawable.dabg;
                break;
            case 12:
                tipIcon = com.base_src.R.drawable.comment_s2;
                break;
            case 13:
                tipIcon = com.base_src.R.drawable.comment_s1;
                break;
            case 14:
                tipIcon = com.base_src.R.drawable.coupon_record_m;
                break;
            case 15:
                tipIcon = com.base_src.R.drawable.coupon_get_iocn;
                break;
            default:
                break;
        }

        return tipIcon;
    }

    /**
     * Result pair of computeTipLevel; both fields start at 0.
     */
    class TipLevel {
        public int stepIndex;
        public int multiple;
    }

    public static WalkTipManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder is initialised on the first getInstance call, so the single instance is created
     * lazily, and class initialisation guarantees it is built only once.
     */
    static class InstanceHolder {
        final static WalkTipManager INSTANCE = new WalkTipManager();
    }

    public interface TipListener {
        void onTipChanged(int stepIndex, int multiple);
    }
}
