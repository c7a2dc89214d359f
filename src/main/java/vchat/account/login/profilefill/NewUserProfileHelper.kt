/*
 * Backs the new-user profile form with a region tree and a birthday picker. On construction it
 * loads a province/city/region tree from shared preferences on a background thread into three
 * parallel lists. It also builds a year-month-day birthday picker, created on the first
 * showAgePicker call and then reused. The picker starts at the birthday of the user set through
 * updateUserInfo, so that call should come before the first show. A picked date goes into the
 * EditText as yyyy-MM-dd and is saved through the presenter as dd/MM/yyyy under "birthday".
 */
package vchat.account.login.profilefill

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.SPUtils
import com.kevin.core.utils.LogUtil
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import vchat.account.R
import vchat.account.login.contract.MyProfileContract
import vchat.account.login.editinfo.ProvinceCityModel
import vchat.account.login.utils.TimeUtil
import vchat.common.entity.response.UserInfo
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.util.JSONUtils

public class NewUserProfileHelper(private val context: Context?, private val presenter: MyProfileContract.Presenter) {

    private var provinces: ArrayList<ProvinceCityModel.ProvinceModel> = ArrayList<ProvinceCityModel.ProvinceModel>()

    /**
     * Parallel to provinces: index i holds the cities of province i, and regionLists[i][j] holds
     * the regions of city j of that province.
     */
    private var cityLists: ArrayList<List<ProvinceCityModel.ProvinceModel.CityModel>> = ArrayList()
    private var regionLists: ArrayList<List<List<ProvinceCityModel.ProvinceModel.CityModel.RegionModel>>> = ArrayList()
    private var userInfo: UserInfo? = null
    /**
     * Set only by the load callbacks; it means loading has finished, not that city data is
     * present.
     */
    private var cityDataLoaded: Boolean = false
    var pickerView: TimePickerView? = null
        private set


    init {
        initCityDataAsync()
    }

    /**
     * Runs initCityDataSync through runOnThread; its callbacks only change cityDataLoaded and
     * never touch the lists.
     */
    private fun initCityDataAsync() {
        LogUtil.log(TAG, "initCityDataAsync()")
        runOnThread(
            object : IExec<Boolean> {

                 override fun fetchValueSync(): Boolean {
                    return initCityDataSync();
                }

                // The flag is set even when aBoolean is false, the case where no stored JSON or no
                // provinces were found.
                override fun onGetValueSuccessful(aBoolean: Boolean) {
                    LogUtil.log(TAG, "initCityDataAsync() onGetValueSuccessful() success== " + aBoolean);
                    cityDataLoaded = true;
                }

                override fun onGetValueError(e: LocaleException) {
                    cityDataLoaded = true;
                }
            }, this.javaClass
        );
    }

    /**
     * Returns false with all lists untouched when the stored JSON is empty or has no provinces;
     * otherwise it appends to the lists and returns true. It never clears them, so it relies on
     * being called once, from init.
     */
    private fun initCityDataSync(): Boolean {
        LogUtil.log(TAG, "initCityDataSync()")
        val jsonStr = SPUtils.getInstance().getString("KEY_CITY_INFO")
        if (TextUtils.isEmpty(jsonStr))
            return false;
        val cityModel = JSONUtils.fromJson(jsonStr, ProvinceCityModel::class.java)
        val provinceList = cityModel?.provinceList
        LogUtil.log(TAG, "initCityDataSync() provinceList size== " + provinceList?.size);
        if (provinceList == null || provinceList.isEmpty())
            return false;

        provinces.addAll(provinceList)
        provinceList.forEach { province ->
            val cityList = province.cityList;
            if (cityList == null || cityList.isEmpty()) {
                // A province without cities gets empty city and region lists, so the lists stay
                // parallel to provinces and later provinces are still read.
                cityLists.add(ArrayList())
                regionLists.add(ArrayList())
                return@forEach
            }
            val cities = ArrayList<ProvinceCityModel.ProvinceModel.CityModel>();
            val citiesRegion = ArrayList<List<ProvinceCityModel.ProvinceModel.CityModel.RegionModel>>();
            cityList?.forEach { city ->
                cities.add(city);
                var region = city.regionList;
                if (region == null || region.isEmpty()) {
                    // A city without regions gets a single empty placeholder region
                    val regions = ArrayList<ProvinceCityModel.ProvinceModel.CityModel.RegionModel>()
                    val regionModel = ProvinceCityModel.ProvinceModel.CityModel.RegionModel()
                    regions.add(regionModel)
                    citiesRegion.add(regions)
                } else {
                    citiesRegion.add(region)
                }
            }
            cityLists.add(cities)
            regionLists.add(citiesRegion)
        }

        return true
    }

     /**
      * Display form for the age field: year Y, month 3, day 5 formats as "Y-03-05" in the default
      * time zone.
      */
     fun getBirthday2(time: Long): String? {
        Log.d("getBirthday2()", "cxhoice date millis: $time")

        return isoFormat.format(time)
    }

    /**
     * Stored form for the presenter: the same day formats as "05/03/Y".
     */
    public fun getBirthday(time: Long): String? {
        Log.d("getBirthday()", "cxhoice date millis: $time")

        return birthdayFormat.format(time)
    }

    /**
     * A null string gives the current time and an empty one gives 0; any other text must match
     * dd/MM/yyyy, since DateFormat.parse throws ParseException otherwise.
     */
    public fun getDate(time: String?): Long {
        Log.e(TAG, "getDate: $time")
        if (time == null)
            return System.currentTimeMillis()
        return if (time.isEmpty()) 0 else dataFormat.parse(time).getTime()
    }

    /**
     * Saves the date first; if the picker has not been built yet only the save happens, and a
     * later build starts from userInfo's birthday instead.
     */
    public fun updateBirthdayPicker(time: Long) {
        getBirthday(time)?.let {
            presenter.saveProfileField("birthday", it)
        }
        pickerView?.setDate(
            Calendar.getInstance()
                .apply { timeInMillis = time })
    }

    /**
     * Does nothing when context is null; once built, the picker is only shown again, so its
     * listener keeps writing to the first etAge passed in.
     */
    public fun showAgePicker(etAge: EditText) {
        context?.let {
            pickerView?.let {
                pickerView?.show()
                return
            }
            // Selectable birthdays run from 80 years ago to 18 years ago, at today's month, day
            // and time: in year Y the range is Y-80 to Y-18.
            val startDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, get(Calendar.YEAR) - 80)
            }
            val endDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, get(Calendar.YEAR) - 18)
            }
            // The stored birthday is read only here, when the picker is first built.
            var selectedDate = TimeUtil.parseCalendar(userInfo?.birthday, Calendar.getInstance())

            // The listener runs when returnData is called: it fills etAge with the display form
            // and saves the stored form.
            pickerView = TimePickerBuilder(
                context,
                OnTimeSelectListener { date, v ->
                    if (null == date) return@OnTimeSelectListener

                    etAge.setText(getBirthday2(date.time))
                    getBirthday(date.time)?.let {
                        presenter.saveProfileField("birthday", it)
                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_age
                ) { v ->
                    val tvFinish = v
                        .findViewById<TextView>(R.id.tv_finish)
                    val ivCancel = v
                        .findViewById<TextView>(R.id.iv_cancel)
                    tvFinish.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            // returnData comes before dismiss so the chosen date reaches the
                            // listener; cancel only dismisses and saves nothing.
                            pickerView?.returnData()
                            pickerView?.dismiss()
                        }
                    })
                    ivCancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            pickerView?.dismiss()
                        }
                    })
                }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(context, R.color.color_fff5f5f5))
                .build()

            pickerView?.show()
        }

    }

    public companion object {
        /**
         * Readable from outside, but only this class can reassign it.
         */
        var TAG: String = "NewUserProfileHelper"
            private set

        private val birthdayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);
        private val isoFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private val professions = arrayOf(
            "教师",
            "护士",
            "警察",
            "工程师"
        )
        private val dataFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA);
        private val isoTimeFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        private val salaryOptions = arrayOf("3000", "5000", "8000", "10000", "15000", "20000", "30000");
    }

     fun updateUserInfo(info: UserInfo?) {
        // A null info falls back to the current user held by UserManager.
        userInfo = info ?: UserManager.getInstance().userInfo

        Log.e(TAG, "updateUserInfo: ${userInfo.toString()}  ${info.toString()}  ${UserManager.getInstance().userInfo}")

    }

}
