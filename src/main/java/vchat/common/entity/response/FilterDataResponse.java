package vchat.common.entity.response;

import com.brinotia.deercommon.bean.base.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import vchat.common.entity.FilterData;

/**
 * Answer of /common/commonApi/GetFilterItems: the filters of the home list.
 */
public class FilterDataResponse extends BaseResponse {
    @SerializedName("list")
    private ArrayList<FilterData> list;

    public ArrayList<FilterData> getList() {
        return list;
    }
}
