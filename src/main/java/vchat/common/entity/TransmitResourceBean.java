/*
 * Packages a resource to be forwarded as a Parcelable so it can pass between Android components.
 * The resource is either a network message (DisplayMessage) or a LocalResource describing a video,
 * voice clip, image, text or group. The outer bean and each nested class write their fields to a
 * Parcel in a fixed order, and the matching Parcel constructor reads them back in that same order,
 * so the two must change together. LocalResource carries an int code from TransmitResourceType
 * that marks which payload field is filled; the others stay null or zero.
 */
package vchat.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.Message;

import vchat.common.im.bean.DisplayMessage;
import vchat.common.im.bean.GifMessageBean;

/**
 * Each public constructor sets only one of the two fields and leaves the other null, so a reader
 * can tell the two cases apart by which getter returns non-null.
 */
public class TransmitResourceBean implements Parcelable {
    private DisplayMessage resourceNet;
    private LocalResource resourceLocal;
    public TransmitResourceBean(DisplayMessage resourceNet) {
        this.resourceNet = resourceNet;
    }

    /**
     * Reads resourceNet and then resourceLocal, mirroring writeToParcel; resourceNet is loaded
     * with the class loader of the Rong Message class.
     */
    public TransmitResourceBean(Parcel in) {
        resourceNet =  in.readParcelable(Message.class.getClassLoader());
        resourceLocal = in.readParcelable(LocalResource.class.getClassLoader());
    }

    public TransmitResourceBean(LocalResource localResource) {
        this.resourceLocal = localResource;
    }


    public LocalResource getResourceLocal() {
        return resourceLocal;
    }

    public DisplayMessage getResourceNet() {
        return resourceNet;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are written even when null; writeParcelable records a null marker that
        // readParcelable turns back into null on the other side.
        dest.writeParcelable(resourceNet,flags);
        dest.writeParcelable(resourceLocal,flags);
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<TransmitResourceBean> CREATOR = new Creator<TransmitResourceBean>() {
        @Override
        public TransmitResourceBean createFromParcel(Parcel in) {
            return new TransmitResourceBean(in);
        }

        @Override
        public TransmitResourceBean[] newArray(int size) {
            return new TransmitResourceBean[size];
        }
    };


    /**
     * Each constructor fills one payload field and fixes resourceType, which is final, so the type
     * cannot change after construction.
     */
    public static class LocalResource implements Parcelable{
        private  final int resourceType;
        private VideoLocal videoLocal;
        private VoiceLocal voiceLocal;
        private ImageLocal imageLocal;
        private TextLocal textLocal;
        /**
         * Only the group-share constructor sets this; every other constructor leaves it at 0,
         * which is still written to the parcel.
         */
        private long groupId;

        public LocalResource(VideoLocal videoLocal) {
            this.videoLocal = videoLocal;
            resourceType = TransmitResourceType.RESOURCE_TYPE_VIDEO;
        }

        public LocalResource(ImageLocal imageLocal) {
            this.imageLocal = imageLocal;
            resourceType = TransmitResourceType.RESOURCE_TYPE_IMAGE;
        }

        public LocalResource(VoiceLocal voiceLocal) {
            this.voiceLocal = voiceLocal;
            resourceType = TransmitResourceType.RESOURCE_TYPE_VOICE;
        }

        public LocalResource(TextLocal textLocal) {
            this.textLocal = textLocal;
            resourceType = TransmitResourceType.RESOURCE_TYPE_TEXT;
        }

        /**
         * Example: new LocalResource(42L) gives resourceType 5 (RESOURCE_TYPE_GROUP_SHARE),
         * groupId 42 and all four payload fields null.
         */
        public LocalResource(long groupId) {
            this.groupId = groupId;
            resourceType = TransmitResourceType.RESOURCE_TYPE_GROUP_SHARE;
        }

        /**
         * Lets the caller store a video payload under a code other than RESOURCE_TYPE_VIDEO, such
         * as RESOURCE_TYPE_GIF_SHARE; the value is stored without being checked against the
         * constants.
         */
        public LocalResource(VideoLocal videoLocal, @TransmitResourceType int resourceType) {
            this.videoLocal = videoLocal;
            this.resourceType = resourceType;
        }

        /**
         * Same as the video variant: the image payload is stored under whatever code the caller
         * passes.
         */
        public LocalResource(ImageLocal imageLocal, @TransmitResourceType int resourceType) {
            this.imageLocal = imageLocal;
            this.resourceType = resourceType;
        }

        /**
         * The read order must match writeToParcel exactly: four nullable payloads, then groupId,
         * then resourceType last. Because resourceType is final, it is assigned exactly once here.
         */
        protected LocalResource(Parcel in) {
            videoLocal = in.readParcelable(VideoLocal.class.getClassLoader());
            voiceLocal = in.readParcelable(VoiceLocal.class.getClassLoader());
            imageLocal = in.readParcelable(ImageLocal.class.getClassLoader());
            textLocal = in.readParcelable(TextLocal.class.getClassLoader());
            groupId = in.readLong();
            resourceType = in.readInt();
        }

        public VideoLocal getVideoLocal() {
            return videoLocal;
        }

        public VoiceLocal getVoiceLocal() {
            return voiceLocal;
        }

        public ImageLocal getImageLocal() {
            return imageLocal;
        }

        public TextLocal getTextLocal() {
            return textLocal;
        }

        public long getGroupId() {
            return groupId;
        }

        public int getResourceType() {
            return resourceType;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(videoLocal,flags);
            dest.writeParcelable(voiceLocal,flags);
            dest.writeParcelable(imageLocal,flags);
            dest.writeParcelable(textLocal,flags);
            dest.writeLong(groupId);
            dest.writeInt(resourceType);
        }

        public static final Creator<LocalResource> CREATOR = new Creator<LocalResource>() {
            @Override
            public LocalResource createFromParcel(Parcel in) {
                return new LocalResource(in);
            }

            @Override
            public LocalResource[] newArray(int size) {
                return new LocalResource[size];
            }
        };
        /**
         * Holds either a file-based video (path, thumbnail, duration, flag) or a GifMessageBean.
         * Each constructor leaves the other group at null, false or 0.
         */
        public static class VideoLocal implements Parcelable {
            public String videoPath;
            public String thumbnailPath;
            public long videoDuration;
            public boolean isSendLocalFile;
            public GifMessageBean gifMessageBean;

            public VideoLocal(String videoPath,String thumbnailPath,long videoDuration,boolean isSendLocalFile) {
                this.videoPath = videoPath;
                this.thumbnailPath = thumbnailPath;
                this.videoDuration = videoDuration;
                this.isSendLocalFile = isSendLocalFile;
            }

            public VideoLocal(GifMessageBean gifMessageBean) {
                this.gifMessageBean = gifMessageBean;
            }

            /**
             * Fields are read in write order, which puts gifMessageBean before isSendLocalFile
             * rather than following declaration order.
             */
            protected VideoLocal(Parcel in) {
                videoPath = in.readString();
                thumbnailPath = in.readString();
                videoDuration = in.readLong();
                gifMessageBean = in.readParcelable(GifMessageBean.class.getClassLoader());
                // Any non-zero byte reads as true; writeToParcel only emits 1 or 0.
                isSendLocalFile = in.readByte() != 0;
            }

            public static final Creator<VideoLocal> CREATOR = new Creator<VideoLocal>() {
                @Override
                public VideoLocal createFromParcel(Parcel in) {
                    return new VideoLocal(in);
                }

                @Override
                public VideoLocal[] newArray(int size) {
                    return new VideoLocal[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(videoPath);
                dest.writeString(thumbnailPath);
                dest.writeLong(videoDuration);
                dest.writeParcelable(gifMessageBean,flags);
                // The boolean travels as a byte: true becomes 1 and false becomes 0.
                dest.writeByte((byte) (isSendLocalFile ? 1 : 0));
            }
        }

        /**
         * Local voice clip, parcelled as its path string followed by its duration long.
         */
        public static class VoiceLocal implements Parcelable {
            public String voicePath;
            public long voiceDuration;
            public VoiceLocal(String voicePath, long voiceDuration) {
                this.voicePath = voicePath;
                this.voiceDuration = voiceDuration;
            }

            public VoiceLocal(Parcel in) {
                voicePath = in.readString();
                voiceDuration = in.readLong();
            }

            public static final Creator<VoiceLocal> CREATOR = new Creator<VoiceLocal>() {
                @Override
                public VoiceLocal createFromParcel(Parcel in) {
                    return new VoiceLocal(in);
                }

                @Override
                public VoiceLocal[] newArray(int size) {
                    return new VoiceLocal[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(voicePath);
                dest.writeLong(voiceDuration);
            }
        }

        /**
         * Image path plus an optional thumbnail path, parcelled in that order.
         */
        public static class ImageLocal implements Parcelable {
            public String imagePath;
            public String thumbnail;

            public ImageLocal(String imagePath,String thumbnail) {
                this.imagePath = imagePath;
                this.thumbnail = thumbnail;
            }

            public ImageLocal(Parcel in) {
                imagePath = in.readString();
                thumbnail = in.readString();
            }

            /**
             * Leaves thumbnail null; writeString and readString carry the null through the parcel
             * unchanged.
             */
            public ImageLocal(String imagePath) {
                this.imagePath = imagePath;
            }

            public static final Creator<ImageLocal> CREATOR = new Creator<ImageLocal>() {
                @Override
                public ImageLocal createFromParcel(Parcel in) {
                    return new ImageLocal(in);
                }

                @Override
                public ImageLocal[] newArray(int size) {
                    return new ImageLocal[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(imagePath);
                dest.writeString(thumbnail);
            }
        }

        /**
         * Wraps a single string, which may be null and stays null after parcelling.
         */
        public static class TextLocal implements Parcelable {
            public String text;
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(text);
            }
            protected TextLocal(Parcel in) {
                text = in.readString();
            }

            public TextLocal(String text) {
                this.text = text;
            }

            public static final Creator<TextLocal> CREATOR = new Creator<TextLocal>() {
                @Override
                public TextLocal createFromParcel(Parcel in) {
                    return new TextLocal(in);
                }

                @Override
                public TextLocal[] newArray(int size) {
                    return new TextLocal[size];
                }
            };
        }
    }

    /**
     * Int codes stored in LocalResource.resourceType. The single-argument constructors map image,
     * video, voice, text and group to 1 through 5, while 6 and 7 can only be set through the
     * two-argument video or image constructors.
     */
    public @interface TransmitResourceType{
        int RESOURCE_TYPE_IMAGE = 1;
        int RESOURCE_TYPE_VIDEO = 2;
        int RESOURCE_TYPE_VOICE = 3;
        int RESOURCE_TYPE_TEXT = 4;
        int RESOURCE_TYPE_GROUP_SHARE = 5;
        int RESOURCE_TYPE_GIF_SHARE = 6;
        int RESOURCE_TYPE_MAGICFACE_SHARE = 7;
    }
}
