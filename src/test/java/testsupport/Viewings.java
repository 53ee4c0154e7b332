package testsupport;

import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telletra.reporthistory.ReportHouseActivity;

import details.ui.activity.forespeak.HouseForespeakActivity;

import static testsupport.Screens.tap;

/**
 * Steps to a viewing appointment as the app reaches it: the mine tab's report history, its
 * second-hand bookings, the row of the booking's client.
 */
public final class Viewings {

    private Viewings() {
    }

    /** The viewing that the seeded account (phone) booked for the client. */
    public static HouseForespeakActivity viewing(String phone, String client) {
        return viewing(phone, "客源方", client);
    }

    /**
     * The viewing of the client on the side (客源方 what the account booked, 房源方 what others booked
     * of its houses).
     */
    public static HouseForespeakActivity viewing(String phone, String side, String client) {
        View mine = Screens.mineTab(phone);
        tap(mine.findViewById(com.vallerex.network.child.R.id.tvBaoBeiJiLu));
        ReportHouseActivity history = Screens.next();
        ViewPager pager = history.findViewById(com.telletra.reporthistory.R.id.report_house_view_pager);
        tap(Screens.showing(history.findViewById(com.telletra.reporthistory.R.id.report_house_smart_ly), "二手房"));
        View[] page = new View[1];
        // the pager slides to the page frame by frame (frames Robolectric does not draw)
        TestServer.await(() -> {
            pager.computeScroll();
            return (page[0] = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(1).getView()) != null
                    && Screens.shows(page[0], "客源方") && pager.getScrollX() == pager.getWidth();
        });
        if (!"客源方".equals(side)) {
            // the person switches sides once the first side's list has come (a later answer of it
            // would take the switched list's first page)
            TestServer.await(() -> ((RecyclerView) page[0].findViewById(
                    com.telletra.reporthistory.R.id.mRecyclerview)).getAdapter() != null);
            tap(Screens.shown(page[0], "客源方"));
            tap(Screens.rowOf(Screens.shown(page[0], side)));
        }
        TestServer.await(() -> Screens.shows(page[0], client));
        tap(Screens.rowOf(Screens.shown(page[0], client)));
        return Screens.next();
    }
}
