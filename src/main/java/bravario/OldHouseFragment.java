/*
 * Loads second-hand poster templates from the server and shows them in a grid; tapping one opens
 * one of two poster activities. requestData builds a JSON body with type 1 and calls
 * getBuildingPosterListOldAndRent through HttpUtil while a progress display is shown. On success
 * the grid is filled with ImageGridViewAdapter. The click handler picks the activity by the
 * template's type and forwards the picture path, plus listing details copied from the host
 * activity's intent extras.
 */
package bravario;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telletra.housemodel.R;
import com.telletra.housemodel.R2;

import zalverio.ImageGridViewAdapter;
import zalverio.OldAndRentZalveRioHengZheActivity;
import zalverio.OldAndRentZalveRioShuZheActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.PosterListBean;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OldHouseFragment extends MyBaseFragment {


    /**
     * The grid gets an adapter only after a successful load; until then, or after a first failure,
     * it stays empty.
     */
    @BindView(R2.id.gv)
    GridView gv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gradview;
    }

    @Override
    public void init() {

    }

    @Override
    public void requestData() {
        Map<String, Object> stringMap = new HashMap<>();

        // The request body is the single-entry JSON object {"type":1}.
        stringMap.put("type",1);
        String json = new Gson().toJson(stringMap);
        // Sent as a UTF-8 JSON request body rather than as form fields.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        Observable<BaseHttpResult<List<PosterListBean>>> service = Api.getDefault().getBuildingPosterListOldAndRent(requestBody);
        // Results come back through ProgressSubscriber's onLoadSuccess or onLoadError, and the
        // progress display is tied to the host activity.
        HttpUtil.getInstance().getBuilder()
                .create(service)
                .showProgress(true, getActivity())
                .subscriber(new ProgressSubscriber<List<PosterListBean>>() {


                    @Override
                    protected void onLoadSuccess(List<PosterListBean> list) {
                        // The adapter and listener are replaced on each successful load, so
                        // calling requestData again refreshes the grid; the listener reads the
                        // same list the adapter shows, which keeps positions aligned.
                        gv.setAdapter(new ImageGridViewAdapter(list, getContext()));
                        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Log.e("数据", new Gson().toJson(list.get(position)));
                                // A type of 2 opens OldAndRentZalveRioHengZheActivity; every other
                                // type, including null (which becomes "null"), opens
                                // OldAndRentZalveRioShuZheActivity.
                                if ("2".equals("" + list.get(position).getType())) {
                                    intent = new Intent(getActivity(), OldAndRentZalveRioHengZheActivity.class);
                                } else {
                                    intent = new Intent(getActivity(), OldAndRentZalveRioShuZheActivity.class);
                                }
                                intent.putExtra("url", list.get(position).getPicPath());
                                // urltype repeats the template type as text, so a null type is
                                // sent as "null".
                                intent.putExtra("urltype", "" + list.get(position).getType());
                                // Listing details come from the intent that started the host
                                // activity; an extra missing there passes on as null, except where
                                // text is appended.
                                intent.putExtra("logourl", getActivity().getIntent().getStringExtra("logourl"));
                                // Marks the poster as second-hand for the activity that opens.
                                intent.putExtra("类型", "二手");
                                intent.putExtra("name", getActivity().getIntent().getStringExtra("name"));
                                intent.putExtra("totalPrice", getActivity().getIntent().getStringExtra("totalPrice"));
                                // Appending turns a missing price, uini or id into the text
                                // "null"; area also gets the square-metre unit, so "89" becomes
                                // "89㎡" and a missing value becomes "null㎡".
                                intent.putExtra("price", getActivity().getIntent().getStringExtra("price") + "");
                                intent.putExtra("area", getActivity().getIntent().getStringExtra("area") + "㎡");
                                intent.putExtra("roomType", getActivity().getIntent().getStringExtra("roomType"));
                                intent.putExtra("uini", getActivity().getIntent().getStringExtra("uini") + "");
                                intent.putExtra("tags", getActivity().getIntent().getStringExtra("tags"));
                                intent.putExtra("id", getActivity().getIntent().getStringExtra("id") + "");

                                // A new Intent is built on every tap before it is started, so
                                // extras from an earlier tap do not carry over.
                                startActivity(intent);
                            }
                        });
                    }

                    // Errors are ignored here, so the grid keeps whatever adapter it already had.
                    @Override
                    protected void onLoadError(String e) {
                    }
                });

    }
}
