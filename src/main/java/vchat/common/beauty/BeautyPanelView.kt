/*
 * A ConstraintLayout panel for picking effects across four tabs: beauty, makeup, filter and tune
 * color. All four tabs share one effect list, and a second list shows the sub-list of a chosen
 * beauty item. Effect lists come from the BeautyEffectManager singleton, and each tab keeps its
 * own selected position, where -1 means nothing is selected. Item clicks go through onItemClick
 * into selectEffect, which sets the seek bar's visibility and asks the manager to apply that one
 * effect; dragging the seek bar rewrites the effect's value and applies it again. applyEffects,
 * the only public method, hands the chosen makeup and filter types to the manager to save.
 */
package vchat.common.beauty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.beauty_panel_view.view.*
import vchat.common.R
import vchat.common.base.adapter.OnItemClickListener

/**
 * The view is its own click listener for the tabs and buttons, and its own item listener for both
 * lists, so onClick dispatches on the clicked view and onItemClick on which list is visible.
 */
class BeautyPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, OnItemClickListener<BeautyEffect> {

    companion object {
        /**
         * Tab ids are only compared against currentTab; they are never shown or stored outside
         * this view.
         */
        private const val TYPE_BEAUTY = 0
        private const val TYPE_MAKEUP = 1
        private const val TYPE_FILTER = 2
        private const val TYPE_TUNE_COLOR = 3
    }

    /**
     * Decides which tab's list the shared first list holds and which index field a click updates;
     * it starts on beauty, matching initTabs.
     */
    private var currentTab = TYPE_BEAUTY
    /**
     * The tab highlighted last, kept so updateTabSelection can clear its selected and bold state.
     */
    private var selectedTab: TextView? = null
    private var beautyEffects: List<BeautyEffect>? = null
    private var makeupEffects: List<BeautyEffect>? = null
    private var filterEffects: List<BeautyEffect>? = null
    private var tuneColorEffects: List<BeautyEffect>? = null
    /**
     * Positions within each tab's list. makeupIndex starts at -1, so if findMakeupIndex finds no
     * match nothing is selected; filterIndex starts at 0, so with no match the first filter is
     * used.
     */
    private var beautyIndex = 0
    private var makeupIndex = -1
    private var filterIndex = 0
    private var tuneColorIndex = 0
    /**
     * Set on each user progress change and cleared when the drag ends, so each drag resolves the
     * effect afresh.
     */
    private var selectedEffect: BeautyEffect? = null

    init {
        // Inflation has to come first, because every synthetic view reference below reads from the
        // inflated layout.
        LayoutInflater.from(context).inflate(R.layout.beauty_panel_view, this, true)

        val beautyEffectManager = BeautyEffectManager.getInstance()
        beautyEffects = beautyEffectManager.beautyList
        makeupEffects = beautyEffectManager.makeupList
        filterEffects = beautyEffectManager.filterList
        tuneColorEffects = beautyEffectManager.tuneColorList

        // These restore the makeup and filter positions from the manager's saved types, so
        // switching to those tabs reselects the saved entries.
        findMakeupIndex()
        findFilterIndex()
        initSeekBar()
        initTabs()
        // Binds the beauty tab and applies its first effect at once, which also shows the seek bar
        // for it.
        bindBeautyList()

        beauty_none_view.setOnClickListener(this)
        beauty_reset.setOnClickListener(this)
        face_type_back.setOnClickListener(this)
    }

    private fun bindBeautyList() {
        first_beauty_listview.setData(beautyEffects, beautyIndex, this)
        // The non-null assertion throws if the manager returned no beauty list; an empty list just
        // skips the selection.
        if (beautyEffects!!.size > beautyIndex) {
            selectEffect(beautyEffects?.get(beautyIndex))
        }
    }

    /**
     * oldTab is null only before any tab has been recorded, and bold is faked through the text
     * paint, not through a typeface.
     */
    private fun updateTabSelection(oldTab: TextView?, newTab: TextView) {
        if (oldTab != null) {
            oldTab.setSelected(false)
            oldTab.paint.isFakeBoldText = false
        }
        newTab.setSelected(true)
        newTab.paint.isFakeBoldText = true
    }

    private fun initTabs() {
        tab_beauty_text.setOnClickListener(this)
        tab_makeup_text.setOnClickListener(this)
        tab_filter_text.setOnClickListener(this)
        tab_tune_color_text.setOnClickListener(this)

        tab_beauty_text.setSelected(true)
        selectedTab = tab_beauty_text
    }

    private fun initSeekBar() {
        seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // The beauty and filter tabs read their own lists, and the else branch reads
                    // the tune-color list; an index past the end gives null, and the progress is
                    // then dropped.
                    selectedEffect = when (currentTab) {
                        TYPE_BEAUTY -> if (beautyEffects!!.size > beautyIndex) beautyEffects?.get(beautyIndex) else null
                        TYPE_FILTER -> if (filterEffects!!.size > filterIndex) filterEffects?.get(filterIndex) else null
                        else -> if (tuneColorEffects!!.size > tuneColorIndex) tuneColorEffects?.get(tuneColorIndex) else null
                    }
                    // The progress is written into the effect object held in the shared list, so
                    // later updateSeekBar calls and tab switches show the dragged value.
                    selectedEffect?.value = progress
                    selectEffect(selectedEffect)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // The effect is applied once more on release, then forgotten.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                selectEffect(selectedEffect)
                selectedEffect = null
            }
        })
    }

    /**
     * Linear search where the first matching type wins; if the list is null or nothing matches,
     * the index stays at -1.
     */
    private fun findMakeupIndex() {
        val currentMakeupType = BeautyEffectManager.getInstance().selectedMakeupType
        val makeup = makeupEffects ?: return
        for (i in makeup.indices) {
            if (makeup[i].type == currentMakeupType) {
                makeupIndex = i
                break
            }
        }
    }

    private fun findFilterIndex() {
        val currentFilterType = BeautyEffectManager.getInstance().selectedFilterType
        val filters = filterEffects ?: return
        for (i in filters.indices) {
            if (filters[i].type == currentFilterType) {
                filterIndex = i
                break
            }
        }
    }

    /**
     * Resets only the current tab. On the beauty tab the reset depends on which list is showing:
     * the main list resets all beauty, and the sub-list resets only the face effect. Tune color
     * uses applyTuneColors as its reset.
     */
    private fun clearCurrentTab() {
        seekbar_layout.visibility = View.GONE
        when (currentTab) {
            TYPE_BEAUTY -> {
                if (first_beauty_listview.visibility == View.VISIBLE) {
                    val beautyEffectManager = BeautyEffectManager.getInstance()
                    beautyEffectManager.resetAllBeauty()
                    first_beauty_listview.clearSelection()
                } else if (second_beauty_listview.visibility == View.VISIBLE) {
                    val beautyEffectManager = BeautyEffectManager.getInstance()
                    beautyEffectManager.resetFaceEffect()
                    first_beauty_listview.clearSelection()
                    second_beauty_listview.clearSelection()
                }
                beautyIndex = -1
            }
            TYPE_MAKEUP -> {
                val beautyEffectManager = BeautyEffectManager.getInstance()
                beautyEffectManager.resetMakeup()
                first_beauty_listview.clearSelection()
                makeupIndex = -1
            }
            TYPE_FILTER -> {
                val beautyEffectManager = BeautyEffectManager.getInstance()
                beautyEffectManager.resetFilter()
                first_beauty_listview.clearSelection()
                filterIndex = -1
            }
            TYPE_TUNE_COLOR -> {
                val beautyEffectManager = BeautyEffectManager.getInstance()
                beautyEffectManager.applyTuneColors()
                first_beauty_listview.clearSelection()
                tuneColorIndex = -1
            }
        }
    }

    /**
     * Places the label over the thumb. Example: paddingLeft 20, width 520, paddingRight 20,
     * progress 50 and max 100 give 20 + 480 × 0.5 = 260. The thumb offset is then subtracted, and
     * half of (thumb width − label width) is added to center the label.
     */
    private fun updateSeekBar(effect: BeautyEffect?) {
        if (effect == null) return

        seekbar_text.text = effect.seekBarText.toString()
        seekbar.progress = effect.value
        // Before layout the width is 0, so the update is posted to run again after the seek bar is
        // laid out.
        if (seekbar.width > 0 && seekbar.thumb.intrinsicWidth > 0) {
            val progress =
                seekbar.paddingLeft + (seekbar.width - seekbar.paddingLeft - seekbar.paddingRight) * (seekbar.progress * 1.0f / seekbar.max)
            var textX = progress - seekbar.thumbOffset
            textX += (seekbar.thumb.intrinsicWidth - seekbar_text.width) / 2
            seekbar_text.x = textX
        } else {
            seekbar.post { updateSeekBar(effect) }
        }
    }

    /**
     * Unlike clearCurrentTab, this clears the selection and the effects of every tab, and both
     * lists.
     */
    private fun resetAll() {
        val beautyEffectManager = BeautyEffectManager.getInstance()
        beautyEffectManager.resetAllBeauty()
        beautyEffectManager.resetMakeup()
        beautyEffectManager.resetFilter()
        beautyEffectManager.applyTuneColors()
        first_beauty_listview.clearSelection()
        second_beauty_listview.clearSelection()
        beautyIndex = -1
        makeupIndex = -1
        filterIndex = -1
        tuneColorIndex = -1
        seekbar_layout.visibility = View.GONE
    }

    /**
     * Both branches apply the effect through the manager. The seek bar shows only when the main
     * list is visible and the effect is not makeup, so the sub-list view never shows it.
     */
    private fun selectEffect(effect: BeautyEffect?) {
        if (effect == null) {
            return
        }
        if (first_beauty_listview.visibility == View.VISIBLE) {
            val showSeekBar = if (effect.isMakeup) View.GONE else View.VISIBLE
            seekbar_layout.visibility = showSeekBar
            updateSeekBar(effect)
            val beautyEffectManager = BeautyEffectManager.getInstance()
            beautyEffectManager.applySingleEffect(effect)
        } else {
            seekbar_layout.visibility = View.GONE
            val beautyEffectManager = BeautyEffectManager.getInstance()
            beautyEffectManager.applySingleEffect(effect)
        }
    }

    // Index of the first beauty effect of type 3, or 0 if there is none
    private fun getFaceTypePosition(): Int {
        val effects = beautyEffects!!
        for (i in effects.indices) {
            if (effects[i].type == 3) {
                return i
            }
        }
        return 0
    }

    /**
     * An item with a sub-list opens the second list. Its own value serves as the highlighted
     * sub-position, and the sub-item at that position is applied when the value is 0 or more.
     */
    override fun onItemClick(view: View?, i: Int, data: BeautyEffect) {
        if (data.hasSubList()) {
            beautyIndex = i
            first_beauty_listview.visibility = View.GONE
            beauty_tab_layout.visibility = View.GONE
            face_type_back.visibility = View.VISIBLE
            second_beauty_listview.visibility = View.VISIBLE
            second_beauty_listview.setData(data.sub_list, data.value, this)
            if (data.value >= 0) {
                selectEffect(data.sub_list[data.value])
            }
        } else {
            if (first_beauty_listview.visibility == View.VISIBLE) {
                when (currentTab) {
                    TYPE_BEAUTY -> {
                        beautyIndex = i
                        selectEffect(data)
                    }
                    TYPE_MAKEUP -> {
                        makeupIndex = i
                        selectEffect(data)
                    }
                    TYPE_FILTER -> {
                        filterIndex = i
                        selectEffect(data)
                    }
                    TYPE_TUNE_COLOR -> {
                        tuneColorIndex = i
                        selectEffect(data)
                    }
                }
            } else {
                // A clicked sub-item stores its position as the parent's value. For example,
                // tapping position 2 sets the parent's value to 2, so reopening highlights it.
                // After a clear leaves beautyIndex at -1, the parent falls back to
                // getFaceTypePosition.
                if (beautyIndex < 0) {
                    beautyIndex = getFaceTypePosition()
                }
                if (beautyEffects!!.size > beautyIndex) {
                    beautyEffects?.get(beautyIndex)?.value = i
                }
                selectEffect(data)
            }
        }
    }

    fun applyEffects() {
        // getOrNull turns -1, or any position out of range, into type 0 instead of throwing.
        val makeupType = makeupEffects?.getOrNull(makeupIndex)?.type ?: 0
        val filterType = filterEffects?.getOrNull(filterIndex)?.type ?: 0
        val beautyEffectManager = BeautyEffectManager.getInstance()
        beautyEffectManager.saveSelection(makeupType, filterType)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Each tab branch does nothing on a repeat click. Otherwise it rebinds the shared list
            // with that tab's data and position, and applies the stored effect again. The beauty
            // seek bar stays hidden for no selection, for a missing item, or for a sub-list
            // parent.
            tab_beauty_text -> if (currentTab != TYPE_BEAUTY) {
                updateTabSelection(selectedTab, tab_beauty_text)
                currentTab = TYPE_BEAUTY
                selectedTab = tab_beauty_text
                first_beauty_listview.setData(beautyEffects, beautyIndex, this)
                if (beautyIndex >= 0 && beautyEffects!!.size > beautyIndex) {
                    selectEffect(beautyEffects?.get(beautyIndex))
                }
                val effect = beautyEffects?.getOrNull(beautyIndex)
                seekbar_layout.visibility =
                    if (beautyIndex < 0 || effect == null || effect.hasSubList()) View.GONE else View.VISIBLE
            }
            tab_makeup_text -> if (currentTab != TYPE_MAKEUP) {
                updateTabSelection(selectedTab, tab_makeup_text)
                currentTab = TYPE_MAKEUP
                selectedTab = tab_makeup_text
                first_beauty_listview.setData(makeupEffects, makeupIndex, this)
                if (makeupIndex >= 0 && makeupEffects!!.size > makeupIndex) {
                    selectEffect(makeupEffects?.get(makeupIndex))
                }
                // Makeup never shows the seek bar, so the seek-bar listener is not reached on this
                // tab.
                seekbar_layout.visibility = View.GONE
            }
            tab_filter_text -> if (currentTab != TYPE_FILTER) {
                updateTabSelection(selectedTab, tab_filter_text)
                currentTab = TYPE_FILTER
                selectedTab = tab_filter_text
                first_beauty_listview.setData(filterEffects, filterIndex, this)
                if (filterIndex >= 0 && filterEffects!!.size > filterIndex) {
                    selectEffect(filterEffects?.get(filterIndex))
                }
                seekbar_layout.visibility = if (filterIndex < 0) View.GONE else View.VISIBLE
            }
            tab_tune_color_text -> if (currentTab != TYPE_TUNE_COLOR) {
                updateTabSelection(selectedTab, tab_tune_color_text)
                currentTab = TYPE_TUNE_COLOR
                selectedTab = tab_tune_color_text
                first_beauty_listview.setData(tuneColorEffects, tuneColorIndex, this)
                if (tuneColorIndex >= 0 && tuneColorEffects!!.size > tuneColorIndex) {
                    selectEffect(tuneColorEffects?.get(tuneColorIndex))
                }
                seekbar_layout.visibility = if (tuneColorIndex < 0) View.GONE else View.VISIBLE
            }
            beauty_reset -> {
                resetAll()
            }
            beauty_none_view -> {
                clearCurrentTab()
            }
            // Back only swaps visibility; the first list still holds the data it had before the
            // sub-list opened.
            face_type_back -> {
                beauty_tab_layout.visibility = View.VISIBLE
                face_type_back.visibility = View.GONE
                first_beauty_listview.visibility = View.VISIBLE
                second_beauty_listview.visibility = View.GONE
            }
        }
    }
}
