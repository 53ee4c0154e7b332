/*
 * Loads a poster list for type 2 from the network and shows it in a grid; tapping a poster opens
 * one of two detail activities. requestData builds a JSON body, the HTTP helper runs the request
 * with a progress dialog, and onLoadSuccess installs the adapter and the click listener. The
 * listener keeps the returned list and copies listing details from the hosting activity's intent
 * into the new intent, so those details must already be on the host intent.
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

public class RentHouseFragment extends MyBaseFragment{
    @BindView(R2.id.gv)
    GridView gv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gradview;
    }

    @Override
    public void requestData() {
            /*存放网络请求参数*/
        Map<Object, Object> params = new HashMap<>();
        // The request body is the JSON object {"type":2}, serialised by Gson from this map and
        // sent as UTF-8 JSON.
        params.put("type", 2);
        String strEntity = new Gson().toJson(params);
        /*以json的形式来传递*/
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), strEntity);
        Observable<BaseHttpResult<List<PosterListBean>>> buildingPosterListOldAndRent = Api.getDefault().getBuildingPosterListOldAndRent(body);
        HttpUtil.getInstance()
                .getBuilder()
                .create(buildingPosterListOldAndRent)
                .showProgress(true, getActivity())
                .subscriber(new ProgressSubscriber<List<PosterListBean>>() {
                    @Override
                    protected void onLoadSuccess(final List<PosterListBean> list) {
                        // Each success replaces both the adapter and the click listener, so a
                        // repeated request shows only the newest list.
                        gv.setAdapter(new ImageGridViewAdapter(list, getContext()));
                        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Log.e("数据",new Gson().toJson(list.get(position)));
                                // Concatenating with "" compares the type as text whatever its
                                // declared type, so a type of 2 picks the HengZhe activity and
                                // every other value, including null, picks ShuZhe.
                                if("2".equals(""+list.get(position).getType())){
                                    intent = new Intent(getActivity(), OldAndRentZalveRioHengZheActivity.class);

                                }else {
                                    intent = new Intent(getActivity(), OldAndRentZalveRioShuZheActivity.class);

                                }
                                intent.putExtra("url",list.get(position).getPicPath());
                                intent.putExtra("urltype",""+list.get(position).getType());
                                intent.putExtra("logourl", getActivity().getIntent().getStringExtra("logourl"));
                                intent.putExtra("类型","租赁");
                                intent.putExtra("name", getActivity().getIntent().getStringExtra("name"));
                                intent.putExtra("totalPrice", getActivity().getIntent().getStringExtra("totalPrice"));
                                // getStringExtra gives null for an absent extra, and adding ""
                                // turns that into the text "null" instead of null; area gets "㎡"
                                // appended the same way.
                                intent.putExtra("price", getActivity().getIntent().getStringExtra("price") + "");
                                intent.putExtra("area", getActivity().getIntent().getStringExtra("area") + "㎡");
                                intent.putExtra("roomType", getActivity().getIntent().getStringExtra("roomType"));
                                intent.putExtra("uini", getActivity().getIntent().getStringExtra("uini") + "");
                                intent.putExtra("tags", getActivity().getIntent().getStringExtra("tags"));
                                intent.putExtra("id", getActivity().getIntent().getStringExtra("id") + "");
                                startActivity(intent);
                            }
                        });
                    }
                    // An error leaves the grid as it was, and nothing is shown to the user from
                    // here.
                    @Override
                    protected void onLoadError(String message) {
                    }
                });
    }

    @Override
    public void init() {
    }
}
