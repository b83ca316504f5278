/*
 * Gson target for the "GjVideo" section: large and small lists of the same video shape, each video
 * holding a nested Channel object. Views arrives both as an Integer and as the ready-made
 * "ViewsStr" string. Date and Duration stay strings, so no parsing happens in this class.
 */
package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GjVideoModel {
    @Expose
    @SerializedName("LargeModel")
    public ArrayList<VideoModel> GjVideoLargeVideos;
    @Expose
    @SerializedName("SmallModel")
    public ArrayList<VideoModel> GjVideoSmallVideos;

    public class VideoModel {
        @Expose
        @SerializedName("Id")
        public Integer id;
        @Expose
        @SerializedName("Title")
        public String title;
        @Expose
        @SerializedName("ThumbnailUrl")
        public String thumbnailUrl;
        @Expose
        @SerializedName("Views")
        public Integer views;
        @Expose
        @SerializedName("Date")
        public String date;
        @Expose
        @SerializedName("ViewsStr")
        public String viewsStr;
        @Expose
        @SerializedName("Duration")
        public String duration;
        @Expose
        @SerializedName("VideoUrl")
        public String videoUrl;
        @Expose
        @SerializedName("channel")
        public Channel channel;

        public class Channel {
            @Expose
            @SerializedName("Id")
            public Integer id;
            @Expose
            @SerializedName("Title")
            public String title;
            /**
             * Link and LogoUrl are typed Object, so Gson stores whatever JSON type arrives, such
             * as a String, a map or null. Callers must check the type before casting.
             */
            @Expose
            @SerializedName("Link")
            public Object link;
            @Expose
            @SerializedName("LogoUrl")
            public Object logoUrl;

        }
    }
}
