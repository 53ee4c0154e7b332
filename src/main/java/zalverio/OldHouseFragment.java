/*
 * Shows second-hand house posters in a grid. requestData posts a JSON body with type 1, and on
 * success it fills the grid and sends a tapped poster to ZalveRioHouseListActivity with its
 * picture path and type. The grid field is injected by view binding, so the request callbacks
 * depend on it being bound first.
 */
package zalverio;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.telletra.housemodel.R;
import com.telletra.housemodel.R2;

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

//二手房
public class OldHouseFragment extends MyBaseFragment {


    @BindView(R2.id.gv)
    GridView gv;

    /**
     * Nothing is set up here; all work starts in requestData.
     */
    @Override
    public void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gradview;
    }

    @Override
    public void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("type",1);//1是二手房
        String route = new Gson().toJson(map);
        // The map becomes the body {"type":1}, sent as UTF-8 JSON.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), route);
        Observable<BaseHttpResult<List<PosterListBean>>> buildingPosterList = Api.getDefault().getBuildingPosterListOldAndRent(requestBody);
        // Shows a progress indicator on the host activity while the request runs.
        HttpUtil.getInstance().getBuilder().create(buildingPosterList).showProgress(true, getActivity()).subscriber(new ProgressSubscriber<List<PosterListBean>>() {
            @Override
            protected void onLoadSuccess(final List<PosterListBean> posterListBeans) {

                ImageGridViewAdapter imageGridViewAdapter = new ImageGridViewAdapter(posterListBeans, getContext());
                gv.setAdapter(imageGridViewAdapter);

                // posterListBeans is captured from this response, so the click position indexes
                // the same list the adapter was built from.
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Intent intent = new Intent(getContext(), ZalveRioHouseListActivity.class);
                        // type is sent as the string "2" and urltype as the poster's type turned
                        // into a string, so the receiver reads both as strings.
                        intent.putExtra("type","2");
                        intent.putExtra("url",posterListBeans.get(position).getPicPath());
                        intent.putExtra("urltype",""+posterListBeans.get(position).getType());
                        Log.e("数据",new Gson().toJson(posterListBeans.get(position)));
                        startActivity(intent);



                    }
                });

            }

            // Left empty: on failure the grid keeps whatever adapter it had, or none.
            @Override
            protected void onLoadError(String errorMessage) {

            }
        });
    }
}
