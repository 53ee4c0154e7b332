/*
 * Opens the company-binding list through the "/child/new/bound" route and joins a company as one
 * of two seeded brokers. The list's order comes from the static current location in
 * InitApplication. One test sets that location, and the @After method zeroes it again after every
 * test. openList waits until exactly two rows are laid out, and name then reads a company name by
 * row position.
 */
package com.vallerex.network.child.mine.company;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vallerex.network.child.R;
import com.vallerex.network.child.mine.activity.BoundCompanyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import lmy.com.utilslib.app.InitApplication;
import lmy.com.utilslib.utils.SPUtils;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Screens.openNext;
import static testsupport.Screens.tap;

/**
 * Binding to a company, as the building details screen's "绑定公司" opens it: the approved
 * companies nearest first; the broker marks one and joins it. Joining needs a mark, and a broker
 * already in a company is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundCompanyTest {

    @After
    public void noLocation() {
        // These fields are static and outlive a test, so they are reset here after each one rather
        // than left for the next test.
        InitApplication.currentLat = 0;
        InitApplication.currentLon = 0;
    }

    private static RecyclerView openList() {
        ARouter.getInstance().build("/child/new/bound").navigation();
        BoundCompanyActivity screen = openNext(BoundCompanyActivity.class);
        RecyclerView list = screen.findViewById(R.id.bound_company_rv);
        // The seeded data holds two approved companies. Waiting for both rows also makes sure they
        // are bound before name reads them.
        TestServer.await(() -> list.getChildCount() == 2);
        return list;
    }

    private static String name(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.recommend_company_name)).getText().toString();
    }

    @Test
    public void theBrokerJoinsTheNearestCompany() {
        TestServer.reset();
        TestServer.loginAs("13800000002");
        InitApplication.currentLat = 30.2741; // Hangzhou
        InitApplication.currentLon = 120.1551;
        RecyclerView list = openList();
        // The list's context is the activity hosting it, which is how the join button on that
        // screen is reached.
        BoundCompanyActivity screen = (BoundCompanyActivity) list.getContext();
        assertEquals("好房地产", name(list, 0));
        assertEquals("安居置业", name(list, 1));

        tap(screen.findViewById(R.id.bound_company_join_tv));
        // Joining before a row is marked gives the "请选择公司" toast, read at once without waiting.
        assertEquals("请选择公司", ShadowToast.getTextOfLatestToast());
        // Marking row 0 selects the company listed first for the given location, and then joining
        // succeeds.
        tap(list.getChildAt(0));
        tap(screen.findViewById(R.id.bound_company_join_tv));
        TestServer.await(screen::isFinishing);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // Joining company 2 changes both the local SPUtils value and account 2's companyId on the
        // server.
        assertEquals("2", SPUtils.getCompanyId());
        synchronized (TestServer.get().store()) {
            assertEquals("2", TestServer.get().store().find("accounts", "id", "2").get("companyId").getAsString());
        }
    }

    @Test
    public void aBrokerInAnotherCompanyIsRefused() {
        TestServer.reset();
        // Account 1 already belongs to a company, so the server's refusal toast is awaited and the
        // screen stays open.
        TestServer.loginAs("13800000001");
        RecyclerView list = openList();
        BoundCompanyActivity screen = (BoundCompanyActivity) list.getContext();
        tap(list.getChildAt(1));
        tap(screen.findViewById(R.id.bound_company_join_tv));
        TestServer.await(() -> "您已加入其他公司".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
