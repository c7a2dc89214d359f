/*
 * Lets the user pick a country from a list loaded through RxTools2Kt and returns its code, flag,
 * name and id to the caller. The adapter and the loader share a single countries list, so the
 * loader refreshes the list view by refilling that list in place. A code passed in by the caller
 * marks the current choice, and a CloseLoginEvent closes the screen along with the rest of the
 * login flow.
 */
package vchat.account.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.brinotia.deercommon.ui.FaceToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import vchat.account.R;
import vchat.account.R2;
import vchat.account.login.adapter.CountryAdapter;
import vchat.common.event.CloseLoginEvent;
import vchat.common.manager.CountryManager;
import vchat.common.mvp.ForegroundActivity;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;

@Route(path = "/account/country_select")
public class CountrySelectActivity extends ForegroundActivity {

    @BindView(R2.id.toolbar)
    FaceToolbar toolbar;
    @BindView(3982)
    RecyclerView recyclerView;
    CountryAdapter adapter;
    List<CountryManager.Country> countries = new ArrayList<>();

    private void loadCountries() {
        // fetchValueSync performs the lookup, and onGetValueSuccessful or onGetValueError then
        // receives the outcome.
        RxTools2Kt.runOnDefault(new IExec<List<CountryManager.Country>>() {
            @Override
            public List<CountryManager.Country> fetchValueSync() throws Exception {
                return CountryManager.Companion.getLazyInstance().getCountryList();
            }

            @Override
            public void onGetValueSuccessful(List<CountryManager.Country> countries) {
                if (countries != null) {
                    // Clearing and refilling, rather than assigning a new list, keeps the adapter
                    // pointing at the same list object.
                    CountrySelectActivity.this.countries.clear();
                    CountrySelectActivity.this.countries.addAll(countries);
                    adapter.notifyDataSetChanged();
                }
            }

            // Errors are ignored, so the list keeps its previous contents, which are empty on the
            // first load.
            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void close(CloseLoginEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_select);
        toolbar.setLeftTitle("Country");
        toolbar.leftClick(v -> finish());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CountryAdapter(countries);

        String code = getIntent().getStringExtra("code");
        // An empty or absent code skips preselection.
        if (!TextUtils.isEmpty(code)) {
            adapter.setSelectedCode(code);
        }

        recyclerView.setAdapter(adapter);

        loadCountries();

        // Returns the tapped country's fields as result extras, with its id under the key
        // "nation", and then closes.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("code", countries.get(position).getCode());
            intent.putExtra("flag", countries.get(position).getFlag());
            intent.putExtra("name", countries.get(position).getName());
            intent.putExtra("nation", countries.get(position).getId());
            setResult(RESULT_OK, intent);
            finish();
        });

        // Registered here and unregistered in onDestroy, so the event subscriber lives only as
        // long as the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
