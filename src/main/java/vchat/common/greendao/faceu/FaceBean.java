/*
 * Carries one face-filter preset as flat data: two strings (tag and filter name), three ints and
 * sixteen float levels. Every field is public and also has a getter and setter, so callers may
 * read or write either way and see the same value. No setter checks or clamps its input, so any
 * range a level must stay in is kept by whoever writes it.
 */
package vchat.common.greendao.faceu;

/** A row of the FaceBeanDao table, fields in the DAO's column order. */
public class FaceBean {
    public String tag;
    /**
     * Sits between tag and filterName so the field order matches the full constructor's parameter
     * order; keep the two in step when adding or moving a field.
     */
    public float mFilterLevel;
    public String filterName;
    /**
     * resId, description and filterType are ints stored exactly as given; nothing in this class
     * looks them up or maps them to anything.
     */
    public int resId;
    public int description;
    public int filterType;
    /**
     * The fifteen floats from here down are plain numbers that default to 0.0f, so a bean built
     * with the empty constructor has every level at zero until it is set.
     */
    public float mSkinDetect;
    public float mHeavyBlur;
    public float mBlurLevel;
    public float mColorLevel;
    public float mRedLevel;
    public float mEyeBright;
    public float mToothWhiten;
    /**
     * mFaceShape and mFaceShapeLevel are independent floats; setting one leaves the other
     * unchanged.
     */
    public float mFaceShape;
    public float mFaceShapeLevel;
    public float mEyeEnlarging;
    public float mCheekThinning;
    public float mIntensityChin;
    public float mIntensityForehead;
    public float mIntensityNose;
    public float mIntensityMouth;

    /**
     * Leaves both strings null, the three ints 0 and every float 0.0f.
     */
    public FaceBean() {
    }

    /**
     * Takes all 21 values positionally, in declaration order. Sixteen of them are floats, fifteen
     * in an unbroken run from mSkinDetect to mIntensityMouth, so two transposed arguments still
     * compile and quietly land in the wrong fields. Any change to the field order must be mirrored
     * here and at every call.
     */
    public FaceBean(String tag, float mFilterLevel, String filterName, int resId, int description, int filterType, float mSkinDetect, float mHeavyBlur, float mBlurLevel, float mColorLevel, float mRedLevel, float mEyeBright, float mToothWhiten, float mFaceShape, float mFaceShapeLevel, float mEyeEnlarging, float mCheekThinning, float mIntensityChin, float mIntensityForehead, float mIntensityNose, float mIntensityMouth) {
        this.tag = tag;
        this.mFilterLevel = mFilterLevel;
        this.filterName = filterName;
        this.resId = resId;
        this.description = description;
        this.filterType = filterType;
        this.mSkinDetect = mSkinDetect;
        this.mHeavyBlur = mHeavyBlur;
        this.mBlurLevel = mBlurLevel;
        this.mColorLevel = mColorLevel;
        this.mRedLevel = mRedLevel;
        this.mEyeBright = mEyeBright;
        this.mToothWhiten = mToothWhiten;
        this.mFaceShape = mFaceShape;
        this.mFaceShapeLevel = mFaceShapeLevel;
        this.mEyeEnlarging = mEyeEnlarging;
        this.mCheekThinning = mCheekThinning;
        this.mIntensityChin = mIntensityChin;
        this.mIntensityForehead = mIntensityForehead;
        this.mIntensityNose = mIntensityNose;
        this.mIntensityMouth = mIntensityMouth;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Getter and setter names capitalise the m prefix, so mFilterLevel is reached through
     * getMFilterLevel; any code that finds properties by name must use that spelling.
     */
    public float getMFilterLevel() {
        return mFilterLevel;
    }

    public void setMFilterLevel(float mFilterLevel) {
        this.mFilterLevel = mFilterLevel;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getDescription() {
        return description;
    }

    public void setDescription(int description) {
        this.description = description;
    }

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public float getMSkinDetect() {
        return mSkinDetect;
    }

    public void setMSkinDetect(float mSkinDetect) {
        this.mSkinDetect = mSkinDetect;
    }

    public float getMHeavyBlur() {
        return mHeavyBlur;
    }

    public void setMHeavyBlur(float mHeavyBlur) {
        this.mHeavyBlur = mHeavyBlur;
    }

    public float getMBlurLevel() {
        return mBlurLevel;
    }

    public void setMBlurLevel(float mBlurLevel) {
        this.mBlurLevel = mBlurLevel;
    }

    public float getMColorLevel() {
        return mColorLevel;
    }

    public void setMColorLevel(float mColorLevel) {
        this.mColorLevel = mColorLevel;
    }

    public float getMRedLevel() {
        return mRedLevel;
    }

    public void setMRedLevel(float mRedLevel) {
        this.mRedLevel = mRedLevel;
    }

    public float getMEyeBright() {
        return mEyeBright;
    }

    public void setMEyeBright(float mEyeBright) {
        this.mEyeBright = mEyeBright;
    }

    public float getMToothWhiten() {
        return mToothWhiten;
    }

    public void setMToothWhiten(float mToothWhiten) {
        this.mToothWhiten = mToothWhiten;
    }

    public float getMFaceShape() {
        return mFaceShape;
    }

    public void setMFaceShape(float mFaceShape) {
        this.mFaceShape = mFaceShape;
    }

    public float getMFaceShapeLevel() {
        return mFaceShapeLevel;
    }

    public void setMFaceShapeLevel(float mFaceShapeLevel) {
        this.mFaceShapeLevel = mFaceShapeLevel;
    }

    public float getMEyeEnlarging() {
        return mEyeEnlarging;
    }

    public void setMEyeEnlarging(float mEyeEnlarging) {
        this.mEyeEnlarging = mEyeEnlarging;
    }

    public float getMCheekThinning() {
        return mCheekThinning;
    }

    public void setMCheekThinning(float mCheekThinning) {
        this.mCheekThinning = mCheekThinning;
    }

    public float getMIntensityChin() {
        return mIntensityChin;
    }

    public void setMIntensityChin(float mIntensityChin) {
        this.mIntensityChin = mIntensityChin;
    }

    public float getMIntensityForehead() {
        return mIntensityForehead;
    }

    public void setMIntensityForehead(float mIntensityForehead) {
        this.mIntensityForehead = mIntensityForehead;
    }

    public float getMIntensityNose() {
        return mIntensityNose;
    }

    public void setMIntensityNose(float mIntensityNose) {
        this.mIntensityNose = mIntensityNose;
    }

    public float getMIntensityMouth() {
        return mIntensityMouth;
    }

    public void setMIntensityMouth(float mIntensityMouth) {
        this.mIntensityMouth = mIntensityMouth;
    }
}
