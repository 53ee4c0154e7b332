/*
 * Adds no behaviour of its own: it passes the Tinker launch arguments unchanged to
 * SampleApplicationLike, so subclasses can extend it.
 */
package lmy.com.utilslib.app;

import android.app.Application;
import android.content.Intent;

public class ConfigureApplication extends SampleApplicationLike {
    public ConfigureApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
}
