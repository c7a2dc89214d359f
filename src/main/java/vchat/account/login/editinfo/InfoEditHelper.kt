/*
 * Drives an editable self-profile screen. updateUserInfo stores a UserInfo, fills each row of the
 * view from it and attaches this class as the click listener on the editable rows, so those rows
 * react to taps only after that call. onClick maps a row's id to a show method. The show method
 * builds a picker or dialog on first use, keeps it in a field and only calls show on later taps.
 * On confirm, the row text changes at once and presenter.updateUserInfo receives a field key and
 * value, usually only when it differs from the stored value. The province, city and region lists
 * are loaded once from a JSON string in SPUtils, and the hometown picker stays closed until they
 * hold data.
 */
package vchat.account.login.editinfo

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.kevin.core.imageloader.FaceImageView
import com.kevin.core.utils.LogUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import vchat.account.R
import vchat.account.login.editinfo.dialog.MultiplePickerDialog
import vchat.account.login.editinfo.dialog.NickNameEditDialog
import vchat.account.login.editinfo.dialog.SignatureEditDialog
import vchat.account.login.utils.TimeUtil
import vchat.common.entity.VerifyInfoBean
import vchat.common.entity.response.UserInfo
import vchat.common.greendao.user.UserSelfIntro
import vchat.common.helper.ConstellationHelper
import vchat.common.manager.ConfigManager
import vchat.common.manager.UserManager
import vchat.common.mvp.IExec
import vchat.common.mvp.LocaleException
import vchat.common.mvp.runOnThread
import vchat.common.util.TagUtils
import vchat.common.widget.CommonToast
import vchat.common.widget.user.SelfIntroView

/**
 * Holds the page's views, one cached dialog per editable field, and the parsed three-level city
 * tree. context may be null; every show method then returns without opening anything, and
 * createPickerDialog returns null.
 */
internal class InfoEditHelper(context: Context?, view: View, presenter: SelfInfoEditContract.IPresenter) : View.OnClickListener {

    /**
     * Shared across instances: the two date formats are used both by the birthday picker callback
     * and by updateUserInfo, and the option arrays below are the fallbacks used when the server
     * template gives nothing usable.
     */
    companion object {
        private const val TAG = "InfoEditHelper"

        //前端本地显示的格式
        private val displayDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

        //服务端使用的格式
        private val serviceDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.CHINA)

        /**
         * Figure options used only when userInfo, its template or the template's figure list is
         * missing, or the list is empty once its first entry is dropped.
         */
        private val figureDefaults = arrayOf("性感", "魔鬼身材", "大长腿", "匀称体型", "健硕", "保密")

        /**
         * Marital status fallback, used under the same rule as figureDefaults.
         */
        private val maritalStatusDefaults = arrayOf("单身贵族", "热恋中", "已婚人士", "保密")

        /**
         * Education fallback, used under the same rule as figureDefaults.
         */
        private val educationDefaults = arrayOf("高中", "大专", "本科", "硕士及以上")

        /**
         * Profession fallback, used under the same rule as figureDefaults.
         */
        private val professionDefaults = arrayOf("教师", "护士", "警察", "工程师")

        /**
         * Salary fallback, used under the same rule as figureDefaults.
         */
        private val salaryDefaults = arrayOf("3000元以下", "3000-6000", "6000-10000", "10000元以上")

    }

    /**
     * Receives every edit as a key and a value through updateUserInfo. The keys used here are
     * fixed strings such as nickname, birthday, height, weight, province, city, area, label and
     * mating_type.
     */
    private val presenter = presenter
    /**
     * Assigned by updateUserInfo. The show methods read it when they first build a dialog, and
     * confirm callbacks read it to skip uploads equal to the stored value. While it is null,
     * pickers fall back to defaults and every comparison treats the stored value as absent.
     */
    private var userInfo: UserInfo? = null
    private val context = context
    /**
     * Dialog caches. Each stays null until its show method first runs, then holds the built dialog
     * so later taps reuse it instead of rebuilding.
     */
    private var nickNameDialog: AppCompatDialog? = null
    private var birthdayPicker: TimePickerView? = null
    private var signatureDialog: SignatureEditDialog? = null
    private var weightPicker: OptionsPickerView<String>? = null
    private var heightPicker: OptionsPickerView<String>? = null
    private var figurePicker: OptionsPickerView<String>? = null
    /**
     * Typed Any because its three wheels hold province, city and region models of different types.
     */
    private var regionPicker: OptionsPickerView<Any>? = null
    private var educationPicker: OptionsPickerView<String>? = null
    private var maritalStatusPicker: OptionsPickerView<String>? = null
    private var professionPicker: OptionsPickerView<String>? = null
    private var salaryPicker: OptionsPickerView<String>? = null
    private var selfLabelDialog: MultiplePickerDialog? = null
    private var interestsDialog: MultiplePickerDialog? = null
    private var matingTypeDialog: MultiplePickerDialog? = null
    /**
     * Three parallel lists for the hometown picker. cityLists[i] holds the cities of
     * provinceList[i], and regionLists[i][j] holds the regions of city j in that province.
     * initCityDataSync appends to all three in the same loop, so their indexes stay aligned.
     */
    private val provinceList = ArrayList<ProvinceCityModel.ProvinceModel>()
    private val cityLists = ArrayList<List<ProvinceCityModel.ProvinceModel.CityModel>>()
    private val regionLists = ArrayList<List<List<ProvinceCityModel.ProvinceModel.CityModel.RegionModel>>>()

    /**
     * All row views are looked up once in the constructor, so the view passed in must already
     * contain every one of these ids.
     */
    private val nickNameItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_nike_name_view)
    private val genderItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_gender_view)
    private val birthdayItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_birthday_view)
    private val constellationItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_constellation_view)
    private val signatureItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_signature_view)
    private val statureItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_stature_view)
    private val weightItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_weight_view)
    private val figureItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_figure_view)
    private val maritalStatusItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_emotional_view)
    private val educationItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_education_view)
    private val professionItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_profession_view)
    private val salaryItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_income_view)
    private val hometownItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_hometown_view)
    private val interestsItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_interests_view)
    private val selfLabelItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_label_view)
    private val matingTypeItem: InfoEditItem = view.findViewById<InfoEditItem>(R.id.self_info_mating_type_view)
    /**
     * The avatar image is redrawn as a circle by updateUserInfo and setAvatar.
     */
    private val avatarView: FaceImageView = view.findViewById<FaceImageView>(R.id.self_info_avatar)
    private val changeAvatarView: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.self_info_change_avatar)
    /**
     * Completion hint texts. updateUserInfo hides all three and reshows them only for a female
     * logged-in user under the config rule described there.
     */
    private val completePhotoCharmView: AppCompatTextView =
        view.findViewById<AppCompatTextView>(R.id.complete_photo_charm)
    private val completeBasicInfoCharmView: AppCompatTextView =
        view.findViewById<AppCompatTextView>(R.id.complete_basic_info_charm)
    private val completeExtendInfoCharmView: AppCompatTextView =
        view.findViewById<AppCompatTextView>(R.id.complete_extend_info_charm)
    /**
     * The avatar cover is both a click target for registerAvatarChangeListener and the frame whose
     * background updateUserInfo swaps by avatarStatus.
     */
    private val avatarCover = view.findViewById<View>(R.id.avatar_cover)
    private val avatarApproveText = view.findViewById<View>(R.id.avatar_approve_text)
    /**
     * The intro row shows status text and takes clicks, while selfIntroView below it renders the
     * intro itself.
     */
    private val selfIntroItem = view.findViewById<InfoEditItem>(R.id.self_info_intro_view)
    private val selfIntroView = view.findViewById<SelfIntroView>(R.id.self_info_intro_content)

    /**
     * Starts the city load during construction so the data is usually ready by the time the
     * hometown row is tapped. Until the load has succeeded, showRegionPickerDialog returns without
     * showing anything.
     */
    init {
        initCityDataAsync()
    }

    /**
     * Builds a single-wheel picker over list, starting at selectedIndex and titled by titleRes.
     * The custom layout's confirm button calls returnData, which hands the wheel position to the
     * OnOptionsSelectListener. That listener forwards only options1 to onSelected, and cancel only
     * dismisses. The caller shows the result and caches it.
     */
    private fun createPickerDialog(list: List<String>, selectedIndex: Int, @StringRes titleRes: Int, onSelected: (Int) -> Unit): OptionsPickerView<String>? {
        if (context == null) return null
        // Declared before the builder runs so the button listeners inside the custom layout can
        // reach the finished picker. Those listeners fire only on clicks, which come after the
        // assignment below has completed.
        var picker: OptionsPickerView<String>? = null
        picker = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                onSelected(options1)
            }
        }).apply {
            //自定义布局:标题、确认和取消按钮
            setLayoutRes(R.layout.common_wheel_picker_view, object : CustomListener {
                override fun customLayout(v: View) {
                    val confirmView = v.findViewById<View>(R.id.common_single_picker_confirm_view)
                    val cancelView = v.findViewById<View>(R.id.common_single_picker_cancel_view)
                    v.findViewById<TextView>(R.id.common_single_picker_title_view).setText(titleRes)
                    confirmView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            picker?.returnData()
                            picker?.dismiss()
                        }
                    })
                    cancelView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            picker?.dismiss()
                        }
                    })
                }
            })
            // The starting wheel position is set at build time. Callers compute it from userInfo
            // only once, when the picker is first built.
            setSelectOptions(selectedIndex)
            setDividerColor(ContextCompat.getColor(context, R.color.common_color_F5F5F5))
            setLineSpacingMultiplier(2f)
            setContentTextSize(16)
            setTextColorCenter(ContextCompat.getColor(context, R.color.common_color_313332))
            setTextColorOut(ContextCompat.getColor(context, R.color.color_969998))
        }.build<String>()
        // The items are attached after build, and the wheel is empty without this call.
        picker?.setPicker(list)
        return picker
    }

    //检测用户是否已完善标签信息
    private fun hasAllTagInfo(info: UserInfo): Boolean {
        // Returns true only when interests, self labels and mating types are all non-empty.
        // updateUserInfo uses the result to decide whether the extended-info hint shows. Only
        // userInterests is also checked for null.
        val userInterests = info.userInterests
        if (userInterests.isNullOrEmpty()) return false

        val selfLabel = info.selfLabel
        if (selfLabel.isEmpty()) return false

        val matingType = info.matingType
        if (matingType.isEmpty()) return false

        return true
    }

    //从SP中加载城市数据
    private fun initCityDataAsync() {
        LogUtil.i(TAG, "initCityDataAsync()")
        // runOnThread is given fetchValueSync to perform the load, and the Boolean result goes to
        // onGetValueSuccessful, which only logs it. Errors are ignored, so a failed load leaves
        // all three lists empty and the hometown row does nothing when tapped.
        runOnThread(object : IExec<Boolean> {
            override fun fetchValueSync(): Boolean {
                return initCityDataSync()
            }

            override fun onGetValueSuccessful(success: Boolean) {
                LogUtil.i(TAG, "initCityDataAsync() onGetValueSuccessful() success== $success")
            }

            override fun onGetValueError(error: LocaleException) {
            }
        }, InfoEditHelper::class.java)
    }

    //从SP中加载城市数据
    private fun initCityDataSync(): Boolean {
        LogUtil.i(TAG, "initCityDataSync()")
        // Reads the whole province, city and region tree as one JSON string from the default
        // SPUtils store. A missing or empty string returns false before anything is added.
        val jsonStr = SPUtils.getInstance().getString("KEY_CITY_INFO")
        if (TextUtils.isEmpty(jsonStr)) {
            return false
        }
        // Gson maps the string onto ProvinceCityModel. A null model or a null or empty
        // provinceList returns false, and all three lists stay empty.
        val cityModel = Gson().fromJson<ProvinceCityModel>(jsonStr, ProvinceCityModel::class.java)
        val provinceList = cityModel?.provinceList
        LogUtil.i(TAG, "initCityDataSync() provinceList size== ${provinceList?.size}")
        if (provinceList.isNullOrEmpty()) {
            return false
        }
        // All provinces are appended before the loop, so provinceList keeps every province,
        // including those whose city list is empty.
        this.provinceList.addAll(provinceList)
        //遍历省
        for (province: ProvinceCityModel.ProvinceModel in provinceList) {
            val cityList = province.cityList
            if (cityList.isNullOrEmpty()) {
                // A province without cities gets empty city and region lists, so the lists stay
                // parallel to provinceList and later provinces are still read.
                cityLists.add(ArrayList())
                regionLists.add(ArrayList())
                continue
            }
            // For each province, the loop builds the city list and one region list per city, then
            // appends both, keeping position i for the ith province.
            val tempCityList = ArrayList<ProvinceCityModel.ProvinceModel.CityModel>()
            val tempRegionLists = ArrayList<List<ProvinceCityModel.ProvinceModel.CityModel.RegionModel>>()
            //遍历市
            for (city: ProvinceCityModel.ProvinceModel.CityModel in cityList) {
                tempCityList.add(city)
                val regionList = city.regionList
                // A city without regions gets a one-item list holding a blank RegionModel, so the
                // third wheel still has an entry for it. The select callback reads regions from
                // the city model, not from this padded list, so choosing that entry gives a null
                // region and an empty region part in the row text.
                if (regionList.isNullOrEmpty()) {
                    val list = ArrayList<ProvinceCityModel.ProvinceModel.CityModel.RegionModel>()
                    list.add(ProvinceCityModel.ProvinceModel.CityModel.RegionModel())
                    tempRegionLists.add(list)
                } else {
                    tempRegionLists.add(regionList)
                }
            }
            cityLists.add(tempCityList)
            regionLists.add(tempRegionLists)
        }
        // Reached only after every province has added one entry to each of cityLists and
        // regionLists.
        return true
    }

    /**
     * Opens the profession wheel. Options are the template's profession list with its first entry
     * dropped, or professionDefaults when that leaves nothing. Example: a template [t0, a, b]
     * gives options [a, b], while a template of only [t0] falls back to the defaults.
     */
    private fun showProfessionPickerDialog() {
        if (context == null) return

        // Each picker is built once, from the userInfo present on first open, and later opens
        // reuse it. Its options and preselection do not follow later calls to updateUserInfo.
        var pickerDialog = professionPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        val options = (userInfo?.userTemplate?.profession?.toMutableList()?.apply {
            if (isNotEmpty()) {
                removeAt(0)
            }
        }?.takeIf { it.isNotEmpty() } ?: professionDefaults.toMutableList())

        // indexOf returns -1 for a stored profession that is null or not among the options, and
        // coerceAtLeast turns that into 0, the first option.
        val selectedIndex = options.indexOf(userInfo?.profession).coerceAtLeast(0)
        pickerDialog = createPickerDialog(options, selectedIndex, R.string.text_edit_select_profession) { selectedIndex ->
            if (selectedIndex >= 0 && selectedIndex < options.size) {
                // The row text changes before the upload decision. The presenter is called only
                // when the pick differs from userInfo.profession, so choosing the stored value
                // again only refreshes the row.
                val profession = options[selectedIndex]
                LogUtil.i(TAG, "onOptionsSelect() profession== $profession")
                professionItem.setSummaryContent(profession)
                if (!TextUtils.equals(userInfo?.profession, profession)) {
                    presenter.updateUserInfo("profession", profession)
                }
            }
        }
        // Cached, so later taps reuse this picker with the options and start position computed
        // now.
        professionPicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * Follows the profession flow with the template's describe list. A stored value missing from
     * the options starts at the template's defaultValue instead of 0.
     */
    private fun showEducationPickerDialog() {
        if (context == null) return

        var pickerDialog = educationPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        val educationTemplate = userInfo?.userTemplate?.education
        val options = (educationTemplate?.describe?.toMutableList()?.apply {
            if (isNotEmpty()) {
                removeAt(0)
            }
        }?.takeIf { it.isNotEmpty() } ?: educationDefaults.toMutableList())

        //未找到当前值时使用模板的默认位置
        val index = options.indexOf(userInfo?.education)
        // A found value always wins. Example: stored education at index 1 gives 1. If it is not
        // found, a defaultValue of 2 gives 2, and a defaultValue of -1, or none at all, gives 0.
        val selectedIndex = if (index < 0) (educationTemplate?.defaultValue ?: 0).coerceAtLeast(0) else index
        pickerDialog = createPickerDialog(options, selectedIndex, R.string.text_edit_select_education) { selectedIndex ->
            if (selectedIndex >= 0 && selectedIndex < options.size) {
                val education = options[selectedIndex]
                LogUtil.i(TAG, "onOptionsSelect() education== $education")
                educationItem.setSummaryContent(education)
                if (!TextUtils.equals(userInfo?.education, education)) {
                    // Uploads under the key education, only when the pick differs from the stored
                    // text.
                    presenter.updateUserInfo("education", education)
                }
            }
        }
        educationPicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * Opens a year-month-day wheel bounded by the user's age limits and starting at the stored
     * birthday. On confirm it updates the birthday and constellation rows and may send the date to
     * the presenter.
     */
    private fun showBirthdayDialog() {
        LogUtil.i(TAG, "showBirthdayDialog()")

        if (context == null) return

        var pickerDialog = birthdayPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        //系统时间
        val currentCalendar = Calendar.getInstance()
        val currentYear = currentCalendar.get(Calendar.YEAR)

        //设置最小时间
        val startDate = Calendar.getInstance()
        // Only the year field is changed, so month and day keep today's values. If today is month
        // M, day D of year Y, the earliest selectable day is M/D of Y-80.
        startDate.set(Calendar.YEAR, currentYear - 80)

        //设置最大时间
        val endDate = Calendar.getInstance()
        // Likewise, the latest selectable day is today's month and day in Y-18.
        endDate.set(Calendar.YEAR, currentYear - 18)

        // TimeUtil.parseCalendar receives the stored birthday and endDate. The callback later
        // compares its result with endDate using Calendar equality and with the picked day using
        // TimeUtil.isSameDay.
        val selectedDate = TimeUtil.parseCalendar(userInfo?.birthday, endDate)

        //时间选择器 ，自定义布局
        pickerDialog = TimePickerBuilder(context, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                // The birthday row shows the pick in year-month-day form. The constellation row is
                // recomputed locally from the same Calendar, and both rows change before the
                // upload decision.
                val birthStr = displayDateFormat.format(date)
                LogUtil.i(TAG, "onTimeSelect() birthday== $birthStr")

                val birthCalendar = Calendar.getInstance()
                birthCalendar.time = date
                birthdayItem.setSummaryContent(birthStr)
                //前端自己计算选择的日期对应的星座
                val constellation = ConstellationHelper.getConstellation(birthCalendar)
                constellationItem.setSummaryContent(constellation)

                // The upload is skipped only when three conditions all hold: the starting date
                // differs from endDate, a constellation is already stored, and the picked day is
                // the same day as the starting date. Otherwise the date is sent to the presenter
                // in day/month/year order.
                if (selectedDate != endDate && !TextUtils.isEmpty(userInfo?.constellation)
                        && TimeUtil.isSameDay(birthCalendar, selectedDate)) {
                    return
                }
                //服务端使用dd/MM/yyyy的格式
                val finalBirthStr = serviceDateFormat.format(date)
                presenter.updateUserInfo("birthday", finalBirthStr)
            }
        }).apply {
            // setDate places the wheels on the starting date, and setRangDate limits scrolling to
            // the age range built above.
            setDate(selectedDate)
            setRangDate(startDate, endDate)
            setLayoutRes(R.layout.pickerview_custom_age, object : CustomListener {
                override fun customLayout(v: View) {
                    val finishView = v.findViewById<View>(R.id.tv_finish)
                    val cancelView = v.findViewById<View>(R.id.iv_cancel)
                    finishView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // These listeners read the birthdayPicker field, which is assigned
                            // after build returns at the end of this method. returnData delivers
                            // the current wheel date to onTimeSelect.
                            birthdayPicker?.returnData()
                            birthdayPicker?.dismiss()
                        }
                    })

                    cancelView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            birthdayPicker?.dismiss()
                        }
                    })
                }
            })
            // The six flags turn on the year, month and day wheels and turn off hour, minute and
            // second.
            setType(booleanArrayOf(true, true, true, false, false, false))
            isCenterLabel(false)
            setDividerColor(ContextCompat.getColor(context, R.color.common_color_F5F5F5))
            setLineSpacingMultiplier(2f)
            setContentTextSize(16)
            setTextColorCenter(ContextCompat.getColor(context, R.color.common_color_313332))
            setTextColorOut(ContextCompat.getColor(context, R.color.color_969998))
        }.build()
        // Cached, so later opens keep the range and start date computed on the first open.
        birthdayPicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * Same flow as the profession picker, using the template's figure list and uploading under the
     * key figure. A stored figure that is not found starts at index 0.
     */
    private fun showFigurePickerDialog() {
        if (context == null) return

        var pickerDialog = figurePicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        val options = (userInfo?.userTemplate?.figure?.toMutableList()?.apply {
            if (isNotEmpty()) {
                removeAt(0)
            }
        }?.takeIf { it.isNotEmpty() } ?: figureDefaults.toMutableList())

        val selectedIndex = options.indexOf(userInfo?.figure).coerceAtLeast(0)
        pickerDialog = createPickerDialog(options, selectedIndex, R.string.text_edit_select_figure) { selectedIndex ->
            if (selectedIndex >= 0 && selectedIndex < options.size) {
                val figure = options[selectedIndex]
                LogUtil.i(TAG, "onOptionsSelect() figure== $figure")
                figureItem.setSummaryContent(figure)
                if (!TextUtils.equals(userInfo?.figure, figure)) {
                    presenter.updateUserInfo("figure", figure)
                }
            }
        }
        figurePicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * Returns without opening while context is null or any of the three city lists is still empty,
     * which is the case until initCityDataSync has succeeded.
     */
    private fun showRegionPickerDialog() {
        if (context == null || provinceList.isEmpty() || cityLists.isEmpty() || regionLists.isEmpty()) return

        var pickerDialog = regionPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        // The three indexes are resolved against provinceList and each model's own cityList and
        // regionList. getOrNull turns an index out of range, or a missing level, into null instead
        // of throwing.
        pickerDialog = OptionsPickerBuilder(context, object : OnOptionsSelectListener {
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                LogUtil.i(TAG, "onOptionsSelect() options1== $options1  options2== $options2  options3== $options3")
                val province = provinceList.getOrNull(options1)
                val city = province?.cityList?.takeUnless { it.isNullOrEmpty() }?.getOrNull(options2)
                val region = city?.regionList?.takeUnless { it.isNullOrEmpty() }?.getOrNull(options3)

                // The row shows the province, city and region names joined by spaces. A missing
                // region contributes empty text.
                hometownItem.setSummaryContent("${province?.name} ${city?.name} ${region?.name ?: ""}")

                LogUtil.i(TAG, "onOptionsSelect() province== ${province?.name}:${province?.code}  " +
                        "city== ${city?.name}:${city?.code}  " +
                        "region== ${region?.name}:${region?.code}")
                // Each level is uploaded by its code, but it is compared with the stored name. A
                // key is sent only when its code is present and the picked name differs from
                // userInfo.province, city or area, so changing only the city sends city and, if it
                // differs, area, but not province.
                if (province?.code != null && !TextUtils.equals(userInfo?.province, province.name)) {
                    presenter.updateUserInfo("province", province.code!!)
                }
                if (city?.code != null && !TextUtils.equals(userInfo?.city, city.name)) {
                    presenter.updateUserInfo("city", city.code!!)
                }
                if (region?.code != null && !TextUtils.equals(userInfo?.area, region.name)) {
                    presenter.updateUserInfo("area", region.code!!)
                }
            }
        }).apply {
            // Same custom layout as createPickerDialog, with a fixed region title and listeners
            // that read the regionPicker field assigned after build.
            setLayoutRes(R.layout.common_wheel_picker_view, object : CustomListener {
                override fun customLayout(view: View) {
                    val confirmView = view.findViewById<View>(R.id.common_single_picker_confirm_view)
                    val cancelView = view.findViewById<View>(R.id.common_single_picker_cancel_view)
                    val titleView = view.findViewById<TextView>(R.id.common_single_picker_title_view)

                    titleView.setText(R.string.text_edit_select_region)
                    confirmView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            regionPicker?.returnData()
                            regionPicker?.dismiss()
                        }
                    })

                    cancelView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            regionPicker?.dismiss()
                        }
                    })
                }
            })
            setDividerColor(ContextCompat.getColor(context, R.color.common_color_F5F5F5))
            setLineSpacingMultiplier(2f)
            setContentTextSize(16)
            setTextColorCenter(ContextCompat.getColor(context, R.color.common_color_313332))
            setTextColorOut(ContextCompat.getColor(context, R.color.color_969998))
        }.build<Any>()
        regionPicker = pickerDialog
        // Attaches the three parallel lists. Their sizes must line up level by level, which
        // initCityDataSync keeps by adding entries even for provinces without cities and cities
        // without regions.
        pickerDialog?.setPicker(provinceList, cityLists, regionLists)
        regionPicker?.show()
    }

    /**
     * Follows the education flow with the template's maritalStatus describe list and defaultValue.
     */
    private fun showMaritalStatusPickerDialog() {
        if (context == null) return

        var pickerDialog = maritalStatusPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        val maritalStatusTemplate = userInfo?.userTemplate?.maritalStatus
        val options = (maritalStatusTemplate?.describe?.toMutableList()?.apply {
            if (isNotEmpty()) {
                removeAt(0)
            }
        }?.takeIf { it.isNotEmpty() } ?: maritalStatusDefaults.toMutableList())

        //未找到当前值时使用模板的默认位置
        val index = options.indexOf(userInfo?.maritalStatus)
        // Example: a stored status at index 2 gives 2. If it is not found, a defaultValue of 1
        // gives 1, and a missing template gives 0.
        val selectedIndex = if (index < 0) (maritalStatusTemplate?.defaultValue ?: 0).coerceAtLeast(0) else index
        pickerDialog = createPickerDialog(options, selectedIndex, R.string.text_edit_select_emotional) { selectedIndex ->
            if (selectedIndex >= 0 && selectedIndex < options.size) {
                val maritalStatus = options[selectedIndex]
                LogUtil.i(TAG, "onOptionsSelect() maritalStatus== $maritalStatus")
                maritalStatusItem.setSummaryContent(maritalStatus)
                if (!TextUtils.equals(userInfo?.maritalStatus, maritalStatus)) {
                    // The upload key is marital_status, sent only when the pick differs from the
                    // stored text.
                    presenter.updateUserInfo("marital_status", maritalStatus)
                }
            }
        }
        maritalStatusPicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * Opens a multi-select dialog over every tag name from TagUtils, capped at 3 picks, with the
     * stored interest ids preselected. When the name list is null or empty it returns before
     * caching a dialog, so the next tap tries again.
     */
    private fun showInterestsPickerDialog() {
        if (context == null) return

        //缓存对话框对象
        if (interestsDialog != null) {
            interestsDialog?.show()
            return
        }

        //先生成标签数据
        val labelList = TagUtils.getAllTagNames()
        LogUtil.i(TAG, "showInterestsPickerDialog() interestsData size==  ${labelList?.size}")
        if (labelList.isNullOrEmpty()) return

        //找到这个标签在数据列表中的index
        val selectedIds = userInfo?.userInterests
        // tagIdsToIndexes maps the stored interest ids to positions in the tag name list. The
        // subtitle's count starts at how many positions it returns, or at 0 when it returns null.
        val selectedIndexes = TagUtils.tagIdsToIndexes(selectedIds)
        LogUtil.i(TAG, "showInterestsPickerDialog() userInterestsPosition size==  ${selectedIndexes?.size}")

        val subTitle = context.resources.getString(R.string.text_edit_add_interests_for_self)
        val dialog = MultiplePickerDialog(context)
        dialog.setTitleRes(R.string.text_edit_select_interests)
        // The subtitle resource is formatted with the current count and the fixed limit 3.
        // Example: two stored interests give the arguments 2 and 3.
        dialog.setSubtitle(String.format(subTitle, selectedIndexes?.size ?: 0, 3))
        dialog.setData(labelList)
        dialog.setSelectedCntMax(3)
        dialog.addCallback(object : MultiplePickerDialog.IMultiplePickerCallback {
            override fun onClickConfirm(selectedData: List<Int>, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickConfirm()selectedData size== ${selectedData.size}")
                // An empty selection shows a toast and returns before dismiss, so the dialog stays
                // open.
                if (selectedData.isEmpty()){
                    CommonToast.show("请至少选择一个兴趣爱好")
                    return
                }

                // The positions are converted twice: to names for the row's flow layout and to ids
                // for the upload. The row changes only for a non-empty name list, the presenter is
                // called only for a non-empty id list, and the dialog closes either way.
                TagUtils.indexesToTagNames(selectedData)?.let {
                    if (it.isNotEmpty()) {
                        interestsItem.setFlowLayoutContent(it)
                    }
                }
                //上传服务器更新
                TagUtils.indexesToTagIds(selectedData)?.let {
                    if (it.isNotEmpty()) {
                        presenter.updateUserInfo("user_interests", it)
                    }
                }
                dialog.dismiss()
            }

            override fun onClickCancel(selectedData: List<Int>, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickCancel() selectedData size== ${selectedData.size}")
                dialog.dismiss()
            }

            // count is the dialog's running selection count. The subtitle is rewritten on each
            // toggle through the cached field, which is assigned before show.
            override fun onItemSelectChanged(selected: Boolean, position: Int, count: Int) {
                LogUtil.i(TAG, "onClickConfirm() selected== $selected  position== $position  count== $count")
                interestsDialog?.setSubtitle(String.format(subTitle, count, 3))
            }
        })

        interestsDialog = dialog
        // Preselection is applied only when at least one stored id maps to a position.
        if (!selectedIndexes.isNullOrEmpty()) {
            interestsDialog?.setSelected(selectedIndexes)
        }
        interestsDialog?.show()
    }

    /**
     * Opens the mating-type multi-select over the template's matingType list with its first entry
     * dropped. Nothing opens and nothing is cached while that list is null or empty, and there is
     * no built-in fallback here.
     */
    private fun showMatingTypePickerDialog() {
        if (context == null) return

        //缓存对话框对象
        if (matingTypeDialog != null) {
            matingTypeDialog?.show()
            return
        }

        //先生成标签数据
        val matingTypeTemplate = userInfo?.userTemplate?.matingType?.toMutableList()?.apply {
            if (isNotEmpty()) {
                removeAt(0)
            }
        }
        LogUtil.i(TAG, "showMatingTypePickerDialog() matingTypeTemplate size==  ${matingTypeTemplate?.size}")
        if (matingTypeTemplate.isNullOrEmpty()) return

        //找到这个标签在数据列表中的index
        val matingTypes = userInfo?.matingType
        val selectMatingType = ArrayList<Int>()
        // Stored labels are matched against template entries by text. A stored label with no match
        // adds nothing, and a label that appears twice in the template adds both indexes.
        matingTypes?.forEach { selectedLabel ->
            for (index in 0 until matingTypeTemplate.size) {
                if (TextUtils.equals(selectedLabel, matingTypeTemplate[index])) {
                    selectMatingType.add(index)
                }
            }
        }
        LogUtil.i(TAG, "showMatingTypePickerDialog() selectMatingType size==  ${selectMatingType.size}")

        val subTitle = context.resources.getString(R.string.text_edit_add_mating_type_for_self)
        val dialog = MultiplePickerDialog(context)
        dialog.setTitleRes(R.string.text_edit_select_mating_type)
        dialog.setSubtitle(String.format(subTitle, selectMatingType.size, 3))
        dialog.setData(matingTypeTemplate)
        dialog.setSelectedCntMax(3)
        dialog.addCallback(object : MultiplePickerDialog.IMultiplePickerCallback {
            override fun onClickConfirm(selectedData: List<Int>, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickConfirm()selectedData size== ${selectedData.size}")
                if (selectedData.isEmpty()){
                    CommonToast.show("请至少选择一个标签")
                    return
                }
                val selectLabels = ArrayList<String>()
                var uploadMatingType = ""
                // Out-of-range positions are skipped, and the rest are joined with commas in the
                // order the dialog reports them. Example: positions [2, 0] over [a, b, c] give the
                // labels [c, a] and the upload string c,a.
                selectedData.forEach { position ->
                    if (position >= 0 && position < matingTypeTemplate.size) {
                        val selectLabel = matingTypeTemplate[position]
                        selectLabels.add(selectLabel)
                        uploadMatingType += if (uploadMatingType.isEmpty()) {
                            selectLabel
                        } else {
                            ",$selectLabel"
                        }
                    }
                }
                LogUtil.i(TAG, "onClickConfirm() result size== ${selectLabels.size}  uploadMatingType== $uploadMatingType")
                //上传服务器更新
                if (selectLabels.isNotEmpty()) {
                    matingTypeItem.setFlowLayoutContent(selectLabels.toTypedArray())
                }
                if (!TextUtils.isEmpty(uploadMatingType)) {
                    // Uploaded under mating_type whenever the joined string is non-empty. Unlike
                    // the single pickers, it is not compared with the stored value.
                    presenter.updateUserInfo("mating_type", uploadMatingType)
                }
                dialog.dismiss()
            }

            override fun onClickCancel(selectedData: List<Int>, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickCancel() selectedData size== ${selectedData.size}")
                dialog.dismiss()
            }

            override fun onItemSelectChanged(selected: Boolean, position: Int, count: Int) {
                LogUtil.i(TAG, "onClickConfirm() selected== $selected  position== $position  count== $count")
                matingTypeDialog?.setSubtitle(String.format(subTitle, count, 3))
            }
        })

        matingTypeDialog = dialog
        if (selectMatingType.isNotEmpty()) {
            matingTypeDialog?.setSelected(selectMatingType)
        }
        matingTypeDialog?.show()
    }

    /**
     * Builds NickNameEditDialog once, seeded with the nickname held at that time. Save rejects an
     * empty name, or one equal to userInfo.nickname, with a toast and leaves the dialog open.
     * Otherwise it updates the row, sends the name and closes the dialog.
     */
    private fun showNickNameDialog() {
        LogUtil.i(TAG, "showNickNameDialog()")
        if (context == null) return
        var dialog = nickNameDialog
        if (dialog != null) {
            dialog.show()
            return
        }
        val nickNameEditDialog = NickNameEditDialog(context)
        nickNameEditDialog.setNickName(userInfo?.nickname)
        nickNameEditDialog.addCallback(object : NickNameEditDialog.IClickSaveCallback {
            override fun onClickSave(nickName: String?, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickSave() new nickName== $nickName  old nickname== ${userInfo?.nickname}")
                if (TextUtils.isEmpty(nickName)) {
                    CommonToast.show("昵称不能为空")
                } else if (TextUtils.equals(nickName, userInfo?.nickname)) {
                    CommonToast.show("新昵称和旧昵称不能相同")
                } else {
                    // This branch always runs, because TextUtils.isEmpty has already rejected a
                    // null name above.
                    nickName?.let {
                        nickNameItem.setSummaryContent(it)
                        presenter.updateUserInfo("nickname", it)
                    }
                    dialog.dismiss()
                }
            }
        })
        dialog = nickNameEditDialog
        nickNameDialog = dialog
        dialog.show()
    }

    /**
     * Builds one wheel entry per centimetre between the template's bounds, and uploads the chosen
     * number as a string under the key height.
     */
    private fun showHeightPickerDialog() {
        if (context == null) return

        var pickerDialog = heightPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        val heightTemplate = userInfo?.userTemplate?.heightTemplate
        // The starting height is the stored height parsed as Int. If no height is stored it is the
        // template's default, and if that is also null it is 170.
        var height = if (TextUtils.isEmpty(userInfo?.height)) {
            heightTemplate?.defaultValue
        } else {
            userInfo?.height?.toInt()
        } ?: 170

        var minHeight = heightTemplate?.minValue ?: 0
        //服务端返回的最低、最高身高无效时使用默认值
        if (minHeight <= 0) {
            minHeight = 150
        }

        var maxHeight = heightTemplate?.maxValue ?: 0
        if (maxHeight <= 0) {
            maxHeight = 200
        }

        //option1 用于展现
        val showDataList = ArrayList<String>()
        //option2 用于上传
        val uploadDataList = ArrayList<Int>()
        // showDataList and uploadDataList share indexes: entry i is shown as Ncm and uploaded as
        // N. With bounds 150..200 both lists hold 51 entries, and 170 sits at index 20.
        for (currentHeight in minHeight..maxHeight) {
            uploadDataList.add(currentHeight)
            showDataList.add("${currentHeight}cm")
        }

        var selectedIndex = uploadDataList.indexOf(height)
        // A starting height outside the range starts the wheel in the middle. For 51 entries that
        // is index 25, which is 175cm.
        if (selectedIndex < 0) {
            selectedIndex = uploadDataList.size / 2
        }
        pickerDialog = createPickerDialog(showDataList, selectedIndex, R.string.text_edit_select_height) { selectedIndex ->
            if (selectedIndex >= 0 && selectedIndex < showDataList.size && selectedIndex < uploadDataList.size) {
                val showHeight = showDataList[selectedIndex]
                val uploadHeight = uploadDataList[selectedIndex]
                LogUtil.i(TAG, "onOptionsSelect() showHeight== $showHeight")
                statureItem.setSummaryContent(showHeight)
                // The stored height string is compared with the picked number as text, so the
                // presenter is called only when they differ.
                if (!TextUtils.equals(userInfo?.height, uploadHeight.toString())) {
                    presenter.updateUserInfo("height", "$uploadHeight")
                }
            }
        }
        heightPicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * Opens the self-label multi-select over the template's selfLabel list with its first entry
     * dropped. Nothing opens or is cached while that list is null or empty.
     */
    private fun showSelfLabelPickerDialog() {
        if (context == null) return

        //缓存对话框对象
        if (selfLabelDialog != null) {
            selfLabelDialog?.show()
            return
        }

        //先生成标签数据
        val selfLabelTemplate = userInfo?.userTemplate?.selfLabel?.toMutableList()?.apply {
            if (isNotEmpty()) {
                removeAt(0)
            }
        }
        LogUtil.i(TAG, "showSelfLabelPickerDialog() selfLabelTemplate size==  ${selfLabelTemplate?.size}")
        if (selfLabelTemplate.isNullOrEmpty()) return

        //找到这个标签在数据列表中的index
        val selfLabels = userInfo?.selfLabel
        val selectLabel = ArrayList<Int>()
        // Preselection uses the same text match as the mating-type dialog: unmatched stored labels
        // are ignored, and duplicated template entries add every index that matches.
        selfLabels?.forEach { selectedLabel ->
            for (index in 0 until selfLabelTemplate.size) {
                if (TextUtils.equals(selectedLabel, selfLabelTemplate[index])) {
                    selectLabel.add(index)
                }
            }
        }
        LogUtil.i(TAG, "showSelfLabelPickerDialog() selectLabel size==  ${selectLabel.size}")

        val subTitle = context.resources.getString(R.string.text_edit_add_label_for_self)
        val dialog = MultiplePickerDialog(context)
        dialog.setTitleRes(R.string.text_edit_select_self_label)
        dialog.setSubtitle(String.format(subTitle, selectLabel.size, 3))
        dialog.setData(selfLabelTemplate)
        dialog.setSelectedCntMax(3)
        dialog.addCallback(object : MultiplePickerDialog.IMultiplePickerCallback {
            override fun onClickConfirm(selectedData: List<Int>, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickConfirm()selectedData size== ${selectedData.size}")
                if (selectedData.isEmpty()){
                    CommonToast.show("请至少选择一个标签")
                    return
                }
                val selectLabels = ArrayList<String>()
                var uploadLabel = ""
                // Valid positions are joined with commas in the reported order and uploaded under
                // label whenever the result is non-empty. Example: positions [1] over [a, b]
                // upload b.
                selectedData.forEach { position ->
                    if (position >= 0 && position < selfLabelTemplate.size) {
                        val selectLabel = selfLabelTemplate[position]
                        selectLabels.add(selectLabel)
                        uploadLabel += if (uploadLabel.isEmpty()) {
                            selectLabel
                        } else {
                            ",$selectLabel"
                        }
                    }
                }
                LogUtil.i(TAG, "onClickConfirm() result size== ${selectLabels.size}  uploadLabel== $uploadLabel")
                //上传服务器更新
                if (selectLabels.isNotEmpty()) {
                    selfLabelItem.setFlowLayoutContent(selectLabels.toTypedArray())
                }
                if (!TextUtils.isEmpty(uploadLabel)) {
                    presenter.updateUserInfo("label", uploadLabel)
                }
                dialog.dismiss()
            }

            override fun onClickCancel(selectedData: List<Int>, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickCancel() selectedData size== ${selectedData.size}")
                dialog.dismiss()
            }

            override fun onItemSelectChanged(selected: Boolean, position: Int, count: Int) {
                LogUtil.i(TAG, "onClickConfirm() selected== $selected  position== $position  count== $count")
                selfLabelDialog?.setSubtitle(String.format(subTitle, count, 3))
            }
        })

        selfLabelDialog = dialog
        if (selectLabel.isNotEmpty()) {
            selfLabelDialog?.setSelected(selectLabel)
        }
        selfLabelDialog?.show()
    }

    /**
     * Follows the education flow with the template's salary describe list and defaultValue, and
     * uploads under salary.
     */
    private fun showSalaryPickerDialog() {
        if (context == null) return

        var pickerDialog = salaryPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        val salaryTemplate = userInfo?.userTemplate?.salary
        val options = (salaryTemplate?.describe?.toMutableList()?.apply {
            if (isNotEmpty()) {
                removeAt(0)
            }
        }?.takeIf { it.isNotEmpty() } ?: salaryDefaults.toMutableList())

        //未找到当前值时使用模板的默认位置
        val index = options.indexOf(userInfo?.salary)
        // Example: a stored salary that is not found, with a defaultValue of 3, starts at index 3.
        // A found value uses its own index.
        val selectedIndex = if (index < 0) (salaryTemplate?.defaultValue ?: 0).coerceAtLeast(0) else index
        pickerDialog = createPickerDialog(options, selectedIndex, R.string.text_edit_select_salary) { selectedIndex ->
            if (selectedIndex >= 0 && selectedIndex < options.size) {
                val salary = options[selectedIndex]
                LogUtil.i(TAG, "onOptionsSelect() salary== $salary")
                salaryItem.setSummaryContent(salary)
                if (!TextUtils.equals(userInfo?.salary, salary)) {
                    presenter.updateUserInfo("salary", salary)
                }
            }
        }
        salaryPicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * Builds SignatureEditDialog once, seeded with userInfo.profile. Confirm rejects empty text,
     * or text equal to the stored profile, with a toast and keeps the dialog open. Cancel only
     * dismisses.
     */
    private fun showSignatureDialog() {
        LogUtil.i(TAG, "showSignatureDialog()")
        if (context == null) return
        var dialog = signatureDialog
        if (dialog != null) {
            dialog.show()
            return
        }
        val signatureEditDialog = SignatureEditDialog(context)
        signatureEditDialog.setSignature(userInfo?.profile)
        signatureEditDialog.addCallback(object : SignatureEditDialog.IClickConfirmCallback {
            override fun onClickCancel(content: String?, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickCancel() content== $content")
                dialog.dismiss()
            }

            override fun onClickConfirm(content: String?, dialog: AppCompatDialog) {
                LogUtil.i(TAG, "onClickConfirm() content== $content")
                if (TextUtils.isEmpty(content)) {
                    CommonToast.show("签名不能为空")
                } else if (TextUtils.equals(content, userInfo?.profile)) {
                    CommonToast.show("新签名和旧签名不能相同")
                } else {
                    content?.let {
                        signatureItem.setSummaryContent(it)
                        // After the new text is set, its line count picks the alignment. One line
                        // is end-aligned and two or more are start-aligned, which is the same rule
                        // updateUserInfo applies.
                        val lineCount = signatureItem.getSummaryLineCount()
                        val changeGravity = if (lineCount < 2) {
                            Gravity.END
                        } else {
                            Gravity.START
                        }
                        signatureItem.setSummaryGravity(changeGravity)
                        presenter.updateUserInfo("profile", it)
                    }
                    dialog.dismiss()
                }

            }
        })
        dialog = signatureEditDialog
        signatureDialog = dialog
        dialog.show()
    }

    /**
     * Same scheme as the height picker, in kilograms, uploaded under weight. Missing or
     * non-positive bounds become 30 and 150, and the starting weight falls back to 50.
     */
    private fun showWeightPickerDialog() {
        if (context == null) return

        var pickerDialog = weightPicker
        if (pickerDialog != null) {
            pickerDialog.show()
            return
        }

        val weightTemplate = userInfo?.userTemplate?.weightTemplate
        var weight = if (TextUtils.isEmpty(userInfo?.weight)) {
            weightTemplate?.defaultValue
        } else {
            userInfo?.weight?.toInt()
        } ?: 50

        var minWeight = weightTemplate?.minValue ?: 0
        if (minWeight <= 0) {
            minWeight = 30
        }

        var maxWeight = weightTemplate?.maxValue ?: 0
        if (maxWeight <= 0) {
            maxWeight = 150
        }

        //option1 用于展现
        val showDataList = ArrayList<String>()
        //option2 用于上传
        val uploadDataList = ArrayList<Int>()
        // With the default bounds 30..150, the lists hold 121 entries and 50kg sits at index 20. A
        // starting weight outside the range starts at 121 / 2 = 60, which is 90kg.
        for (currentHeight in minWeight..maxWeight) {
            uploadDataList.add(currentHeight)
            showDataList.add("${currentHeight}kg")
        }

        var selectedIndex = uploadDataList.indexOf(weight)
        if (selectedIndex < 0) {
            selectedIndex = uploadDataList.size / 2
        }
        pickerDialog = createPickerDialog(showDataList, selectedIndex, R.string.text_edit_select_weight) { selectedIndex ->
            if (selectedIndex >= 0 && selectedIndex < showDataList.size && selectedIndex < uploadDataList.size) {
                val showWeight = showDataList[selectedIndex]
                val uploadWeight = uploadDataList[selectedIndex]
                LogUtil.i(TAG, "onOptionsSelect() showWeight== $showWeight")
                weightItem.setSummaryContent(showWeight)
                if (!TextUtils.equals(userInfo?.weight, uploadWeight.toString())) {
                    presenter.updateUserInfo("weight", "$uploadWeight")
                }
            }
        }
        weightPicker = pickerDialog
        pickerDialog?.show()
    }

    /**
     * 检测用户的基本信息是否填完
     */
    fun isBasicInfoComplete(userInfo: UserInfo):Boolean{
        // Checks the fields in a fixed order and returns false at the first null or empty one.
        // updateUserInfo calls it to decide whether the basic-info hint shows.
        if (userInfo.nickname.isNullOrEmpty()){
            return false
        }
        if (userInfo.birthday.isNullOrEmpty()){
            return false
        }
        // An empty profile fails only when profileStatus is not 1. With status 1 the check passes
        // even though no text is stored.
        if (userInfo.profile.isNullOrEmpty() && userInfo.profileStatus != 1){
            return false
        }
        if (userInfo.height.isNullOrEmpty()){
            return false
        }
        if (userInfo.weight.isNullOrEmpty()){
            return false
        }
        if (userInfo.figure.isNullOrEmpty()){
            return false
        }
        if (userInfo.maritalStatus.isNullOrEmpty()){
            return false
        }
        if (userInfo.education.isNullOrEmpty()){
            return false
        }
        if (userInfo.profession.isNullOrEmpty()){
            return false
        }
        if (userInfo.salary.isNullOrEmpty()){
            return false
        }
        //地址信息
        if (userInfo.province.isNullOrEmpty() || userInfo.city.isNullOrEmpty() || userInfo.area.isNullOrEmpty()){
            // All three location parts must be present. Any single missing part fails the check,
            // even when the other two are set.
            return false
        }
        return true
    }

    /**
     * Only logs the received verify_status; nothing on the page changes.
     */
    fun onVerifyInfoSuccess(data: VerifyInfoBean.VerifyInfo){
        LogUtil.i(TAG,"onVerifyInfoSuccess() verify_status== ${data.verify_status}")
    }

    /**
     * The avatar cover and the change-avatar icon both invoke the same callback. A second call
     * replaces both earlier listeners, because a view holds only one click listener.
     */
    fun registerAvatarChangeListener(method:() -> Unit){
        avatarCover.setOnClickListener { method() }
        changeAvatarView.setOnClickListener { method() }
    }

    /**
     * Resets the intro row to empty text with this class as its listener, then lets
     * selfIntro.status adjust it. With a null selfIntro or a null status, the row keeps those
     * reset values.
     */
    fun updateSelfIntro(selfIntro: UserSelfIntro?){
        selfIntroItem.setBottomDividerLineVisible(View.GONE)
        selfIntroItem.setSummaryContent("")
        selfIntroView.setFrom(2)
        selfIntroItem.setOnClickListener(this)
        selfIntro?.status?.let {
            when(it){
                // Status 1 shows fixed text in the highlight color and removes the listener, so
                // taps no longer reach the intro route. Status 3 shows other fixed text in the
                // same color and keeps the row clickable.
                1 ->{
                    selfIntroItem.setSummaryContent("审核中")
                    selfIntroItem.setSummaryColor(R.color.color_fa583f)
                    selfIntroItem.setSummaryGravity(Gravity.END)
                    selfIntroItem.setOnClickListener(null)
                }
                3 -> {
                    selfIntroItem.setSummaryContent("审核失败")
                    selfIntroItem.setSummaryColor(R.color.color_fa583f)
                    selfIntroItem.setSummaryGravity(Gravity.END)
                    selfIntroItem.setOnClickListener(this@InfoEditHelper)
                }
                else -> {
                    selfIntroItem.setSummaryContent("")
                    // The line count is read right after the summary is set to empty text, so the
                    // alignment reflects that empty summary.
                    selfIntroItem.setSummaryGravity(if (selfIntroItem.getSummaryLineCount() >= 2) {
                        Gravity.START
                    } else {
                        Gravity.END
                    })
                    selfIntroItem.setOnClickListener(this@InfoEditHelper)
                }
            }
        }
        // The intro content is passed to selfIntroView whatever the status, including when
        // selfIntro is null.
        selfIntroView.showIntro(selfIntro, true)
    }

    /**
     * Stores userInfo for the dialogs built later, refreshes each row and its listener, updates
     * the avatar state and hint views, and finishes with updateSelfIntro. It runs on every
     * refresh.
     */
    fun updateUserInfo(userInfo: UserInfo) {
        LogUtil.i(TAG, "updateUserInfo()")
        this.userInfo = userInfo
        val nickname: String?
        when (userInfo.nicknameStatus) {
            1 -> {
                nickname = "审核中"
                nickNameItem.setSummaryColor(R.color.color_fa583f)
                nickNameItem.setOnClickListener(null)
            }
            3 -> {
                nickname = "审核失败"
                nickNameItem.setSummaryColor(R.color.color_fa583f)
                nickNameItem.setOnClickListener(this)
            }
            else -> {
                nickname = userInfo.nickname
                nickNameItem.setSummaryColor(R.color.color_969998)
                nickNameItem.setOnClickListener(this)
            }
        }
        nickNameItem.setSummaryContent(nickname)
        // sex 1 shows one fixed label, and every other value, including 0, shows the other. The
        // gender row gets no click listener.
        genderItem.setSummaryContent(if (userInfo.sex == 1) "男" else "女")

        // When birthday is empty, the birthday row text is left as it was, but the row still
        // becomes clickable.
        if (!TextUtils.isEmpty(userInfo.birthday)) {
            // The stored birthday is parsed in day/month/year order and shown as year-month-day. A
            // null Date falls back to epoch time 0.
            val date = serviceDateFormat.parse(userInfo.birthday)
            var t = date?.time
            if (t == null) {
                t = 0L
            }
            val birth = displayDateFormat.format(Date(t))
            birthdayItem.setSummaryContent(birth)
        }
        birthdayItem.setOnClickListener(this)
        constellationItem.setSummaryContent(userInfo.constellation)
        // The signature row follows the same status rule as the nickname: statuses 1 and 3 replace
        // the text, and any other status shows the stored profile.
        val signature: String? = when (userInfo.profileStatus) {
            1 -> "审核中"
            3 -> "审核失败"
            else -> userInfo.profile
        }
        signatureItem.setSummaryContent(signature)

        //非女性用户的签名任务提示
        if (!userInfo.isFemaleUser() && userInfo.displayTaskTip == 1 &&
                ( (userInfo.profileStatus == 0) || (userInfo.profileStatus == 3 && TextUtils.isEmpty(userInfo.profile))) ) {
            // The diamonds mark shows when the user is not female, displayTaskTip is 1, and either
            // profileStatus is 0 or it is 3 with an empty profile. In every other case it is
            // hidden.
            signatureItem.setDiamondsVisibility(View.VISIBLE)
        } else {
            signatureItem.setDiamondsVisibility(View.GONE)
        }

        // profileStatus sets the color, the alignment and whether taps open the signature dialog.
        // Status 1 is the only case that removes the listener.
        when (userInfo.profileStatus) {
            1 -> {
                signatureItem.setSummaryColor(R.color.color_fa583f)
                signatureItem.setSummaryGravity(Gravity.END)
                signatureItem.setOnClickListener(null)
            }
            3 -> {
                signatureItem.setSummaryColor(R.color.color_fa583f)
                signatureItem.setSummaryGravity(Gravity.END)
                signatureItem.setOnClickListener(this)
            }
            else -> {
                signatureItem.setSummaryColor(R.color.color_969998)
                // The line count is read after the summary was set above, so a multi-line
                // signature is start-aligned and a one-line signature is end-aligned.
                signatureItem.setSummaryGravity(if (signatureItem.getSummaryLineCount() >= 2) {
                    Gravity.START
                } else {
                    Gravity.END
                })
                signatureItem.setOnClickListener(this)
            }
        }

        //展示身高
        statureItem.setSummaryContent(if (TextUtils.isEmpty(userInfo.height)) {
            ""
        } else {
            "${userInfo.height}cm"
        })
        // Empty height and weight show blank text instead of a bare unit suffix. Both rows stay
        // clickable either way.
        statureItem.setOnClickListener(this)
        //展示体重
        weightItem.setSummaryContent(if (TextUtils.isEmpty(userInfo.weight)) {
            ""
        } else {
            "${userInfo.weight}kg"
        })
        weightItem.setOnClickListener(this)
        //体态
        figureItem.setSummaryContent(userInfo.figure)
        figureItem.setOnClickListener(this)
        //婚姻状况
        maritalStatusItem.setSummaryContent(userInfo.maritalStatus)
        maritalStatusItem.setOnClickListener(this)
        //教育水平
        educationItem.setSummaryContent(userInfo.education)
        educationItem.setOnClickListener(this)
        //职业
        professionItem.setSummaryContent(userInfo.profession)
        professionItem.setOnClickListener(this)
        //收入
        salaryItem.setSummaryContent(userInfo.salary)
        salaryItem.setOnClickListener(this)
        //家乡
        hometownItem.setSummaryContent("${userInfo.province} ${userInfo.city} ${userInfo.area}")
        hometownItem.setOnClickListener(this)
        //兴趣爱好,需要根据保存的ID列表找到对应的标签
        interestsItem.setFlowLayoutContent(TagUtils.tagIdsToNames(userInfo.userInterests))
        interestsItem.setOnClickListener(this)
        //自定义标签
        selfLabelItem.setFlowLayoutContent(userInfo.selfLabel)
        selfLabelItem.setOnClickListener(this)
        //交友类型
        matingTypeItem.setFlowLayoutContent(userInfo.matingType)
        matingTypeItem.setOnClickListener(this)
        //加载用户头像
        avatarView.asCircle()
        avatarView.setImageUrl(userInfo.avatar)
        // avatarStatus 1 hides the change icon, uses the approve frame and shows the approve text.
        // Any other value reverses all three. The cover's click listener is untouched in both
        // cases.
        if (userInfo.avatarStatus == 1){
            changeAvatarView.visibility = View.GONE
            avatarCover.setBackgroundResource(R.drawable.common_circle_frame_approve_bg)
            avatarApproveText.visibility = View.VISIBLE
        } else {
            changeAvatarView.visibility = View.VISIBLE
            avatarCover.setBackgroundResource(R.drawable.common_circle_frame_red_bg)
            avatarApproveText.visibility = View.GONE
        }

        // All three hints are hidden first and reshown only under the conditions below, so a later
        // call with complete data clears them.
        completePhotoCharmView.visibility = View.GONE
        completeBasicInfoCharmView.visibility = View.GONE
        completeExtendInfoCharmView.visibility = View.GONE
        //只有女性用户才需要展示
        val selfUserInfo = UserManager.getInstance().userInfo
        // The gender check reads the logged-in user from UserManager, not the userInfo argument,
        // while the completeness checks below read the argument.
        if (selfUserInfo.isFemaleUser()) {
            //打招呼助手的开关开了,那么女性用户就不展示这些提示
            val commonConfig = ConfigManager.getInstance().getConfigInfo().commonConfig
            // Hints appear only when display_accost_assistant is 0. background_status 1 shows the
            // photo hint, isBasicInfoComplete drives the basic hint, and hasAllTagInfo drives the
            // extended hint.
            if (commonConfig.display_accost_assistant == 0) {
                if (userInfo.background_status == 1){
                    completePhotoCharmView.visibility = View.VISIBLE
                }
                if (!isBasicInfoComplete(userInfo)){
                    completeBasicInfoCharmView.visibility = View.VISIBLE
                }
                if (!hasAllTagInfo(userInfo)){
                    completeExtendInfoCharmView.visibility = View.VISIBLE
                }
            }
        }
        // Runs last, so the intro row's text and listener are set after every other row.
        updateSelfIntro(userInfo.selfIntro)
    }

    /**
     * Redraws only the avatar image. avatarStatus, the frame and the approve text keep the state
     * from the last updateUserInfo call.
     */
    fun setAvatar(url: String) {
        avatarView.asCircle()
        avatarView.setImageUrl(url)
    }

    /**
     * Routes clicks by view id. Ids not listed, such as the gender and constellation rows, do
     * nothing, and each listed row opens its cached or newly built dialog.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.self_info_nike_name_view -> showNickNameDialog()
            R.id.self_info_birthday_view -> showBirthdayDialog()
            R.id.self_info_signature_view -> showSignatureDialog()
            R.id.self_info_stature_view -> showHeightPickerDialog()
            R.id.self_info_weight_view -> showWeightPickerDialog()
            R.id.self_info_figure_view -> showFigurePickerDialog()
            R.id.self_info_emotional_view -> showMaritalStatusPickerDialog()
            R.id.self_info_education_view -> showEducationPickerDialog()
            R.id.self_info_profession_view -> showProfessionPickerDialog()
            R.id.self_info_income_view -> showSalaryPickerDialog()
            R.id.self_info_hometown_view -> showRegionPickerDialog()
            R.id.self_info_interests_view -> showInterestsPickerDialog()
            R.id.self_info_label_view -> showSelfLabelPickerDialog()
            R.id.self_info_mating_type_view -> showMatingTypePickerDialog()
            R.id.self_info_intro_view -> {
                // Casts context to Activity and opens the intro edit route with request code 600,
                // so the hosting Activity receives the result through its own result callback.
                ARouter.getInstance().build("/self/intro/edit").navigation(context as Activity, 600)
            }
        }
    }
}
