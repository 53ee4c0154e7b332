/*
 * Holds custom permission names as string constants in the nested permission class, so code can
 * refer to them by name instead of by literal.
 */
package com.vallerex.network.broker;

public final class Manifest {
    public static final class permission {

        public static final java.lang.String MIPUSH_RECEIVE = "com.vallerex.network.broker.permission.MIPUSH_RECEIVE";

        public static final java.lang.String PROCESS_PUSH_MSG = "com.vallerex.network.broker.permission.PROCESS_PUSH_MSG";

        public static final java.lang.String PUSH_PROVIDER = "com.vallerex.network.broker.permission.PUSH_PROVIDER";

        public static final java.lang.String C2D_MESSAGE = "com.vallerex.network.broker.permission.C2D_MESSAGE";

        public static final java.lang.String PUSH_WRITE_PROVIDER = "com.vallerex.network.broker.permission.PUSH_WRITE_PROVIDER";

        public static final java.lang.String MESSAGE = "com.vallerex.network.broker.push.permission.MESSAGE";

        public static final java.lang.String JPUSH_MESSAGE = "com.vallerex.network.broker.permission.JPUSH_MESSAGE";

        /**
         * Its value follows a different pattern from the other constants, so it cannot be formed
         * from this package name.
         */
        public static final java.lang.String broker = "getui.permission.GetuiService.com.housing.network.broker";


    }
}
