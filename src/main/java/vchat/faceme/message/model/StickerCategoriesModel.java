/*
 * Holds sticker category state for observers: fetchIfNull loads the category list from the server
 * on a background task and publishes it, while curIndex tracks the selected category. Both the
 * fetching flag and a non-null list stop another request, so after a successful load this model
 * never fetches the list again. After a failure the list stays null, and the next call tries
 * again.
 */
package vchat.faceme.message.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.annotations.SerializedName;
import com.kevin.core.http.net.RestClient;
import com.kevin.core.http.net.RestClientBuilder;
import com.kevin.core.rxtools.RxTools;

import java.util.ArrayList;
import java.util.List;

public class StickerCategoriesModel extends ViewModel {

  private static class Res {
    /**
     * A missing cate_list key leaves this empty list in place, because Gson runs the field
     * initializer through the implicit no-argument constructor.
     */
    @SerializedName("cate_list") List<StickerCategoryItem> catalogs = new ArrayList<>();
  }

  public static class StickerCategoryItem {
    @SerializedName("icon") private String icon;
    @SerializedName("icon_selected") private String icon_selected;
    @SerializedName("id") private int id;

    public String getIcon() {
      return icon;
    }

    public String getIcon_selected() {
      return icon_selected;
    }

    public int getId() {
      return id;
    }
  }

  private final MutableLiveData<Integer> curIndex = new MutableLiveData<>(0);
  private final MutableLiveData<List<StickerCategoryItem>> dataList = new MutableLiveData<>();
  private final MutableLiveData<Boolean> fetching = new MutableLiveData<>(false);

  public void fetchIfNull() {
    Boolean bool = fetching.getValue();
    if (bool != null && bool) {
      return;
    }
    if (dataList.getValue() != null) {
      return;
    }

    fetching.postValue(true);
    RxTools.runAsync(new RxTools.AbsThreadCallBack<Res>() {
      @Override public void onError(Throwable e) {
        super.onError(e);
        fetching.postValue(false);
      }

      @Override public void onDone(Res s) {
        // The selection goes back to the first category whenever a new list is delivered.
        curIndex.setValue(0);
        dataList.postValue(s.catalogs);
        fetching.postValue(false);
      }

      @Override public Res onExecute(Object data) {
        RestClientBuilder request = RestClient.builder();
        request.setUrl("/common/commonApi/GetEmojiStickerCate");
        return request.toSyncClient(Res.class).execute();
      }
    });
  }

  public MutableLiveData<Integer> getCurIndex() {
    return curIndex;
  }

  public LiveData<List<StickerCategoryItem>> getDataList() {
    return dataList;
  }
}
