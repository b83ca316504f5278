/*
 * Holds one video search hit and its nested channel as Gson parses them, and compareTo tests
 * whether two hits match.
 */
package model.Search;

import android.support.v4.util.ObjectsCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchVideoModel {

    @SerializedName("Id")
    @Expose
    public  Integer id;

    @SerializedName("Title")
    @Expose
    public String title;

    @SerializedName("ThumbnailUrl")
    @Expose
    public String thumbnailUrl;

    @SerializedName("Duration")
    @Expose
    public String duration;

    @SerializedName("Views")
    @Expose
    public Integer views;

    @SerializedName("ViewsStr")
    @Expose
    public String viewsStr;

    @SerializedName("Date")
    @Expose
    public String date;

    @SerializedName("VideoUrl")
    @Expose
    public String videoUrl;

    @SerializedName("Channel")
    @Expose
    public VidChannel channel;

    /**
     * Bound to the Channel JSON object. logoUrl is an Object, so it accepts a string, null or any
     * other JSON value without a parse error.
     */
    public class VidChannel {

        @SerializedName("Id")
        @Expose
        public Integer id;

        @SerializedName("Title")
        @Expose
        public String title;

        @SerializedName("LogoUrl")
        @Expose
        public Object logoUrl;

        @SerializedName("ChannelUrl")
        @Expose
        public String ChannelUrl;
    }

    /**
     * Returns 0 when the listed fields match, and 1 otherwise. The channel is compared by its id
     * and title, so two separately parsed copies of the same channel match.
     */
    public int compareTo(Object compare){
        SearchVideoModel c = (SearchVideoModel)compare; 
        // The video's own fields use equals on the argument, so a null among them throws
        // NullPointerException, and the channel of both objects must be non-null.
        // ObjectsCompat.equals then lets a channel id or title be null on either side and treats
        // two nulls as equal.
        if(c.id.equals(id) &&
                c.title.equals(title) && 
                c.thumbnailUrl.equals(thumbnailUrl) &&
                c.duration.equals(duration) &&
                c.views.equals(views) &&
                c.date.equals(date) &&
                c.videoUrl.equals(videoUrl) &&
                ObjectsCompat.equals(c.channel.id, channel.id) &&
                ObjectsCompat.equals(c.channel.title, channel.title)){
            
        return 0;
        }
        return 1;
    }
    
}
