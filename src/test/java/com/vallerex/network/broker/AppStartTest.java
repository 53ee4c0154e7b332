/*
 * Confirms on Robolectric's application object that startup ran library setup: the app is a
 * SampleApplication that Utils also holds as its context. The search-history store stores a row
 * and returns it. ARouter resolves a route from its generated tables, which it can do only if it
 * was initialised.
 */
package com.vallerex.network.broker;

import android.app.Application;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.syvoza.dao.SearchHistory;
import com.syvoza.table.SearchhistoryTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lmy.com.utilslib.app.SampleApplication;
import lmy.com.utilslib.utils.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Tinker entry hands the lifecycle to HousingApp, whose initLibrary sets the libraries up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationChainSetsTheLibrariesUp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SampleApplication);
        assertSame(app, Utils.getContext());

        SearchhistoryTable search = new SearchhistoryTable();
        search.setContent("南山");
        // A row is inserted and the first one read back; this expects the history to be empty
        // beforehand.
        SearchHistory.instepHistory(search);
        assertEquals("南山", SearchHistory.queryAllHistory().get(0).getContent());

        // ARouter found its route tables on the class path (the interceptor service's own route)
        Postcard postcard = new Postcard("/arouter/service/interceptor", "arouter");
        // completion fills the postcard's destination from the loaded route tables, which is the
        // class compared next.
        LogisticsCenter.completion(postcard);
        assertEquals(InterceptorServiceImpl.class, postcard.getDestination());
    }
}
