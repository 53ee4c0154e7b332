/*
 * Loads the building poster list and shows it as a grid of images, where tapping an image opens a
 * house-list screen. requestData posts an empty JSON body to the poster-list endpoint through
 * HttpUtil's builder, with a progress dialog on the host activity. On success, the list that comes
 * back both feeds ImageGridViewAdapter and is captured by the click listener, so a tapped position
 * indexes the same list the grid shows. Errors are ignored, and the grid stays as it was.
 */
package zalverio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.telletra.housemodel.R;

import io.reactivex.Observable;

import java.util.List;

import lmy.com.utilslib.bean.BaseHttpResult;
import lmy.com.utilslib.bean.child.PosterListBean;
import lmy.com.utilslib.huselist.MyBaseFragment;
import lmy.com.utilslib.net.HttpUtil;
import lmy.com.utilslib.net.ProgressSubscriber;
import lmy.com.utilslib.net.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * First pager tab. It loads the building poster list and opens ZalveRioHouseListActivity for the
 * tapped poster.
 */
public class NewHouseFragment extends MyBaseFragment {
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
    public void requestData() {


        // The request carries no parameters; its body is an empty string sent with a JSON media
        // type.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), "");
        Observable<BaseHttpResult<List<PosterListBean>>> heHuoRen = Api.getDefault().getBuildingPosterList(requestBody);
        HttpUtil.getInstance()
                .getBuilder()
                .create(heHuoRen)
                .showProgress(true, getActivity())
                .subscriber(new ProgressSubscriber<List<PosterListBean>>() {
                    // Load errors are dropped: no message is shown and no adapter is set, so after
                    // a failed first load the grid stays empty.
                    @Override
                    protected void onLoadError(String errMsg) {
                    }

                    @Override
                    protected void onLoadSuccess(final List<PosterListBean> list) {
                        // The adapter and the listener are set together from the same final list,
                        // so position 0 in the grid is list.get(0) in the click handler.
                        gv.setAdapter(new ImageGridViewAdapter(list, getContext()));
                        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getContext(), ZalveRioHouseListActivity.class);
                                // The extras are a fixed type "1", plus the tapped poster's
                                // picture path and type under the keys url and urltype.
                                intent.putExtra("type", "1");
                                intent.putExtra("url", list.get(position).getPicPath());
                                intent.putExtra("urltype", list.get(position).getType());
                                startActivity(intent);
                            }
                        });
                    }
                });
    }
}
