package details.ui.activity.forespeak;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The add-intention screen of the customer intention list (IntentionListActivity builds
 * /details/add_intention, which nothing registered): ClientWillActivity's form in its add mode.
 * An ARouter class takes one path, so this subclass gives the form the list's route.
 */
@Route(path = "/details/add_intention")
public class AddIntentionActivity extends ClientWillActivity {
}
