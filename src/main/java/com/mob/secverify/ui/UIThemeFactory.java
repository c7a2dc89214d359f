/*
 * Builds the PageSettings objects that describe every visual option of the login page: one builder
 * reads UiSettings for portrait and one reads LandUiSettings for landscape. The static DEFAULT_*
 * fields hold resource ids, looked up once by prefixed name through SecLogger when the class
 * initializes, and they serve as fallbacks. Each build method first fills a new PageSettings from
 * its default* method and returns it unchanged for null input. Otherwise it overwrites it from the
 * caller's settings. Dialog and bottom-aligned dialog branches run last, so their offsets replace
 * those set earlier in the same call.
 */
package com.mob.secverify.ui;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mob.secverify.ResourcePrefix;
import com.mob.secverify.SecLogger;
import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.UiSettings;
import com.mob.secverify.helper.ThemeValueConverter;

/**
 * Stateless singleton. Neither build method reads or writes instance fields: each call creates its
 * own PageSettings and reads only the static defaults and its argument, so two builds never share
 * a result object.
 */
public class UIThemeFactory {

	/**
	 * Private, so getInstance is the only way to obtain an instance, and the static fields are the
	 * only shared data.
	 */
	private UIThemeFactory(){
	}

	/**
	 * Stays null until the first getInstance call. It is assigned once inside the synchronized
	 * block and never cleared afterwards.
	 */
	private static UIThemeFactory instance;

	public static final String TAG = "UIThemeFactory";

	/**
	 * Named flags passed to the boolean setters of the default* methods. Alignment, checkbox
	 * default state, dialog theme, bottom alignment, every animation flag and the agreement page
	 * title bold flag all start at DEFAULT_FALSE.
	 */
	public static final boolean DEFAULT_TRUE = true;
	public static final boolean DEFAULT_FALSE = false;

	/**
	 * The value -1, passed directly to every offset setter that has no default position in the
	 * default* methods, and passed to resolveDimension in the fallback position. For example,
	 * setLogoOffsetX(UNDEFINE) leaves the horizontal logo offset at -1. The slogan checks in both
	 * build methods use a literal -1 with the same value.
	 */
	public static final int UNDEFINE = -1;

	/**
	 * Double-checked lazy creation. The outer test avoids taking the class lock once the instance
	 * exists, and the inner test stops a second construction when two threads both see null before
	 * either enters the lock.
	 */
	public static UIThemeFactory getInstance(){
		// Fast path: after the first successful creation, every call returns from here without
		// synchronizing.
		if(instance == null){
			// The lock is the Class object itself, so it is shared with any other code that
			// synchronizes on UIThemeFactory.class.
			synchronized (UIThemeFactory.class){
				// Re-checked under the lock: a thread that waited while another thread created the
				// instance must not replace it with a second one.
				if(instance == null){
					instance = new UIThemeFactory();
				}
			}
		}
		// Every caller receives the same object, but because the class holds no instance state the
		// identity matters only for the shared entry point.
		return instance;
	}

	/**
	 * Each DEFAULT_* id is computed once, when the JVM initializes this class, by appending a
	 * fixed suffix to ResourcePrefix.getPrefix() and asking SecLogger for the id in its context.
	 * SecLogger must therefore have a context, and the prefix must be settled, before anything
	 * touches this class, because static finals are never recomputed. These are method results,
	 * not compile-time constants, so reading one from another class still triggers that
	 * initialization.
	 */
	public static final int DEFAULT_COLOR_COMPONENT_BG = SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_common_bg");
	/**
	 * Black text color id. Both default methods use it for the nav text, phone number, agreement
	 * base text and agreement page title, and both build methods use it as the fallback for those
	 * same fields.
	 */
	public static final int DEFAULT_COLOR_TEXT_BLACK = SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_text_color_common_black");
	/**
	 * Close icon id. It serves both the nav close image and the agreement page close image, in the
	 * defaults and as the fallback in both build methods.
	 */
	public static final int DEFAULT_DRAWABLE_CLOSE = SecLogger.getInstance().getDrawableId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_page_one_key_login_close");
	/**
	 * Logo id. The default* methods convert it with ThemeValueConverter.getLogoDrawable, while the
	 * build methods pass ThemeValueConverter.getLogoResource of it as the fallback to
	 * resolveDrawable. A change to how the logo is produced has to consider both calls.
	 */
	public static final int DEFAULT_DRAWABLE_ICON = SecLogger.getInstance().getDrawableId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_page_one_key_login_logo");
	/**
	 * Medium text size id. Its only use in this class is the phone number text size, as the
	 * default and as the fallback.
	 */
	public static final int DEFAULT_TEXT_SIZE_M = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_text_size_m");
	/**
	 * Looks up the same resource name as DEFAULT_COLOR_TEXT_PRIVACY and DEFAULT_SLOGAN_TEXT_COLOR,
	 * so all three hold the same id. The builders read DEFAULT_SLOGAN_TEXT_COLOR for the slogan.
	 */
	public static final int DEFAULT_COLOR_TEXT_SLOGAN = SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_text_color_common_gray");
	/**
	 * Color id for the switch-account text, used as the default and as the fallback when the
	 * caller gives no switch color id.
	 */
	public static final int DEFAULT_COLOR_TEXT_SWITCH_ACC = SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_text_color_blue");
	public static final int DEFAULT_COLOR_TEXT_PRIVACY = SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_text_color_common_gray");
	/**
	 * Main color id. It is the default and fallback for the agreement color and for all three
	 * custom agreement colors, and it stays in effect for a custom agreement whose branch is
	 * skipped in a build method.
	 */
	public static final int DEFAULT_COLOR_MAIN = SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_main_color");
	/**
	 * Login button background id, converted with getDrawable in the defaults and passed to
	 * resolveDrawable as the fallback in the builders.
	 */
	public static final int DEFAULT_DRAWABLE_LOGIN_BTN = SecLogger.getInstance().getDrawableId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_shape_rectangle");
	/**
	 * Login button label string id. The white text color and the small text size are paired with
	 * it in both default methods.
	 */
	public static final int DEFAULT_LOGIN_BTN_TEXT = SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+ "_page_one_key_login_login");
	public static final int DEFAULT_COLOR_TEXT_WHITE = SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix() + "_text_color_common_white");
	/**
	 * Checkbox drawable id, shared by portrait and landscape as the default checkbox image and as
	 * the fallback when the caller supplies neither an id nor a drawable.
	 */
	public static final int DEFAULT_DRAWABLE_CHECKBOX_SELECTOR = SecLogger.getInstance().getDrawableId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()  +"_customized_checkbox_selector");
	/**
	 * Looks up the same string name as DEFAULT_SWITCH_ACC_TEXT, so both hold the same id. The
	 * default and build methods pass DEFAULT_SWITCH_ACC_TEXT.
	 */
	public static final int DEFAULT_SWITCH_ACC_BTN_TEXT =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()  +"_page_one_key_login_other_login");
	/**
	 * Fallback names for custom agreements 1 to 3. They are read only inside the matching custom
	 * agreement branch of each build method, so they never appear unless that agreement has a name
	 * and a URL.
	 */
	public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1 =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()  +"_page_one_key_login_agreement_customize_1");
	public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2 =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()  +"_page_one_key_login_agreement_customize_2");
	public static final int DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3 =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()  +"_page_one_key_login_agreement_customize_3");



	/**
	 * Background drawable id shared by both orientations. Unlike the offsets, it has no landscape
	 * or dialog variant.
	 */
	public static final int DEFAULT_DRAWABLE_BACKGROUND = SecLogger.getInstance().getDrawableId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix() + "_background");
	/**
	 * Logo size ids shared by portrait and landscape, and not replaced by either dialog branch.
	 */
	public static final int DEFAULT_LOGO_WIDTH = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix() + "_logo_width");
	public static final int DEFAULT_LOGO_HEIGHT = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix() + "_logo_height");
	/**
	 * Portrait full-screen vertical offsets. The landscape methods read the *_LAND_* ids below
	 * instead, and the dialog branches replace these fallbacks with dialog-specific ones.
	 */
	public static final int DEFAULT_LOGO_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_offset_y");
	public static final int DEFAULT_NUMBER_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_field_offset_y");
	public static final int DEFAULT_SWITCH_ACC_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_offset_y");
	/**
	 * Switch-account label id. It is the default text in both default methods and the fallback
	 * passed to resolveText in both build methods.
	 */
	public static final int DEFAULT_SWITCH_ACC_TEXT =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_other_login");
	/**
	 * Text id set as the agreement uncheck hint text. The hint type starts at 0 in both default
	 * methods and is copied from the caller in the builders.
	 */
	public static final int DEFAULT_AGREEMENT_HINT_TEXT =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_toast_agreement");
	/**
	 * Agreement block vertical offset for the full-screen portrait page. Under the dialog theme it
	 * is replaced by DEFAULT_AGREEMENT_DIALOG_OFFSET_Y, and with bottom alignment by
	 * DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_Y.
	 */
	public static final int DEFAULT_AGREEMENT_OFFSET_Y =   SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_offset_y");

	/**
	 * Three alternative base texts, one per suffix CMCC, CTCC and CUCC, each written into its own
	 * PageSettings field. This class sets all three in every build and does not choose among them.
	 */
	public static final int DEFAULT_AGREEMENT_BASETEXT_CMCC =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_agreement_tv_cmcc");
	public static final int DEFAULT_AGREEMENT_BASETEXT_CTCC = SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_agreement_tv");
	public static final int DEFAULT_AGREEMENT_BASETEXT_CUCC =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_service_and_privacy");
	/**
	 * Pieces written, in this order, into AgreementTextStart, AgreementTextAnd1,
	 * AgreementTextAnd2, AgreementTextAnd3 and AgreementTextEnd. Each build method resolves each
	 * piece separately from the caller's id or string.
	 */
	public static final int DEFAULT_AGREEMENT_BASETEXT_START =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_privacy_part1");
	public static final int DEFAULT_AGREEMENT_BASETEXT_AND_1 =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_cus_privacy_pre_1");
	public static final int DEFAULT_AGREEMENT_BASETEXT_AND_2 =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_cus_privacy_pre_2");
	public static final int DEFAULT_AGREEMENT_BASETEXT_AND_3 =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_cus_privacy_pre_3");
	public static final int DEFAULT_AGREEMENT_BASETEXT_END =  SecLogger.getInstance().getStringId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_page_one_key_login_privacy_part2");
	/**
	 * Small size id, used for the nav text, switch-account text, login button text and agreement
	 * page title. The extra-small size below is used for the agreement text and the slogan.
	 */
	public static final int DEFAULT_TEXT_SIZE_S = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_text_size_s");
	public static final int DEFAULT_TEXT_SIZE_XS = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_text_size_xs");
	/**
	 * Login button height id shared by both orientations. The widths differ: the portrait default
	 * is ViewGroup.LayoutParams.MATCH_PARENT, and landscape uses DEFAULT_LOGIN_BTN_LAND_WIDTH.
	 */
	public static final int DEFAULT_LOGIN_BTN_HEIGHT = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_height");
	public static final int DEFAULT_LOGIN_BTN_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_offset_y");
	/**
	 * Slogan text color id, the same resource as DEFAULT_COLOR_TEXT_SLOGAN, used by all four
	 * PageSettings methods.
	 */
	public static final int DEFAULT_SLOGAN_TEXT_COLOR =SecLogger.getInstance().getColorId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_text_color_common_gray");
	/**
	 * Width and height both look up the title bar height resource, so the default close image is
	 * square with sides equal to that dimension. The agreement page close image reuses the same
	 * pair.
	 */
	public static final int DEFAULT_NAV_CLOSE_IMG_WIDTH =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_height_title_bar");
	public static final int DEFAULT_NAV_CLOSE_IMG_HEIGHT =   SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_height_title_bar");



	/**
	 * Landscape counterparts of the portrait vertical offsets, read only by defaultLandPageSetting
	 * and by buildLandPageSetting outside its dialog branches. Logo size, text sizes and login
	 * button height are shared with portrait.
	 */
	public static final int DEFAULT_LOGO_LAND_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_land_offset_y");
	public static final int DEFAULT_NUMBER_LAND_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_field_land_offset_y");
	public static final int DEFAULT_SWITCH_ACC_LAND_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_land_offset_y");
	public static final int DEFAULT_AGREEMENT_LAND_OFFSET_Y =   SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_land_offset_y");
	/**
	 * Landscape login button width id. Portrait has no width id because its default width is
	 * MATCH_PARENT.
	 */
	public static final int DEFAULT_LOGIN_BTN_LAND_WIDTH = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_land_width");
	public static final int DEFAULT_LOGIN_BTN_LAND_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_land_offset_y");
	/**
	 * Landscape slogan bottom offset. It goes through ThemeValueConverter.getDimension, whereas
	 * the portrait path uses the raw DP_30_TO_PX value.
	 */
	public static final int DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_slogan_land_offset_bottom_y");


	/**
	 * Portrait dialog vertical offsets. When the dialog theme is on, buildPageSetting uses them as
	 * fallbacks in place of the full-screen ids. Landscape uses its own *_LAND_DIALOG_* ids for Y.
	 */
	public static final int DEFAULT_LOGO_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_dialog_offset_y");
	public static final int DEFAULT_NUMBER_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_field_dialog_offset_y");
	public static final int DEFAULT_SWITCH_ACC_DIALOG_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_dialog_offset_y");
	public static final int DEFAULT_AGREEMENT_DIALOG_OFFSET_Y =   SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_dialog_offset_y");
	public static final int DEFAULT_LOGIN_BTN_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_dialog_offset_y");

	/**
	 * X offset ids that both build methods use as fallbacks in their bottom-aligned dialog branch,
	 * including the landscape one. The plain portrait dialog branch gives no X fallbacks.
	 */
	public static final int DEFAULT_LOGO_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_dialog_offset_x");
	public static final int DEFAULT_NUMBER_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_field_dialog_offset_x");
	public static final int DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_dialog_offset_x");


	/**
	 * Portrait bottom-aligned dialog vertical offsets. buildPageSetting applies them after the
	 * portrait dialog ids, so for a bottom-aligned dialog they are the fallbacks that stay in
	 * effect.
	 */
	public static final int DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_align_bottom_dialog_offset_y");
	public static final int DEFAULT_NUMBER_ALIGN_BOTTOM_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_align_bottom_field_dialog_offset_y");
	public static final int DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_DIALOG_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_align_bottom_dialog_offset_y");
	public static final int DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_DIALOG_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_align_bottom_dialog_offset_y");
	public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_align_bottom_dialog_offset_y");
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_align_bottom_dialog_offset_x");


	/**
	 * Landscape dialog offsets. Unlike the portrait dialog branch, buildLandPageSetting supplies X
	 * fallbacks for the logo, number and switch-account label from here as well as Y fallbacks.
	 */
	public static final int DEFAULT_LOGO_LAND_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_land_dialog_offset_x");
	public static final int DEFAULT_LOGO_LAND_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_land_dialog_offset_y");
	public static final int DEFAULT_NUMBER_LAND_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_land_field_dialog_offset_x");
	public static final int DEFAULT_NUMBER_LAND_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_land_field_dialog_offset_y");
	public static final int DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_X =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_land_dialog_offset_x");
	public static final int DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_land_dialog_offset_y");
	/**
	 * Landscape dialog fallbacks for the agreement and login button vertical offsets. A
	 * bottom-aligned landscape dialog replaces them.
	 */
	public static final int DEFAULT_AGREEMENT_LAND_DIALOG_OFFSET_Y =   SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_land_dialog_offset_y");
	public static final int DEFAULT_LOGIN_BTN_LAND_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_land_dialog_offset_y");


	/**
	 * Landscape bottom-aligned dialog vertical offsets, applied after the landscape dialog offsets
	 * and replacing them as fallbacks.
	 */
	public static final int DEFAULT_LOGO_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  + "_logo_align_bottom_land_dialog_offset_y");
	public static final int DEFAULT_NUMBER_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()  +"_number_align_bottom_field_land_dialog_offset_y");
	public static final int DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_switch_acc_align_bottom_land_dialog_offset_y");
	public static final int DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y =  SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_login_btn_align_bottom_land_dialog_offset_y");
	public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_align_bottom_land_dialog_offset_y");
    /**
     * Horizontal agreement offset for the landscape bottom-aligned dialog. It replaces the
     * UNDEFINE fallback that the landscape dialog branch had just applied to the agreement X
     * offset.
     */
    public static final int DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_agreement_align_bottom_land_dialog_offset_x");


	/**
	 * Only the landscape bottom-aligned dialog gives the slogan dialog-specific fallbacks. Every
	 * other dialog branch leaves the slogan offsets as the general chain set them.
	 */
	public static final int DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_slogan_align_bottom_land_dialog_offset_x");
	public static final int DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_slogan_align_bottom_land_dialog_offset_y");



	/**
	 * Fallbacks for the dialog size and position in both orientations. They are written only when
	 * isDialogTheme is true; otherwise this class never sets the PageSettings dialog width,
	 * height, offsets or mask.
	 */
	public static final int DEFAULT_DIALOG_WIDTH = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_dialog_width");
	public static final int DEFAULT_DIALOG_HEIGHT = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_dialog_height");
	public static final int DEFAULT_DIALOG_OFFSET_X = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_dialog_offset_x");
	public static final int DEFAULT_DIALOG_OFFSET_Y = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_dialog_offset_y");
	/**
	 * Replaces DEFAULT_DIALOG_HEIGHT as the height fallback only for a landscape bottom-aligned
	 * dialog, because that branch calls setDialogHeight again after the dialog branch.
	 */
	public static final int DEFAULT_LAND_DIALOG_HEIGHT = SecLogger.getInstance().getDimenId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_land_dialog_height");
	/**
	 * Mask drawable id, passed to resolveDrawable with the caller's mask id and background
	 * drawable, in both dialog branches.
	 */
	public static final int DEFAULT_DIALOG_MASK_BACKGROUND = SecLogger.getInstance().getDrawableId(SecLogger.getInstance().getContext(), ResourcePrefix.getPrefix()+"_dialog_background");


	/**
	 * Layout-params sentinels rather than resource ids, unlike the neighbouring fields.
	 * WRAP_CONTENT is a platform constant, so these need no lookup at class initialization.
	 */
	public static final int DEFAULT_NUMBER_FIELD_HEIGHT = ViewGroup.LayoutParams.WRAP_CONTENT;
	public static final int DEFAULT_NUMBER_FIELD_WIDTH = ViewGroup.LayoutParams.WRAP_CONTENT;

	/**
	 * A raw 30 passed straight to setSloganOffsetBottomY with no dimension conversion. It is the
	 * defaultPageSetting value, and it is also the portrait build fallback when the resolved top
	 * slogan offset is 0 or below.
	 */
	public static final int DP_30_TO_PX = 30;


	/**
	 * Builds a new portrait PageSettings on every call, turning each default id into a concrete
	 * value with ThemeValueConverter.getColor, getDimension, getString or getDrawable. The chain's
	 * result is discarded and settings is returned, so this relies on each setter returning the
	 * object it was called on. Checkbox offsets, bold flags, immersive, full-screen and dialog
	 * size fields are not set here, so they keep whatever PageSettings starts with until
	 * buildPageSetting writes them.
	 */
	private PageSettings defaultPageSetting(){
		// A new object on every call, so a caller that edits the returned settings does not change
		// later builds.
		PageSettings settings = new PageSettings();
		// Positions with no natural default get UNDEFINE. The vertical offsets use portrait ids,
		// the login button width is ViewGroup.LayoutParams.MATCH_PARENT, and the slogan bottom is
		// the raw 30 from DP_30_TO_PX. Checkbox scale starts at 1 on both axes, and both close
		// images use ImageView.ScaleType.CENTER_INSIDE.
		settings.setNavColor(ThemeValueConverter.getColor(DEFAULT_COLOR_COMPONENT_BG))
				.setNavText("")
				.setNavTextColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setNavCloseImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_CLOSE))
				.setNavTransparent(true)
				.setNavHidden(false)
				.setNavCloseImgHidden(false)
				.setNavTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setNavCloseImgWidth(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
				.setNavCloseImgHeight(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
				.setNavCloseImgOffsetX(UNDEFINE)
				.setNavCloseImgOffsetRightX(UNDEFINE)
				.setNavCloseImgOffsetY(UNDEFINE)


				.setBackgroundImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_BACKGROUND))
				.setBackgroundClickClose(false)

				.setLogoImg(ThemeValueConverter.getLogoDrawable(DEFAULT_DRAWABLE_ICON))
				.setLogoHidden(false)
				.setLogoWidth(ThemeValueConverter.getDimension(DEFAULT_LOGO_WIDTH))
				.setLogoHeight(ThemeValueConverter.getDimension(DEFAULT_LOGO_HEIGHT))

				.setLogoOffsetX(UNDEFINE)
				.setLogoOffsetY(ThemeValueConverter.getDimension(DEFAULT_LOGO_OFFSET_Y))
				.setLogoOffsetRightX(UNDEFINE)
				.setLogoOffsetBottomY(UNDEFINE)
				.setLogoAlignParentRight(DEFAULT_FALSE)


				.setNumberColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setNumberSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_M))
				.setNumberOffsetX(UNDEFINE)
				.setNumberOffsetY(ThemeValueConverter.getDimension(DEFAULT_NUMBER_OFFSET_Y))
				.setNumberHidden(false)
				.setNumberOffsetRightX(UNDEFINE)
				.setNumberOffsetBottomY(UNDEFINE)
				.setNumberAlignParentRight(DEFAULT_FALSE)

				.setSwitchAccColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_SWITCH_ACC))
				.setSwitchAccTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setSwitchAccHidden(false)
				.setSwitchAccOffsetX(UNDEFINE)
				.setSwitchAccOffsetY(ThemeValueConverter.getDimension(DEFAULT_SWITCH_ACC_OFFSET_Y))
				.setSwitchAccText(ThemeValueConverter.getString(DEFAULT_SWITCH_ACC_TEXT))
				.setSwitchAccOffsetRightX(UNDEFINE)
				.setSwitchAccOffsetBottomY(UNDEFINE)
				.setSwitchAccAlignParentRight(DEFAULT_FALSE)

		
				.setLoginBtnImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_LOGIN_BTN))
				.setLoginBtnText(ThemeValueConverter.getString(DEFAULT_LOGIN_BTN_TEXT))
				.setLoginBtnTextColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_WHITE))
				.setLoginBtnTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setLoginBtnWidth(ViewGroup.LayoutParams.MATCH_PARENT)
				.setLoginBtnHeight(ThemeValueConverter.getDimension(DEFAULT_LOGIN_BTN_HEIGHT))
				.setLoginBtnOffsetX(UNDEFINE)
				.setLoginBtnOffsetY(ThemeValueConverter.getDimension(DEFAULT_LOGIN_BTN_OFFSET_Y))
				.setLoginBtnHidden(false)
				.setLoginBtnOffsetRightX(UNDEFINE)
				.setLoginBtnOffsetBottomY(UNDEFINE)
				.setLoginBtnAlignParentRight(DEFAULT_FALSE)
				

				.setCheckboxDefaultState(DEFAULT_FALSE)
				.setAgreementColor(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))
				.setCheckboxImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
				.setCheckboxHidden(false)
				.setCheckboxScaleX(1)
				.setCheckboxScaleY(1)
				.setAgreementOffsetX(UNDEFINE)
				.setAgreementOffsetRightX(UNDEFINE)
				.setAgreementOffsetY(ThemeValueConverter.getDimension(DEFAULT_AGREEMENT_OFFSET_Y))
				.setAgreementOffsetBottomY(UNDEFINE)
				.setAgreementBaseTextColorId(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setAgreementGravityLeft(DEFAULT_FALSE)
				.setAgreementTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_XS))
				.setAgreementHidden(false)
				.setAgreementAlignParentRight(DEFAULT_FALSE)
				.setAgreementCmccText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_CMCC))
				.setAgreementCuccText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_CUCC))
				.setAgreementCtccText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_CTCC))
				.setAgreementTextStart(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_START))
				.setAgreementTextAnd1(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_AND_1))
				.setAgreementTextAnd2(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_AND_2))
				.setAgreementTextAnd3(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_AND_3))
				.setAgreementTextEnd(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_END))


				.setSloganHidden(false)
				.setSloganTextColor(ThemeValueConverter.getColor(DEFAULT_SLOGAN_TEXT_COLOR))
				.setSloganTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_XS))
				.setSloganOffsetX(UNDEFINE)
				.setSloganOffsetY(UNDEFINE)
				.setSloganOffsetBottomY(DP_30_TO_PX)
				.setSloganOffsetRightX(UNDEFINE)
				.setSloganAlignParentRight(DEFAULT_FALSE)


				.setCusAgreementColor1(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))
				.setCusAgreementColor2(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))
				.setCusAgreementColor3(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))

				.setDialogTheme(DEFAULT_FALSE)
				.setDialogAlignBottom(DEFAULT_FALSE)

				.setTranslateAnim(DEFAULT_FALSE)
				.setRightTranslateAnim(DEFAULT_FALSE)
				.setBottomTranslateAnim(DEFAULT_FALSE)
				.setZoomAnim(DEFAULT_FALSE)
				.setFadeAnim(DEFAULT_FALSE)
				.setAgreementUncheckHintType(0)
				.setAgreementUncheckHintText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_HINT_TEXT))
				.setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
				.setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
				.setAgreementPageCloseImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_CLOSE))
				.setAgreementPageCloseImgHidden(false)
				.setAgreementPageTitleHidden(false)
				.setAgreementPageCloseImgWidth(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
				.setAgreementPageCloseImgHeight(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
				.setAgreementPageTitleTextColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setAgreementPageTitleTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setAgreementPageTitleTextBold(DEFAULT_FALSE);
		return settings;
	}




	/**
	 * Landscape defaults. It matches defaultPageSetting except in these values: the logo, number,
	 * switch-account, login button and agreement vertical offsets use *_LAND_* ids; the login
	 * button width comes from DEFAULT_LOGIN_BTN_LAND_WIDTH instead of MATCH_PARENT; and the slogan
	 * bottom offset comes from DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y through getDimension instead of
	 * the raw 30. A change to a shared default usually has to be made in both methods.
	 */
	private PageSettings defaultLandPageSetting(){
		// A fresh object per call, as in the portrait version, so results from the two
		// orientations never share state.
		PageSettings settings = new PageSettings();
		// Same chaining rule as the portrait defaults: the chain's return value is dropped and
		// settings is returned, so every setter must act on settings itself.
		settings.setNavColor(ThemeValueConverter.getColor(DEFAULT_COLOR_COMPONENT_BG))
				.setNavText("")
				.setNavTextColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setNavCloseImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_CLOSE))
				.setNavTransparent(true)
				.setNavHidden(false)
				.setNavTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setNavCloseImgHidden(false)
				.setNavCloseImgWidth(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
				.setNavCloseImgHeight(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
				.setNavCloseImgOffsetX(UNDEFINE)
				.setNavCloseImgOffsetRightX(UNDEFINE)
				.setNavCloseImgOffsetY(UNDEFINE)


				.setBackgroundImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_BACKGROUND))
				.setBackgroundClickClose(false)

				.setLogoImg(ThemeValueConverter.getLogoDrawable(DEFAULT_DRAWABLE_ICON))
				.setLogoHidden(false)
				.setLogoWidth(ThemeValueConverter.getDimension(DEFAULT_LOGO_WIDTH))
				.setLogoHeight(ThemeValueConverter.getDimension(DEFAULT_LOGO_HEIGHT))
				.setLogoOffsetX(UNDEFINE)
				.setLogoOffsetY(ThemeValueConverter.getDimension(DEFAULT_LOGO_LAND_OFFSET_Y))
				.setLogoOffsetRightX(UNDEFINE)
				.setLogoOffsetBottomY(UNDEFINE)
				.setLogoAlignParentRight(DEFAULT_FALSE)

				.setNumberColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setNumberSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_M))
				.setNumberOffsetX(UNDEFINE)
				.setNumberOffsetY(ThemeValueConverter.getDimension(DEFAULT_NUMBER_LAND_OFFSET_Y))
				.setNumberHidden(false)
				.setNumberOffsetRightX(UNDEFINE)
				.setNumberOffsetBottomY(UNDEFINE)
				.setNumberAlignParentRight(DEFAULT_FALSE)

				.setSwitchAccColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_SWITCH_ACC))
				.setSwitchAccTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setSwitchAccHidden(false)
				.setSwitchAccOffsetX(UNDEFINE)
				.setSwitchAccOffsetY(ThemeValueConverter.getDimension(DEFAULT_SWITCH_ACC_LAND_OFFSET_Y))
				.setSwitchAccText(ThemeValueConverter.getString(DEFAULT_SWITCH_ACC_TEXT))
				.setSwitchAccOffsetRightX(UNDEFINE)
				.setSwitchAccOffsetBottomY(UNDEFINE)
				.setSwitchAccAlignParentRight(DEFAULT_FALSE)

				.setLoginBtnImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_LOGIN_BTN))
				.setLoginBtnText(ThemeValueConverter.getString(DEFAULT_LOGIN_BTN_TEXT))
				.setLoginBtnTextColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_WHITE))
				.setLoginBtnTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setLoginBtnWidth(ThemeValueConverter.getDimension(DEFAULT_LOGIN_BTN_LAND_WIDTH))
				.setLoginBtnHeight(ThemeValueConverter.getDimension(DEFAULT_LOGIN_BTN_HEIGHT))
				.setLoginBtnOffsetX(UNDEFINE)
				.setLoginBtnOffsetY(ThemeValueConverter.getDimension(DEFAULT_LOGIN_BTN_LAND_OFFSET_Y))
				.setLoginBtnHidden(false)
				.setLoginBtnOffsetRightX(UNDEFINE)
				.setLoginBtnOffsetBottomY(UNDEFINE)
				.setLoginBtnAlignParentRight(DEFAULT_FALSE)


				.setCheckboxDefaultState(DEFAULT_FALSE)
				.setAgreementColor(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))
				.setCheckboxImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
				.setCheckboxHidden(false)
				.setCheckboxScaleX(1)
				.setCheckboxScaleY(1)
				.setAgreementOffsetX(UNDEFINE)
				.setAgreementOffsetRightX(UNDEFINE)
				.setAgreementOffsetY(ThemeValueConverter.getDimension(DEFAULT_AGREEMENT_LAND_OFFSET_Y))
				.setAgreementOffsetBottomY(UNDEFINE)
				.setAgreementBaseTextColorId(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setAgreementGravityLeft(DEFAULT_FALSE)
				.setAgreementAlignParentRight(DEFAULT_FALSE)
				.setAgreementHidden(false)
				.setAgreementTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_XS))
				.setAgreementCmccText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_CMCC))
				.setAgreementCuccText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_CUCC))
				.setAgreementCtccText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_CTCC))
				.setAgreementTextStart(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_START))
				.setAgreementTextAnd1(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_AND_1))
				.setAgreementTextAnd2(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_AND_2))
				.setAgreementTextAnd3(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_AND_3))
				.setAgreementTextEnd(ThemeValueConverter.getString(DEFAULT_AGREEMENT_BASETEXT_END))


				.setSloganHidden(false)
				.setSloganTextColor(ThemeValueConverter.getColor(DEFAULT_SLOGAN_TEXT_COLOR))
				.setSloganTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_XS))
				.setSloganOffsetX(UNDEFINE)
				.setSloganOffsetY(UNDEFINE)
				.setSloganOffsetBottomY(ThemeValueConverter.getDimension(DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y))
				.setSloganOffsetRightX(UNDEFINE)
				.setSloganAlignParentRight(DEFAULT_FALSE)


				.setCusAgreementColor1(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))
				.setCusAgreementColor2(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))
				.setCusAgreementColor3(ThemeValueConverter.getColor(DEFAULT_COLOR_MAIN))

				.setTranslateAnim(DEFAULT_FALSE)
				.setRightTranslateAnim(DEFAULT_FALSE)
				.setBottomTranslateAnim(DEFAULT_FALSE)
				.setZoomAnim(DEFAULT_FALSE)
				.setFadeAnim(DEFAULT_FALSE)

				.setDialogTheme(DEFAULT_FALSE)
				.setDialogAlignBottom(DEFAULT_FALSE)

				.setAgreementUncheckHintType(0)
				.setAgreementUncheckHintText(ThemeValueConverter.getString(DEFAULT_AGREEMENT_HINT_TEXT))
				.setNavCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)

				.setAgreementPageCloseImgScaleType(ImageView.ScaleType.CENTER_INSIDE)
				.setAgreementPageCloseImg(ThemeValueConverter.getDrawable(DEFAULT_DRAWABLE_CLOSE))
				.setAgreementPageCloseImgHidden(false)
				.setAgreementPageTitleHidden(false)
				.setAgreementPageCloseImgWidth(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_WIDTH))
				.setAgreementPageCloseImgHeight(ThemeValueConverter.getDimension(DEFAULT_NAV_CLOSE_IMG_HEIGHT))
				.setAgreementPageTitleTextColor(ThemeValueConverter.getColor(DEFAULT_COLOR_TEXT_BLACK))
				.setAgreementPageTitleTextSize(ThemeValueConverter.getDimension(DEFAULT_TEXT_SIZE_S))
				.setAgreementPageTitleTextBold(DEFAULT_FALSE);
		return settings;
	}
	
	/**
	 * Produces the portrait settings in four stages: defaults, a long chain that re-resolves
	 * almost every field from the caller, conditional fields (slogan bottom, custom agreements,
	 * agreement text and toast, animations), and finally the dialog overrides. Each resolve* call
	 * receives the caller's value, an id and for text and drawables also a direct value, together
	 * with a default id. Booleans, scale types and checkbox scales are copied without any
	 * fallback.
	 */
	public PageSettings buildPageSetting(UiSettings settings){
		// Defaults come first so that the fields this method sets only conditionally, such as the
		// three custom agreement colors, keep their main-color value when their branch is skipped.
		PageSettings p = defaultPageSetting();
		// With null input nothing below runs, and the caller gets exactly the defaultPageSetting
		// result.
		if(settings != null){
			// Each setter here overwrites the value defaultPageSetting just stored, so for these
			// fields the default matters only through the same ids passed as fallbacks. The
			// checkbox offsets, immersive flags, bold flags, underline, full-screen, virtual
			// button and agreement page title fields are assigned for the first time in this
			// chain.
			p.setNavColor(ThemeValueConverter.resolveColor(settings.getNavColorId(), DEFAULT_COLOR_COMPONENT_BG))
					.setNavText(ThemeValueConverter.resolveText(settings.getNavTextId(), settings.getNavText(), UNDEFINE))
					.setNavTextColor(ThemeValueConverter.resolveColor(settings.getNavTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
					.setNavCloseImg(ThemeValueConverter.resolveDrawable(settings.getNavCloseImgId(), settings.getNavCloseImg(), DEFAULT_DRAWABLE_CLOSE))
					.setNavTransparent(settings.isNavTransparent())
					.setNavHidden(settings.isNavHidden())
					.setNavCloseImgHidden(settings.isNavCloseImgHidden())
					.setNavCloseImgScaleType(settings.getNavCloseImgScaleType())
					.setNavTextSize(ThemeValueConverter.resolveDimension(settings.getNavTextSize(), DEFAULT_TEXT_SIZE_S))
					.setNavCloseImgWidth(ThemeValueConverter.resolveDimension(settings.getNavCloseImgWidth(),DEFAULT_NAV_CLOSE_IMG_WIDTH))
					.setNavCloseImgHeight(ThemeValueConverter.resolveDimension(settings.getNavCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
					.setNavCloseImgOffsetX(ThemeValueConverter.resolveDimension(settings.getNavCloseImgOffsetX(), UNDEFINE))
					.setNavCloseImgOffsetRightX(ThemeValueConverter.resolveDimension(settings.getNavCloseImgOffsetRightX(), UNDEFINE))
					.setNavCloseImgOffsetY(ThemeValueConverter.resolveDimension(settings.getNavCloseImgOffsetY(), UNDEFINE))

					.setBackgroundImg(ThemeValueConverter.resolveDrawable(settings.getBackgroundImgId(), settings.getBackgroundImg(), DEFAULT_DRAWABLE_BACKGROUND))
					.setBackgroundClickClose(settings.isBackgroundClickClose())

					.setLogoImg(ThemeValueConverter.resolveDrawable(settings.getLogoImgId(), settings.getLogoImg(), ThemeValueConverter.getLogoResource(DEFAULT_DRAWABLE_ICON)))
					.setLogoHidden(settings.isLogoHidden())
					.setLogoWidth(ThemeValueConverter.resolveDimension(settings.getLogoWidth(), DEFAULT_LOGO_WIDTH))
					.setLogoHeight(ThemeValueConverter.resolveDimension(settings.getLogoHeight(), DEFAULT_LOGO_HEIGHT))

					.setLogoOffsetX(ThemeValueConverter.resolveDimension(settings.getLogoOffsetX(), UNDEFINE))
					.setLogoOffsetY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetY(), DEFAULT_LOGO_OFFSET_Y))
					.setLogoOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetBottomY(),UNDEFINE))
					.setLogoOffsetRightX(ThemeValueConverter.resolveDimension(settings.getLogoOffsetRightX(), UNDEFINE))
					.setLogoAlignParentRight(settings.isLogoAlignParentRight())



					.setNumberColor(ThemeValueConverter.resolveColor(settings.getNumberColorId(), DEFAULT_COLOR_TEXT_BLACK))
					.setNumberSize(ThemeValueConverter.resolveDimension(settings.getNumberSizeId(), DEFAULT_TEXT_SIZE_M))
					.setNumberOffsetX(ThemeValueConverter.resolveDimension(settings.getNumberOffsetX(), UNDEFINE))
					.setNumberOffsetY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_OFFSET_Y))
					.setNumberHidden(settings.isNumberHidden())
					.setNumberOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetBottomY(),UNDEFINE))
					.setNumberOffsetRightX(ThemeValueConverter.resolveDimension(settings.getNumberOffsetRightX(), UNDEFINE))
					.setNumberAlignParentRight(settings.isNumberAlignParentRight())

					.setSwitchAccColor(ThemeValueConverter.resolveColor(settings.getSwitchAccColorId(), DEFAULT_COLOR_TEXT_SWITCH_ACC))
					.setSwitchAccTextSize(ThemeValueConverter.resolveDimension(settings.getSwitchAccTextSize(), DEFAULT_TEXT_SIZE_S))
					.setSwitchAccHidden(settings.isSwitchAccHidden())
					.setSwitchAccOffsetX(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetX(), UNDEFINE))
					.setSwitchAccOffsetY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_OFFSET_Y))
					.setSwitchAccText(ThemeValueConverter.resolveText(settings.getSwitchAccText(), settings.getSwitchAccTextString(), DEFAULT_SWITCH_ACC_TEXT))
					.setSwitchAccOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetBottomY(), UNDEFINE))
					.setSwitchAccOffsetRightX(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetRightX(), UNDEFINE))
					.setSwitchAccAlignParentRight(settings.isSwitchAccAlignParentRight())
					
					.setLoginBtnImg(ThemeValueConverter.resolveDrawable(settings.getLoginBtnImgId(), settings.getLoginBtnImg(), DEFAULT_DRAWABLE_LOGIN_BTN))
					.setLoginBtnText(ThemeValueConverter.resolveText(settings.getLoginBtnTextId(), settings.getLoginBtnText(), DEFAULT_LOGIN_BTN_TEXT))
					.setLoginBtnTextColor(ThemeValueConverter.resolveColor(settings.getLoginBtnTextColorId(), DEFAULT_COLOR_TEXT_WHITE))
					.setLoginBtnTextSize(ThemeValueConverter.resolveDimension(settings.getLoginBtnTextSize(), DEFAULT_TEXT_SIZE_S))
					.setLoginBtnWidth(ThemeValueConverter.resolveDimension(settings.getLoginBtnWidth(), UNDEFINE))
					.setLoginBtnHeight(ThemeValueConverter.resolveDimension(settings.getLoginBtnHeight(), DEFAULT_LOGIN_BTN_HEIGHT))
					.setLoginBtnOffsetX(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetX(), UNDEFINE))
					.setLoginBtnOffsetY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_OFFSET_Y))
					.setLoginBtnHidden(settings.isLoginBtnHidden())
					.setLoginBtnOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetBottomY(), UNDEFINE))
					.setLoginBtnOffsetRightX(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetRightX(), UNDEFINE))
					.setLoginBtnAlignParentRight(settings.isLoginBtnAlignParentRight())

					.setCheckboxDefaultState(settings.getCheckboxDefaultState())
					.setAgreementColor(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN))
					.setCheckboxImg(ThemeValueConverter.resolveDrawable(settings.getCheckboxImgId(), settings.getCheckboxImg(), DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
					.setCheckboxHidden(settings.isCheckboxHidden())
					.setCheckboxOffsetX(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetX(), UNDEFINE))
					.setCheckboxOffsetRightX(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetRightX(), UNDEFINE))
					.setCheckboxOffsetY(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetY(), UNDEFINE))
					.setCheckboxOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetBottomY(), UNDEFINE))
					.setCheckboxScaleX(settings.getCheckboxScaleX())
					.setCheckboxScaleY(settings.getCheckboxScaleY())
					.setAgreementBaseTextColorId(ThemeValueConverter.resolveColor(settings.getAgreementBaseTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
					.setAgreementGravityLeft(settings.isAgreementGravityLeft())
					.setAgreementOffsetX(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetX(), UNDEFINE))
					.setAgreementOffsetRightX(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetRightX(), UNDEFINE))
					.setAgreementOffsetY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_OFFSET_Y))
					.setAgreementOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetBottomY(), UNDEFINE))
					.setAgreementTextSize(ThemeValueConverter.resolveDimension(settings.getAgreementTextSize(), DEFAULT_TEXT_SIZE_XS))
					.setAgreementHidden(settings.isAgreementHidden())
					.setAgreementAlignParentRight(settings.isAgreementAlignParentRight())
					.setAgreementCmccText(ThemeValueConverter.resolveText(settings.getAgreementCmccText(), settings.getAgreementCmccTextString(), DEFAULT_AGREEMENT_BASETEXT_CMCC))
					.setAgreementCuccText(ThemeValueConverter.resolveText(settings.getAgreementCuccText(), settings.getAgreementCuccTextString(), DEFAULT_AGREEMENT_BASETEXT_CUCC))
					.setAgreementCtccText(ThemeValueConverter.resolveText(settings.getAgreementCtccText(), settings.getAgreementCtccTextString(), DEFAULT_AGREEMENT_BASETEXT_CTCC))
					.setAgreementTextStart(ThemeValueConverter.resolveText(settings.getAgreementTextStart(), settings.getAgreementTextStartString(), DEFAULT_AGREEMENT_BASETEXT_START))
					.setAgreementTextAnd1(ThemeValueConverter.resolveText(settings.getAgreementTextAnd1(), settings.getAgreementTextAndString1(), DEFAULT_AGREEMENT_BASETEXT_AND_1))
					.setAgreementTextAnd2(ThemeValueConverter.resolveText(settings.getAgreementTextAnd2(), settings.getAgreementTextAndString2(), DEFAULT_AGREEMENT_BASETEXT_AND_2))
					.setAgreementTextAnd3(ThemeValueConverter.resolveText(settings.getAgreementTextAnd3(), settings.getAgreementTextAndString3(), DEFAULT_AGREEMENT_BASETEXT_AND_3))
					.setAgreementTextEnd(ThemeValueConverter.resolveText(settings.getAgreementTextEnd(), settings.getAgreementTextEndString(), DEFAULT_AGREEMENT_BASETEXT_END))

					.setSloganHidden(settings.isSloganHidden())
					.setSloganTextColor(ThemeValueConverter.resolveColor(settings.getSloganTextColor(), DEFAULT_SLOGAN_TEXT_COLOR))
					.setSloganTextSize(ThemeValueConverter.resolveDimension(settings.getSloganTextSize(), DEFAULT_TEXT_SIZE_XS))
					.setSloganOffsetX(ThemeValueConverter.resolveDimension(settings.getSloganOffsetX(), UNDEFINE))
					.setSloganOffsetY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetY(), UNDEFINE))
					.setSloganOffsetRightX(ThemeValueConverter.resolveDimension(settings.getSloganOffsetRightX(), UNDEFINE))
					.setSloganAlignParentRight(settings.isSloganAlignParentRight())

					.setImmersiveTheme(settings.isImmersiveTheme())
					.setImmersiveStatusTextColorBlack(settings.isImmersiveStatusTextColorBlack())

					.setDialogTheme(settings.isDialogTheme())
					.setDialogAlignBottom(settings.isDialogAlignBottom())



					.setTranslateAnim(settings.isTranslateAnim())
					.setRightTranslateAnim(settings.isRightTranslateAnim())
					.setBottomTranslateAnim(settings.isBottomTranslateAnim())
					.setZoomAnim(settings.isZoomAnim())
					.setFadeAnim(settings.isFadeAnim())

					.setAgreementUncheckHintType(settings.getAgreementUncheckHintType())
					.setAgreementUncheckHintText(ThemeValueConverter.resolveText(settings.getAgreementUncheckHintTextId(), settings.getAgreementUncheckHintText(), DEFAULT_AGREEMENT_HINT_TEXT))

					.setNavTextBold(settings.isNavTextBold())
					.setNumberBold(settings.isNumberBold())
					.setSwitchAccTextBold(settings.isSwitchAccTextBold())
					.setLoginBtnTextBold(settings.isLoginBtnTextBold())
					.setAgreementTextBold(settings.isAgreementTextBold())
					.setSloganTextBold(settings.isSloganTextBold())

					.setAgreementTextWithUnderLine(settings.isAgreementTextWithUnderLine())

					.setFullScreen(settings.isFullScreen())
					.setVirtualButtonTransparent(settings.isVirtualButtonTransparent())
					.setAgreementPageTitle(ThemeValueConverter.resolveText(settings.getAgreementPageTitle(), settings.getAgreementPageTitleString(), UNDEFINE))
					.setCusAgreementPageOneTitle(ThemeValueConverter.resolveText(settings.getCusAgreementPageOneTitle(), settings.getCusAgreementPageOneTitleString(), UNDEFINE))
					.setCusAgreementPageTwoTitle(ThemeValueConverter.resolveText(settings.getCusAgreementPageTwoTitle(), settings.getCusAgreementPageTwoTitleString(), UNDEFINE))
					.setCusAgreementPageThreeTitle(ThemeValueConverter.resolveText(settings.getCusAgreementPageThreeTitle(), settings.getCusAgreementPageThreeTitleString(), UNDEFINE))
					.setAgreementPageCloseImg(ThemeValueConverter.resolveDrawable(settings.getAgreementPageCloseImgId(), settings.getAgreementPageCloseImg(), DEFAULT_DRAWABLE_CLOSE))
					.setAgreementPageCloseImgWidth(ThemeValueConverter.resolveDimension(settings.getAgreementPageCloseImgWidth(),DEFAULT_NAV_CLOSE_IMG_WIDTH))
					.setAgreementPageCloseImgHeight(ThemeValueConverter.resolveDimension(settings.getAgreementPageCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
					.setAgreementPageCloseImgHidden(settings.isAgreementPageCloseImgHidden())
					.setAgreementPageCloseImgScaleType(settings.getAgreementPageCloseImgScaleType())
					.setAgreementPageTitleHidden(settings.isAgreementPageTitleHidden())
					.setAgreementPageTitleTextColor(ThemeValueConverter.resolveColor(settings.getAgreementPageTitleTextColor(), DEFAULT_COLOR_TEXT_BLACK))
					.setAgreementPageTitleTextSize(ThemeValueConverter.resolveDimension(settings.getAgreementPageTitleTextSize(), DEFAULT_TEXT_SIZE_S))
					.setAgreementPageTitleTextBold(settings.isAgreementPageTitleTextBold());

			// The default bottom offset only applies when no top offset was given
			if(ThemeValueConverter.resolveDimension(settings.getSloganOffsetY(), -1) <= 0){
				// Example: a resolved top offset of -1 or 0 lands here, so the bottom offset falls
				// back to DP_30_TO_PX, 30. This runs after the chain, replacing the raw 30 stored
				// by defaultPageSetting with the resolved value.
				p.setSloganOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetBottomY(), DP_30_TO_PX));
			}else{
				// A resolved top offset of, say, 40 lands here. The bottom offset then falls back
				// to UNDEFINE, so the 30 default is not combined with the caller's top offset.
				p.setSloganOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetBottomY(), UNDEFINE));
			}


			// Custom agreement 1 is applied only when it has a name, either an id above 0 or a
			// non-empty string, and a non-empty URL; TextUtils.isEmpty counts null as empty.
			// Example: nameId 0, name "Terms" and a null URL skip the block, so the name and URL
			// stay unset and the color keeps the main-color default.
			if((settings.getCusAgreementNameId1() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName1())) && !TextUtils.isEmpty(settings.getCusAgreementUrl1())){
				// The name resolves from the caller's id or string, with
				// DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1 as the fallback. The URL is copied as given,
				// and the condition above has already checked that it is not empty.
				p.setCusAgreementName1(ThemeValueConverter.resolveText(settings.getCusAgreementNameId1(), settings.getCusAgreementName1(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1))
								.setCusAgreementUrl1(settings.getCusAgreementUrl1());
				// An explicitly set custom color wins. Otherwise the link takes the general
				// agreement color id, and both paths fall back to DEFAULT_COLOR_MAIN, so without
				// its own color the first custom agreement matches the agreement color.
				if(settings.isCusAgreementColor1Seted()){
					p.setCusAgreementColor1(ThemeValueConverter.resolveColor(settings.getCusAgreementColor1(), DEFAULT_COLOR_MAIN));
				}else{
					p.setCusAgreementColor1(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
				}
			}

			// Same rule as the first custom agreement, using the second name id, name, URL, color
			// flag and color, with DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2 as the name fallback.
			if((settings.getCusAgreementNameId2() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName2()))  && !TextUtils.isEmpty(settings.getCusAgreementUrl2())){
				p.setCusAgreementName2(ThemeValueConverter.resolveText(settings.getCusAgreementNameId2(), settings.getCusAgreementName2(),DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2))
						.setCusAgreementUrl2(settings.getCusAgreementUrl2());
				if(settings.isCusAgreementColor2Seted()){
					p.setCusAgreementColor2(ThemeValueConverter.resolveColor(settings.getCusAgreementColor2(), DEFAULT_COLOR_MAIN));
				}else{
					p.setCusAgreementColor2(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
				}
			}

			// Same rule for the third custom agreement. The three checks are independent, so
			// agreement 3 can be applied while agreement 2 is skipped.
			if((settings.getCusAgreementNameId3() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName3()))  && !TextUtils.isEmpty(settings.getCusAgreementUrl3())){
				p.setCusAgreementName3(ThemeValueConverter.resolveText(settings.getCusAgreementNameId3(), settings.getCusAgreementName3(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3))
						.setCusAgreementUrl3(settings.getCusAgreementUrl3());
				if(settings.isCusAgreementColor3Seted()){
					p.setCusAgreementColor3(ThemeValueConverter.resolveColor(settings.getCusAgreementColor3(), DEFAULT_COLOR_MAIN));
				}else{
					p.setCusAgreementColor3(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
				}
			}

			// Copied only when non-null. Neither default method sets the agreement text, so a null
			// from the caller leaves whatever PageSettings starts with.
			if(settings.getAgreementText() != null){
				p.setAgreementText(settings.getAgreementText());
			}

			// The uncheck toast follows the same rule: a non-null value is copied, and a null one
			// leaves the field untouched.
			if(settings.getAgreementUncheckToast() !=null){
				p.setAgreementUncheckToast(settings.getAgreementUncheckToast());
			}

			// Only when the caller asked for a start animation: the flag becomes true, and each
			// animation resolves against the prefixed translate_in and translate_out ids. Unlike
			// the static defaults, those two ids are looked up again on every build call. Without
			// the request, the start animation fields are not written at all.
			if(settings.hasStartActivityAnim()){
				p.setHasStartActivityAnim(true)
						.setStartInAnim(ThemeValueConverter.resolveAnim(settings.getStartInAnim(), SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_in")))
						.setStartOutAnim(ThemeValueConverter.resolveAnim(settings.getStartOutAnim(), SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_out")));
			}

			// The finish animations use the same two fallback ids as the start animations, in the
			// same in-then-out order, and are likewise written only on request.
			if(settings.hasFinishActivityAnim()){
				p.setHasFinishActivityAnim(true).
						setFinishInAnim(ThemeValueConverter.resolveAnim(settings.getFinishInAnim(),SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_in")))
						.setFinishOutAnim(ThemeValueConverter.resolveAnim(settings.getFinishOutAnim(), SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_out")));
			}

			// Runs after the chain, so these Y offsets replace the full-screen ones. The fallbacks
			// switch, for example, from DEFAULT_LOGO_OFFSET_Y to DEFAULT_LOGO_DIALOG_OFFSET_Y,
			// while caller values pass through the same resolve call again. X offsets and slogan
			// offsets keep the values from the chain.
			if(settings.isDialogTheme()){
					p.setDialogWidth(ThemeValueConverter.resolveDimension(settings.getDialogWidth(), DEFAULT_DIALOG_WIDTH))
							.setDialogHeight(ThemeValueConverter.resolveDimension(settings.getDialogHeight(), DEFAULT_DIALOG_HEIGHT))
							.setDialogOffsetX(ThemeValueConverter.resolveDimension(settings.getDialogOffsetX(), DEFAULT_DIALOG_OFFSET_X))
							.setDialogOffsetY(ThemeValueConverter.resolveDimension(settings.getDialogOffsetY(), DEFAULT_DIALOG_OFFSET_Y))
							.setDialogMaskBackground(ThemeValueConverter.resolveDrawable(settings.getDialogMaskBackground(), settings.getDialogBackgroundDrawable(),  DEFAULT_DIALOG_MASK_BACKGROUND))
							.setDialogBackgroundClickClose(settings.isDialogBackgroundClickClose())

							.setLogoOffsetY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetY(), DEFAULT_LOGO_DIALOG_OFFSET_Y))
							.setNumberOffsetY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_DIALOG_OFFSET_Y))
							.setSwitchAccOffsetY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_Y))
							.setLoginBtnOffsetY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_DIALOG_OFFSET_Y))
							.setAgreementOffsetY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_DIALOG_OFFSET_Y));

					// Checked only inside the dialog branch, so bottom alignment changes no
					// offsets without the dialog theme, although the flag itself was copied
					// earlier. It gives new Y fallbacks for the logo, number, switch-account
					// label, login button and agreement, and adds X fallbacks for the logo, number
					// and switch-account label; the dialog size stays as set above.
					if(settings.isDialogAlignBottom()){
						// Example: with the dialog theme and bottom alignment, the logo Y offset
						// is resolved three times in one call, against DEFAULT_LOGO_OFFSET_Y, then
						// DEFAULT_LOGO_DIALOG_OFFSET_Y, then
						// DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y. The last setter wins.
						p.setLogoOffsetX(ThemeValueConverter.resolveDimension(settings.getLogoOffsetX(), DEFAULT_LOGO_DIALOG_OFFSET_X))
								.setLogoOffsetY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetY(), DEFAULT_LOGO_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
								.setNumberOffsetX(ThemeValueConverter.resolveDimension(settings.getNumberOffsetX(), DEFAULT_NUMBER_DIALOG_OFFSET_X))
								.setNumberOffsetY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
								.setSwitchAccOffsetX(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X))
								.setSwitchAccOffsetY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
								.setLoginBtnOffsetY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_DIALOG_OFFSET_Y))
								.setAgreementOffsetY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_DIALOG_OFFSET_Y));
					}

			}

		
		}
		// Returns the object created by defaultPageSetting, changed in place by every stage above.
		return p;
	}

	/**
	 * Mirrors buildPageSetting for LandUiSettings but uses different fallbacks: landscape offset
	 * ids in the general chain, DEFAULT_LOGIN_BTN_LAND_WIDTH for the button width,
	 * DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y for the slogan bottom, and a dialog branch that also
	 * sets X offsets. Its bottom-aligned branch also resets the dialog height and the slogan
	 * position.
	 */
	public PageSettings buildLandPageSetting(LandUiSettings settings) {
		// Starts from the landscape defaults, so fields set only conditionally keep their
		// landscape default values, as in the portrait builder.
		PageSettings p = defaultLandPageSetting();
		// Null input returns the defaultLandPageSetting result untouched.
		if(settings != null){
			// Field for field the same resolve calls as the portrait chain, except for the
			// fallbacks named above. Landscape-specific behaviour must be added to this chain, not
			// to buildPageSetting.
			p.setNavColor(ThemeValueConverter.resolveColor(settings.getNavColorId(), DEFAULT_COLOR_COMPONENT_BG))
					.setNavText(ThemeValueConverter.resolveText(settings.getNavTextId(), settings.getNavText(), UNDEFINE))
					.setNavTextColor(ThemeValueConverter.resolveColor(settings.getNavTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
					.setNavCloseImg(ThemeValueConverter.resolveDrawable(settings.getNavCloseImgId(), settings.getNavCloseImg(), DEFAULT_DRAWABLE_CLOSE))
					.setNavTransparent(settings.isNavTransparent())
					.setNavHidden(settings.isNavHidden())
					.setNavCloseImgHidden(settings.isNavCloseImgHidden())
					.setNavCloseImgScaleType(settings.getNavCloseImgScaleType())
					.setNavTextSize(ThemeValueConverter.resolveDimension(settings.getNavTextSize(), DEFAULT_TEXT_SIZE_S))
					.setNavCloseImgWidth(ThemeValueConverter.resolveDimension(settings.getNavCloseImgWidth(),DEFAULT_NAV_CLOSE_IMG_WIDTH))
					.setNavCloseImgHeight(ThemeValueConverter.resolveDimension(settings.getNavCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
					.setNavCloseImgOffsetX(ThemeValueConverter.resolveDimension(settings.getNavCloseImgOffsetX(), UNDEFINE))
					.setNavCloseImgOffsetRightX(ThemeValueConverter.resolveDimension(settings.getNavCloseImgOffsetRightX(), UNDEFINE))
					.setNavCloseImgOffsetY(ThemeValueConverter.resolveDimension(settings.getNavCloseImgOffsetY(), UNDEFINE))


					.setBackgroundImg(ThemeValueConverter.resolveDrawable(settings.getBackgroundImgId(), settings.getBackgroundImg(), DEFAULT_DRAWABLE_BACKGROUND))
					.setBackgroundClickClose(settings.isBackgroundClickClose())

					.setLogoImg(ThemeValueConverter.resolveDrawable(settings.getLogoImgId(), settings.getLogoImg(), ThemeValueConverter.getLogoResource(DEFAULT_DRAWABLE_ICON)))
					.setLogoHidden(settings.isLogoHidden())
					.setLogoWidth(ThemeValueConverter.resolveDimension(settings.getLogoWidth(), DEFAULT_LOGO_WIDTH))
					.setLogoHeight(ThemeValueConverter.resolveDimension(settings.getLogoHeight(), DEFAULT_LOGO_HEIGHT))
					.setLogoOffsetX(ThemeValueConverter.resolveDimension(settings.getLogoOffsetX(), UNDEFINE))
					.setLogoOffsetY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetY(), DEFAULT_LOGO_LAND_OFFSET_Y))
					.setLogoOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetBottomY(),UNDEFINE))
					.setLogoOffsetRightX(ThemeValueConverter.resolveDimension(settings.getLogoOffsetRightX(), UNDEFINE))
					.setLogoAlignParentRight(settings.isLogoAlignParentRight())



					.setNumberColor(ThemeValueConverter.resolveColor(settings.getNumberColorId(), DEFAULT_COLOR_TEXT_BLACK))
					.setNumberSize(ThemeValueConverter.resolveDimension(settings.getNumberSizeId(), DEFAULT_TEXT_SIZE_M))
					.setNumberOffsetX(ThemeValueConverter.resolveDimension(settings.getNumberOffsetX(), UNDEFINE))
					.setNumberOffsetY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_LAND_OFFSET_Y))
					.setNumberHidden(settings.isNumberHidden())
					.setNumberOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetBottomY(),UNDEFINE))
					.setNumberOffsetRightX(ThemeValueConverter.resolveDimension(settings.getNumberOffsetRightX(), UNDEFINE))
					.setNumberAlignParentRight(settings.isNumberAlignParentRight())

					.setSwitchAccColor(ThemeValueConverter.resolveColor(settings.getSwitchAccColorId(), DEFAULT_COLOR_TEXT_SWITCH_ACC))
					.setSwitchAccTextSize(ThemeValueConverter.resolveDimension(settings.getSwitchAccTextSize(), DEFAULT_TEXT_SIZE_S))
					.setSwitchAccHidden(settings.isSwitchAccHidden())
					.setSwitchAccOffsetX(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetX(), UNDEFINE))
					.setSwitchAccOffsetY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_LAND_OFFSET_Y))
					.setSwitchAccText(ThemeValueConverter.resolveText(settings.getSwitchAccText(), settings.getSwitchAccTextString(), DEFAULT_SWITCH_ACC_TEXT))
					.setSwitchAccOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetBottomY(), UNDEFINE))
					.setSwitchAccOffsetRightX(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetRightX(), UNDEFINE))
					.setSwitchAccAlignParentRight(settings.isSwitchAccAlignParentRight())

					.setLoginBtnImg(ThemeValueConverter.resolveDrawable(settings.getLoginBtnImgId(), settings.getLoginBtnImg(), DEFAULT_DRAWABLE_LOGIN_BTN))
					.setLoginBtnText(ThemeValueConverter.resolveText(settings.getLoginBtnTextId(), settings.getLoginBtnText(), DEFAULT_LOGIN_BTN_TEXT))
					.setLoginBtnTextColor(ThemeValueConverter.resolveColor(settings.getLoginBtnTextColorId(), DEFAULT_COLOR_TEXT_WHITE))
					.setLoginBtnTextSize(ThemeValueConverter.resolveDimension(settings.getLoginBtnTextSize(), DEFAULT_TEXT_SIZE_S))
					.setLoginBtnWidth(ThemeValueConverter.resolveDimension(settings.getLoginBtnWidth(), DEFAULT_LOGIN_BTN_LAND_WIDTH))
					.setLoginBtnHeight(ThemeValueConverter.resolveDimension(settings.getLoginBtnHeight(), DEFAULT_LOGIN_BTN_HEIGHT))
					.setLoginBtnOffsetX(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetX(), UNDEFINE))
					.setLoginBtnOffsetY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_LAND_OFFSET_Y))
					.setLoginBtnHidden(settings.isLoginBtnHidden())
					.setLoginBtnOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetBottomY(), UNDEFINE))
					.setLoginBtnOffsetRightX(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetRightX(), UNDEFINE))
					.setLoginBtnAlignParentRight(settings.isLoginBtnAlignParentRight())


					.setCheckboxDefaultState(settings.getCheckboxDefaultState())
					.setAgreementColor(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN))
					.setCheckboxImg(ThemeValueConverter.resolveDrawable(settings.getCheckboxImgId(), settings.getCheckboxImg(), DEFAULT_DRAWABLE_CHECKBOX_SELECTOR))
					.setCheckboxHidden(settings.isCheckboxHidden())
					.setCheckboxOffsetX(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetX(), UNDEFINE))
					.setCheckboxOffsetRightX(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetRightX(), UNDEFINE))
					.setCheckboxOffsetY(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetY(),UNDEFINE))
					.setCheckboxOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getCheckboxOffsetBottomY(), UNDEFINE))
					.setCheckboxScaleX(settings.getCheckboxScaleX())
					.setCheckboxScaleY(settings.getCheckboxScaleY())
					.setAgreementBaseTextColorId(ThemeValueConverter.resolveColor(settings.getAgreementBaseTextColorId(), DEFAULT_COLOR_TEXT_BLACK))
					.setAgreementGravityLeft(settings.isAgreementGravityLeft())
					.setAgreementOffsetX(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetX(), UNDEFINE))
					.setAgreementOffsetRightX(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetRightX(), UNDEFINE))
					.setAgreementOffsetY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_LAND_OFFSET_Y))
					.setAgreementOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetBottomY(), UNDEFINE))
					.setAgreementTextSize(ThemeValueConverter.resolveDimension(settings.getAgreementTextSize(), DEFAULT_TEXT_SIZE_XS))
					.setAgreementHidden(settings.isAgreementHidden())
					.setAgreementAlignParentRight(settings.isAgreementAlignParentRight())
					.setAgreementCmccText(ThemeValueConverter.resolveText(settings.getAgreementCmccText(), settings.getAgreementCmccTextString(), DEFAULT_AGREEMENT_BASETEXT_CMCC))
					.setAgreementCuccText(ThemeValueConverter.resolveText(settings.getAgreementCuccText(), settings.getAgreementCuccTextString(), DEFAULT_AGREEMENT_BASETEXT_CUCC))
					.setAgreementCtccText(ThemeValueConverter.resolveText(settings.getAgreementCtccText(), settings.getAgreementCtccTextString(), DEFAULT_AGREEMENT_BASETEXT_CTCC))
					.setAgreementTextStart(ThemeValueConverter.resolveText(settings.getAgreementTextStart(), settings.getAgreementTextStartString(), DEFAULT_AGREEMENT_BASETEXT_START))
					.setAgreementTextAnd1(ThemeValueConverter.resolveText(settings.getAgreementTextAnd1(), settings.getAgreementTextAndString1(), DEFAULT_AGREEMENT_BASETEXT_AND_1))
					.setAgreementTextAnd2(ThemeValueConverter.resolveText(settings.getAgreementTextAnd2(), settings.getAgreementTextAndString2(), DEFAULT_AGREEMENT_BASETEXT_AND_2))
					.setAgreementTextAnd3(ThemeValueConverter.resolveText(settings.getAgreementTextAnd3(), settings.getAgreementTextAndString3(), DEFAULT_AGREEMENT_BASETEXT_AND_3))
					.setAgreementTextEnd(ThemeValueConverter.resolveText(settings.getAgreementTextEnd(), settings.getAgreementTextEndString(), DEFAULT_AGREEMENT_BASETEXT_END))


					.setSloganHidden(settings.isSloganHidden())
					.setSloganTextColor(ThemeValueConverter.resolveColor(settings.getSloganTextColor(), DEFAULT_SLOGAN_TEXT_COLOR))
					.setSloganTextSize(ThemeValueConverter.resolveDimension(settings.getSloganTextSize(), DEFAULT_TEXT_SIZE_XS))
					.setSloganOffsetX(ThemeValueConverter.resolveDimension(settings.getSloganOffsetX(), UNDEFINE))
					.setSloganOffsetY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetY(), UNDEFINE))
					.setSloganOffsetRightX(ThemeValueConverter.resolveDimension(settings.getSloganOffsetRightX(), UNDEFINE))
					.setSloganAlignParentRight(settings.isSloganAlignParentRight())


				.setImmersiveTheme(settings.isImmersiveTheme())
				.setImmersiveStatusTextColorBlack(settings.isImmersiveStatusTextColorBlack())


					.setDialogTheme(settings.isDialogTheme())
				.setDialogAlignBottom(settings.isDialogAlignBottom())

					.setTranslateAnim(settings.isTranslateAnim())
					.setRightTranslateAnim(settings.isRightTranslateAnim())
					.setBottomTranslateAnim(settings.isBottomTranslateAnim())
					.setZoomAnim(settings.isZoomAnim())
					.setFadeAnim(settings.isFadeAnim())





				.setAgreementUncheckHintType(settings.getAgreementUncheckHintType())
				.setAgreementUncheckHintText(ThemeValueConverter.resolveText(settings.getAgreementUncheckHintTextId(), settings.getAgreementUncheckHintText(), DEFAULT_AGREEMENT_HINT_TEXT))
					.setNavTextBold(settings.isNavTextBold())
					.setNumberBold(settings.isNumberBold())
					.setSwitchAccTextBold(settings.isSwitchAccTextBold())
					.setLoginBtnTextBold(settings.isLoginBtnTextBold())
					.setAgreementTextBold(settings.isAgreementTextBold())
					.setSloganTextBold(settings.isSloganTextBold())
					.setAgreementTextWithUnderLine(settings.isAgreementTextWithUnderLine())
					.setFullScreen(settings.isFullScreen())
					.setVirtualButtonTransparent(settings.isVirtualButtonTransparent())
					.setAgreementPageTitle(ThemeValueConverter.resolveText(settings.getAgreementPageTitle(), settings.getAgreementPageTitleString(), UNDEFINE))
					.setCusAgreementPageOneTitle(ThemeValueConverter.resolveText(settings.getCusAgreementPageOneTitle(), settings.getCusAgreementPageOneTitleString(), UNDEFINE))
					.setCusAgreementPageTwoTitle(ThemeValueConverter.resolveText(settings.getCusAgreementPageTwoTitle(), settings.getCusAgreementPageTwoTitleString(), UNDEFINE))
					.setCusAgreementPageThreeTitle(ThemeValueConverter.resolveText(settings.getCusAgreementPageThreeTitle(), settings.getCusAgreementPageThreeTitleString(), UNDEFINE))
					.setAgreementPageCloseImg(ThemeValueConverter.resolveDrawable(settings.getAgreementPageCloseImgId(), settings.getAgreementPageCloseImg(), DEFAULT_DRAWABLE_CLOSE))
					.setAgreementPageCloseImgWidth(ThemeValueConverter.resolveDimension(settings.getAgreementPageCloseImgWidth(),DEFAULT_NAV_CLOSE_IMG_WIDTH))
					.setAgreementPageCloseImgHeight(ThemeValueConverter.resolveDimension(settings.getAgreementPageCloseImgHeight(), DEFAULT_NAV_CLOSE_IMG_HEIGHT))
					.setAgreementPageCloseImgHidden(settings.isAgreementPageCloseImgHidden())
					.setAgreementPageCloseImgScaleType(settings.getAgreementPageCloseImgScaleType())
					.setAgreementPageTitleHidden(settings.isAgreementPageTitleHidden())
					.setAgreementPageTitleTextColor(ThemeValueConverter.resolveColor(settings.getAgreementPageTitleTextColor(), DEFAULT_COLOR_TEXT_BLACK))
					.setAgreementPageTitleTextSize(ThemeValueConverter.resolveDimension(settings.getAgreementPageTitleTextSize(), DEFAULT_TEXT_SIZE_S))
					.setAgreementPageTitleTextBold(settings.isAgreementPageTitleTextBold());

			// The default bottom offset only applies when no top offset was given
			if(ThemeValueConverter.resolveDimension(settings.getSloganOffsetY(), -1) <= 0){
				// Example: a resolved top offset of -1 or 0 makes the bottom offset fall back to
				// DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y, a dimension resource, rather than the raw
				// 30 used in portrait.
				p.setSloganOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetBottomY(), DEFAULT_SLOGAN_OFFSET_LAND_BOTTOM_Y));
			}else{
				// A positive resolved top offset leaves the bottom offset with an UNDEFINE
				// fallback. A bottom-aligned dialog later re-resolves the bottom offset anyway.
				p.setSloganOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetBottomY(), UNDEFINE));
			}
			// Same gate as in portrait: a name, either an id above 0 or a non-empty string, plus a
			// non-empty URL, with DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1 as the name fallback.
			if((settings.getCusAgreementNameId1() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName1())) && !TextUtils.isEmpty(settings.getCusAgreementUrl1())){
				p.setCusAgreementName1(ThemeValueConverter.resolveText(settings.getCusAgreementNameId1(), settings.getCusAgreementName1(),DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_1))
						.setCusAgreementUrl1(settings.getCusAgreementUrl1());
				// An explicitly set color wins; otherwise the general agreement color id is used,
				// with DEFAULT_COLOR_MAIN as the fallback on both paths.
				if(settings.isCusAgreementColor1Seted()){
					p.setCusAgreementColor1(ThemeValueConverter.resolveColor(settings.getCusAgreementColor1(), DEFAULT_COLOR_MAIN));
				}else{
					p.setCusAgreementColor1(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
				}
			}

			// Second custom agreement, checked independently of the first and the third under the
			// same name-and-URL rule.
			if((settings.getCusAgreementNameId2() > 0 || !TextUtils.isEmpty(settings.getCusAgreementName2()))  && !TextUtils.isEmpty(settings.getCusAgreementUrl2())){
				p.setCusAgreementName2(ThemeValueConverter.resolveText(settings.getCusAgreementNameId2(), settings.getCusAgreementName2(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_2))
						.setCusAgreementUrl2(settings.getCusAgreementUrl2());
				if(settings.isCusAgreementColor2Seted()){
					p.setCusAgreementColor2(ThemeValueConverter.resolveColor(settings.getCusAgreementColor2(), DEFAULT_COLOR_MAIN));
				}else{
					p.setCusAgreementColor2(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
				}
			}

			// Third custom agreement, same rule. If it is skipped, its color keeps the main-color
			// value from defaultLandPageSetting.
			if((settings.getCusAgreementNameId3() > 0 ||  !TextUtils.isEmpty(settings.getCusAgreementName3()))  && !TextUtils.isEmpty(settings.getCusAgreementUrl3())){
				p.setCusAgreementName3(ThemeValueConverter.resolveText(settings.getCusAgreementNameId3(), settings.getCusAgreementName3(), DEFAULT_CUSTOMIZED_AGREEMENT_TEXT_3))
						.setCusAgreementUrl3(settings.getCusAgreementUrl3());
				if(settings.isCusAgreementColor3Seted()){
					p.setCusAgreementColor3(ThemeValueConverter.resolveColor(settings.getCusAgreementColor3(), DEFAULT_COLOR_MAIN));
				}else{
					p.setCusAgreementColor3(ThemeValueConverter.resolveColor(settings.getAgreementColorId(), DEFAULT_COLOR_MAIN));
				}
			}

			// Agreement text and uncheck toast are copied only when non-null, exactly as in the
			// portrait builder.
			if(settings.getAgreementText() != null){
				p.setAgreementText(settings.getAgreementText());
			}
			if(settings.getAgreementUncheckToast() !=null){
				p.setAgreementUncheckToast(settings.getAgreementUncheckToast());
			}


			// Start animation fields are written only on request, with fallbacks looked up by
			// prefixed name at call time, as in portrait.
			if(settings.hasStartActivityAnim()){
				p.setHasStartActivityAnim(true)
						.setStartInAnim(ThemeValueConverter.resolveAnim(settings.getStartInAnim(), SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_in")))
						.setStartOutAnim(ThemeValueConverter.resolveAnim(settings.getStartOutAnim(), SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_out")));
			}

			// Finish animations use the same translate_in and translate_out fallbacks.
			if(settings.hasFinishActivityAnim()){
				p.setHasFinishActivityAnim(true).
						setFinishInAnim(ThemeValueConverter.resolveAnim(settings.getFinishInAnim(),SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_in")))
						.setFinishOutAnim(ThemeValueConverter.resolveAnim(settings.getFinishOutAnim(), SecLogger.getInstance().getAnimId(SecLogger.getInstance().getContext(),ResourcePrefix.getPrefix()+"_translate_out")));
			}

			// Unlike the portrait dialog branch, this one gives X fallbacks for the logo, number
			// and switch-account label from the landscape dialog ids. It also re-resolves the
			// agreement X and right X with UNDEFINE, and uses landscape dialog ids for the Y
			// fallbacks.
			if(settings.isDialogTheme()){
					// Dialog size, position and mask use the same ids as portrait. The height may
					// be replaced again just below for bottom alignment.
					p.setDialogWidth(ThemeValueConverter.resolveDimension(settings.getDialogWidth(), DEFAULT_DIALOG_WIDTH))
							.setDialogHeight(ThemeValueConverter.resolveDimension(settings.getDialogHeight(), DEFAULT_DIALOG_HEIGHT))
							.setDialogOffsetX(ThemeValueConverter.resolveDimension(settings.getDialogOffsetX(), DEFAULT_DIALOG_OFFSET_X))
							.setDialogOffsetY(ThemeValueConverter.resolveDimension(settings.getDialogOffsetY(), DEFAULT_DIALOG_OFFSET_Y))
							.setDialogMaskBackground(ThemeValueConverter.resolveDrawable(settings.getDialogMaskBackground(), settings.getDialogBackgroundDrawable(),  DEFAULT_DIALOG_MASK_BACKGROUND))
							.setDialogBackgroundClickClose(settings.isDialogBackgroundClickClose())

							.setLogoOffsetX(ThemeValueConverter.resolveDimension(settings.getLogoOffsetX(), DEFAULT_LOGO_LAND_DIALOG_OFFSET_X))
							.setLogoOffsetY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetY(),DEFAULT_LOGO_LAND_DIALOG_OFFSET_Y))
							.setNumberOffsetX(ThemeValueConverter.resolveDimension(settings.getNumberOffsetX(), DEFAULT_NUMBER_LAND_DIALOG_OFFSET_X))
							.setNumberOffsetY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_LAND_DIALOG_OFFSET_Y))
							.setSwitchAccOffsetX(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_X))
							.setSwitchAccOffsetY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_LAND_DIALOG_OFFSET_Y))
							.setLoginBtnOffsetY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_LAND_DIALOG_OFFSET_Y))
							.setAgreementOffsetY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_LAND_DIALOG_OFFSET_Y))
							.setAgreementOffsetX(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetX(), UNDEFINE))
							.setAgreementOffsetRightX(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetRightX(), UNDEFINE));


			// Nested in the dialog branch and applied last. It re-resolves the dialog height with
			// DEFAULT_LAND_DIALOG_HEIGHT, takes the logo, number and switch-account X fallbacks
			// from the portrait dialog ids, and uses landscape bottom-aligned ids for Y. Its
			// slogan bottom offset falls back to UNDEFINE, replacing the choice made after the
			// chain.
			if(settings.isDialogAlignBottom()){
					// Example: a caller with the dialog theme and bottom alignment but no height
					// has the height resolved twice, first against DEFAULT_DIALOG_HEIGHT and then
					// against DEFAULT_LAND_DIALOG_HEIGHT. The second setter wins.
					p.setDialogHeight(ThemeValueConverter.resolveDimension(settings.getDialogHeight(), DEFAULT_LAND_DIALOG_HEIGHT))
							.setLogoOffsetX(ThemeValueConverter.resolveDimension(settings.getLogoOffsetX(), DEFAULT_LOGO_DIALOG_OFFSET_X))
							.setLogoOffsetY(ThemeValueConverter.resolveDimension(settings.getLogoOffsetY(),DEFAULT_LOGO_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
							.setNumberOffsetX(ThemeValueConverter.resolveDimension(settings.getNumberOffsetX(), DEFAULT_NUMBER_DIALOG_OFFSET_X))
							.setNumberOffsetY(ThemeValueConverter.resolveDimension(settings.getNumberOffsetY(), DEFAULT_NUMBER_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
							.setSwitchAccOffsetX(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetX(), DEFAULT_SWITCH_ACC_DIALOG_OFFSET_X))
							.setSwitchAccOffsetY(ThemeValueConverter.resolveDimension(settings.getSwitchAccOffsetY(), DEFAULT_SWITCH_ACC_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
							.setLoginBtnOffsetY(ThemeValueConverter.resolveDimension(settings.getLoginBtnOffsetY(), DEFAULT_LOGIN_BTN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
							.setAgreementOffsetY(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetY(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
							.setAgreementOffsetX(ThemeValueConverter.resolveDimension(settings.getAgreementOffsetX(), DEFAULT_AGREEMENT_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X))
							.setSloganOffsetX(ThemeValueConverter.resolveDimension(settings.getSloganOffsetX(), DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_X))
							.setSloganOffsetY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetY(), DEFAULT_SLOGAN_ALIGN_BOTTOM_LAND_DIALOG_OFFSET_Y))
							.setSloganOffsetBottomY(ThemeValueConverter.resolveDimension(settings.getSloganOffsetBottomY(), UNDEFINE));

					}

			}



		}
		// Returns the defaultLandPageSetting object after all stages have changed it in place.
		return p;
	}

}
