/*
 * Opens the managed-house page from the hub's 我的房源 tab through an ActivityController, so the test
 * can later pause and resume it. It checks the page's fields, labels, owner-and-contact list and
 * follow-ups. It adds an owner through OwnerInfoActivity, refused once without a name, and
 * confirms the server store holds the new contact. A pause and resume then shows the contact on
 * the page, and the follow-up button's intent is checked.
 */
package details.ui.activity.house_manage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.model_housing_details.R;
import com.taltanor.ui.activity.FollowCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lmy.com.utilslib.bean.HousetManageDetailBean;

import testsupport.HouseManageScreens;
import testsupport.Screens;
import testsupport.TestServer;

import static org.junit.Assert.assertEquals;
import static testsupport.Screens.tap;
import static testsupport.Screens.text;

/**
 * A row of 我的房源 in the listings hub opens the managed house: the listing, its house info,
 * owners and contacts and follow-ups. An owner added there is stored and shows when the page is
 * back in front; one without a name is refused. 写跟进 opens the follow-up form for the house.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseManageDetailTest {

    /** The managed house page of 联洋花园 as its row in 我的房源 opens it. */
    static ActivityController<HouseManageDetailActivity> openTheManagedHouse() {
        // Page 1 of the hub with its 我的房源 tab selected.
        RecyclerView houses = HouseManageScreens.hubList(1, R.id.house_manage_mine_ll);
        // Both rows must be loaded, in this order, before one can be tapped by name.
        TestServer.await(() -> Arrays.asList("联洋花园", "静安商业广场").equals(HouseManageScreens.estates(houses)));
        tap(Screens.row(houses, R.id.mTvName, "联洋花园"));
        // Building from the started intent keeps the controller for the lifecycle steps below;
        // setup drives the activity through create, start and resume.
        ActivityController<HouseManageDetailActivity> page =
                Robolectric.buildActivity(HouseManageDetailActivity.class, Screens.nextStarted()).setup();
        // The name field fills only after the page's detail request answers.
        TestServer.await(() -> "联洋花园".equals(text(page.get(), R.id.mTvName)));
        return page;
    }

    /** The names of the owners and contacts the list holds. */
    private static List<String> names(RecyclerView people) {
        List<String> names = new ArrayList<>();
        for (Object person : ((BaseQuickAdapter<?, ?>) people.getAdapter()).getData()) {
            // Each row is cast to the contact bean; any other row type fails with
            // ClassCastException.
            names.add(((HousetManageDetailBean.HouseContacts) person).getUserName());
        }
        return names;
    }

    @Test
    public void theManagedHouseShowsItsInfoAndTakesANewOwner() {
        ActivityController<HouseManageDetailActivity> page = openTheManagedHouse();
        HouseManageDetailActivity house = page.get();
        assertEquals("独家", text(house, R.id.house_manage_detail_buy_time));
        assertEquals("换大房", text(house, R.id.house_manage_detail_buy_purpose));
        assertEquals("是", text(house, R.id.house_manage_detail_only_one));
        Screens.shown(house.findViewById(R.id.mLabelRecyclerView), "满五唯一");
        Screens.shown(house.findViewById(R.id.mLabelRecyclerView), "近地铁");
        RecyclerView people = house.findViewById(R.id.house_manage_detail_person_contact_rv);
        assertEquals(Arrays.asList("陈立华", "陈晓"), names(people));
        RecyclerView followUps = house.findViewById(R.id.house_manage_detail_follow_up_rv);
        assertEquals(2, followUps.getAdapter().getItemCount());

        tap(house.findViewById(R.id.house_manage_detail_add_ownerifon_tv));
        OwnerInfoActivity owner = Screens.openNext(OwnerInfoActivity.class);
        ((EditText) owner.findViewById(R.id.owner_info_phone_et)).setText("13900000013");
        tap(owner.findViewById(R.id.owner_info_save_tv));
        // A phone number alone is refused with the name prompt and the form stays open.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) owner.findViewById(R.id.owner_info_name_et)).setText("陈芳");
        tap(owner.findViewById(R.id.owner_info_save_tv));
        TestServer.await(owner::isFinishing);
        // The new contact is looked up in the server store by its name and must carry the phone
        // entered above.
        assertEquals("13900000013", TestServer.get().store().find("houseContacts", "userName", "陈芳").get("phone").getAsString());

        // Pausing and resuming makes the page reload, which is how the new owner shows up in the
        // list already held.
        page.pause().resume();
        TestServer.await(() -> names(people).contains("陈芳"));

        tap(house.findViewById(R.id.house_manage_detail_add_tv));
        Intent followUp = Screens.nextStarted();
        assertEquals(FollowCustomerActivity.class.getName(), followUp.getComponent().getClassName());
        // The follow-up form receives the house as its cid extra, 1 here, where 0 would mean the
        // extra was missing.
        assertEquals(1, followUp.getIntExtra("cid", 0));
    }
}
