/*
 * Binds each country's flag, name and code into item_country rows and shows the country_selected
 * mark on the row whose code matches selectedCode.
 */
package vchat.account.login.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import vchat.account.R;
import vchat.common.manager.CountryManager;

/** The countries to pick from (CountrySelectActivity); the selected code is marked. */
public class CountryAdapter extends BaseQuickAdapter<CountryManager.Country, BaseViewHolder> {

    /**
     * Null until setSelectedCode is called, and while it is null no row is marked.
     */
    private String selectedCode;

    public CountryAdapter(List<CountryManager.Country> countries) {
        super(R.layout.item_country, countries);
    }

    public void setSelectedCode(String code) {
        selectedCode = code;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CountryManager.Country item) {
        helper.setText(R.id.country_flag, item.getFlag());
        helper.setText(R.id.country_name, item.getName());
        helper.setText(R.id.country_code, item.getCode());
        // TextUtils.equals accepts a null on either side, so a null selectedCode or country code
        // hides the mark instead of throwing.
        helper.setVisible(R.id.country_selected, TextUtils.equals(selectedCode, item.getCode()));
    }
}
