/*
 * Loads the rent poster list from the server into a GridView when requestData runs; init does
 * nothing. The request body is a Gson-built JSON map sent through HttpUtil with a progress
 * indicator. The returned list serves as the grid's data and as the source the click listener
 * reads intent extras from. gv is filled by RentHouseFragment_ViewBinding, so it stays null until
 * that binding has run.
 */
package zalverio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telletra.housemodel.R;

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

/**
 * Shows the rent poster grid. Tapping a poster opens ZalveRioHouseListActivity with that poster's
 * picture and type.
 */
public class RentHouseFragment extends MyBaseFragment {
    @BindView(R.id.gv)
    GridView gv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gradview;
    }

    @Override
    public void init() {

    }

    @Override
    public void requestData(){
        Map<String,Object> map = new HashMap<>();
        // The body is the JSON object {"type":2}, sent with a UTF-8 JSON media type to
        // getBuildingPosterListOldAndRent.
        map.put("type",2);
        String strEntity = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),strEntity);
        Observable<BaseHttpResult<List<PosterListBean>>> observable =
                Api.getDefault().getBuildingPosterListOldAndRent(body);
        HttpUtil.getInstance().getBuilder().create(observable)
                .showProgress(true,getActivity())
                .subscriber(new ProgressSubscriber<List<PosterListBean>>() {

                    @Override
                    protected void onLoadSuccess(final List<PosterListBean> list) {
                        // Each successful load replaces both the adapter and the click listener,
                        // so position i always indexes the list that the grid is showing.
                        gv.setAdapter(new ImageGridViewAdapter(list,getContext()));
                        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                Intent intent = new Intent(getContext(),ZalveRioHouseListActivity.class);
                                // All three extras are Strings: "type" is the fixed "3", and the
                                // poster's type is turned into text by concatenation before it is
                                // stored under "urltype".
                                intent.putExtra("type","3");
                                intent.putExtra("url",list.get(i).getPicPath());
                                intent.putExtra("urltype",""+list.get(i).getType());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    protected void onLoadError(String msg) {

                    }
                });
    }
}
