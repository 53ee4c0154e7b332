package lmy.com.utilslib.dialog;

import android.content.Context;

/**
 * Missing from the first commit; written from its callers.
 * The date (and, with showTime true, time) picker used for visit, appointment and contract times.
 * It is the same picker as DataDilog: same wheels, same texts handed to the same listener
 * (MoreDataDilog.OnBirthListener is DataDilog's interface, reached through this class).
 */
public class MoreDataDilog extends DataDilog {

    public MoreDataDilog(Context context, boolean showTime) {
        super(context, showTime);
    }
}
